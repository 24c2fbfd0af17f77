/*
 * Form for adding a defect to the survey in Global.modelSurvey, or for editing the defect at
 * position index. Tapping one of the three image views records its slot in position and opens the
 * back camera. onActivityResult saves the photo, starts its upload and shows it locally. A later
 * ResponseUpload replaces that slot's image with the server file location and the device
 * coordinates. save writes the description into the survey's defect array and posts the defect,
 * and the screen closes once a ResponseDefect arrives.
 */
package com.project.rico.activity.revision;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.project.rico.R;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelDefect;
import com.project.rico.model.response.ResponseDefect;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.ImageSaver;
import com.project.rico.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_revision_form_defect)
public class RevisionDefectActivity extends BaseActivity {

    @ViewById
    protected ImageView near, mid, far;

    @ViewById
    protected EditText description;

    @ViewById
    protected Button save;

    /**
     * When editing, this is the very object held in the survey's defect array, so changes made
     * before save already show up in Global.modelSurvey.
     */
    protected ModelDefect modelDefect;

    /**
     * Null means a new defect; otherwise it is an index into the survey's defect array.
     */
    @Extra
    protected Integer index;

    /**
     * Which of the three photos the pending camera result belongs to. It is set only by
     * takePicture, sent with the upload, and kept if the screen is recreated meanwhile.
     */
    @InstanceState
    protected String position;

    protected Bitmap bitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture leaves the slot unchanged. requestCode is not checked, so any OK
        // result is treated as the pending photo.
        if (resultCode == RESULT_OK) {
            // The value setBitmap returns is used both as the upload input and as the ImageSaver
            // file name.
            String image = setBitmap(pictureImagePath);
            // The upload is started before the preview is shown; the local name stored below is
            // replaced once onSuccess receives the server location.
            uploadImage(image, position);
            // Requires position to be set by takePicture or restored after recreation, because a
            // switch on a null String throws NullPointerException.
            switch (position) {
                case "near":
                    bitmap = new ImageSaver(this).setFileName(image).load();
                    near.setImageBitmap(bitmap);
                    modelDefect.setNear(image);
                    break;
                case "mid":
                    bitmap = new ImageSaver(this).setFileName(image).load();
                    mid.setImageBitmap(bitmap);
                    modelDefect.setMid(image);
                    break;
                case "far":
                    bitmap = new ImageSaver(this).setFileName(image).load();
                    far.setImageBitmap(bitmap);
                    modelDefect.setFar(image);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Upload results are matched to a photo by the type the server sends back, so a late
        // result still lands in the slot it was taken for.
        if (object instanceof ResponseUpload) {
            ResponseUpload response = (ResponseUpload) object;
            // Location is taken when the upload result arrives, not when the photo was captured. A
            // null location leaves the slot's coordinates as they were.
            location = Util.getCurLocation(this);
            // A type other than near, mid or far leaves the defect unchanged.
            switch (response.getTipeFile()) {
                case "near":
                    modelDefect.setNear(response.getLokasifile());
                    if (location != null) {
                        modelDefect.setNearlat(location.latitude);
                        modelDefect.setNearlang(location.longitude);
                    }
                    // Replaces the local preview with the image at the server location.
                    Picasso.with(this)
                            .load(modelDefect.getNear())
                            .into(near);
                    break;
                case "mid":
                    modelDefect.setMid(response.getLokasifile());
                    if (location != null) {
                        modelDefect.setMidlat(location.latitude);
                        modelDefect.setMidlang(location.longitude);
                    }
                    Picasso.with(this)
                            .load(modelDefect.getMid())
                            .into(mid);
                    break;
                case "far":
                    modelDefect.setFar(response.getLokasifile());
                    if (location != null) {
                        modelDefect.setFarlat(location.latitude);
                        modelDefect.setFarlang(location.longitude);
                    }
                    Picasso.with(this)
                            .load(modelDefect.getFar())
                            .into(far);
                    break;
            }
        }
        // The result of save's post ends the form.
        if (object instanceof ResponseDefect) {
            finish();
        }
    }

    @Click
    protected void near() {
        // The flags 1, 2 and 3 map to the slots near, mid and far in takePicture.
        takePicture(1);
    }

    @Click
    protected void mid() {
        takePicture(2);
    }

    @Click
    protected void far() {
        takePicture(3);
    }

    private void takePicture(Integer flag) {
        // Any other flag keeps the previous position but still opens the camera.
        switch (flag) {
            case 1:
                position = "near";
                break;
            case 2:
                position = "mid";
                break;
            case 3:
                position = "far";
                break;
        }
        openBackCamera();
    }

    @Click
    protected void save() {
        // The description is read only at save time, so typed text is kept only when the user
        // saves.
        modelDefect.setDescription(description.getText().toString());

        // Copies the defect array into a resizable list; getDefects must not return null, or
        // Arrays.asList throws.
        ArrayList<ModelDefect> modelDefects = new ArrayList<>(Arrays.asList(((Global) getApplication()).modelSurvey.getDefects()));
        if (index != null) {
            // index must be between 0 and size minus 1. Because the edited object is already in
            // the array, this only reassigns the same entry.
            modelDefects.set(index, modelDefect);
        } else {
            // A new defect goes last; for example, with two existing defects it lands at index 2.
            modelDefects.add(modelDefect);
        }
        // The shared survey is updated before the post is sent, so it holds the defect whatever
        // the post's outcome.
        ModelDefect[] defects = modelDefects.toArray(new ModelDefect[modelDefects.size()]);
        ((Global) getApplication()).modelSurvey.setDefects(defects);
        connectionPost.goSetDefect(progressDialog, modelDefect, this);
    }

    @AfterViews
    protected void init() {
        if (index == null) {
            modelDefect = new ModelDefect();
        } else {
            // Takes the stored instance itself, not a copy, and fills the form from it.
            modelDefect = ((Global) getApplication()).modelSurvey.getDefects()[index];
            description.setText(modelDefect.getDescription());
            Picasso.with(this)
                    .load(modelDefect.getNear())
                    .into(near);
            Picasso.with(this)
                    .load(modelDefect.getMid())
                    .into(mid);
            Picasso.with(this)
                    .load(modelDefect.getFar())
                    .into(far);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Click
    protected void back() {
        // The on-screen back control behaves the same as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Closes the form without setting a result, whether or not anything was saved.
        finish();
    }
}
