/*
 * Shows one defect of the survey kept on the Global application: its description and its near, mid
 * and far photos. When the defect is marked for revision, it also shows a revision note and a
 * button that leads to the revision screen. init picks the defect by the optional index extra, or
 * makes a blank one when there is none. onActivityResult takes a captured file, shows it locally
 * and passes it to uploadImage, and onSuccess swaps in the server's location once the upload
 * answers. Tapping a photo previews whatever path modelDefect holds at that moment.
 */
package com.project.rico.activity.revision;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelDefect;
import com.project.rico.model.response.ResponseUpload;
import com.project.rico.utils.ImageSaver;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_show_form_defect)
public class ShowDefectActivity extends BaseActivity {
    /**
     * Position in the survey's defect array. It is filled from the "index" extra before the views
     * bind and init runs, and null means a blank defect.
     */
    @Extra
    protected
    Integer index;

    @ViewById
    protected
    TextView revision;
    @ViewById
    protected
    Button btnrevisi, save;
    @ViewById
    protected
    EditText description;
    @ViewById
    protected
    ImageView
            near,
            mid,
            far;
    /**
     * Holds the last photo loaded from local storage; each result branch overwrites it.
     */
    protected
    Bitmap bitmap;
    protected
    String position;
    /**
     * The defect every click and result handler reads or writes, so init must have set it before
     * any of them runs.
     */
    protected
    ModelDefect modelDefect;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; a cancelled capture or any other code
        // leaves the views and the model unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String filename = data.getStringExtra("filename");
            String position_img = data.getStringExtra("selectedView");
            // The upload is started first, and the local file is then shown at once instead of
            // waiting for the server.
            uploadImage(filename, position_img);
            // A selectedView other than near, mid or far matches no case, so nothing is shown
            // locally even though the upload still goes out.
            switch (position_img) {
                case "near":
                    bitmap = new ImageSaver(this).setFileName(filename).load();
                    near.setImageBitmap(bitmap);
                    // Until the upload answers, the model holds the local file name, so a preview
                    // tapped now opens that name rather than a server location.
                    modelDefect.setNear(filename);
                    break;
                case "mid":
                    bitmap = new ImageSaver(this).setFileName(filename).load();
                    mid.setImageBitmap(bitmap);
                    modelDefect.setMid(filename);
                    break;
                case "far":
                    bitmap = new ImageSaver(this).setFileName(filename).load();
                    far.setImageBitmap(bitmap);
                    modelDefect.setFar(filename);
                    break;
            }

        }
    }

    @Override
    public void onSuccess(Object response) {
        // Which image the result belongs to is the type the server sends back, the selectedView
        // the upload was sent with.
        if (response instanceof ResponseUpload) {
            ResponseUpload responseUpload = (ResponseUpload) response;
            // A type other than the three slot names matches no case and the response is dropped.
            switch (responseUpload.getTipeFile()) {
                case "near":
                    // Replaces the local file name stored by onActivityResult with the server
                    // location, then reloads the view from that location.
                    modelDefect.setNear(responseUpload.getLokasifile());
                    Picasso.with(this).load(modelDefect.getNear()).into(near);
                    break;
                case "mid":
                    modelDefect.setMid(responseUpload.getLokasifile());
                    Picasso.with(this).load(modelDefect.getMid()).into(mid);
                    break;
                case "far":
                    modelDefect.setFar(responseUpload.getLokasifile());
                    Picasso.with(this).load(modelDefect.getFar()).into(far);
                    break;
            }
        }
    }

    /**
     * The preview reads modelDefect, the survey's defect at index or, without index, the new one.
     */
    @Click
    protected void near() {
        ImagePreviewActivity_.intent(this).image(modelDefect.getNear()).start();
    }

    @Click
    protected void mid() {
        ImagePreviewActivity_.intent(this).image(modelDefect.getMid()).start();
    }

    @Click
    protected void far() {
        ImagePreviewActivity_.intent(this).image(modelDefect.getFar()).start();
    }

    @Click
    protected void btnrevisi(){
        // The same index, which may be null, is handed to the revision screen, and finishing
        // removes this screen so Back from there does not return here.
        RevisionDefectActivity_.intent(this).index(index).start();
        finish();
    }



    @AfterViews
    protected void init() {
        // With no index there is nothing to load, and the views keep their layout defaults.
        if (index == null) {
            modelDefect = new ModelDefect();
        } else {
            // index must be a valid position in getDefects(), otherwise this lookup throws.
            modelDefect = ((Global) getApplication()).modelSurvey.getDefects()[index];
            description.setText(modelDefect.getDescription());
            // Each stored path is handed straight to Picasso, whether it is a server location from
            // an earlier upload or another stored value.
            Picasso.with(this).load(modelDefect.getNear()).into(near);
            Picasso.with(this).load(modelDefect.getMid()).into(mid);
            Picasso.with(this).load(modelDefect.getFar()).into(far);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The revision note and button show only when both the defect status and the survey
        // progress status are 1. Every other case, including a null index, hides them.
        if (index != null && ((Global) getApplication()).modelSurvey.getDefects()[index].getStatus() ==1 && ((Global) getApplication()).modelSurvey.getStatusProgress() ==1) {
            revision.setText("Catatan Revisi :" + ((Global) getApplication()).modelSurvey.getDefects()[index].getRevisionNote());
        }else{
            revision.setVisibility(View.GONE);
            btnrevisi.setVisibility(View.GONE);
        }
    }

    @Click
    protected void back() {
        // The back control and the system Back both just finish, passing no result back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
