/*
 * Lets the user describe one defect of a survey, attach up to three photos (near, mid and far) and
 * write the defect into the survey's defect array held by the application. A click on a photo sets
 * position and opens the picker. onActivityResult stores, shows and uploads the picture under that
 * position, and onSuccess later replaces the filename with the server's location, records the
 * cached path and the current coordinates, and shows the preview button again. position is
 * instance state, so a picture that returns after recreation lands in the right slot; save and
 * back both go to DefectActivity and close this screen.
 */
package com.project.rico.activity.create;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelDefect;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.ImageSaver;
import com.project.rico.utils.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_form_defect)
public class FormDefectActivity extends BaseActivity {

    protected ModelDefect modelDefect;
    protected Bitmap bitmap;

    @InstanceState
    protected String position;

    /**
     * Null means a new defect; otherwise it is the place of the defect in the survey's array that
     * is edited or viewed.
     */
    @Extra
    protected Integer index;
    @ViewById
    protected EditText description;

    @ViewById
    protected ImageView near, mid, far;

    @ViewById
    protected Button save, btnnear, btnmid, btnfar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // An empty path means no capture file was prepared, so the path comes from the
            // returned data's URI.
            if (pictureImagePath.equals("")) {
                pictureImagePath=getPath(data.getData());
            }
            // setBitmap returns only the filename; the full path is rebuilt from documentPath, so
            // a later call finds a non-empty path and skips the URI lookup.
            String filename = setBitmap(pictureImagePath);
            pictureImagePath=documentPath+filename;
            // The upload is tagged with position, which onSuccess matches against getTipeFile to
            // pick the slot.
            uploadImage(filename, position);
            // position must be set here: switching on a null String throws NullPointerException,
            // and a value other than the three names changes nothing after the upload.
            switch (position) {
                case "near":
                    bitmap = new ImageSaver(this).setFileName(filename).load();
                    near.setImageBitmap(bitmap);
                    // The local filename is kept until the upload answer replaces it, and the
                    // preview button stays hidden meanwhile.
                    modelDefect.setNear(filename);
                    btnnear.setVisibility(View.GONE);
                    break;
                case "mid":
                    bitmap = new ImageSaver(this).setFileName(filename).load();
                    mid.setImageBitmap(bitmap);
                    modelDefect.setMid(filename);
                    btnmid.setVisibility(View.GONE);
                    break;
                case "far":
                    bitmap = new ImageSaver(this).setFileName(filename).load();
                    far.setImageBitmap(bitmap);
                    modelDefect.setFar(filename);
                    btnfar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ResponseUpload) {
            ResponseUpload responseUpload = (ResponseUpload) result;
            // The location is read when the answer arrives, not when the photo was taken; if none
            // is known the slot's coordinates stay as they were.
            location = Util.getCurLocation(this);

            switch (responseUpload.getTipeFile()) {
                case "near":
                    modelDefect.setNear(responseUpload.getLokasifile());
                    // The cached file is the one the answer names, so a second photo taken
                    // before this answer does not take its place.
                    modelDefect.setCacheNear(documentPath + responseUpload.getFilename());
                    if (location != null) {
                        modelDefect.setNearlat(location.latitude);
                        modelDefect.setNearlang(location.longitude);
                    }
                    btnnear.setVisibility(View.VISIBLE);
                    break;
                case "mid":
                    modelDefect.setMid(responseUpload.getLokasifile());
                    modelDefect.setCacheMid(documentPath + responseUpload.getFilename());
                    if (location != null) {
                        modelDefect.setMidlat(location.latitude);
                        modelDefect.setMidlang(location.longitude);
                    }
                    btnmid.setVisibility(View.VISIBLE);
                    break;
                case "far":
                    modelDefect.setFar(responseUpload.getLokasifile());
                    modelDefect.setCacheFar(documentPath + responseUpload.getFilename());
                    if (location != null) {
                        modelDefect.setFarlat(location.latitude);
                        modelDefect.setFarlang(location.longitude);
                    }
                    btnfar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Click
    protected void btnnear() {
        // Previews whatever the slot holds: the local filename before the upload answer and the
        // server location after it.
        if (modelDefect.getNear() != null) {
            ImagePreviewActivity_.intent(this).image(modelDefect.getNear()).start();
        }
    }

    @Click
    protected void btnmid() {
        if (modelDefect.getMid() != null) {
            ImagePreviewActivity_.intent(this).image(modelDefect.getMid()).start();
        }
    }

    @Click
    protected void btnfar() {
        if (modelDefect.getFar() != null) {
            ImagePreviewActivity_.intent(this).image(modelDefect.getFar()).start();
        }
    }

    /**
     * near, mid and far only pick a slot number; takePicture maps 1, 2 and 3 to the position
     * names.
     */
    @Click
    protected void near() {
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

    @Click
    protected void save() {
        modelDefect.setDescription(description.getText().toString());
        // Status is set to 0 on every save, whether the defect is new or edited.
        modelDefect.setStatus(0);
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add would
        // throw. Example: with three defects, index 1 replaces the second and leaves three, while
        // index null appends a fourth.
        ArrayList<ModelDefect> defectArrayList = new ArrayList<>(Arrays.asList(((Global) getApplication()).modelSurvey.getDefects()));
        if (index != null) {
            defectArrayList.set(index, modelDefect);
        } else {
            defectArrayList.add(modelDefect);
        }

        ModelDefect[] modelDefects = defectArrayList.toArray(new ModelDefect[defectArrayList.size()]);
        ((Global) getApplication()).modelSurvey.setDefects(modelDefects);
        DefectActivity_.intent(this).start();
        finish();
    }

    @AfterViews
    protected void init() {
        // The image-take dialog is shown on every start, before the defect is loaded.
        util.showDialogImageTake(this);

        if (index == null) {
            modelDefect = new ModelDefect();
        } else {
            // The defect is taken by reference from the global array, so photo and upload changes
            // made here alter that element even if save is never clicked.
            modelDefect = ((Global) getApplication()).modelSurvey.getDefects()[index];
            description.setText(modelDefect.getDescription());
            if (modelDefect.getCacheNear() != null) {
                Picasso.with(this).load(new File(modelDefect.getCacheNear())).into(near);
                btnnear.setVisibility(View.VISIBLE);
            }
            if (modelDefect.getCacheMid() != null) {
                Picasso.with(this).load(new File(modelDefect.getCacheMid())).into(mid);
                btnmid.setVisibility(View.VISIBLE);
            }
            if (modelDefect.getCacheFar() != null) {
                Picasso.with(this).load(new File(modelDefect.getCacheFar())).into(far);
                btnfar.setVisibility(View.VISIBLE);
            }

            // A defect with an id is shown read-only: save is hidden, the description cannot
            // take focus and the photos take no new picture.
            if (modelDefect.getId() != null) {
                save.setVisibility(View.GONE);
                description.setFocusable(false);
                near.setEnabled(false);
                mid.setEnabled(false);
                far.setEnabled(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void takePicture(Integer type) {
        // Any type other than 1, 2 or 3 leaves position unchanged.
        switch (type) {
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

        Util.getCurLocation(this);
        selectImage(this);

    }

    @Click
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always opens DefectActivity and finishes this screen instead of returning to the
        // previous one; a new defect that was never saved is not added.
        DefectActivity_.intent(this).start();
        finish();
    }
}
