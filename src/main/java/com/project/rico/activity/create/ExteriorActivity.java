/*
 * Runs the exterior photo step of a survey, which has fifteen picture slots. Each slot has an
 * ImageView that starts a capture and a Button that previews the stored copy. A tap sets the
 * position string. The picture then comes back through onActivityResult, where it is shown from
 * the local file and uploaded under that position. onSuccess then stores the returned file
 * location and the current coordinates in the shared exterior model held by Global. onResume
 * redraws every slot already filled in that model, and next moves on to the interior step only
 * once thirteen slots are filled.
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

@EActivity(R.layout.activity_exterior)
public class ExteriorActivity extends BaseActivity {
    /**
     * One ImageView per slot, fifteen in all. Tapping one starts a new capture for its slot. The
     * view first shows the local file and is then redrawn from the uploaded location, with the
     * shutter drawable as placeholder.
     */
    @ViewById
    protected ImageView frontimage, leftfrontimage, rightfrontimage, backimage, topimage, bottomimage, chassisimage,
            leftbackimage, rightbackimage, velgleftfrontimage, velgrightfrontimage, velgleftbackimage, velgrightbackimage, velgmerkimage,
            velgsizeimage;
    /**
     * One Button per slot. Tapping it opens ImagePreviewActivity with the location stored in the
     * model for that slot. A slot's button is hidden as soon as a new local picture is shown for
     * it.
     */
    @ViewById
    protected Button btnfront, btnleftfront, btnrightfront, btnback, btntop, btnbottom, btnchassis, btnleftback, btnrightback,
            btnvelgleftfront, btnvelgrightfront, btnvelgleftback, btnvelgrightback, btnvelgmerk,
            btnvelgsize;

    /**
     * position names the slot whose picture is being taken or uploaded. takePicture sets it,
     * onActivityResult reads it and sends it with the upload, and onSuccess gets it back from the
     * server; it is kept if the screen is recreated meanwhile.
     */
    Bitmap bitmap;
    @InstanceState
    protected String position;
    private Integer MY_REQUEST__CODE;


    /**
     * Handles the returned picture for the slot named by position. Only the result code is
     * checked, so any result other than RESULT_OK leaves both the slot and the model as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is only logged and never used to choose a branch, so every successful
        // result is treated as a picture for the current position.
        Log.e("Request Code", Integer.toString(requestCode));
        if (resultCode == RESULT_OK) {
            // An empty pictureImagePath means no path was recorded before the pick, so the path is
            // read through getPath from the Uri that the returned Intent carries.
            if(pictureImagePath.equals("")){
                pictureImagePath = getPath(data.getData());
            }
            // setBitmap returns a file name, and the path is rebuilt as documentPath plus that
            // name, so the local preview below and the upload both refer to that one file name.
            String fileName = setBitmap(pictureImagePath);
            pictureImagePath = documentPath + fileName;
            // The upload is tagged with position. The model is not touched here; it is updated
            // later in onSuccess, from the type the server sends back.
            uploadImage(fileName, position);
            // Turns the position string into an index for the second switch. A position with no
            // case keeps slot at -1, so no view changes. These strings must match the ones set in
            // takePicture and the types handled in onSuccess.
            int slot = -1;
            switch (position) {
                case "front":
                    slot = 0;
                    break;
                case "back":
                    slot = 1;
                    break;
                case "top":
                    slot = 2;
                    break;
                case "bottom":
                    slot = 3;
                    break;
                case "chassis":
                    slot = 4;
                    break;
                case "leftfront":
                    slot = 5;
                    break;
                case "rightfront":
                    slot = 6;
                    break;
                case "leftback":
                    slot = 7;
                    break;
                case "rightback":
                    slot = 8;
                    break;
                case "velgleftfront":
                    slot = 9;
                    break;
                case "velgrightfront":
                    slot = 10;
                    break;
                case "velgleftback":
                    slot = 11;
                    break;
                case "velgrightback":
                    slot = 12;
                    break;
                case "velgmerk":
                    slot = 13;
                    break;
                case "velgsize":
                    slot = 14;
                    break;
            }
            // Example: position "top" gives slot 2, so the local file is loaded into topimage and
            // btntop is hidden. These indexes differ from the codes passed to takePicture, where
            // top is 5.
            switch (slot) {
                case 0:
                    // Picasso loads the local file asynchronously, so the slot shows the new
                    // picture before the upload response arrives.
                    Picasso.with(this).load(new File(pictureImagePath)).into(frontimage);
                    // onResume never sets button visibility, so the button stays hidden for the
                    // rest of this activity's life.
                    btnfront.setVisibility(View.GONE);
                    break;
                case 1:
                    Picasso.with(this).load(new File(pictureImagePath)).into(backimage);
                    btnback.setVisibility(View.GONE);
                    break;

                case 2:
                    Picasso.with(this).load(new File(pictureImagePath)).into(topimage);
                    btntop.setVisibility(View.GONE);
                    break;

                case 3:
                    Picasso.with(this).load(new File(pictureImagePath)).into(bottomimage);
                    btnbottom.setVisibility(View.GONE);
                    break;

                case 4:
                    Picasso.with(this).load(new File(pictureImagePath)).into(chassisimage);
                    btnchassis.setVisibility(View.GONE);
                    break;

                case 5:
                    Picasso.with(this).load(new File(pictureImagePath)).into(leftfrontimage);
                    btnleftfront.setVisibility(View.GONE);
                    break;

                case 6:
                    Picasso.with(this).load(new File(pictureImagePath)).into(rightfrontimage);
                    btnrightfront.setVisibility(View.GONE);
                    break;

                case 7:
                    Picasso.with(this).load(new File(pictureImagePath)).into(leftbackimage);
                    btnleftback.setVisibility(View.GONE);
                    break;
                case 8:
                    Picasso.with(this).load(new File(pictureImagePath)).into(rightbackimage);
                    btnrightback.setVisibility(View.GONE);
                    break;

                case 9:
                    Picasso.with(this).load(new File(pictureImagePath)).into(velgleftfrontimage);
                    btnvelgleftfront.setVisibility(View.GONE);
                    break;

                case 10:
                    Picasso.with(this).load(new File(pictureImagePath)).into(velgrightfrontimage);
                    btnvelgrightfront.setVisibility(View.GONE);
                    break;

                case 11:
                    Picasso.with(this).load(new File(pictureImagePath)).into(velgleftbackimage);
                    btnvelgleftback.setVisibility(View.GONE);
                    break;

                case 12:
                    Picasso.with(this).load(new File(pictureImagePath)).into(velgrightbackimage);
                    btnvelgrightback.setVisibility(View.GONE);
                    break;

                case 13:
                    Picasso.with(this).load(new File(pictureImagePath)).into(velgmerkimage);
                    btnvelgmerk.setVisibility(View.GONE);
                    break;
                case 14:
                    Picasso.with(this).load(new File(pictureImagePath)).into(velgsizeimage);
                    btnvelgsize.setVisibility(View.GONE);
                    break;

            }

        }

    }

    /**
     * Receives the upload response and ignores responses of any other type. Each branch stores the
     * returned file location in the matching field of the shared exterior model and adds latitude
     * and longitude when a location is available. It then redraws the slot from the stored value.
     */
    @Override
    public void onSuccess(Object response) {
        if (response instanceof ResponseUpload) {
            ResponseUpload responseImage = (ResponseUpload) response;
            // The location is read again when the response arrives. When it is null, the file
            // location is still saved, but that slot's coordinate fields keep whatever they held
            // before.
            location = Util.getCurLocation(this);
            // The slot is the type the server sends back with the upload, so a late response
            // still lands in its own slot.
            switch (responseImage.getTipeFile()) {
                // Example: a response with type "front" sets front to the returned location, sets
                // frontlat and frontlang from the current location, and reloads frontimage from
                // the stored front value. Every later case follows this pattern with its own
                // setters and view.
                case "front":
                    ((Global) getApplication()).modelSurvey.getExterior().setFront(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setFrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setFrontlang(location.longitude);
                    }
                    // Loading from the model's stored value rather than the local path makes the
                    // slot show the server's copy. The shutter drawable fills the view until that
                    // copy loads.
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getFront())
                            .placeholder(R.drawable.shutter).into(frontimage);
                    break;
                case "back":
                    ((Global) getApplication()).modelSurvey.getExterior().setBack(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setBacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setBacklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getBack()).
                            placeholder(R.drawable.shutter).into(backimage);
                    break;
                case "top":
                    ((Global) getApplication()).modelSurvey.getExterior().setTop(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setToplat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setToplang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getTop()).
                            placeholder(R.drawable.shutter).into(topimage);
                    break;
                case "bottom":
                    ((Global) getApplication()).modelSurvey.getExterior().setBottom(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setBottomlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setBottomlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getBottom()).
                            placeholder(R.drawable.shutter).into(bottomimage);
                    break;
                // The "chassis" type is stored under the chassisNumber field and its lat and lang
                // pair. It is the only case whose model field name differs from the position
                // string.
                case "chassis":
                    ((Global) getApplication()).modelSurvey.getExterior().setChassisNumber(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setChassisNumberlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setChassisNumberlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getChassisNumber())
                            .placeholder(R.drawable.shutter).into(chassisimage);
                    break;
                case "leftfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setLeftfront(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftfrontlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftfront())
                            .placeholder(R.drawable.shutter).into(leftfrontimage);
                    break;
                case "rightfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setRightfront(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setRightfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setRightfrontlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getRightfront())
                            .placeholder(R.drawable.shutter).into(rightfrontimage);
                    break;
                case "leftback":
                    ((Global) getApplication()).modelSurvey.getExterior().setLeftback(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setLeftbacklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftback())
                            .placeholder(R.drawable.shutter).into(leftbackimage);
                    break;
                case "rightback":
                    ((Global) getApplication()).modelSurvey.getExterior().setRightback(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setRightbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setRightbacklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getRightback())
                            .placeholder(R.drawable.shutter).into(rightbackimage);
                    break;
                case "velgleftfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgleftfront(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftfrontlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront())
                            .placeholder(R.drawable.shutter).into(velgleftfrontimage);
                    break;
                case "velgrightfront":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgrightfront(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightfrontlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront())
                            .placeholder(R.drawable.shutter).into(velgrightfrontimage);
                    break;
                case "velgleftback":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgleftback(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgleftbacklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftback())
                            .placeholder(R.drawable.shutter).into(velgleftbackimage);
                    break;
                case "velgrightback":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgrightback(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgrightbacklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightback())
                            .placeholder(R.drawable.shutter).into(velgrightbackimage);
                    break;
                case "velgmerk":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgmerk(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgmerklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgmerklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgmerk())
                            .placeholder(R.drawable.shutter).into(velgmerkimage);
                    break;
                case "velgsize":
                    ((Global) getApplication()).modelSurvey.getExterior().setVelgsize(responseImage.getLokasifile());
                    if (location != null){
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgsizelat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getExterior().setVelgsizelang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgsize())
                            .placeholder(R.drawable.shutter).into(velgsizeimage);
                    break;


                // Any type not listed changes neither the model nor the views.
                default:
                    break;

            }



        }
    }

    /**
     * Each btn handler passes its slot's stored location to ImagePreviewActivity through its
     * intent builder. The value is whatever the model holds, which is null if onSuccess never
     * filled that slot.
     */
    @Click
    protected void btnfront(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getFront()).start();
    }
    @Click
    protected void btnback(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getBack()).start();
    }
    @Click
    protected void btntop(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getTop()).start();
    }
    @Click
    protected void btnbottom(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getBottom()).start();
    }
    @Click
    protected void btnchassis(){
        // Reads getChassisNumber, the field that onSuccess fills for the "chassis" type.
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getChassisNumber()).start();
    }
    @Click
    protected void btnleftfront(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getLeftfront()).start();
    }
    @Click
    protected void btnrightfront(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getRightfront()).start();
    }
    @Click
    protected void btnleftback(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getLeftback()).start();
    }
    @Click
    protected void btnrightback(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getRightback()).start();
    }
    @Click
    protected void btnvelgleftfront(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront()).start();
    }
    @Click
    protected void btnvelgrightfront(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront()).start();
    }
    @Click
    protected void btnvelgleftback(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgleftback()).start();
    }
    @Click
    protected void btnvelgrightback(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgrightback()).start();
    }
    @Click
    protected void btnvelgmerk(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgmerk()).start();
    }
    @Click
    protected void btnvelgsize(){
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getExterior().getVelgsize()).start();
    }

    /**
     * Each image handler passes a fixed code to takePicture, which turns it into the position
     * string. These codes are not the slot indexes used in onActivityResult.
     */
    @Click
    protected void frontimage(){
        // Code 1 becomes position "front".
        takePicture(1);
    }

    @Click
    protected void backimage(){
        takePicture(4);
    }

    @Click
    protected void topimage(){
        takePicture(5);
    }

    @Click
    protected void bottomimage(){
        takePicture(6);
    }

    @Click
    protected void chassisimage(){
        takePicture(7);
    }

    @Click
    protected void leftfrontimage(){
        takePicture(8);
    }

    @Click
    protected void rightfrontimage(){
        takePicture(9);
    }

    @Click
    protected void leftbackimage(){
        takePicture(10);
    }

    @Click
    protected void rightbackimage(){
        takePicture(11);
    }

    @Click
    protected void velgleftfrontimage(){
        takePicture(12);
    }

    @Click
    protected void velgrightfrontimage(){
        takePicture(13);
    }

    @Click
    protected void velgleftbackimage(){
        takePicture(14);
    }

    @Click
    protected void velgrightbackimage(){
        takePicture(15);
    }

    @Click
    protected void velgmerkimage(){
        takePicture(16);
    }

    @Click
    protected void velgsizeimage(){
        takePicture(17);
    }

    /**
     * Sets position from the numeric code and then starts the pick. Example: velgmerkimage passes
     * 16, which gives "velgmerk"; onActivityResult maps that to slot 13, and onSuccess stores it
     * through setVelgmerk. A code with no case leaves position as the previous tap set it.
     */
    private void takePicture(Integer type) {
        switch (type) {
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
        Util.getCurLocation(this);
        // position must be set before this call, because onActivityResult reads it when the
        // picture returns and tags the upload with it.
        selectImage(this);
    }


    /**
     * Moves to the interior step only when thirteen of the fifteen slots hold a stored location.
     * velgmerk and velgsize are not checked, so they may stay empty.
     */
    @Click
    protected void next() {
        // A slot counts as filled only after onSuccess has stored the server's location. A picture
        // that is shown locally but whose upload response has not arrived does not pass this
        // check.
        if (((Global) getApplication()).modelSurvey.getExterior().getFront() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getLeftfront() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getRightfront() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getBack() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getBottom() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getTop() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getChassisNumber() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getVelgleftback() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getVelgrightback() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getLeftback() != null &&
                ((Global) getApplication()).modelSurvey.getExterior().getRightback() != null) {
            // Starts the interior activity, then calls writeText on Global with this activity,
            // then finishes this screen, so this screen does not stay on the back stack.
            InteriorActivity_.intent(this).start();
            ((Global) getApplication()).writeText(this);
            finish();
        } else {
            // If any checked slot is empty, a long toast is shown and the screen stays open with
            // nothing written.
            Toast.makeText(this, "Lengkapi Gambar", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The on-screen back control takes the same path as the system back key.
     */
    @Click
    protected void back() {
        onBackPressed();
    }

    /**
     * Back always opens OwnerActivity and finishes this screen, rather than returning to whichever
     * screen started it.
     */
    @Override
    public void onBackPressed() {
        OwnerActivity_.intent(this).start();
        finish();
    }
    public void onRequestPermissionResult(int requestCode, String[] permission, int[] grantResult) {
        if (requestCode == MY_REQUEST__CODE) {
            if (grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * The permissions are asked on the first resume only, so a refusal does not bring the dialog
     * back on every resume.
     */
    private boolean permissionAsked;

    /**
     * Permissions are checked on the first resume, so a denied request is not asked again each
     * time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // If either storage permission is missing, both are requested together with request code
        // 1.
        if (!permissionAsked && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
        // The camera permission is checked and requested on its own, with request code 5.
        if (!permissionAsked && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Activity.requestPermissions exists only from API 23, so on older versions no camera
            // request is made here.
            if (Build.VERSION.SDK_INT >= 23) {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
            }
        }
        // Set after both checks whether or not a request was made, so later resumes skip them. The
        // field is not kept as instance state, so a recreated activity checks again on its first
        // resume.
        permissionAsked = true;
        Util.getCurLocation(this);

        // Every filled slot is redrawn from the model on every resume, so pictures uploaded
        // earlier reappear after a preview or a recreation. Empty slots keep the layout's content,
        // and unlike onSuccess no placeholder is set here.
        if (((Global) getApplication()).modelSurvey.getExterior().getFront() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getFront()).into(frontimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getBack() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getBack()).into(backimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getBottom() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getBottom()).into(bottomimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getTop() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getTop()).into(topimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getChassisNumber()!= null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getChassisNumber()).into(chassisimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getLeftfront() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftfront()).into(leftfrontimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getRightfront() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getRightfront()).into(rightfrontimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getLeftback() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getLeftback()).into(leftbackimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getRightback() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getRightback()).into(rightbackimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftfront()).into(velgleftfrontimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightfront()).into(velgrightfrontimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgleftback() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgleftback()).into(velgleftbackimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgrightback() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgrightback()).into(velgrightbackimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgmerk() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgmerk()).into(velgmerkimage);

        }
        if (((Global) getApplication()).modelSurvey.getExterior().getVelgsize() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getExterior().getVelgsize()).into(velgsizeimage);

        }

    }
    /**
     * Runs once the views are bound, which is before the first onResume, and calls
     * showDialogImageTake on util with this activity.
     */
    @AfterViews
    protected void init(){
        util.showDialogImageTake(this);

    }


}
