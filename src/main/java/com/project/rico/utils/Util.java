package com.project.rico.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import java.util.Random;

import org.androidannotations.annotations.EBean;

/**
 * Location, file naming and the dialogs that the screens share.
 */
@EBean
public class Util {

    /**
     * One generator, made once for the whole process and shared by every caller.
     */
    private static final Random RANDOM = new Random();
    /**
     * Static, so the location prompt appears once per process, whichever screen asks first.
     */
    private static boolean locationAsked;

    /**
     * The last known position from GPS, else from the network; null while none is known. Without
     * the location permission the first activity that calls asks for it once, and null is
     * returned; the screens call this on every resume, so a refusal is not asked again.
     */
    public static LatLng getCurLocation(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity && !locationAsked) {
                locationAsked = true;
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            }
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried first, and the network fix is used only when GPS has none.
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return last == null ? null : new LatLng(last.getLatitude(), last.getLongitude());
    }

    /**
     * A positive random number; uploaded and saved files are named after it.
     */
    public static Integer randomNumber() {
        // The result runs from 0 to Integer.MAX_VALUE - 1 and is never negative.
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    public void showDialogImageTake(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Petunjuk Foto")
                .setMessage("Ambil gambar di tempat terang, dengan kendaraan utuh dalam bingkai dan lokasi (GPS) menyala.")
                .setPositiveButton("OK", null)
                .show();
    }

    public void exitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Keluar dari aplikasi?")
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("Tidak", null)
                .show();
    }
}
