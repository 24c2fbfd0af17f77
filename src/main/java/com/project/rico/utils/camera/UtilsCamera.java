/*
 * Builds camera views and settings for a caller that already holds an open Camera: preview wraps
 * the camera in a SurfaceView that starts the preview once its surface exists, and flash switches
 * the torch through the camera's parameters. The bean keeps no camera of its own, so the caller
 * opens and releases it.
 */
package com.project.rico.utils.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Camera helpers of CameraCustom.
 */
@EBean
public class UtilsCamera {

    @RootContext
    protected Context context;

    /**
     * A surface that shows the camera's preview while it exists.
     */
    public SurfaceView preview(final Camera camera) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // The camera can only be attached once the holder's surface is created, so the
                    // preview starts here and not in preview itself; an IOException from attaching
                    // is rethrown unchecked.
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        return surfaceView;
    }

    public void flash(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        // Torch keeps the light on continuously instead of firing with a shot. The parameters are
        // read, changed and written back as a whole.
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
