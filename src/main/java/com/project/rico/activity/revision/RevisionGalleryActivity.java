/*
 * Shows one gallery entry of the survey held in the Global application object, either new or
 * loaded for editing. With an index extra, init fills the name, description and image URLs from
 * that gallery; without it, the screen starts empty. A camera result is uploaded, and each
 * ResponseUpload adds the returned file location to imageList and redraws a two-column grid. save
 * builds a ModelGallery from the fields and images, writes it into the survey's gallery array and
 * posts it. A ResponseGallery reply closes the screen.
 */
package com.project.rico.activity.revision;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.rico.R;
import com.project.rico.activity.create.DefectActivity_;
import com.project.rico.adapter.AdapterImage;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.model.content.ModelGalleryImage;
import com.project.rico.model.response.ResponseGallery;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_revision_form_gallery)
public class RevisionGalleryActivity extends BaseActivity {

    /**
     * Position of the edited gallery in modelSurvey.getGalleries(); null means a new gallery is
     * being created.
     */
    @Extra
    protected Integer index;
    /**
     * Gallery id text stamped on every image in save: the current gallery count for a new entry,
     * or index when editing.
     */
    private Integer key;

    @ViewById
    protected RecyclerView list;
    /**
     * Locations of the pictures shown and saved; recreated empty in init, so it must not be used
     * before the views are bound.
     */
    protected ArrayList<String> imageList;
    @ViewById
    protected Button camerashot;
    protected Bitmap bitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK uploads the picture at pictureImagePath; cancelled or
        // other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            uploadImage(setBitmap(pictureImagePath), "");
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ResponseUpload) {
            ResponseUpload responseUpload = (ResponseUpload) response;
            // Appends in upload order; the grid below is rebuilt with a fresh layout manager and
            // adapter on each upload.
            imageList.add(responseUpload.getLokasifile());

            list.setLayoutManager(new GridLayoutManager(this, 2));
            AdapterImage adapterImage = new AdapterImage(imageList);
            list.setAdapter(adapterImage);
        }
        // A ResponseGallery means the posted gallery was accepted, so the screen closes.
        if (response instanceof ResponseGallery){
            finish();
        }
    }

    @ViewById
    protected Button save;

    @Click
    protected void save() {
        // An empty list saves nothing and shows only the prompt.
        if (imageList.size() > 0){
            // For a new gallery this is the position the appended entry will take, e.g. 3 existing
            // galleries give key 3.
            key = ((Global) getApplication()).modelSurvey.getGalleries().length;
            if (index !=null) {
                key = index;
            }

            ModelGallery modelGallery = new ModelGallery();
            ArrayList<ModelGalleryImage> newImageList = new ArrayList<>();
            if (index != null) {
                // Editing keeps the stored gallery's id on the posted object.
                modelGallery.setId(((Global) getApplication()).modelSurvey.getGalleries()[index].getId());
            }
            modelGallery.setName(name.getText().toString());
            modelGallery.setStatus(1);
            modelGallery.setDescription(description.getText().toString());

            // Location may be null; the images are then saved without coordinates.
            location = Util.getCurLocation(this);
            for (String imageurl : imageList) {
                ModelGalleryImage image = new ModelGalleryImage();
                image.setUrl(imageurl);
                if (location != null) {
                    image.setUrllat(location.latitude);
                    image.setUrllang(location.longitude);
                }
                // Every image gets the same id text, e.g. "3" for the example above.
                image.setGalleryId(key.toString());
                newImageList.add(image);
            }

            modelGallery.setImages(newImageList.toArray(new ModelGalleryImage[newImageList.size()]));
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList so that add
            // can work.
            List<ModelGallery> newGalleryList = new ArrayList<>(Arrays.asList(((Global) getApplication()).modelSurvey.getGalleries()));
            if (index != null){
                newGalleryList.set(index, modelGallery);
            } else {
                newGalleryList.add(modelGallery);
                // A save again, after this one failed, replaces the entry instead of adding more.
                index = key;
            }
            // The survey in Global is updated before the post, whatever its outcome.
            ModelGallery[] newGallery = newGalleryList.toArray(new ModelGallery[newGalleryList.size()]);
            ((Global) getApplication()).modelSurvey.setGalleries(newGallery);

            Log.e("json test", new Gson().toJson(modelGallery));

            // The server reply comes back through onSuccess.
            connectionPost.goSetGallery(progressDialog, modelGallery, this);
        } else {
            Toast.makeText(this, "Masukkan Gambar", Toast.LENGTH_LONG).show();
        }
    }

    @Click
    protected void camerashot(){
        openBackCamera();
    }

    /**
     * Requires index to be a valid gallery position; a gallery with null images shows an empty
     * grid.
     */
    protected void setData() {
        ModelGallery gallery = ((Global) getApplication()).modelSurvey.getGalleries()[index];
        name.setText(gallery.getName());
        description.setText(gallery.getDescription());
        ModelGalleryImage[] galleryImage = ((Global) getApplication()).modelSurvey.getGalleries()[index].getImages();
        if (galleryImage != null) {
            for (int i = 0; i < galleryImage.length; i++) {
                imageList.add(galleryImage[i].getUrl());
            }
        }
        list.setLayoutManager(new GridLayoutManager(this, 2));
        AdapterImage adapterImage = new AdapterImage(imageList);
        list.setAdapter(adapterImage);
    }

    @ViewById
    protected EditText name, description;

    @Click
    protected void next() {
        // Starts the defect screen without extras; this screen stays open.
        DefectActivity_.intent(this).start();
    }

    @Click
    protected void back() {
        onBackPressed();
    }

    @AfterViews
    protected void init() {
        // Created here, after the views are bound, so save and onSuccess always see a list.
        imageList = new ArrayList<>();
        if (index != null) {
            setData();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
