/*
 * Drives the survey revision screens end to end under Robolectric against the test Server,
 * checking both the widgets and what Server.show reports as stored afterwards. Each test seeds a
 * survey by pin with Server.seedRevision, opens EditSurveyActivity_ through edit, switches its
 * pager with tab, and follows a tab's btnrevisi into a revision screen with revise. The revision
 * screen is then filled through Ui helpers for location, camera, gallery and recording. It is
 * saved and checked for finishing before the stored JSON is read. Ui.settle follows the steps
 * whose effects are asserted next.
 */
package com.project.rico.activity.revision;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.project.rico.R;
import com.project.rico.Server;
import com.project.rico.Ui;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.activity.MainActivity_;
import com.project.rico.fragment.revision.RevisionDefectFragment_;
import com.project.rico.fragment.revision.RevisionExteriorFragment_;
import com.project.rico.fragment.revision.RevisionGalleryFragment_;
import com.project.rico.fragment.revision.RevisionInteriorFragment_;
import com.project.rico.fragment.revision.RevisionOwnerFragment_;
import com.project.rico.fragment.revision.RevisionOwnerPhotoFragment_;
import com.project.rico.fragment.revision.RevisionVideoFragment_;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevisionTest {

    /**
     * Runs once for the whole class, before any test seeds data.
     */
    @BeforeClass
    public static void server() {
        Server.start();
    }

    /**
     * Runs before each test, so the Ui.media setup holds for every test, not just the first.
     */
    @Before
    public void media() {
        Ui.media();
    }

    /** The revision screen of a survey stored with these statuses, opened with its pin. */
    private static EditSurveyActivity_ edit(String pin) {
        // The pin travels as an intent extra built on the global application context, and the
        // revision screen loads its survey from it.
        Intent intent = EditSurveyActivity_.intent(Ui.global()).pin(pin).get();
        // setup drives the activity through create, start and resume, so its pager and fragments
        // exist before the caller looks at them.
        EditSurveyActivity_ edit = Robolectric.buildActivity(EditSurveyActivity_.class, intent).setup().get();
        // Lets the survey load before callers read tabs or Ui.global().modelSurvey.
        Ui.settle();
        return edit;
    }

    /** Shows the tab and answers its fragment's view. */
    private static View tab(EditSurveyActivity_ edit, int index, Class<? extends Fragment> type) {
        // Fragments are looked up only after the page is selected and settled, since the pager may
        // not have attached the requested fragment yet. The first attached fragment of the given
        // class wins; if none is attached, the test fails with the class name.
        edit.pager.setCurrentItem(index);
        Ui.settle();
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens the revision screen behind the tab's btnrevisi. */
    private static <T extends Activity> T revise(EditSurveyActivity_ edit, int index, Class<? extends Fragment> tab, Class<T> screen) {
        // The button sits in the tab fragment's own view, and the activity it starts comes back
        // typed as screen. For example, tab 0 with RevisionOwnerFragment_ yields a
        // RevisionOwnerActivity_.
        tab(edit, index, tab).findViewById(R.id.btnrevisi).performClick();
        return Ui.next(edit, screen);
    }

    @Test
    public void notificationOpensTheSurveyMarksItReadAndTheRevisionIsDone() {
        // Seeds one survey with pin 630001, and the main list then carries a notification for it,
        // which is why the first row is clicked once the list has children.
        Server.seedRevision("630001", "Notif Satu", 0);
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        Server.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        EditSurveyActivity_ edit = Ui.next(main, EditSurveyActivity_.class);
        // the notification's answer may close the shared progress dialog before the survey's comes
        Server.await(() -> "630001".equals(Ui.global().modelSurvey.getPin()));
        // Reading the notification back from the server shows that opening it set its status to 1,
        // and its content begins with the pin followed by a space.
        JsonObject notification = Server.call("GET", "notification?page=1", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(notification.get("content").getAsString().startsWith("630001 "));
        assertEquals(1, notification.get("status").getAsInt());

        // The share button starts a chooser, and the shared text sits inside the chooser's
        // EXTRA_INTENT: the survey link, a newline and the request text.
        edit.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://survey.example/630001\nMohon perbaiki", shared.getStringExtra(Intent.EXTRA_TEXT));

        // Finishing the revision moves the stored survey to status_progress 0 and status_revisi
        // Review.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.donerevisi).getVisibility());
        edit.findViewById(R.id.donerevisi).performClick();
        Ui.settle();
        assertEquals(0, Server.show("630001").get("status_progress").getAsInt());
        assertEquals("Review", Server.show("630001").get("status_revisi").getAsString());
    }

    @Test
    public void revisionNotesShowOnlyWhenThePartAndTheProgressAreBothOne() {
        Server.seedRevision("631001", "Catatan", 0);
        // The pin is given with a space, yet the note shown is the one seeded for 631001, so the
        // lookup still finds that survey.
        EditSurveyActivity_ edit = edit("631 001");
        TextView note = (TextView) tab(edit, 0, RevisionOwnerFragment_.class).findViewById(R.id.revision);
        assertEquals("Catatan Revisi :Nama salah", note.getText().toString());

        // Clearing status_owner on the server hides the owner tab's note and button on a freshly
        // opened screen. The video tab keeps both its button and its note.
        Server.call("POST", "survey/set_owner", "{\"id\":\"" + Server.show("631001").get("id").getAsString() + "\",\"status_owner\":0}");
        edit = edit("631001");
        View owner = tab(edit, 0, RevisionOwnerFragment_.class);
        assertEquals(View.GONE, owner.findViewById(R.id.revision).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.btnrevisi).getVisibility());
        View video = tab(edit, 6, RevisionVideoFragment_.class);
        assertEquals(View.VISIBLE, video.findViewById(R.id.btnrevisi).getVisibility());
        assertEquals("Catatan Revisi :Video gelap", ((TextView) video.findViewById(R.id.revision)).getText().toString());
    }

    @Test
    public void ownerRevisionIsValidatedThenSaved() {
        Server.seedRevision("632001", "Pemilik Lama", 0);
        RevisionOwnerActivity_ owner = revise(edit("632001"), 0, RevisionOwnerFragment_.class, RevisionOwnerActivity_.class);
        EditText email = (EditText) owner.findViewById(R.id.email);
        // An invalid email blocks the save: the field gets an error and the stored owner name
        // stays as seeded.
        email.setText("bukan email");
        ((EditText) owner.findViewById(R.id.name)).setText("Pemilik Baru");
        owner.producttype.setText("SUV");
        owner.findViewById(R.id.save).performClick();
        Ui.settle();
        assertNotNull(email.getError());
        assertEquals("Pemilik Lama", Server.show("632001").get("owner_name").getAsString());

        // With a valid email the same save succeeds and the screen finishes.
        email.setText("baru@example.com");
        owner.findViewById(R.id.save).performClick();
        Ui.settle();
        assertTrue(owner.isFinishing());
        JsonObject stored = Server.show("632001");
        assertEquals("Pemilik Baru", stored.get("owner_name").getAsString());
        assertEquals("baru@example.com", stored.get("email").getAsString());
        // The police number was not edited, so the seeded value is stored unchanged and the global
        // survey model holds the same value.
        assertEquals("B 1 AB", stored.get("police_number").getAsString());
        assertEquals("SUV", stored.get("product_type").getAsString());
        assertEquals("B 1 AB", Ui.global().modelSurvey.getPolicenumber());
    }

    @Test
    public void ownerPhotoRevisionTakesANewKtp() {
        // The seeded KTP reference is kept for comparison: after the revision the KTP must differ
        // from it while STNK still equals it.
        String old = Server.seedRevision("633001", "Foto", 0).getAsJsonObject("owner_photo").get("ktp").getAsString();
        RevisionOwnerPhotoActivity_ photo = revise(edit("633001"), 1, RevisionOwnerPhotoFragment_.class, RevisionOwnerPhotoActivity_.class);
        // The location is set before the tap, so the new photo carries latitude -5.5.
        Ui.locate(-5.5, 105.5);
        photo.findViewById(R.id.ktpimage).performClick();
        Ui.camera(photo);
        photo.findViewById(R.id.save).performClick();
        Ui.settle();
        assertTrue(photo.isFinishing());
        JsonObject stored = Server.show("633001").getAsJsonObject("owner_photo");
        assertNotEquals(old, stored.get("ktp").getAsString());
        assertEquals(-5.5, stored.get("ktplat").getAsDouble(), 0);
        assertEquals(old, stored.get("stnk").getAsString());
    }

    @Test
    public void exteriorAndInteriorRevisionsStoreNewPhotosWithTheirCoordinates() {
        Server.seedRevision("634001", "Luar Dalam", 0);
        EditSurveyActivity_ edit = edit("634001");
        RevisionExteriorActivity_ exterior = revise(edit, 2, RevisionExteriorFragment_.class, RevisionExteriorActivity_.class);
        // The number passed with each shot comes back as that slot's stored latitude, e.g. 30 for
        // rightfront and 31 for rightback.
        Ui.shoot(exterior, R.id.rightfrontimage, 30);
        Ui.shoot(exterior, R.id.rightbackimage, 31);
        // Opening the right-back viewer right after the shot passes the model's current rightback
        // value as the image extra, so the model is already updated before saving.
        exterior.findViewById(R.id.btnrightback).performClick();
        assertEquals(Ui.global().modelSurvey.getExterior().getRightback(), Ui.started(exterior).getStringExtra("image"));
        Ui.shoot(exterior, R.id.velgrightfrontimage, 32);
        // Left-back is filled from the gallery instead of the camera, and the location set first
        // gives it latitude 33.
        Ui.locate(33, 106.8);
        exterior.findViewById(R.id.leftbackimage).performClick();
        Ui.choose(1);
        Ui.gallery(exterior, Ui.picture(new File(exterior.getCacheDir(), "leftback.jpg"), Color.GREEN));
        exterior.findViewById(R.id.save).performClick();
        Ui.settle();
        assertTrue(exterior.isFinishing());

        // The interior revision opens from the same edit screen, so both revisions land on the one
        // stored survey checked below.
        RevisionInteriorActivity_ interior = revise(edit, 3, RevisionInteriorFragment_.class, RevisionInteriorActivity_.class);
        Ui.locate(40, 107);
        interior.findViewById(R.id.doortrim).performClick();
        Ui.camera(interior);
        interior.findViewById(R.id.save).performClick();
        Ui.settle();
        assertTrue(interior.isFinishing());

        JsonObject stored = Server.show("634001");
        JsonObject ext = stored.getAsJsonObject("exterior");
        assertEquals(30, ext.get("rightfrontlat").getAsDouble(), 0);
        assertEquals(31, ext.get("rightbacklat").getAsDouble(), 0);
        assertEquals(106.8, ext.get("velgrightfrontlang").getAsDouble(), 0);
        assertEquals(33, ext.get("leftbacklat").getAsDouble(), 0);
        // Gallery and camera pictures are uploaded: their stored values start with the
        // Server.start value followed by files/.
        assertTrue(ext.get("leftback").getAsString().startsWith(Server.start() + "files/"));
        // Untouched slots such as front stay in the stored exterior.
        assertTrue(ext.has("front"));
        JsonObject in = stored.getAsJsonObject("interior");
        assertEquals(40, in.get("doortrimlat").getAsDouble(), 0);
        assertTrue(in.get("doortrim").getAsString().startsWith(Server.start() + "files/"));
    }

    @Test
    public void galleryRevisionAddsAPhotoAndANewGalleryNeedsOne() {
        Server.seedRevision("635001", "Galeri", 0);
        // the gallery is flagged, the video is not
        Server.call("POST", "survey/set_video", "{\"id\":\"" + Server.show("635001").get("id").getAsString() + "\",\"video_status\":0}");
        EditSurveyActivity_ edit = edit("635001");
        RecyclerView list = (RecyclerView) tab(edit, 4, RevisionGalleryFragment_.class).findViewById(R.id.list);
        list.getChildAt(0).performClick();
        ShowGalleryActivity_ show = Ui.next(edit, ShowGalleryActivity_.class);
        RecyclerView grid = (RecyclerView) show.findViewById(R.id.list);
        // Waits until the first grid cell shows the 64-pixel-wide uploaded picture rather than a
        // placeholder.
        Server.await(() -> grid.getChildCount() > 0 && ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable()).getBitmap().getWidth() == 64);
        assertEquals("Catatan Revisi :Foto lagi", ((TextView) show.findViewById(R.id.revision)).getText().toString());
        show.findViewById(R.id.btnrevisi).performClick();
        RevisionGalleryActivity_ revision = Ui.next(show, RevisionGalleryActivity_.class);
        revision.findViewById(R.id.camerashot).performClick();
        Ui.camera(revision);
        revision.findViewById(R.id.save).performClick();
        Ui.settle();
        assertTrue(revision.isFinishing());
        JsonObject gallery = Server.show("635001").getAsJsonArray("galleries").get(0).getAsJsonObject();
        // The revision adds one picture to the seeded one, giving two, and the gallery keeps its
        // name.
        assertEquals(2, gallery.getAsJsonArray("images").size());
        assertEquals("Velg", gallery.get("name").getAsString());

        // Built with no intent, this screen starts a new gallery rather than revising one.
        RevisionGalleryActivity_ empty = Robolectric.buildActivity(RevisionGalleryActivity_.class).setup().get();
        empty.findViewById(R.id.save).performClick();
        // Saving with no picture only shows a toast and starts no other screen.
        assertEquals("Masukkan Gambar", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started(empty));
        // a new gallery that the server refuses is kept once, however often it is saved again
        int galleries = Ui.global().modelSurvey.getGalleries().length;
        empty.findViewById(R.id.camerashot).performClick();
        Ui.camera(empty);
        empty.findViewById(R.id.save).performClick();
        Ui.settle();
        empty.findViewById(R.id.save).performClick();
        Ui.settle();
        // Two saves after one picture still add exactly one gallery to the global model.
        assertEquals(galleries + 1, Ui.global().modelSurvey.getGalleries().length);
    }

    @Test
    public void defectRevisionReplacesAPhoto() {
        // The seeded far photo reference: after the revision far must differ from it while near
        // stays equal to it.
        String old = Server.seedRevision("636001", "Cacat", 0).getAsJsonArray("defects").get(0).getAsJsonObject().get("far").getAsString();
        EditSurveyActivity_ edit = edit("636001");
        RecyclerView list = (RecyclerView) tab(edit, 5, RevisionDefectFragment_.class).findViewById(R.id.list);
        list.getChildAt(0).performClick();
        ShowDefectActivity_ show = Ui.next(edit, ShowDefectActivity_.class);
        show.findViewById(R.id.btnrevisi).performClick();
        RevisionDefectActivity_ revision = Ui.next(show, RevisionDefectActivity_.class);
        // The location is set before the far tap, so the new photo is stored with latitude -9.5.
        Ui.locate(-9.5, 106.8);
        revision.findViewById(R.id.far).performClick();
        Ui.camera(revision);
        ((EditText) revision.findViewById(R.id.description)).setText("Baret dalam");
        revision.findViewById(R.id.save).performClick();
        Ui.settle();
        assertTrue(revision.isFinishing());
        JsonObject defect = Server.show("636001").getAsJsonArray("defects").get(0).getAsJsonObject();
        assertNotEquals(old, defect.get("far").getAsString());
        assertEquals(old, defect.get("near").getAsString());
        assertEquals(-9.5, defect.get("farlat").getAsDouble(), 0);
        assertEquals("Baret dalam", defect.get("description").getAsString());
    }

    @Test
    public void videoRevisionSendsTheNewRecording() {
        Server.seedRevision("637001", "Video", 0);
        // the storage permission is asked once, not again each time the screen comes back
        ActivityController<EditSurveyActivity_> screen = Robolectric.buildActivity(EditSurveyActivity_.class,
                EditSurveyActivity_.intent(Ui.global()).pin("637001").get()).setup();
        Ui.settle();
        tab(screen.get(), 6, RevisionVideoFragment_.class);
        // Showing the video tab leaves a permission request behind.
        PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        assertNotNull(asked);
        // Pausing and resuming the screen must not ask again, so the last request stays the same
        // object.
        screen.pause().resume();
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());

        RevisionVideoActivity_ video = revise(screen.get(), 6, RevisionVideoFragment_.class, RevisionVideoActivity_.class);
        // The stored video is the path of the file Ui.record returns.
        File file = Ui.record(video);
        video.findViewById(R.id.finishadd).performClick();
        Ui.settle();
        assertTrue(video.isFinishing());
        assertEquals(file.getPath(), Server.show("637001").get("video").getAsString());
    }

    @Test
    public void imagePreviewShowsTheSlotsPicture() {
        Server.seedRevision("638001", "Pratinjau", 0);
        EditSurveyActivity_ edit = edit("638001");
        tab(edit, 2, RevisionExteriorFragment_.class).findViewById(R.id.frontimage).performClick();
        ImagePreviewActivity_ preview = Ui.next(edit, ImagePreviewActivity_.class);
        ImageView image = (ImageView) preview.findViewById(R.id.preview);
        // the uploaded picture is 64 pixels wide, the layout's placeholder 96
        Server.await(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
        // The close button ends the preview.
        preview.findViewById(R.id.closecamera).performClick();
        assertTrue(preview.isFinishing());
    }
}
