/*
 * Shows the survey owner's KTP and STNK photos from the survey in the Global application object,
 * with the photo revision note and a button to the owner photo revision screen. Each resume loads
 * both images with Picasso and decides whether the note and button stay visible. Tapping either
 * image opens ImagePreviewActivity with that photo's value.
 */
package com.project.rico.fragment.revision;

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

@EFragment(R.layout.fragment_revision_owner_photo)
public class RevisionOwnerPhotoFragment extends BaseFragment {

    @ViewById
    protected TextView revision;
    @ViewById
    protected ImageView ktpimage, stnkimage;
    @ViewById
    protected Button btnrevisi;

    @Click
    protected void btnrevisi() {
        RevisionOwnerPhotoActivity_.intent(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // modelSurvey is not null-checked here, so it must be set before this fragment resumes. A
        // missing owner photo leaves the images and the note as the layout defines them.
        if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto() != null) {
            if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getKtp() != null) {
                // Picasso loads asynchronously, so onResume returns before the image appears.
                Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getKtp()).into(ktpimage);
            }
            if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStnk() != null) {
                Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStnk()).into(stnkimage);
            }

            // The note is shown only when the photo status and the progress status both equal 1. A
            // photo status of 0 hides both the note and the button.
            if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStatus() == 1 && ((Global) getActivity().getApplication()).modelSurvey.getStatusProgress() == 1) {
                revision.setText("Catatan Revisi :" + ((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getRevisionNote());
            } else {
                revision.setVisibility(View.GONE);
                btnrevisi.setVisibility(View.GONE);
            }
        }
    }

    @Click
    protected void ktpimage(){
        if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto() != null) {
            // Only the owner photo is checked, so the KTP value passed to the preview may itself
            // be null.
            ImagePreviewActivity_.intent(this).image(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getKtp()).start();
        }
    }

    @Click
    protected void stnkimage(){
        if (((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto() != null) {
            ImagePreviewActivity_.intent(this).image(((Global) getActivity().getApplication()).modelSurvey.getOwnerPhoto().getStnk()).start();
        }
    }
}
