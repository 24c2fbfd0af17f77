/*
 * Drives the CameraCustom_ capture screen under Robolectric. The first test enters it from a
 * survey's gallery and feeds it a JPEG through onPictureTaken, as the camera callback would. It
 * drags a crop window over the shown picture, then routes the returned filename back into
 * ShowGalleryActivity_ until the picture is stored in the survey's first gallery. The second test
 * builds the screen without open, so no permissions are granted, and checks that the shutter is
 * inert and exit cancels.
 */
package com.project.rico.utils.custom.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.project.rico.R;
import com.project.rico.Server;
import com.project.rico.Ui;
import com.project.rico.activity.create.GalleryActivity_;
import com.project.rico.activity.revision.EditSurveyActivity_;
import com.project.rico.activity.revision.ShowGalleryActivity_;
import com.project.rico.model.content.ModelGalleryImage;
import com.project.rico.utils.ImageSaver;

import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraCustomTest {

    @BeforeClass
    public static void server() {
        Server.start();
    }

    private static CameraCustom_ open(Intent intent) {
        // Permissions are granted on the application before the activity is built, so setup
        // already finds camera and storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraCustom_ camera = Robolectric.buildActivity(CameraCustom_.class, intent).setup().get();
        Ui.settle();
        return camera;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant and meta state is 0; the event is
        // dispatched straight to the view rather than through the activity.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void galleryPhotoIsTakenCroppedUploadedAndSaved() {
        Server.seedRevision("640001", "Kamera", 0);
        EditSurveyActivity_ edit = Robolectric.buildActivity(EditSurveyActivity_.class,
                EditSurveyActivity_.intent(RuntimeEnvironment.getApplication()).pin("640001").get()).setup().get();
        Ui.settle();
        ((ViewPager) edit.findViewById(R.id.pager)).setCurrentItem(4);
        Ui.settle();
        ((RecyclerView) edit.findViewById(R.id.list)).getChildAt(0).performClick();
        ShowGalleryActivity_ show = Ui.next(edit, ShowGalleryActivity_.class);
        show.findViewById(R.id.camerashot).performClick();
        // The intent ShowGalleryActivity_ started is used twice: to open the camera and later to
        // route its result back.
        Intent started = Ui.started(show);
        CameraCustom_ camera = open(started);
        assertEquals(1, camera.cameraPreview.getChildCount());

        // the shutter, then the device's JPEG
        camera.findViewById(R.id.capture).performClick();
        // A 64 by 48 picture sets the width bound checked after cropping.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        camera.onPictureTaken(jpeg.toByteArray(), camera.camera);
        Ui.settle();
        assertEquals(View.VISIBLE, camera.imageViewing.getVisibility());
        assertEquals(View.GONE, camera.cameraView.getVisibility());

        // a crop window over the upper left part of the picture
        View image = camera.findViewById(R.id.image_show);
        // Dragging from the corner to the view's center selects roughly the upper left quarter, so
        // the saved crop must be narrower than 64 pixels but not empty.
        touch(image, MotionEvent.ACTION_DOWN, 0, 0);
        touch(image, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f);
        camera.findViewById(R.id.crop).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String fileName = shadowOf(camera).getResultIntent().getStringExtra("filename");
        Bitmap saved = new ImageSaver(camera).setFileName(fileName).load();
        assertTrue(saved.getWidth() > 0 && saved.getWidth() < 64);

        // The camera's result is delivered to the gallery screen as if the camera had returned,
        // before saving.
        shadowOf(show).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Ui.settle();
        show.findViewById(R.id.save).performClick();
        Ui.next(show, GalleryActivity_.class);
        ModelGalleryImage[] images = Ui.global().modelSurvey.getGalleries()[0].getImages();
        assertEquals(2, images.length);
        // The new picture comes second, after the seeded one, and its uploaded URL ends with the
        // file name the camera returned.
        assertTrue(images[1].getUrl().startsWith(Server.start() + "files/"));
        assertTrue(images[1].getUrl().endsWith(fileName));
    }

    @Test
    public void withoutTheCameraTheShutterDoesNothingAndExitLeavesWithoutAResult() {
        // Built without open, so no permissions are granted, and hideGalery hides the gallery
        // button.
        CameraCustom_ camera = Robolectric.buildActivity(CameraCustom_.class,
                CameraCustom_.intent(RuntimeEnvironment.getApplication()).hideGalery(true).get()).setup().get();
        assertEquals(View.GONE, camera.galery.getVisibility());
        camera.findViewById(R.id.capture).performClick();
        assertFalse(camera.isFinishing());
        assertEquals(View.VISIBLE, camera.cameraView.getVisibility());
        // Exit finishes with RESULT_CANCELED and no result intent.
        camera.findViewById(R.id.exit).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        assertEquals(null, shadowOf(camera).getResultIntent());
    }
}
