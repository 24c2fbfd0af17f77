/*
 * Final survey step that records a video, uploads it and submits the whole survey. videoshot
 * starts the recording screen with result code 1, and the file name that comes back goes to
 * uploadVideo. When a ResponseUpload reaches onSuccess, the server location is stored in the
 * shared survey model and played. finishadd submits the model only after a video location exists.
 * A ResponseSurvey then opens the main screen or the closing screen, depending on whether stored
 * login data parses. onResume replays a stored video, so it reappears after the user returns to
 * the screen.
 */
package com.project.rico.activity.create;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.project.rico.R;
import com.project.rico.activity.CloseActivity_;
import com.project.rico.activity.MainActivity_;
import com.project.rico.activity.VideoShotActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.base.session.PersonalData;
import com.project.rico.model.response.ResponseLogin;
import com.project.rico.model.response.ResponseSurvey;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.Util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_video)
public class VideoActivity extends BaseActivity {

    private String filename;

    @ViewById
    protected VideoView video;

    @ViewById
    protected LinearLayout player;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1, the one videoshot uses, is handled; a cancelled recording changes
        // nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The recording screen returns the path of the recorded file under the
                    // "filename" extra.
                    uploadVideo(data.getStringExtra("filename"));
                }
                break;
        }
    }

    public void uploadVideo(String filename) {

        File file = new File(filename);

        RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", Util.randomNumber().toString() + ".mp4", requestFile);

        // A second random number, from a separate call to the one used in the file name, is sent
        // as a plain form part.
        String strRandom = Util.randomNumber().toString();

        // add another part within the multipart request
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, strRandom);

        connectionPost.goUploadVideo(progressDialog, this, requestBody, body);
    }

    /**
     * Resolves a content URI to a file path through the DATA column. It reads the first row only
     * and assumes that a row exists; the cursor is closed before the path is returned.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException when the DATA column is absent
        // from the result.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }


    @Click
    protected void startvideo() {

        // Playback needs a stored video location; without one a toast is shown instead.
        if (((Global) getApplication()).modelSurvey.getVideo() != null) {
            video.start();
        } else {
            Toast.makeText(this, "Ambil Video Terlebih Dahulu", Toast.LENGTH_LONG).show();
        }

    }

    @Click
    protected void stopvideo() {
        // Pausing keeps the playback position, so startvideo resumes from there.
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

        // Storage access is requested at most once per activity instance, because of
        // permissionAsked.
        if (!permissionAsked && (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // Set whether or not the dialog was shown.
        permissionAsked = true;

        // A stored location makes the player visible and starts playback again; without one the
        // player stays hidden.
        if (((Global) getApplication()).modelSurvey.getVideo() != null) {
            player.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(((Global) getApplication()).modelSurvey.getVideo());
            video.setVideoURI(uri);
            video.start();
        }else{
            player.setVisibility(View.GONE);
        }

        Util.getCurLocation(this);
    }

    @Click
    protected void videoshot() {
        VideoShotActivity_.intent(VideoActivity.this).startForResult(1);
    }

    @Click
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DefectActivity_.intent(VideoActivity.this).start();
        finish();
    }

    @Click
    protected void finishadd() {

        // Nothing happens without a video location. Otherwise the model is logged as JSON, passed
        // to uploadData, and then sent with goSurvey.
        if (((Global) getApplication()).modelSurvey.getVideo() != null) {

            Log.e("test store", new Gson().toJson(((Global) getApplication()).modelSurvey));

            ((Global)getApplication()).uploadData();

            connectionPost.goSurvey(progressDialog, ((Global) getApplication()).modelSurvey, this);
        }
    }

    @Override
    public void onSuccess(Object o) {

        if (o instanceof ResponseSurvey) {
            // Stored login data decides the next screen: data that parses leads to the main
            // screen, and a null result leads to the closing screen.
            String jsonuser = new PersonalData(this).getUserData();
            ResponseLogin model = new Gson().fromJson(jsonuser, ResponseLogin.class);

            if (model != null) {
                MainActivity_.intent(this).start();
            } else {
                CloseActivity_.intent(this).start();
            }

            ((Global) getApplication()).writeToFile("", this);
            // The survey screen finishes after every survey response, whichever screen was opened.
            finish();
        }

        // An upload response stores the server location of the video, shows the player and starts
        // playing it from there.
        if (o instanceof ResponseUpload) {
            ResponseUpload responseUpload = (ResponseUpload) o;
            ((Global) getApplication()).modelSurvey.setVideo(responseUpload.getLokasifile());
            player.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse(((Global) getApplication()).modelSurvey.getVideo());
            video.setVideoURI(uri);
            video.start();

        }
    }

    @AfterViews
    protected void init(){
        util.showDialogImageTake(this);
    }

}
