package com.project.rico.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Runtime permissions of the camera screen.
 */
@EBean
public class PermissionMarshmellow {

    /**
     * Must be an Activity, since the permission request needs one to show its prompt.
     */
    @RootContext
    protected Context context;

    /**
     * True when the camera and the storage may be used; otherwise asks for them and answers
     * false.
     */
    public boolean checkCamera() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            // If either permission is missing, both are asked for again. The answer comes back
            // with request code 5.
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, permissions, 5);
                return false;
            }
        }
        return true;
    }
}
