/*
 * Runs the interior photo step of a survey, with thirteen picture slots. Tapping a slot stores its
 * key in position and opens the picture choice. onActivityResult shows the chosen file locally and
 * uploads it tagged with that key. onSuccess writes the returned server file location and the
 * current coordinates into the interior section of the survey model held by the Global application
 * object. onResume redraws every slot the model already holds, next checks the required slots
 * before moving on to the gallery step, and back returns to the exterior step.
 */
package com.project.rico.activity.create;

import android.content.Intent;
import android.graphics.Bitmap;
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

/**
 * Views and click handlers carry no explicit ids, so each field and handler name must match an id
 * in activity_interior; renaming one side without the other breaks the binding.
 */
@EActivity(R.layout.activity_interior)
public class InteriorActivity extends BaseActivity {
    /**
     * The thirteen picture slots. Each shows the local file right after a pick, and then the
     * server copy once the upload answer arrives.
     */
    @ViewById
    protected ImageView dashboard, doortrim, jok, sky, console, tape, extraview,
            doortrimleftfront, doortrimrightfront, doortrimleftback, doortrimrightback, luggage, transmission;
    /**
     * Preview buttons: twelve, one for every slot except the plain doortrim slot. Each opens the
     * model's stored image for its slot, and onActivityResult sets a slot's button to GONE once a
     * picture is taken for it.
     */
    @ViewById
    protected Button btndashboard, btnjok, btnsky, btnconsole, btntape, btnextraview,
            btndoortrimleftfront, btndoortrimrightfront, btndoortrimleftback, btndoortrimrightback, btnluggage, btntransmission;
    /**
     * Holds the slot key of the picture currently being taken. onActivityResult reads it and sends
     * it with the upload, whose answer gives it back to onSuccess; it is kept if the screen is
     * recreated meanwhile.
     */
    @InstanceState
    protected String position;
    Bitmap bitmap;

