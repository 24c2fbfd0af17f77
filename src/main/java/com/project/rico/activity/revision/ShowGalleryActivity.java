/*
 * Shows or creates a gallery entry in the survey kept on Global: a name, a description and a list
 * of image locations. camerashot opens the camera with request code 1, and onActivityResult
 * uploads the returned file. Each successful upload appends the server location to imageList and
 * rebuilds the list view. save turns imageList into ModelGalleryImage entries, either replaces the
 * gallery at index or appends a new one, and then reopens the gallery screen. init creates
 * imageList before setData or any upload result touches it.
 */
package com.project.rico.activity.revision;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.rico.R;
import com.project.rico.activity.create.GalleryActivity_;
import com.project.rico.adapter.AdapterImage;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.model.content.ModelGalleryImage;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.custom.camera.CameraCustom_;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_show_form_gallery)
public class ShowGalleryActivity extends BaseActivity {

    /**
     * Position in the survey's gallery array; null means save appends a new gallery instead of
     * replacing one.
     */
    @Extra
    protected
    Integer index;
    /**
     * Gallery id written into each image: the edited position, or the position an appended gallery
     * will take.
     */
    private
    Integer key;

    @ViewById
    protected
    TextView revision;
    @ViewById
    protected
    Button save, camerashot, btnrevisi;
    @ViewById
    protected
    RecyclerView list;
    @ViewById
    protected
    EditText name, description;
    protected
    Bitmap bitmap;
    /**
     * Image locations in display and save order, rebuilt from scratch by each init.
     */
    protected
    ArrayList<String> imageList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code camerashot starts the camera with; cancelled or other results
        // are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String filename = data.getStringExtra("filename");
            // No slot name is sent, since gallery images are not routed to a particular view.
            uploadImage(filename, "");
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ResponseUpload) {
            ResponseUpload responseUpload = (ResponseUpload) response;
            // Each upload adds one entry and nothing checks for repeats, so uploading the same
            // file twice lists it twice.
            imageList.add(responseUpload.getLokasifile());
            // The layout manager and adapter are replaced on every upload, so a grid built by
            // setData becomes a horizontal row after the first new image.
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            AdapterImage adapterImage = new AdapterImage(imageList);
            list.setAdapter(adapterImage);
        }
    }

    @Click
    protected void save() {
        // An empty imageList blocks saving with a toast; name and description may be empty.
        if (imageList.size() > 0) {
            // Example: with 3 galleries and no index, key is 3, the position the appended gallery
            // gets; with index 1, key becomes 1.
            key = ((Global) getApplication()).modelSurvey.getGalleries().length;
            if (index != null) {
                key = index;
            }
            ModelGallery data = new ModelGallery();
            ArrayList<ModelGalleryImage> modelGalleryImages = new ArrayList<>();

            data.setName(name.getText().toString());
            data.setDescription(description.getText().toString());
            for (String value : imageList) {
                ModelGalleryImage modelGalleryImage = new ModelGalleryImage();
                modelGalleryImage.setUrl(value);
                // The id is stored as text, so key 3 becomes "3".
                modelGalleryImage.setGalleryId(key.toString());
                modelGalleryImages.add(modelGalleryImage);
            }
            data.setImages(modelGalleryImages.toArray(new ModelGalleryImage[modelGalleryImages.size()]));
            // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow add.
            ArrayList<ModelGallery> modelGallery = new ArrayList<>(Arrays.asList(((Global) getApplication()).modelSurvey.getGalleries()));
            if (index != null) {
                // index must be within the current gallery count, or set throws
                // IndexOutOfBoundsException.
                modelGallery.set(index, data);
            } else {
                modelGallery.add(data);
            }
            ModelGallery[] array = modelGallery.toArray(new ModelGallery[modelGallery.size()]);
            ((Global) getApplication()).modelSurvey.setGalleries(array);
            // Opens the gallery screen and finishes this one, so Back does not come back to the
            // saved form.
            GalleryActivity_.intent(this).start();
            finish();
        } else {
            Toast.makeText(this, "Masukkan Gambar", Toast.LENGTH_LONG).show();
        }
    }

    protected void setData() {
        // Only called when index is not null, and index must be a valid gallery position.
        ModelGallery data = ((Global) getApplication()).modelSurvey.getGalleries()[index];
        name.setText(data.getName());
        description.setText(data.getDescription());
        ModelGalleryImage[] images = ((Global) getApplication()).modelSurvey.getGalleries()[index].getImages();
        // A gallery with a null image array still shows its name and description, with an empty
        // list.
        if (images != null) {
            for (int i = 0; i < images.length; i++) {
                imageList.add(images[i].getUrl());
            }
        }
        // Stored images are shown in a two-column grid, unlike the horizontal row used after
        // uploads.
        list.setLayoutManager(new GridLayoutManager(ShowGalleryActivity.this, 2));
        AdapterImage adapterImage = new AdapterImage(imageList);
        list.setAdapter(adapterImage);
    }

    @AfterViews
    protected void init() {
        imageList = new ArrayList<>();
        // The revision section shows only when both the gallery status and the survey progress
        // status are 1.
        if (index != null && ((Global) getApplication()).modelSurvey.getGalleries()[index].getStatus() ==1 && ((Global) getApplication()).modelSurvey.getStatusProgress() ==1) {
            revision.setText("Catatan Revisi :" + ((Global) getApplication()).modelSurvey.getGalleries()[index].getRevisionNote());
        }else{
            revision.setVisibility(View.GONE);
            btnrevisi.setVisibility(View.GONE);
        }
        // Stored data is loaded only after the revision section is settled, and only for an
        // existing gallery.
        if (index != null) {
            setData();
        }
    }

    @Click
    protected void btnrevisi(){
        // Hands the same index to the revision screen and finishes, so Back from there skips this
        // screen.
        RevisionGalleryActivity_.intent(this).index(index).start();
        finish();
    }

    @Click
    protected void back() {
        // Leaves without saving; only save writes to the survey.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Click
    protected void camerashot() {
        CameraCustom_.intent(this).startForResult(1);
    }
}
