/*
 * Survey step that captures two document photos, the "ktp" and "stnk" slots, for the owner part of
 * the shared survey model held by the Global application object. Tapping a slot image records the
 * slot in position and opens the image chooser. onActivityResult then stores the picture locally,
 * shows it and starts an upload tagged with that slot. onSuccess writes the server location and,
 * when one is known, the current coordinates into the model. next moves on only when both slots
 * hold a server location, and the two buttons open a full preview of the uploaded image.
 */
package com.project.rico.activity.create;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.Util;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_owner_photo)
public class OwnerPhotoActivity extends BaseActivity {

    @ViewById
    protected ImageView ktpimage, stnkimage;

    @ViewById
    protected Button btnktp, btnstnk;
    Bitmap bitmap;
    private Integer MY_REQUEST__CODE;

    /**
     * Which slot the current capture is for, either "ktp" or "stnk". It is set by takePicture,
     * read when the result comes back and sent with the upload; it is kept if the screen is
     * recreated meanwhile.
     */
    @InstanceState
    protected String position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e("Request Code", Integer.toString(requestCode));

        if (resultCode == RESULT_OK) {

            // When no path was recorded for the capture, the path is resolved from the URI that
            // the result intent carries.
            if(pictureImagePath.equals("")){
                pictureImagePath = getPath(data.getData());
            }

            // setBitmap returns a file name that is joined to documentPath, so pictureImagePath
            // afterwards points at the stored copy. That same name is what goes to uploadImage
            // together with the slot.
            String fileimage = setBitmap(pictureImagePath);

            pictureImagePath = documentPath + fileimage;

            uploadImage(fileimage, position);

            // Shows the local copy at once and hides the slot's preview button. Only "ktp" and
            // "stnk" change a view; any other slot value leaves the screen as it was.
            switch (position) {
                case "ktp":
                    Picasso.with(this).load(new File(pictureImagePath)).into(ktpimage);
                    btnktp.setVisibility(View.GONE);
                    break;
                case "stnk":
                    Picasso.with(this).load(new File(pictureImagePath)).into(stnkimage);
                    btnstnk.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object o) {

        if (o instanceof ResponseUpload) {

            ResponseUpload responseUpload = (ResponseUpload) o;

            // The location is read when the response arrives, not when the photo was taken. A null
            // location leaves the slot's coordinates as they were, while the file location is
            // still stored.
            location = Util.getCurLocation(this);


            // The slot is the type the server sends back with the upload, so a response that
            // arrives after another capture began still lands in its own slot.
            switch (responseUpload.getTipeFile()) {
                case "ktp":
                    ((Global)getApplication()).modelSurvey.getOwnerPhoto().setKtp(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global)getApplication()).modelSurvey.getOwnerPhoto().setKtplat(location.latitude);
                        ((Global)getApplication()).modelSurvey.getOwnerPhoto().setKtplang(location.longitude);
                    }
                    // Reloads the slot from the server location, with the shutter drawable shown
                    // until the image loads.
                    Picasso.with(this).load(((Global)getApplication()).modelSurvey.getOwnerPhoto().getKtp()).placeholder(R.drawable.shutter).into(ktpimage);
                    break;
                case "stnk":
                    ((Global)getApplication()).modelSurvey.getOwnerPhoto().setStnk(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global)getApplication()).modelSurvey.getOwnerPhoto().setStnklat(location.latitude);
                        ((Global)getApplication()).modelSurvey.getOwnerPhoto().setStnklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global)getApplication()).modelSurvey.getOwnerPhoto().getStnk()).placeholder(R.drawable.shutter).into(stnkimage);
                    break;
            }
        }

    }

    @Click
    protected void btnktp() {
        // The preview gets the uploaded location of the slot, not the local file.
        ImagePreviewActivity_.intent(OwnerPhotoActivity.this).image(((Global) getApplication()).modelSurvey.getOwnerPhoto().getKtp()).start();
    }

    @Click
    protected void btnstnk() {
        ImagePreviewActivity_.intent(OwnerPhotoActivity.this).image(((Global) getApplication()).modelSurvey.getOwnerPhoto().getStnk()).start();
    }

    @Click
    protected void ktpimage() {
        // takePicture maps 1 to "ktp" and 2 to "stnk".
        takePicture(1);
    }

    @Click
    protected void stnkimage() {
        takePicture(2);
    }

    private void takePicture(Integer type){

        // Any other type leaves position at its previous value.
        switch (type) {
            case 1:
                position = "ktp";
                break;
            case 2:
                position = "stnk";
                break;
        }

        // The returned location is not kept here; onSuccess reads the location again.
        Util.getCurLocation(OwnerPhotoActivity.this);

        selectImage(OwnerPhotoActivity.this);

    }

    @Click
    protected void next() {
        // Both slots must hold a server location, and that is set only in onSuccess. A local
        // capture whose upload has not answered yet does not count.
        if (((Global) getApplication()).modelSurvey.getOwnerPhoto().getKtp() != null && ((Global) getApplication()).modelSurvey.getOwnerPhoto().getStnk() != null) {
            // The next screen is started, the model text is written out through Global, and this
            // activity is finished so it leaves the back stack.
            ExteriorActivity_.intent(this).start();

            ((Global) getApplication()).writeText(this);
            finish();

        } else {
            Toast.makeText(this, "Lengkapi Gambar", Toast.LENGTH_LONG).show();
        }

    }

    @Click
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always starts the owner screen and finishes this one, instead of popping the stack.
        OwnerActivity_.intent(this).start();
        finish();
    }


    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_REQUEST__CODE) {
            int resultCode = grantResults[0];
        }
    }

    /**
     * The permissions are asked on the first resume only, so a refusal does not bring the dialog
     * back on every resume.
     */
    private boolean permissionAsked;

    @Override
    public void onResume() {
        super.onResume();

        // Asks for storage access and, on API 23 and above, for the camera; the two requests use
        // codes 1 and 5.
        if (!permissionAsked && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        if (!permissionAsked && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT>=23) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
        }

        // Set after both checks, so later resumes skip both requests whatever the user answered.
        permissionAsked = true;

        Util.getCurLocation(OwnerPhotoActivity.this);

        // Each slot that already holds a server location is reloaded, so photos reappear when the
        // user returns to this screen.
        if( ((Global)getApplication()).modelSurvey.getOwnerPhoto().getKtp() != null){
            Picasso.with(OwnerPhotoActivity.this).load(((Global)getApplication()).modelSurvey.getOwnerPhoto().getKtp()).into(ktpimage);
        }

        if( ((Global)getApplication()).modelSurvey.getOwnerPhoto().getStnk() != null){
            Picasso.with(OwnerPhotoActivity.this).load(((Global)getApplication()).modelSurvey.getOwnerPhoto().getStnk()).into(stnkimage);
        }

    }

    @AfterViews
    protected void init(){
        // Runs once the views are bound.
        util.showDialogImageTake(this);
    }

}
