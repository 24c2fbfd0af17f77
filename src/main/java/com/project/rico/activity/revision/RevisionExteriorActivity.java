/*
 * Collects fifteen exterior photos for the survey held on the shared Global application object,
 * one per ImageView slot. Tapping a slot image runs takePicture, which stores the slot name in
 * position and opens the image picker. onActivityResult reads back the chosen file and uploads it
 * with that name. onSuccess then writes the returned file location, plus the current coordinates
 * when available, into the matching ModelExterior field and shows the image. The btn handlers
 * preview a slot's stored image, onResume reloads every stored image, and save sends the whole
 * exterior record, after whose response the screen closes.
 */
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

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelExterior;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.model.response.ResponseExterior;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.Util;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_revision_exterior)
public class RevisionExteriorActivity extends BaseActivity {

    @ViewById
    protected ImageView frontimage;
    @ViewById
    protected ImageView backimage;
    @ViewById
    protected ImageView topimage;
    @ViewById
    protected ImageView bottomimage;
    @ViewById
    protected ImageView chassisimage;
    @ViewById
    protected ImageView leftfrontimage;
    @ViewById
    protected ImageView rightfrontimage;
    @ViewById
    protected ImageView leftbackimage;
    @ViewById
    protected ImageView rightbackimage;
    @ViewById
    protected ImageView velgleftfrontimage;
    @ViewById
    protected ImageView velgrightfrontimage;
    @ViewById
    protected ImageView velgleftbackimage;
    @ViewById
    protected ImageView velgrightbackimage;
    @ViewById
    protected ImageView velgmerkimage;
    @ViewById
    protected ImageView velgsizeimage;

    /**
     * Carries the slot name from takePicture() to the upload, whose response gives it back to
     * onSuccess(). It is kept if the screen is recreated while the camera is open.
     */
    @InstanceState
    protected String position;

    private Integer MY_REQUEST__CODE;

    Bitmap bitmap;

