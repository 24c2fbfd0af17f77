/*
 * Shows the owner's ktp and stnk photos from the survey on the Global application object, loading
 * them with Picasso on each resume. When both the owner photo status and the survey progress
 * status equal 1, a revision note is shown with a button that opens the owner photo revision
 * screen; otherwise both are hidden. Tapping either photo opens it in ImagePreviewActivity.
 */
package com.project.rico.fragment.show;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.activity.revision.RevisionOwnerPhotoActivity_;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_owner_photo)
public class ShowOwnerPhotoFragment extends BaseFragment {

    /**
     * Shows the revision note; hidden together with btnrevisi when the status check in onResume
     * fails.
     */
    @ViewById
    protected TextView revision;
    @ViewById
    protected Button btnrevisi;
    @ViewById
    protected ImageView ktpimage, stnkimage;

    @Click
    protected void btnrevisi() {
        // Opens the revision screen; when the user comes back, onResume loads the photos again and
        // repeats the status check.
        RevisionOwnerPhotoActivity_.intent(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an owner photo, nothing is loaded and revision and btnrevisi keep the visibility
        // set by the layout.
        if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto() != null) {
            if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getKtp() != null){
                // Each image is loaded only when its value is non-null, so a missing ktp leaves
                // ktpimage as the layout shows it while stnk still loads.
                Picasso.with(getActivity())
                        .load(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getKtp())
                        .into(ktpimage);
            }

            if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStnk() != null){
                Picasso.with(getActivity())
                        .load(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStnk())
                        .into(stnkimage);
            }

            // Both values must equal 1 for the note to show; for example, photo status 1 with
            // progress status 0 takes the else branch and hides the note and the button.
            if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStatus() == 1 && ((Global) getActivity().getApplication()).modelSurvey.getStatusProgress() == 1){
                revision.setText("Catatan Revisi :" + ((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getRevisionNote());
            } else {
                // This method never sets these views back to VISIBLE, so once hidden they stay
                // hidden on later resumes of the same view.
                revision.setVisibility(View.GONE);
                btnrevisi.setVisibility(View.GONE);
            }
        }
    }

    @Click
    protected void ktpimage(){
        // A tap while the survey has no owner photo is ignored.
        if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto() != null) {
            ImagePreviewActivity_.intent(this)
                    .image(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getKtp())
                    .start();
        }
    }

    @Click
    protected void stnkimage(){
        // Follows the same rule as ktpimage, passing the getStnk() value to the preview screen.
        if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto() != null) {
            ImagePreviewActivity_.intent(this)
                    .image(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStnk())
                    .start();
        }
    }
}
