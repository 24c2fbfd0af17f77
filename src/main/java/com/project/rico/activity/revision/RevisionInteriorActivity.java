/*
 * Lets a user photograph thirteen interior slots of a survey, upload each photo, and post the
 * interior record kept in the application-wide Global object. Tapping a slot view stores that
 * slot's string in position and opens the back camera. A RESULT_OK result uploads the picture with
 * that position, and the reply's type picks which model field gets the returned file location and
 * the current coordinates. onResume redraws every slot that already has a stored location, the btn
 * handlers preview one slot, and save posts the whole interior model. All survey data lives in
 * Global, not in this activity, except position.
 */
package com.project.rico.activity.revision;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelInterior;
import com.project.rico.model.response.ResponseInterior;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.Util;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_revision_interior)
public class RevisionInteriorActivity extends BaseActivity {

    @ViewById
    protected ImageView dashboard;

    @ViewById
    protected ImageView doortrim;

    @ViewById
    protected ImageView jok;

    @ViewById
    protected ImageView sky;

    @ViewById
    protected ImageView console;

    @ViewById
    protected ImageView tape;

    @ViewById
    protected ImageView extraview;

    @ViewById
    protected ImageView doortrimleftfront;

    @ViewById
    protected ImageView doortrimrightfront;

    @ViewById
    protected ImageView doortrimleftback;

    @ViewById
    protected ImageView doortrimrightback;

    @ViewById
    protected ImageView luggage;

    @ViewById
    protected ImageView transmission;

    Bitmap bitmap;
    /**
     * Which photo slot the next camera result belongs to is kept in position, set by takePicture,
     * sent with the upload and given back to onSuccess by its reply.
     */
    @InstanceState
    protected String position;

