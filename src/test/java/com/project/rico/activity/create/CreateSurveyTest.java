/*
 * Walks one survey through every create step, from the start screen to the close screen, then
 * reads it back from the test server to check that each value arrived where it belongs. Each step
 * is reached with Ui.next from the screen before it. Photos are made with Ui.shoot at a latitude
 * chosen per slot, so a stored latitude shows which slot a picture came from. Native graphics mode
 * makes bitmaps really drawn. The last checks also show that the app starts an empty global survey
 * once this one is sent.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.project.rico.R;
import com.project.rico.Server;
import com.project.rico.Ui;
import com.project.rico.activity.CloseActivity_;
import com.project.rico.activity.MainActivity_;
import com.project.rico.model.content.ModelGalleryImage;
import com.project.rico.model.content.ModelSurvey;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateSurveyTest {

    /**
     * Fifteen exterior slots; slot i is shot at latitude i + 1, so rightfront (index 6) is stored
     * at 7, rightback (index 8) at 9 and velgrightback (index 12) at 13.
     */
    private static final int[] EXTERIOR = {R.id.frontimage, R.id.backimage, R.id.topimage, R.id.bottomimage,
            R.id.chassisimage, R.id.leftfrontimage, R.id.rightfrontimage, R.id.leftbackimage, R.id.rightbackimage,
            R.id.velgleftfrontimage, R.id.velgrightfrontimage, R.id.velgleftbackimage, R.id.velgrightbackimage,
            R.id.velgmerkimage, R.id.velgsizeimage};
    /**
     * Thirteen interior slots shot at latitude 20 + index, so doortrim, at index 1, is stored at
     * 21.
     */
    private static final int[] INTERIOR = {R.id.dashboard, R.id.doortrim, R.id.jok, R.id.sky, R.id.console, R.id.tape,
            R.id.extraview, R.id.doortrimleftfront, R.id.doortrimrightfront, R.id.doortrimleftback,
            R.id.doortrimrightback, R.id.luggage, R.id.transmission};

    @BeforeClass
    public static void server() {
        Server.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Before
    public void media() {
        // Runs before each test, ahead of any camera shot in it.
        Ui.media();
    }

    @Test
    public void surveyMadeFromTheStartScreenIsStoredAndTheNextStartsEmpty() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Ui.settle();
        main.findViewById(R.id.newsurvey).performClick();

        // owner: a new pin and the product suggestions come from the server
        OwnerActivity_ owner = Ui.next(main, OwnerActivity_.class);
        // The pin is kept to look the stored survey up at the end; only its length of six is known
        // beforehand.
        String pin = ((TextView) owner.findViewById(R.id.pin)).getText().toString();
        assertEquals(6, pin.length());
        // Five product type suggestions are expected in the autocomplete's adapter.
        assertEquals(5, owner.producttype.getAdapter().getCount());
        type(owner, R.id.name, "Siti Aminah");
        type(owner, R.id.email, "siti@example.com");
        type(owner, R.id.phonenumber, "0812");
        type(owner, R.id.address, "Jl. Merdeka 1");
        type(owner, R.id.year, "2015");
        // Area, number and letters are joined with spaces into one police number: B, 1234 and XYZ
        // give B 1234 XYZ.
        type(owner, R.id.area, "B");
        type(owner, R.id.policenumber, "1234");
        type(owner, R.id.textpolicenumber, "XYZ");
        type(owner, R.id.chassisnumber, "CH1");
        type(owner, R.id.machinenumber, "MS1");
        type(owner, R.id.carcolor, "Merah");
        type(owner, R.id.note, "-");
        owner.producttype.setText("SUV");
        owner.findViewById(R.id.next).performClick();
        assertEquals("B 1234 XYZ", Ui.global().modelSurvey.getPolicenumber());

        // owner papers: KTP from the camera, STNK picked from the gallery
        OwnerPhotoActivity_ ownerPhoto = Ui.next(owner, OwnerPhotoActivity_.class);
        // KTP is shot at latitude -6.1.
        Ui.shoot(ownerPhoto, R.id.ktpimage, -6.1);
        // This location belongs to the gallery pick below: STNK is stored with latitude -6.2.
        Ui.locate(-6.2, 106.8);
        ownerPhoto.findViewById(R.id.stnkimage).performClick();
        // Entry 1 of the source choice leads to the gallery, where a green picture from the cache
        // directory is picked.
        Ui.choose(1);
        Ui.gallery(ownerPhoto, Ui.picture(new File(ownerPhoto.getCacheDir(), "stnk.jpg"), Color.GREEN));
        ownerPhoto.findViewById(R.id.next).performClick();

        // exterior and interior: each slot at its own latitude
        ExteriorActivity_ exterior = Ui.next(ownerPhoto, ExteriorActivity_.class);
        for (int i = 0; i < EXTERIOR.length; i++) {
            // Exterior slot i gets latitude i + 1.
            Ui.shoot(exterior, EXTERIOR[i], i + 1);
        }
        exterior.findViewById(R.id.next).performClick();
        InteriorActivity_ interior = Ui.next(exterior, InteriorActivity_.class);
        for (int i = 0; i < INTERIOR.length; i++) {
            Ui.shoot(interior, INTERIOR[i], 20 + i);
        }
        interior.findViewById(R.id.next).performClick();

        // accessories: one gallery of two photos
        GalleryActivity_ gallery = Ui.next(interior, GalleryActivity_.class);
        gallery.findViewById(R.id.add).performClick();
        FormGalleryActivity_ formGallery = Ui.next(gallery, FormGalleryActivity_.class);
        type(formGallery, R.id.name, "Velg racing");
        type(formGallery, R.id.description, "Dua velg");
        // Two shots on the same button add two photos to the one gallery, both at latitude -7.
        Ui.shoot(formGallery, R.id.camerashot, -7);
        Ui.shoot(formGallery, R.id.camerashot, -7);
        formGallery.findViewById(R.id.save).performClick();
        gallery = Ui.next(formGallery, GalleryActivity_.class);
        // opened again from its row and saved, the gallery keeps its server urls and device paths
        gallery.list.getChildAt(0).performClick();
        formGallery = Ui.next(gallery, FormGalleryActivity_.class);
        formGallery.findViewById(R.id.save).performClick();
        gallery = Ui.next(formGallery, GalleryActivity_.class);
        assertEquals(1, gallery.list.getAdapter().getItemCount());
        // Index 1 is the second photo: its url is on the server under files/ and its cache url
        // names a real file on the device.
        ModelGalleryImage saved = Ui.global().modelSurvey.getGalleries()[0].getImages()[1];
        assertTrue(saved.getUrl().startsWith(Server.start() + "files/"));
        assertTrue(new File(saved.getCacheUrl()).isFile());
        gallery.findViewById(R.id.next).performClick();

        // defects: near, mid and far, each routed by the upload's type_file
        DefectActivity_ defect = Ui.next(gallery, DefectActivity_.class);
        defect.findViewById(R.id.add).performClick();
        FormDefectActivity_ formDefect = Ui.next(defect, FormDefectActivity_.class);
        type(formDefect, R.id.description, "Penyok pintu");
        // Each distance has its own latitude; mid's -8.5 is checked at the end.
        Ui.shoot(formDefect, R.id.near, -8);
        Ui.shoot(formDefect, R.id.mid, -8.5);
        Ui.shoot(formDefect, R.id.far, -9);
        formDefect.findViewById(R.id.save).performClick();
        defect = Ui.next(formDefect, DefectActivity_.class);
        assertEquals(1, defect.list.getAdapter().getItemCount());
        defect.findViewById(R.id.next).performClick();

        // video: recorded through VideoShotActivity, uploaded, then the survey is sent
        VideoActivity_ video = Ui.next(defect, VideoActivity_.class);
        // Ui.record supplies a video, after which the survey holds it and the player is visible.
        Ui.record(video);
        assertNotNull(Ui.global().modelSurvey.getVideo());
        assertEquals(View.VISIBLE, video.player.getVisibility());
        // With every step filled the send succeeds and leads to the close screen.
        video.findViewById(R.id.finishadd).performClick();
        Ui.next(video, CloseActivity_.class);

        // the server holds it all; the app starts the next survey empty
        JsonObject stored = Server.show(pin);
        assertEquals("Siti Aminah", stored.get("owner_name").getAsString());
        assertEquals("SUV", stored.get("product_type").getAsString());
        JsonObject photo = stored.getAsJsonObject("owner_photo");
        // ktplat is the shot's -6.1; stnklat is the -6.2 from the location given before the
        // gallery pick.
        assertEquals(-6.1, photo.get("ktplat").getAsDouble(), 0);
        assertEquals(-6.2, photo.get("stnklat").getAsDouble(), 0);
        assertTrue(photo.get("stnk").getAsString().startsWith(Server.start() + "files/"));
        JsonObject ext = stored.getAsJsonObject("exterior");
        assertEquals(7, ext.get("rightfrontlat").getAsDouble(), 0);
        assertEquals(9, ext.get("rightbacklat").getAsDouble(), 0);
        // 106.8 is the longitude given to Ui.locate earlier; exterior shots were only given
        // latitudes.
        assertEquals(106.8, ext.get("velgrightfrontlang").getAsDouble(), 0);
        assertEquals(13, ext.get("velgrightbacklat").getAsDouble(), 0);
        assertNotNull(ext.get("velgsize").getAsString());
        JsonObject in = stored.getAsJsonObject("interior");
        // doortrim is index 1 of INTERIOR, so 20 + 1.
        assertEquals(21, in.get("doortrimlat").getAsDouble(), 0);
        assertNotNull(in.get("console_box").getAsString());
        JsonObject storedGallery = stored.getAsJsonArray("galleries").get(0).getAsJsonObject();
        assertEquals("Velg racing", storedGallery.get("name").getAsString());
        assertEquals(2, storedGallery.getAsJsonArray("images").size());
        JsonObject storedDefect = stored.getAsJsonArray("defects").get(0).getAsJsonObject();
        assertEquals(-8.5, storedDefect.get("midlat").getAsDouble(), 0);
        assertTrue(storedDefect.get("far").getAsString().startsWith(Server.start() + "files/"));
        assertTrue(stored.get("video").getAsString().startsWith(Server.start() + "files/"));
        // After a successful send the global survey is a new, empty one, with no pin and no
        // galleries.
        ModelSurvey next = Ui.global().modelSurvey;
        assertNull(next.getPin());
        assertEquals(0, next.getGalleries().length);
    }
}