    /**
     * Handles the picture result for the slot named in position by resolving the file path,
     * starting the upload and showing the local copy in the matching view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves the views, the model and position as they were.
        if (resultCode == RESULT_OK) {
            // pictureImagePath and documentPath belong to the base class. An empty path means no
            // file path was set before the result came back, so it is resolved from the Uri
            // carried by the result intent.
            if (pictureImagePath.equals("")) {
                pictureImagePath = getPath(data.getData());
            }
            // setBitmap returns only a file name, and the full path is rebuilt under documentPath
            // from it. For example, a returned name img.jpg gives documentPath + img.jpg, and the
            // preview below loads that path.
            String filename = setBitmap(pictureImagePath);
            pictureImagePath = documentPath + filename;
            // The upload is tagged with the position that was chosen before the picker opened.
            // The server sends the tag back, and onSuccess uses it to decide where the returned
            // location goes.
            uploadImage(filename, position);
            // The local file is shown while the upload is still running, and onSuccess later
            // reloads the view from the model. A key that matches no case here is still uploaded
            // but changes no view.
            switch (position) {
                case "dashboard":
                    Picasso.with(this).load(new File(pictureImagePath)).into(dashboard);
                    btndashboard.setVisibility(View.GONE);
                    break;
                // doortrim has no preview button, so only its image is set.
                case "doortrim":
                    Picasso.with(this).load(new File(pictureImagePath)).into(doortrim);
                    break;
                case "jok":
                    Picasso.with(this).load(new File(pictureImagePath)).into(jok);
                    btnjok.setVisibility(View.GONE);
                    break;
                case "sky":
                    Picasso.with(this).load(new File(pictureImagePath)).into(sky);
                    btnsky.setVisibility(View.GONE);
                    break;
                case "console":
                    Picasso.with(this).load(new File(pictureImagePath)).into(console);
                    btnconsole.setVisibility(View.GONE);
                    break;
                case "tape":
                    Picasso.with(this).load(new File(pictureImagePath)).into(tape);
                    btntape.setVisibility(View.GONE);
                    break;
                case "extraview":
                    Picasso.with(this).load(new File(pictureImagePath)).into(extraview);
                    btnextraview.setVisibility(View.GONE);
                    break;
                case "doortrimleftfront":
                    Picasso.with(this).load(new File(pictureImagePath)).into(doortrimleftfront);
                    btndoortrimleftfront.setVisibility(View.GONE);
                    break;
                case "doortrimrightfront":
                    Picasso.with(this).load(new File(pictureImagePath)).into(doortrimrightfront);
                    btndoortrimrightfront.setVisibility(View.GONE);
                    break;
                case "doortrimleftback":
                    Picasso.with(this).load(new File(pictureImagePath)).into(doortrimleftback);
                    btndoortrimleftback.setVisibility(View.GONE);
                    break;
                case "doortrimrightback":
                    Picasso.with(this).load(new File(pictureImagePath)).into(doortrimrightback);
                    btndoortrimrightback.setVisibility(View.GONE);
                    break;
                case "luggage":
                    Picasso.with(this).load(new File(pictureImagePath)).into(luggage);
                    btnluggage.setVisibility(View.GONE);
                    break;
                case "transmission":
                    Picasso.with(this).load(new File(pictureImagePath)).into(transmission);
                    btntransmission.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Request callback. Only upload answers are acted on here; any other response type falls
     * through untouched.
     */
    @Override
    public void onSuccess(Object response) {
        if (response instanceof ResponseUpload) {
            ResponseUpload responseUpload = (ResponseUpload) response;
            // Location is read again when the answer arrives, so the saved coordinates are where
            // the device is at that moment, not at pick time. When it is null, the file location
            // is stored without touching the slot's lat and lang values.
            location = Util.getCurLocation(this);
            // The slot is the type the server sends back with the upload, so a late response
            // still lands in its own slot.
            switch (responseUpload.getTipeFile()) {
                // Each case has the same three steps: store the server file location, store the
                // coordinates if known, then reload the view. An unknown type matches no case and
                // changes nothing.
                case "dashboard":
                    ((Global) getApplication()).modelSurvey.getInterior().setDashboard(responseUpload.getLokasifile());
                    if(location != null) {
                        ((Global) getApplication()).modelSurvey.getInterior().setDashboardlat(location.latitude);
                        ((Global) getApplication()).modelSurvey.getInterior().setDashboardlang(location.longitude);
                    }
                    // The view is loaded through the model getter rather than from the response,
                    // so the screen shows exactly what the model now holds for the slot.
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
    }

    @Override
    public void onResume() {
        // The base class resume runs first, before any slot is redrawn.
        super.onResume();
        // Every slot with a non-null value in the shared model is redrawn. Pictures uploaded
        // earlier therefore reappear when this screen is recreated or revisited, while empty slots
        // keep what the layout shows.
        if (((Global) getApplication()).modelSurvey.getInterior().getDashboard() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDashboard()).into(dashboard);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getDoortrim() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrim()).into(doortrim);
        }
        if(((Global) getApplication()).modelSurvey.getInterior().getJok() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getJok()).into(jok);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getSky() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getSky()).into(sky);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getConsole() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getConsole()).into(console);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getTape() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getTape()).into(tape);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getExtraview() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getExtraview()).into(extraview);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront()).into(doortrimleftfront);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront()).into(doortrimrightfront);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback()).into(doortrimleftback);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback()).into(doortrimrightback);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getLuggage() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getLuggage()).into(luggage);
        }
        if (((Global) getApplication()).modelSurvey.getInterior().getTransmission() != null){
            Picasso.with(this).load(((Global) getApplication()).modelSurvey.getInterior().getTransmission()).into(transmission);
        }
        // The returned location is not kept here; onSuccess and takePicture each ask for it again
        // themselves.
        Util.getCurLocation(this);
    }

    @Click
    protected void next() {
        // The checks stop at the first missing picture, in this order: dashboard, jok, sky,
        // console, tape, extraview, then the six-slot group. With dashboard stored but jok null,
        // the toast text ends in Jok. This starting value is the text used when dashboard itself
        // is missing.
        String message = "Dashboard";
        if (((Global) getApplication()).modelSurvey.getInterior().getDashboard() != null){
            if(((Global) getApplication()).modelSurvey.getInterior().getJok() != null){
                if(((Global) getApplication()).modelSurvey.getInterior().getSky() != null){
                    if(((Global) getApplication()).modelSurvey.getInterior().getConsole() != null){
                        if(((Global) getApplication()).modelSurvey.getInterior().getTape() != null){
                            if(((Global) getApplication()).modelSurvey.getInterior().getExtraview() != null){
                                // The last six slots are tested together, so the toast names the
                                // whole group whichever one is null. The plain doortrim slot is
                                // not among the twelve checked slots, so next can go on without
                                // it.
                                if((((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront() != null &&
                                        ((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront() != null &&
                                        ((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback() != null &&
                                        ((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback() != null &&
                                        ((Global) getApplication()).modelSurvey.getInterior().getLuggage() != null &&
                                        ((Global) getApplication()).modelSurvey.getInterior().getTransmission() != null)){
                                    // Reached only when all twelve checked slots are filled. The
                                    // gallery step starts, writeText on the application object is
                                    // called with this screen, and this screen is finished so it
                                    // does not stay on the back stack.
                                    GalleryActivity_.intent(InteriorActivity.this).start();
                                    ((Global) getApplication()).writeText(InteriorActivity.this);
                                    InteriorActivity.this.finish();
                                }else {
                                    message = "Door Trim, Bagasi, Transmisi";
                                    Toast.makeText(this, "Lengkapi Gambar "+message, Toast.LENGTH_LONG).show();
                                }
                            }else{
                                message = "Extra View";
                                Toast.makeText(this, "Lengkapi Gambar "+message, Toast.LENGTH_LONG).show();
                            }
                        }else{
                            message = "Tape";
                            Toast.makeText(this, "Lengkapi Gambar "+message, Toast.LENGTH_LONG).show();
                        }
                    }else{
                        message = "Console";
                        Toast.makeText(this, "Lengkapi Gambar "+message, Toast.LENGTH_LONG).show();
                    }
                }else{
                    message = "Sky";
                    Toast.makeText(this, "Lengkapi Gambar "+message, Toast.LENGTH_LONG).show();
                }
            }else{
                message = "Jok";
                Toast.makeText(this, "Lengkapi Gambar "+message, Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this, "Lengkapi Gambar "+message, Toast.LENGTH_LONG).show();
        }
    }

    @Click
    protected void back() {
        // The layout's back button takes the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not rely on the back stack; it starts the exterior step explicitly and then
        // finishes this screen.
        ExteriorActivity_.intent(InteriorActivity.this).start();
        InteriorActivity.this.finish();
    }

    @Click
    protected void dashboard() {
        // Each image click passes a code from 1 to 13 to takePicture, which maps it to the slot
        // key used by onActivityResult and onSuccess; here 1 gives dashboard. A code and its key
        // must stay paired, or results land in the wrong slot.
        takePicture(1);
    }

    @Click
    protected void doortrim(){
        // Code 2 is the plain doortrim slot. Tapping its image again is the only way to act on it,
        // since it has no preview button.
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
    protected void tape(){
        takePicture(6);
    }

    @Click
    protected void extraview() {
        takePicture(7);
    }

    @Click
    protected void doortrimleftfront() {
        takePicture(8);
    }

    @Click
    protected void doortrimrightfront() {
        takePicture(9);
    }

    @Click
    protected void doortrimleftback(){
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
        takePicture(13);
    }

    @Click
    protected void btndashboard() {
        // Opens the preview with whatever the model holds for the slot. After a successful upload
        // that is the server location, and before any upload it may be null.
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getDashboard())
                .start();
    }

    @Click
    protected void btnjok() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getJok())
                .start();
    }

    @Click
    protected void btnsky() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getSky())
                .start();
    }

    @Click
    protected void btnconsole() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getConsole())
                .start();
    }

    @Click
    protected void btntape() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getTape())
                .start();
    }

    @Click
    protected void btnextraview() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getExtraview())
                .start();
    }

    @Click
    protected void btndoortrimleftfront() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftfront())
                .start();
    }

    @Click
    protected void btndoortrimrightfront() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightfront())
                .start();
    }

    @Click
    protected void btndoortrimleftback() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimleftback())
                .start();
    }

    @Click
    protected void btndoortrimrightback() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getDoortrimrightback())
                .start();
    }

    @Click
    protected void btnluggage() {
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getLuggage())
                .start();
    }

    @Click
    protected void btntransmission() {
        // Same pattern as the other preview buttons, reading the transmission value from the
        // shared interior model.
        ImagePreviewActivity_.intent(this)
                .image(((Global) getApplication()).modelSurvey.getInterior().getTransmission())
                .start();
    }

    /**
     * Sets position before starting the picture choice, because the result is handled later in
     * onActivityResult and reads position to find its slot. A code outside 1 to 13 matches no case
     * and keeps the previous key, so the result would go to the last chosen slot.
     */
    private void takePicture(Integer type) {
        switch (type) {
            case 1:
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
        // Location is requested here too, though this call site discards the returned value.
        Util.getCurLocation(this);

        // selectImage comes from the base class. position must already hold the slot's key when
        // its result is handled, which is why it is set above.
        selectImage(this);
    }

    /**
     * Runs after the views are bound, so the injected fields are set by the time the image-taking
     * dialog helper of the shared util instance is called.
     */
    @AfterViews
    protected void init() {
        util.showDialogImageTake(this);
    }
}