    /**
     * Any request code with RESULT_OK is treated as a finished capture. The photo is read back
     * from pictureImagePath, or from the returned content URI for a gallery pick, and uploaded.
     * It is sent with position, which names its slot, not with requestCode.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Only for tracing. Nothing below reads requestCode, so every result with RESULT_OK is
        // uploaded to whatever slot position currently holds.
        Log.e("Request Code", Integer.toString(requestCode));
        if (resultCode == RESULT_OK) {
            // A non-empty pictureImagePath is used as it is. An empty one is replaced by the path
            // that getPath resolves from the returned Intent's URI, so data must be non-null on
            // that branch. The path is not cleared here, so it stays set for the next result.
            if(pictureImagePath.equals("")){
                pictureImagePath = getPath(data.getData());
            }
            // The name that setBitmap returns for the read-back file is the one passed to the
            // upload, not the raw path.
            String fileName = setBitmap(pictureImagePath);
            // Because position is an @InstanceState field, the slot chosen before the picker
            // opened is still known here even if the activity was recreated while it was away.
            uploadImage(fileName, position);
        }

    }

    /**
     * Handles two kinds of response. An upload response stores the returned file location in the
     * slot named by the position it was sent with. An exterior response means save() has completed, and the screen
     * closes.
     */
    @Override
    public void onSuccess(Object response) {
        // Upload responses and save responses both arrive through this one callback, so the type
        // check is what tells them apart.
        if (response instanceof ResponseUpload) {
            final ResponseUpload data = (ResponseUpload) response;
            // The location is read again when the response arrives, so the stored coordinates are
            // those at upload completion, not at capture. When it is null, the slot's lat and lang
            // fields keep whatever values they held before, for example from an earlier photo of
            // the same slot.
            location = Util.getCurLocation(RevisionExteriorActivity.this);
            // The returned type string selects both the model field and the ImageView. Example:
            // tapping topimage passes 5 to takePicture, so position becomes "top", the upload is
            // sent with "top", and this switch stores the location with setTop and loads it into
            // topimage. A string that matches no case changes nothing. A null string would make
            // the switch throw a NullPointerException, as Java switches on String do.
            switch (data.getTipeFile()) {
                case "front":
                    ((Global) getApplication()).modelSurvey.getExterior().setFront(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setFrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setFrontlang(location.longitude);
                    }
                    // Picasso shows the shutter drawable while the uploaded file loads from the
                    // location just stored. This is unlike onResume, which loads without a
                    // placeholder.
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getFront()).placeholder(R.drawable.shutter).into(frontimage);
                    break;
                case "back":
                    ((Global) getApplication()).modelSurvey.getExterior().setBack(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setBacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setBacklang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getBack()).placeholder(R.drawable.shutter).into(backimage);
                    break;
                case "top":
                    ((Global) getApplication()).modelSurvey.getExterior().setTop(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setToplat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setToplang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getTop()).placeholder(R.drawable.shutter).into(topimage);
                    break;
                case "bottom":
                    ((Global) getApplication()).modelSurvey.getExterior().setBottom(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setBottomlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setBottomlang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getBottom()).placeholder(R.drawable.shutter).into(bottomimage);
                    break;
                // The slot named "chassis" is stored in the chassisNumber field of ModelExterior,
                // not in a field named chassis. The preview and onResume also read
                // getChassisNumber.
                case "chassis":
                    ((Global) getApplication()).modelSurvey.getExterior().setChassisNumber(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setChassisNumberlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setChassisNumberlang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getChassisNumber()).placeholder(R.drawable.shutter).into(chassisimage);
                    break;
                case "leftfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setLeftfront(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftfrontlang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftfront()).placeholder(R.drawable.shutter).into(leftfrontimage);
                    break;
                case "rightfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setRightfront(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setRightfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setRightfrontlang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getRightfront()).placeholder(R.drawable.shutter).into(rightfrontimage);
                    break;
                case "leftback":
                    ((Global) getApplication()).modelSurvey.getExterior().setLeftback(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftbacklang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftback()).placeholder(R.drawable.shutter).into(leftbackimage);
                    break;
                case "rightback":
                    ((Global) getApplication()).modelSurvey.getExterior().setRightback(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setRightbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setRightbacklang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getRightback()).placeholder(R.drawable.shutter).into(rightbackimage);
                    break;
                case "velgleftfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgleftfront(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftfrontlang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront()).placeholder(R.drawable.shutter).into(velgleftfrontimage);
                    break;
                case "velgrightfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgrightfront(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightfrontlang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront()).placeholder(R.drawable.shutter).into(velgrightfrontimage);
                    break;
                case "velgleftback":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgleftback(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftbacklang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftback()).placeholder(R.drawable.shutter).into(velgleftbackimage);
                    break;
                case "velgrightback":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgrightback(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightbacklang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightback()).placeholder(R.drawable.shutter).into(velgrightbackimage);
                    break;
                case "velgmerk":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgmerk(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgmerklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgmerklang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgmerk()).placeholder(R.drawable.shutter).into(velgmerkimage);
                    break;
                case "velgsize":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgsize(data.getLokasifile());
                    if (location != null) {
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgsizelat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgsizelang(location.longitude);
                    }
                    Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgsize()).placeholder(R.drawable.shutter).into(velgsizeimage);
                    break;
            }
        }

        // A ResponseExterior comes back only after save has posted the record. Closing here leaves
        // the uploaded locations in the Global survey, because they live on the application object
        // and not on this screen.
        if (response instanceof ResponseExterior) {
            finish();
        }
    }

    /**
     * Each btn handler previews the location currently stored for its slot. The slot may still be
     * null if nothing has been uploaded for it yet; the preview screen receives the value
     * unchecked.
     */
    @Click
    protected void btnfront() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getFront()).start();
    }

    @Click
    protected void btnback() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getBack()).start();
    }

    @Click
    protected void btntop() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getTop()).start();
    }

    @Click
    protected void btnbottom() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getBottom()).start();
    }

    @Click
    protected void btnchassis() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getChassisNumber()).start();
    }

    @Click
    protected void btnleftfront() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getLeftfront()).start();
    }

    @Click
    protected void btnrightfront() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getRightfront()).start();
    }

    @Click
    protected void btnleftback() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getLeftback()).start();
    }

    @Click
    protected void btnrightback() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getRightback()).start();
    }

    @Click
    protected void btnvelgleftfront() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront()).start();
    }

    @Click
    protected void btnvelgrightfront() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront()).start();
    }

    @Click
    protected void btnvelgleftback() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgleftback()).start();
    }

    @Click
    protected void btnvelgrightback() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgrightback()).start();
    }

    @Click
    protected void btnvelgmerk() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgmerk()).start();
    }

    @Click
    protected void btnvelgsize() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgsize()).start();
    }

    /**
     * Each image click passes a fixed number that takePicture turns into a slot name. The numbers
     * only need to match the cases of that switch. The name is what ties the upload response back
     * to a field.
     */
    @Click
    protected void frontimage() {
        takePicture(1);
    }

    @Click
    protected void backimage() {
        takePicture(4);
    }

    @Click
    protected void topimage() {
        takePicture(5);
    }

    @Click
    protected void bottomimage() {
        takePicture(6);
    }

    @Click
    protected void chassisimage() {
        takePicture(7);
    }

    @Click
    protected void leftfrontimage() {
        takePicture(8);
    }

    @Click
    protected void rightfrontimage() {
        takePicture(9);
    }

    @Click
    protected void leftbackimage() {
        takePicture(10);
    }

    @Click
    protected void rightbackimage() {
        takePicture(11);
    }

    @Click
    protected void velgleftfrontimage() {
        takePicture(12);
    }

    @Click
    protected void velgrightfrontimage() {
        takePicture(13);
    }

    @Click
    protected void velgleftbackimage() {
        takePicture(14);
    }

    @Click
    protected void velgrightbackimage() {
        takePicture(15);
    }

    @Click
    protected void velgmerkimage() {
        takePicture(16);
    }

    @Click
    protected void velgsizeimage() {
        takePicture(17);
    }

    /**
     * Sets position before the picker opens, because onActivityResult and onSuccess both depend on
     * it to know which slot the photo belongs to. An id with no case leaves position at its
     * previous value, so the photo would go to the last chosen slot.
     */
    private void takePicture(Integer id) {
        switch (id) {
            case 1:
                position = "front";
                break;
            case 2:
                position = "left";
                break;
            case 3:
                position = "right";
                break;
            case 4:
                position = "back";
                break;
            case 5:
                position = "top";
                break;
            case 6:
                position = "bottom";
                break;
            case 7:
                position = "chassis";
                break;
            case 8:
                position = "leftfront";
                break;
            case 9:
                position = "rightfront";
                break;
            case 10:
                position = "leftback";
                break;
            case 11:
                position = "rightback";
                break;
            case 12:
                position = "velgleftfront";
                break;
            case 13:
                position = "velgrightfront";
                break;
            case 14:
                position = "velgleftback";
                break;
            case 15:
                position = "velgrightback";
                break;
            case 16:
                position = "velgmerk";
                break;
            case 17:
                position = "velgsize";
                break;
        }
        // The returned location is not kept here. onSuccess asks for it again when the upload
        // response arrives.
        Util.getCurLocation(RevisionExteriorActivity.this);
        // Hands control to the inherited picker. The photo only comes back later through
        // onActivityResult, so nothing after this call can see it.
        selectImage(this);
    }

    @Click
    protected void save() {
        // Sends the model instance held by Global itself, so every slot updated in onSuccess since
        // the screen opened is included.
        final ModelExterior modelExterior = ((Global) getApplication()).modelSurvey.getExterior();

        // Passing this as the callback routes the server reply to onSuccess, where a
        // ResponseExterior closes the screen. The progress dialog comes from BaseActivity.
        connectionPost.goSetExterior(progressDialog, modelExterior, this);

    }

    @Click
    protected void back() {
        // The toolbar back button and the system back key share one exit path.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly rather than super, so leaving neither saves nor discards anything.
        // Photos already uploaded stay recorded in the Global survey.
        finish();
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_REQUEST__CODE) {
            int i = grantResults[0];
        }
    }

    /**
     * The permissions are asked on the first resume only, so a refusal does not bring the dialog
     * back on every resume.
     */
    private boolean permissionAsked;

    /**
     * Runs on every resume, including the return from the camera. Missing permissions are asked
     * on the first resume only, and the images are reloaded each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both storage permissions are asked together with request code 1 when either one is
        // missing. ActivityCompat handles older platform levels, so no version check is needed
        // here.
        if (!permissionAsked && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Camera permission is asked separately with request code 5. It shares the same
        // first-resume guard, so a refusal is not asked again while this activity instance lives.
        if (!permissionAsked && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            // Activity.requestPermissions exists only from API level 23 (M), so this request is
            // skipped below that level. At those levels permissions are granted at install time.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                        5);
            }
        }
        // Set after both checks, so the second check still runs on the first resume. The flag is
        // an ordinary field, not @InstanceState, so a recreated activity asks again.
        permissionAsked = true;
        // The returned location is discarded here, as in takePicture.
        Util.getCurLocation(RevisionExteriorActivity.this);
        ModelSurvey modelSurvey = ((Global) getApplication()).modelSurvey;
        // Each slot with a stored location is reloaded on every resume, including the return from
        // the picker and from the preview. A slot whose location is null keeps whatever its
        // ImageView already shows.
        if (((Global) getApplication()).modelSurvey.getExterior().getFront() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getFront()).into(frontimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getBack() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getBack()).into(backimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getBottom() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getBottom()).into(bottomimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getTop() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getTop()).into(topimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getChassisNumber() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getChassisNumber()).into(chassisimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getLeftfront() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftfront()).into(leftfrontimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getRightfront() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getRightfront()).into(rightfrontimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getLeftback() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftback()).into(leftbackimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getRightback() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getRightback()).into(rightbackimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront()).into(velgleftfrontimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront()).into(velgrightfrontimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgleftback() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftback()).into(velgleftbackimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgrightback() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightback()).into(velgrightbackimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgmerk() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgmerk()).into(velgmerkimage);
        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgsize() != null) {
            Picasso.with(RevisionExteriorActivity.this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgsize()).into(velgsizeimage);
        }
    }

    @AfterViews
    protected void init() {

        util.showDialogImageTake(this);

    }

}
