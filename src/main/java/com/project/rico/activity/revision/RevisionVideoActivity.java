/*
 * Video step of a survey revision. On each resume, the clip path kept in the application's shared
 * survey model is loaded into the VideoView. videoshot opens the recording screen with request
 * code 1, and its result replaces that path and plays the new clip. finishadd sends only the
 * survey id and video path to the server, and the activity closes when a ResponseSurvey comes
 * back.
 */
package com.project.rico.activity.revision;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.VideoView;

import com.project.rico.R;
import com.project.rico.activity.VideoShotActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.model.response.ResponseSurvey;

import java.io.File;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_video)
public class RevisionVideoActivity extends BaseActivity {

    private String filename;
    @ViewById
    protected VideoView video;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one videoshot uses. The path is written to the session so
        // that the following onResume and finishadd use the new clip.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            filename = data.getStringExtra("filename");
            ((Global) getApplication()).modelSurvey.setVideo(filename);
            File file = new File(filename);
            video.setVideoURI(Uri.fromFile(file));
            video.start();
        }
    }

    @Click protected void startvideo(){
        video.start();
    }

    @Click protected void stopvideo(){
        video.pause();
    }
    /**
     * The permissions are asked on the first resume only, so a refusal does not bring the dialog
     * back on every resume.
     */
    private boolean permissionAsked;

    @Override
    public void onResume() {
        super.onResume();

        if (!permissionAsked && (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }

        permissionAsked = true;

        // This runs on every resume, so the view is reloaded and restarted from the session path
        // each time, including after returning from recording.
        File file = new File(((Global) getApplication()).modelSurvey.getVideo());
        video.setVideoURI(Uri.fromFile(file));
        video.start();
    }

    @Click protected void videoshot(){
        startActivityForResult(VideoShotActivity_.intent(this).get(), 1);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Click protected void finishadd(){
        // A fresh model carrying just the id and the video path means only those two fields are
        // set on what this edit request sends.
        ModelSurvey survey = new ModelSurvey();
        survey.setId(((Global) getApplication()).modelSurvey.getId());
        survey.setVideo(((Global) getApplication()).modelSurvey.getVideo());
        connectionPost.goEditVideo(progressDialog, survey, this);
    }

    @Override
    public void onSuccess(Object output) {
        // Other outputs are ignored, so the screen stays open until the answer to the edit
        // arrives.
        if (output instanceof ResponseSurvey) {
            finish();
        }
    }
}
