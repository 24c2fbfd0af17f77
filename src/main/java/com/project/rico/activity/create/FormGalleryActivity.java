/*
 * Builds or edits one photo gallery of the survey held in the Global application object. Each
 * image arriving in onActivityResult is shown at once from its local path and uploaded. Each
 * upload answer in onSuccess adds the server location to imageList and lines the local path list
 * up with it. save() turns both lists, the name, the description and the current location into a
 * ModelGallery, then appends it or replaces the entry at index before returning to
 * GalleryActivity. When index is set, init() loads that gallery first, and a gallery that already
 * has an id is shown read-only.
 */
package com.project.rico.activity.create;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.project.rico.R;
import com.project.rico.adapter.AdapterImage;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.model.content.ModelGalleryImage;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_form_gallery)
public class FormGalleryActivity extends BaseActivity {
    /**
     * Local file paths shown in the grid, one for each captured or loaded image.
     */
    protected ArrayList<String> cacheImageList;
    protected Bitmap bitmap;
    /**
     * Server locations taken from upload answers; its size is the number of images whose upload
     * has been answered.
     */
    protected ArrayList<String> imageList;
    /**
     * Gallery key written into each image's gallery id; set in save().
     */
    private Integer key;

    @ViewById
    protected Button save;
    @ViewById
    protected Button camerashot;
    @ViewById
    protected EditText name;
    @ViewById
    protected EditText description;
    @ViewById
    protected RecyclerView list;

    /**
     * Position of the gallery to edit in the survey's gallery array; null means a new gallery.
     */
    @Extra
    protected Integer index;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the image capture.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // An empty pictureImagePath means no path was prepared before the request, so the path
            // is taken from the returned URI instead.
            if (pictureImagePath.equals("")) {
                pictureImagePath = getPath(data.getData());
            }
            // setBitmap returns a file name under documentPath; that name is uploaded, and the
            // server answer names it back in onSuccess.
            String filePath = setBitmap(pictureImagePath);
            pictureImagePath = documentPath+filePath;
            uploadImage(filePath,"");
            // cacheImageList is in capture order until onSuccess moves each uploaded file beside
            // its server location; save() pairs the two lists by position.
            cacheImageList.add(pictureImagePath);
            list.setLayoutManager(new GridLayoutManager(this, 2));
            AdapterImage adapterImage = new AdapterImage(cacheImageList);
            list.setAdapter(adapterImage);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ResponseUpload) {
            ResponseUpload response = (ResponseUpload) result;
            // The answer names the file it stored; that file's cached path moves to the same
            // position as its server location, so save() pairs them even when uploads finish in
            // another order or one of them failed.
            cacheImageList.remove(documentPath + response.getFilename());
            // Example: captures A then B give a cache of [A,B]. If B answers first, it moves to
            // position 0, giving [B,A] with imageList [urlB]. When A answers, it moves to position
            // 1, giving [B,A] with [urlB,urlA].
            cacheImageList.add(imageList.size(), documentPath + response.getFilename());
            imageList.add(response.getLokasifile());
        }
    }

    @Click
    protected void save() {
        // Images still uploading are not in imageList, so saving is refused until at least one
        // upload has answered.
        if (imageList.size()>0) {
            // A new gallery's key is the current gallery count, which is the position it is
            // appended at; for example, with 3 galleries the key is "3".
            key = ((Global) getApplication()).modelSurvey.getGalleries().length;
            if (index != null) {
                key = index;
            }
            ModelGallery gallery = new ModelGallery();
            ArrayList<ModelGalleryImage> listItem = new ArrayList<>();
            gallery.setName(name.getText().toString());
            gallery.setDescription(description.getText().toString());
            gallery.setStatus(0);
            int imageIndex = 0;
            for (String item : imageList) {
                ModelGalleryImage image = new ModelGalleryImage();
                image.setUrl(item);
                // Relies on the first entries of cacheImageList matching imageList position by
                // position, as onSuccess arranges.
                image.setCacheUrl(cacheImageList.get(imageIndex));
                image.setGalleryId(key.toString());
                // Location is read for each image, so images in one save can get different
                // coordinates; when no location is available, the coordinates stay unset.
                location = Util.getCurLocation(this);
                if (location != null) {
                    image.setUrllat(location.latitude);
                    image.setUrllang(location.longitude);
                }
                listItem.add(image);
                imageIndex++;
            }
            gallery.setImages(listItem.toArray(new ModelGalleryImage[listItem.size()]));
            ArrayList<ModelGallery> list = new ArrayList<>(Arrays.asList(((Global) getApplication()).modelSurvey.getGalleries()));
            if (index != null) {
                // Replaces in place, so an edited gallery keeps both its position and its key.
                list.set(index, gallery);
            }else{
                list.add(gallery);
            }
            ModelGallery[] mainList = list.toArray(new ModelGallery[list.size()]);
            ((Global) getApplication()).modelSurvey.setGalleries(mainList);
            // GalleryActivity rebuilds its list in onResume, so the saved gallery appears there.
            GalleryActivity_.intent(this).start();
            finish();
        }else{
            Toast.makeText(this, "Sedang Upload", Toast.LENGTH_LONG).show();
        }
    }

    protected void setData(){
        // Expects index to be a valid position in the current gallery array.
        ModelGallery gallery = ((Global) getApplication()).modelSurvey.getGalleries()[index];
        name.setText(gallery.getName());
        description.setText(gallery.getDescription());
        ModelGalleryImage[] images = ((Global) getApplication()).modelSurvey.getGalleries()[index].getImages();
        if (images != null) {
            for (int i = 0; i < images.length; i++) {
                // Both lists are filled in the same loop, so loaded images keep the position
                // pairing that save() relies on.
                imageList.add(images[i].getUrl());
                cacheImageList.add(images[i].getCacheUrl());
            }
        }

        // A gallery with an id is treated as already stored: saving and taking images are hidden,
        // and the text fields can't take focus.
        if (gallery.getId()!= null) {
            save.setVisibility(View.GONE);
            camerashot.setVisibility(View.GONE);
            name.setFocusable(false);
            description.setFocusable(false);
        }

        // The same two-column grid as after a capture, built from the local paths.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        AdapterImage adapterImage = new AdapterImage(cacheImageList);
        list.setAdapter(adapterImage);
    }

    @AfterViews
    protected void init() {
        util.showDialogImageTake(this);
        // Lists are created before setData, which appends into both.
        imageList = new ArrayList<>();
        cacheImageList = new ArrayList<>();
        if (index != null) {
            setData();
        }
    }

    @Click
    protected void camerashot() {
        Util.getCurLocation(this);
        selectImage(this);
    }

    @Click
    protected void next() {
        // Opens the defect screen and leaves this one on the back stack, unlike save() and back,
        // which finish.
        DefectActivity_.intent(this).start();
    }

    @Click
    protected void back() {
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // Back always opens a fresh GalleryActivity and finishes, so unsaved images and text are
        // dropped.
        GalleryActivity_.intent(this).start();
        finish();
    }
}
