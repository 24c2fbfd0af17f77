package com.project.rico.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.project.rico.base.activity.BaseActivity;
import com.project.rico.utils.Util;

import java.io.File;

import org.androidannotations.annotations.EActivity;

/**
 * Records a video with the device's recorder into a new file beside the pictures, and answers
 * RESULT_OK with the file's full path under "filename".
 */
@EActivity
public class VideoShotActivity extends BaseActivity {

    protected String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name is documentPath, the random number and ".mp4", and the recorder writes to this
        // path through EXTRA_OUTPUT.
        videoPath = documentPath + Util.randomNumber().toString() + ".mp4";
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));
        // requestCode 1 is the only request this screen makes, so onActivityResult does not check
        // it.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled recording finishes with no result.
        if (resultCode == RESULT_OK) {
            // The path from videoPath is returned, not anything from data.
            setResult(RESULT_OK, new Intent().putExtra("filename", videoPath));
        }
        finish();
    }
}
