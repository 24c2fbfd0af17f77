package com.project.rico.activity.revision;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelOwnerPhoto;
import com.project.rico.model.response.ResponseOwnerPhoto;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.Util;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * Screen for capturing and uploading the two owner photos, "ktp" and "stnk", kept in a
 * ModelOwnerPhoto that is saved into the session survey.
 */
@EActivity(R.layout.activity_revision_owner_photo)
public class RevisionOwnerPhotoActivity extends BaseActivity {

    @ViewById
    protected ImageView ktpimage,stnkimage;
    private ModelOwnerPhoto modelOwnerPhoto;
    private Integer MY_REQUEST__CODE;
    /**
     * Set by takePicture before the camera opens and sent with the upload, whose answer tells
     * onSuccess which photo it belongs to; it is kept if the screen is recreated meanwhile.
     */
    @InstanceState
    protected  String position;
    Bitmap bitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("Request Code", Integer.toString(requestCode));
        // Any successful camera result is uploaded, whatever the request code; the photo it
        // belongs to comes from position, not from the result.
        if (resultCode == RESULT_OK) {
            uploadImage(setBitmap(pictureImagePath), position);
        }
    }

    /**
     * Handles two response types: an upload result updates one photo slot locally, and the save
     * response replaces the session's owner photo and closes the screen.
     */
    @Override
    public void onSuccess(Object output) {
        if (output instanceof ResponseUpload) {
            ResponseUpload result = (ResponseUpload) output;
            // Location is read at the time the upload result arrives, so the stored coordinates
            // are where the device was then, not where the picture was taken.
            location = Util.getCurLocation(this);
            // The slot is the type the server sends back with the upload, so a late response
            // still lands in its own slot.
            switch (result.getTipeFile()) {
                case "ktp":
                    modelOwnerPhoto.setKtp(result.getLokasifile());
                    // With no location the coordinates are left as they were, so a retake can keep
                    // the coordinates of the previous shot.
                    if(location!=null){
                        modelOwnerPhoto.setKtplat(location.latitude);
                        modelOwnerPhoto.setKtplang(location.longitude);
                    }
                    Picasso.with(this).load(modelOwnerPhoto.getKtp()).placeholder(R.drawable.shutter).into(ktpimage);
                    break;
                case "stnk":
                    modelOwnerPhoto.setStnk(result.getLokasifile());
                    if(location!=null){
                        modelOwnerPhoto.setStnklat(location.latitude);
                        modelOwnerPhoto.setStnklang(location.longitude);
                    }
                    Picasso.with(this).load(modelOwnerPhoto.getStnk()).placeholder(R.drawable.shutter).into(stnkimage);
                    break;
            }

        }
        if (output instanceof ResponseOwnerPhoto) {
            ResponseOwnerPhoto result = (ResponseOwnerPhoto) output;
            ((Global) getApplication()).modelSurvey.setOwnerPhoto(result.getData());
            finish();
        }
    }

    @Click protected void btnktp(){
        // Previews the local model, so a new ktp shot that has not been saved yet is shown.
        ImagePreviewActivity_.intent(this).image(modelOwnerPhoto.getKtp()).start();
    }

    @Click protected void btnstnk(){
        ImagePreviewActivity_.intent(this).image(modelOwnerPhoto.getStnk()).start();
    }

    @Click protected void ktpimage() {
        takePicture(1);
    }

    @Click protected void stnkimage() {
        takePicture(2);
    }

    /**
     * Maps 1 to "ktp" and 2 to "stnk"; any other value leaves position unchanged and still opens
     * the camera.
     */
    private void takePicture(Integer type) {
        switch (type) {
            case 1:
                position = "ktp";
                break;
            case 2:
                position = "stnk";
                break;
        }
        openBackCamera();
    }

    /**
     * Sends the whole local model, both photos and their coordinates; the session is updated only
     * when the response arrives in onSuccess.
     */
    @Click protected void save(){
        Log.e("json string",new Gson().toJson(modelOwnerPhoto));
        connectionPost.goSetOwnerPhoto(progressDialog,modelOwnerPhoto,this);
    }

    @Click protected void back(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only reads the first grant result; nothing is done with it. Compares against a field that is
     * never assigned here.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_REQUEST__CODE) {
            int result = grantResults[0];
        }
    }

    /**
     * The permissions are asked on the first resume only, so a refusal does not bring the dialog
     * back on every resume.
     */
    private boolean permissionAsked;

    /**
     * Runs on every resume, including the return from the camera, so the reload from the session
     * repeats each time; the permission checks run on the first resume only.
     */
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
        if (!permissionAsked && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
            }
        }
        permissionAsked = true;

        // Reuses the session object itself, so edits made through modelOwnerPhoto also change the
        // session survey before save.
        if(((Global) getApplication()).modelSurvey.getOwnerPhoto()!=null){
            modelOwnerPhoto = ((Global) getApplication()).modelSurvey.getOwnerPhoto();
            if(((Global) getApplication()).modelSurvey.getOwnerPhoto().getKtp()!=null){
                Picasso.with(this).load(modelOwnerPhoto.getKtp()).into(ktpimage);
            }
            if(((Global) getApplication()).modelSurvey.getOwnerPhoto().getStnk()!=null) {
                Picasso.with(this).load(modelOwnerPhoto.getStnk()).into(stnkimage);
            }
        }else if (modelOwnerPhoto == null) {
            // A new empty model is made on the first resume while the session has none; later
            // resumes keep it, with the uploads made before a save.
            modelOwnerPhoto = new ModelOwnerPhoto();
        }
    }
}
