/*
 * Checks single steps of creating a survey in isolation: what blocks each step's next button, how
 * a shared pin and a recreated screen are handled, and how the draft survey is saved, restored and
 * kept. The steps read and write the survey held in the app's Global through Ui.global(), so a
 * test fills that model directly before building an activity instead of walking through the
 * earlier screens. A blocked step shows as Ui.started returning null, since no next activity was
 * started.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.Server;
import com.project.rico.Ui;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.activity.MainActivity_;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelInterior;
import com.project.rico.model.content.ModelSurvey;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateStepsTest {

    @BeforeClass
    public static void server() {
        Server.start();
    }

    @Test
    public void ownerFormNeedsAYearAndShowsASharedPin() {
        OwnerActivity_ owner = Robolectric.buildActivity(OwnerActivity_.class).setup().get();
        Ui.settle();
        // Next on a fresh form must stop at the missing year: the field gets an error, no next
        // screen starts and the survey keeps no pin.
        owner.findViewById(R.id.next).performClick();
        assertNotNull(((EditText) owner.findViewById(R.id.year)).getError());
        assertNull(Ui.started(owner));
        assertNull(Ui.global().modelSurvey.getPin());

        // A sharedPin extra is shown in the pin field, and the survey's status is expected to
        // become 1 with it.
        Intent shared = OwnerActivity_.intent(Ui.global()).sharedPin("777001").get();
        OwnerActivity_ customer = Robolectric.buildActivity(OwnerActivity_.class, shared).setup().get();
        Ui.settle();
        assertEquals("777001", ((TextView) customer.findViewById(R.id.pin)).getText().toString());
        assertEquals(1, Ui.global().modelSurvey.getStatus().intValue());
    }

    @Test
    public void photoStepsRefuseNextWhileASlotIsEmpty() {
        // Only the KTP slot is filled, so the STNK slot is still empty and next must refuse with a
        // toast.
        Ui.global().modelSurvey.getOwnerPhoto().setKtp("http://127.0.0.1/ktp.jpg");
        OwnerPhotoActivity_ ownerPhoto = Robolectric.buildActivity(OwnerPhotoActivity_.class).setup().get();
        ownerPhoto.findViewById(R.id.next).performClick();
        assertEquals("Lengkapi Gambar", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started(ownerPhoto));
        // the KTP's preview button shows the KTP
        ownerPhoto.findViewById(R.id.btnktp).performClick();
        // The preview button hands the slot's URL on as the image extra.
        assertEquals("http://127.0.0.1/ktp.jpg", Ui.started(ownerPhoto).getStringExtra("image"));

        // Only rightback is set among the exterior slots, so next is refused here too.
        Ui.global().modelSurvey.getExterior().setRightback("http://127.0.0.1/rightback.jpg");
        ExteriorActivity_ exterior = Robolectric.buildActivity(ExteriorActivity_.class).setup().get();
        exterior.findViewById(R.id.next).performClick();
        assertEquals("Lengkapi Gambar", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started(exterior));
        exterior.findViewById(R.id.btnrightback).performClick();
        Intent preview = Ui.started(exterior);
        // The exterior's preview opens ImagePreviewActivity with the slot's URL.
        assertEquals(ImagePreviewActivity_.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rightback.jpg", preview.getStringExtra("image"));

        Ui.global().modelSurvey.getInterior().setDashboard("http://127.0.0.1/dashboard.jpg");
        InteriorActivity_ interior = Robolectric.buildActivity(InteriorActivity_.class).setup().get();
        interior.findViewById(R.id.next).performClick();
        assertEquals("Lengkapi Gambar Jok", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started(interior));
        // Which slots the message names depends on what is set: with only dashboard, it names Jok;
        // with jok, sky, console, tape and extraview also set, it names Door Trim, Bagasi and
        // Transmisi.
        ModelInterior taken = Ui.global().modelSurvey.getInterior();
        taken.setJok("j");
        taken.setSky("s");
        taken.setConsole("c");
        taken.setTape("t");
        taken.setExtraview("e");
        interior.findViewById(R.id.next).performClick();
        assertEquals("Lengkapi Gambar Door Trim, Bagasi, Transmisi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureTakenWhileTheScreenIsRecreatedLandsInItsSlot() {
        Ui.media();
        ActivityController<OwnerPhotoActivity_> screen = Robolectric.buildActivity(OwnerPhotoActivity_.class).setup();
        // Ui.choose(0) picks the first entry of the source choice, which here starts a camera
        // intent for the STNK slot.
        screen.get().findViewById(R.id.stnkimage).performClick();
        Ui.choose(0);
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The screen is recreated between starting the camera and its answer, so the new instance
        // must still know that the pending slot is STNK.
        screen.recreate();
        // The picture is written to the file the camera intent named as its output before the
        // result arrives, as a real camera would.
        Ui.picture(Ui.file((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), Color.BLUE);
        // RESULT_OK comes with no data intent, so the picture can only be found through the output
        // URI.
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
        Ui.settle();
        // Landing in its slot means the upload finished: STNK holds a files/ URL on the server
        // while KTP stays null.
        assertTrue(Ui.global().modelSurvey.getOwnerPhoto().getStnk().startsWith(Server.start() + "files/"));
        assertNull(Ui.global().modelSurvey.getOwnerPhoto().getKtp());
    }

    @Test
    public void galleryIsNotSavedBeforeAPhotoIsUploaded() {
        // A fresh gallery form has no uploaded photo, so save answers with the uploading toast and
        // adds no gallery.
        FormGalleryActivity_ form = Robolectric.buildActivity(FormGalleryActivity_.class).setup().get();
        form.findViewById(R.id.save).performClick();
        assertEquals("Sedang Upload", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Ui.global().modelSurvey.getGalleries().length);
    }

    @Test
    public void surveyIsNotSentWithoutAVideo() {
        VideoActivity_ video = Robolectric.buildActivity(VideoActivity_.class).setup().get();
        // Starting playback before any video exists shows a toast, and finishing without a video
        // starts no screen.
        video.findViewById(R.id.startvideo).performClick();
        assertEquals("Ambil Video Terlebih Dahulu", ShadowToast.getTextOfLatestToast());
        video.findViewById(R.id.finishadd).performClick();
        Ui.settle();
        assertNull(Ui.started(video));
    }

    @Test
    public void draftIsRestoredAtStartAndKeptWhenTheSendFails() {
        Global global = Ui.global();
        global.modelSurvey.setName("Draft");
        global.modelSurvey.setVideo("http://127.0.0.1/video.mp4");
        // The draft is written out, the in-memory survey is replaced, and a second onCreate must
        // read the draft back.
        global.writeText(global);
        global.modelSurvey = new ModelSurvey();
        global.onCreate();
        assertEquals("Draft", global.modelSurvey.getName());

        // the replacement server refuses a survey without a pin: the message shows, the draft stays
        VideoActivity_ video = Robolectric.buildActivity(VideoActivity_.class).setup().get();
        // The draft has no pin, which the server refuses; its message shows as a toast and no next
        // screen starts.
        video.findViewById(R.id.finishadd).performClick();
        Ui.settle();
        assertEquals("PIN wajib diisi", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started(video));
        // a survey opened from a list is not where a new survey starts
        global.modelSurvey = new ModelSurvey();
        // A survey with a pin stands for one opened from a list, so new survey loads the saved
        // draft in its place.
        global.modelSurvey.setPin("SERVER1");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.newsurvey).performClick();
        assertEquals("Draft", global.modelSurvey.getName());

        // writeToFile with empty text clears the name at once, and another onCreate does not bring
        // it back.
        global.writeToFile("", global);
        assertNull(global.modelSurvey.getName());
        global.onCreate();
        assertNull(global.modelSurvey.getName());
    }
}
