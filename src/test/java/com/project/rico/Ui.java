package com.project.rico;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.project.rico.activity.VideoShotActivity_;
import com.project.rico.base.session.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the screens as a user and the device would: the activity started next, the camera and
 * the gallery answering with a real picture, the location, and the end of the server calls.
 */
public final class Ui {

    /** Puts the media store in place; the platform asks it for camera outputs. */
    public static void media() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** The file behind a media store URI, as the app's gallery picks resolve it. */
    public static File file(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // MediaProvider answers one row with the path in column 0.
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        }
    }

    public static Global global() {
        return (Global) RuntimeEnvironment.getApplication();
    }

    /** Builds the activity that from started next, checking that it is of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Settling after setup lets the new screen's first server calls finish before the test
        // reads it.
        settle();
        return activity;
    }

    /**
     * The next screen of the app that was started, once the server calls are answered; the
     * permission, camera and recorder intents, which name no screen, are passed over.
     */
    public static Intent started(Activity from) {
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents with no component, such as the permission, camera and recorder ones, are
        // implicit and are skipped.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Scrolls to the list's end until no further page comes, and answers the rows loaded. */
    public static int scrollToEnd(RecyclerView list) {
        int count;
        do {
            // The count is taken before each scroll. The loop repeats only while a scroll loads
            // more rows, e.g. 10 then 11, stopping when 11 stays 11.
            count = list.getAdapter().getItemCount();
            list.scrollToPosition(count - 1);
            settle();
        } while (list.getAdapter().getItemCount() > count);
        return count;
    }

    /** Runs the main looper until no server call is left open. */
    public static void settle() {
        // A shown ProgressDialog marks a server call still open, so settling waits until none is
        // showing.
        Server.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Lets the app read the location, and puts the device at the given place. */
    public static void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted first so the app is allowed to read the location set next.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** A real JPEG picture of one colour. */
    public static File picture(File file, int color) {
        // A small 64x48 bitmap is enough for a real, decodable JPEG.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The parent directory is created so FileOutputStream can create the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Picks the item of the source dialog that selectImage shows: 0 camera, 1 gallery. */
    public static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        // The wait lasts until the dialog has been dismissed by the click.
        Server.await(() -> !dialog.isShowing());
    }

    /** Answers the camera intent the activity started with a picture written where it asks. */
    public static void camera(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // EXTRA_OUTPUT holds a media store URI. It is resolved to its file, and the picture is
        // written there before the result arrives so the app can read it.
        picture(file((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), Color.BLUE);
        // The result carries no data, so the app has to take the picture from the output file.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
    }

    /** Answers the gallery intent the activity started with the picture's media store URI. */
    public static void gallery(Activity activity, File picture) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        // The scan goes through MediaProvider.call, which hands out the URI the app then resolves.
        Uri uri = MediaStore.scanFile(activity.getContentResolver(), picture);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /**
     * Clicks videoshot, records through VideoShotActivity with the device's recorder writing a
     * file where it asks, and hands VideoShotActivity's result back; answers the recorded file.
     */
    public static File record(Activity activity) {
        activity.findViewById(R.id.videoshot).performClick();
        Intent shot = shadowOf(activity).getNextStartedActivity();
        VideoShotActivity_ recorder = Robolectric.buildActivity(VideoShotActivity_.class, shot).setup().get();
        Intent capture = shadowOf(recorder).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        File file = file((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, null);
        // VideoShotActivity finishes as soon as the recorder answers, naming the recorded path
        // under "filename".
        assertTrue(recorder.isFinishing());
        assertEquals(file.getPath(), shadowOf(recorder).getResultIntent().getStringExtra("filename"));
        // VideoShotActivity's own result code and intent are passed back to the first activity, as
        // the platform would.
        shadowOf(activity).receiveResult(shot, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        settle();
        return file;
    }

    /** Clicks the view, then takes a picture at the given place through selectImage's camera item. */
    public static void shoot(Activity activity, int viewId, double latitude) {
        // The location is set before the click, so the picture taken next can read it.
        locate(latitude, 106.8);
        activity.findViewById(viewId).performClick();
        choose(0);
        camera(activity);
    }
}