    /**
     * Runs only after the views are injected, so the dialog helper can rely on them being present.
     */
    @AfterViews
    protected void init() {
        util.showDialogImageTake(this);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            uploadImage(setBitmap(pictureImagePath), position);
        }
    }

    /**
     * Handles two kinds of reply: an upload reply stores the returned file location in the slot
     * named by the position it was sent with and shows it, and an interior reply means save()
     * succeeded and closes the screen.
     */
    @Override
    public void onSuccess(Object response) {

        if (response instanceof ResponseUpload) {
            ResponseUpload responseUpload = (ResponseUpload) response;
            // Coordinates are read when the upload reply arrives, not when the photo was taken.
            // When location is null the new file is still stored, but the slot keeps any
            // coordinates it had before.
            location = Util.getCurLocation(this);
            // The slot is the type the server sends back with the upload. The case labels must
            // match the strings assigned in takePicture exactly, or the upload is silently dropped
            // with no slot updated.
            switch (responseUpload.getTipeFile()) {
                // Every case follows one pattern: store the file location, store latitude and
                // longitude only when location is known, then load the value back out of the model
                // into the matching view, so the view shows what the model holds. A null type
                // would make this String switch throw NullPointerException. Adding a slot needs a
                // case here, a code in takePicture, a view field, a click handler and a check in
                // onResume.
                case "dashboard":
                    ((Global) getApplication()).modelSurvey.getInterior().setDashboard(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setDashboardlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setDashboardlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDashboard()).into(dashboard);
                    break;
                case "doortrim":
                    ((Global) getApplication()).modelSurvey.getInterior().setDoortrim(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrim()).into(doortrim);
                    break;
                // Example: a reply of type "jok" with a known location sets the jok file and both
                // jok coordinates. With location null, only the jok file changes.
                case "jok":
                    ((Global) getApplication()).modelSurvey.getInterior().setJok(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setJoklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setJoklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getJok()).into(jok);
                    break;
                case "sky":
                    ((Global) getApplication()).modelSurvey.getInterior().setSky(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setSkylat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setSkylang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getSky()).into(sky);
                    break;
                case "console":
                    ((Global) getApplication()).modelSurvey.getInterior().setConsole(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setConsolelat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setConsolelang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getConsole()).into(console);
                    break;
                case "tape":
                    ((Global) getApplication()).modelSurvey.getInterior().setTape(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setTapelat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setTapelang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getTape()).into(tape);
                    break;
                case "extraview":
                    ((Global) getApplication()).modelSurvey.getInterior().setExtraview(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setExtraviewlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setExtraviewlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getExtraview()).into(extraview);
                    break;
                case "doortrimleftfront":
                    ((Global) getApplication()).modelSurvey.getInterior().setDoortrimleftfront(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimleftfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimleftfrontlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront()).into(doortrimleftfront);
                    break;
                case "doortrimrightfront":
                    ((Global) getApplication()).modelSurvey.getInterior().setDoortrimrightfront(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimrightfrontlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimrightfrontlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront()).into(doortrimrightfront);
                    break;
                case "doortrimleftback":
                    ((Global) getApplication()).modelSurvey.getInterior().setDoortrimleftback(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimleftbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimleftbacklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback()).into(doortrimleftback);
                    break;
                case "doortrimrightback":
                    ((Global) getApplication()).modelSurvey.getInterior().setDoortrimrightback(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimrightbacklat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setDoortrimrightbacklang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback()).into(doortrimrightback);
                    break;
                case "luggage":
                    ((Global) getApplication()).modelSurvey.getInterior().setLuggage(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setLuggagelat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setLuggagelang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getLuggage()).into(luggage);
                    break;
                case "transmission":
                    ((Global) getApplication()).modelSurvey.getInterior().setTransmission(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setTransmissionlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setTransmissionlang(location.longitude);
                    }
                    Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getTransmission()).into(transmission);
                    break;
            }
        }
        // This is not an else branch of the upload test, so a reply of any other type falls
        // through both tests and is ignored.
        if (response instanceof ResponseInterior) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws each slot that already has a stored file location in the shared model, so
        // earlier uploads reappear after returning from the camera or the preview, or after
        // recreation. Slots whose getter returns null keep the image the layout gives them.
        if(((Global) getApplication()).modelSurvey.getInterior().getDashboard() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDashboard()).into(dashboard);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getDoortrim() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrim()).into(doortrim);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getJok() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getJok()).into(jok);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getSky() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getSky()).into(sky);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getConsole() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getConsole()).into(console);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getTape() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getTape()).into(tape);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getExtraview() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getExtraview()).into(extraview);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront()).into(doortrimleftfront);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront()!= null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront()).into(doortrimrightfront);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback()!= null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback()).into(doortrimleftback);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback()!= null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback()).into(doortrimrightback);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getLuggage() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getLuggage()).into(luggage);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getTransmission() != null) {
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getTransmission()).into(transmission);
        }

        // The returned location is not kept here; onSuccess fetches it again when an upload reply
        // arrives.
        Util.getCurLocation(this);
    }

    @Click
    protected void save() {
        // The interior model is sent as held, with no check that every slot has a photo. It is
        // handed progressDialog and this activity as the callback, so the reply comes back through
        // onSuccess.
        ModelInterior modelInterior = ((Global) getApplication()).modelSurvey.getInterior();
        connectionPost.goSetInterior(progressDialog, modelInterior, this);
    }

    @Click
    protected void back() {
        // Routed through onBackPressed so that the on-screen back control and the system back key
        // behave the same.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without posting the interior. Values already written into the Global
        // model by onSuccess stay there.
        finish();
    }

    @Click
    protected void dashboard() {
        // Codes 1 to 13 are turned into slot strings in takePicture, and each handler's number
        // must stay paired with its slot. For example, 1 becomes "dashboard", which onSuccess maps
        // back to the dashboard field and view.
        takePicture(1);
    }

    @Click
    protected void doortrim() {
        takePicture(2);
    }

    @Click
    protected void jok() {
        takePicture(3);
    }

    @Click
    protected void sky() {
        takePicture(4);
    }

    @Click
    protected void console() {
        takePicture(5);
    }

    @Click
    protected void tape() {
        takePicture(6);
    }

    @Click
    protected void extraview() {
        takePicture(7);
    }

    @Click
    protected void doortrimleftfront() {
        // Codes 8 to 11 select slots with their own model fields and views, separate from the
        // doortrim slot chosen by code 2.
        takePicture(8);
    }

    @Click
    protected void doortrimrightfront() {
        takePicture(9);
    }

    @Click
    protected void doortrimleftback() {
        takePicture(10);
    }

    @Click
    protected void doortrimrightback() {
        takePicture(11);
    }

    @Click
    protected void luggage() {
        takePicture(12);
    }

    @Click
    protected void transmission() {
        // 13 is the highest code takePicture recognises.
        takePicture(13);
    }

    @Click
    protected void btndashboard() {
        // Passes the slot's stored file location as is, null when the slot has no upload yet;
        // nothing here checks it first.
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getDashboard()).start();
    }

    @Click
    protected void btnjok() {
        // Each preview handler reads straight from the model, so it shows the latest stored upload
        // for that slot rather than what the view last drew.
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getJok()).start();
    }

    @Click
    protected void btnsky() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getSky()).start();
    }

    @Click
    protected void btnconsole() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getConsole()).start();
    }

    @Click
    protected void btntape() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getTape()).start();
    }

    @Click
    protected void btnextraview() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getExtraview()).start();
    }

    @Click
    protected void btndoortrimleftfront() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront()).start();
    }

    @Click
    protected void btndoortrimrightfront() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront()).start();
    }

    @Click
    protected void btndoortrimleftback() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback()).start();
    }

    @Click
    protected void btndoortrimrightback() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback()).start();
    }

    @Click
    protected void btnluggage() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getLuggage()).start();
    }

    @Click
    protected void btntransmission() {
        ImagePreviewActivity_.intent(this).image(((Global) getApplication()).modelSurvey.getInterior().getTransmission()).start();
    }

    /**
     * Only records which slot the coming photo belongs to and opens the camera; the upload happens
     * later, in onActivityResult. position has to be set before openBackCamera, because the result
     * handler reads it. A code outside 1 to 13 matches no case and leaves position at its previous
     * value, null before any slot was chosen. A null type would throw NullPointerException when
     * the switch unboxes it.
     */
    private void takePicture(Integer type) {
        switch (type) {
            case 1:
                // Example: dashboard() passes 1, so position becomes "dashboard". After the
                // upload, the reply's type "dashboard" selects the first case in onSuccess.
                position = "dashboard";
                break;
            case 2:
                position = "doortrim";
                break;
            case 3:
                position = "jok";
                break;
            case 4:
                position = "sky";
                break;
            case 5:
                position = "console";
                break;
            case 6:
                position = "tape";
                break;
            case 7:
                position = "extraview";
                break;
            case 8:
                position = "doortrimleftfront";
                break;
            case 9:
                position = "doortrimrightfront";
                break;
            case 10:
                position = "doortrimleftback";
                break;
            case 11:
                position = "doortrimrightback";
                break;
            case 12:
                position = "luggage";
                break;
            case 13:
                position = "transmission";
                break;
        }
        // The result is discarded here; the coordinates stored with the photo are fetched again in
        // onSuccess.
        Util.getCurLocation(this);
        openBackCamera();
    }
}
