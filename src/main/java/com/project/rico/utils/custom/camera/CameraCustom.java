/*
 * Lets the user take a photo with the device camera or pick one from the gallery, crop it and hand
 * it back to the caller. The camera is opened in onResume and released in onPause, and each
 * handler that uses it checks the camera field for null, because it is only set while the screen
 * is resumed with camera permission. A shot, through onPictureTaken, and a picked image, through
 * onActivityResult, both go through show, which swaps the preview frame for the crop view; close
 * swaps back and restarts the preview. UtilsCamera supplies the preview surface and the flash
 * switch.
 */
package com.project.rico.utils.custom.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.project.rico.R;
import com.project.rico.utils.ImageSaver;
import com.project.rico.utils.PermissionMarshmellow;
import com.project.rico.utils.Util;
import com.project.rico.utils.camera.UtilsCamera;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

/**
 * Camera screen: the preview fills camera_preview (a tap there focuses), a shot or a picked image
 * is shown for cropping, and crop answers RESULT_OK with the saved file's name under "filename".
 */
@EActivity(R.layout.camera_custom)
public class CameraCustom extends AppCompatActivity implements Camera.PictureCallback {

    @ViewById(R.id.camera_preview)
    protected FrameLayout cameraPreview;
    @ViewById(R.id.camera_view)
    protected FrameLayout cameraView;
    @ViewById(R.id.image_view)
    protected FrameLayout imageViewing;
    @ViewById(R.id.image_show)
    protected CropImageView showImage;
    @ViewById
    protected Button galery;

    @Extra
    protected int position;
    @Extra
    protected boolean hideGalery;

    @Bean
    protected PermissionMarshmellow permissionMarshmellow;
    @Bean
    protected UtilsCamera utilsCamera;

    /**
     * Set only between a resume with permission and the next pause; null otherwise, which makes
     * capture, flash, close and the focus tap skip the camera.
     */
    protected Camera camera;

    @AfterViews
    protected void afterView() {
        // The hideGalery extra removes the gallery button, so the screen offers camera shots only.
        if (hideGalery) {
            galery.setVisibility(View.GONE);
        }
    }

    /**
     * The camera is opened on every resume, once the permissions are given, and released on pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (permissionMarshmellow.checkCamera()) {
            // The preview surface is added anew on each resume, because onPause removes it.
            camera = Camera.open();
            cameraPreview.addView(utilsCamera.preview(camera));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The preview view is removed before the camera is released, so the next resume adds
            // exactly one new preview. Clearing the field makes the other handlers skip the camera
            // until then.
            cameraPreview.removeAllViews();
            camera.release();
            camera = null;
        }
    }

    @Click
    protected void capture() {
        if (camera != null) {
            // No shutter or raw callback is given; only the JPEG callback, this activity's
            // onPictureTaken, receives the picture.
            camera.takePicture(null, null, this);
        }
    }

    /**
     * The camera's JPEG answer to capture.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The whole JPEG array is decoded into one bitmap for the crop view. The camera argument
        // shadows the field and is not used.
        show(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    private void show(Bitmap bitmap) {
        showImage.setImageBitmap(bitmap);
        // Hides the preview frame and shows the crop frame; close reverses exactly these two
        // visibilities.
        cameraView.setVisibility(View.GONE);
        imageViewing.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the shown image and goes back to the preview.
     */
    @Click
    protected void close() {
        imageViewing.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
        if (camera != null) {
            // The Android camera stops its preview after takePicture, so it is restarted here for
            // another shot.
            camera.startPreview();
        }
    }

    @Click
    protected void crop() {
        // The name is a random number followed by .jpg, and the crop view's cropped region is
        // saved under it. Only this bare name goes back to the caller, not a path.
        String fileName = Util.randomNumber().toString() + ".jpg";
        new ImageSaver(this).setFileName(fileName).save(showImage.getCroppedImage());
        setResult(RESULT_OK, new Intent().putExtra("filename", fileName));
        finish();
    }

    /**
     * Leaves without a result.
     */
    @Click
    protected void exit() {
        finish();
    }

    @Click
    protected void galery() {
        // Request code 1 marks the gallery pick; onActivityResult handles only that code.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the screen as it is. A picked image is
        // loaded from its content URI and shown for cropping, and a failed load is rethrown
        // unchecked.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                show(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @CheckedChange(R.id.flash)
    protected void flash(CompoundButton button, boolean isChecked) {
        if (camera != null) {
            // Checked turns the torch on and unchecked turns it off, through the parameters round
            // trip in UtilsCamera.
            utilsCamera.flash(camera, isChecked);
        }
    }

    /**
     * A tap on the preview focuses.
     */
    @Touch(R.id.camera_preview)
    protected boolean cameraPreview(MotionEvent event) {
        // Focus runs once per tap, on the finger's lift, and with no callback, so the outcome of
        // focusing is not reported.
        if (event.getAction() == MotionEvent.ACTION_UP && camera != null) {
            camera.autoFocus(null);
        }
        // Consuming every event, the ACTION_DOWN included, is what lets the later ACTION_UP of the
        // same gesture reach this handler.
        return true;
    }
}
