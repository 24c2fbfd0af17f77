/*
 * Shows the exterior photos of the survey held by the Global application and lets the user open
 * several of them full size. onResume loads each non-null photo URL into its ImageView with
 * Picasso. It shows the revision note and button only when the exterior status and the survey's
 * progress status both equal 1. Each click handler reads its URL at click time and starts
 * ImagePreviewActivity, and the revision button starts RevisionExteriorActivity.
 */
package com.project.rico.fragment.revision;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.activity.revision.RevisionExteriorActivity_;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_revision_exterior)
public class RevisionExteriorFragment extends BaseFragment {

    /**
     * Each view is bound to the id in fragment_revision_exterior that matches its field name, so a
     * field name and its view id must change together.
     */
    @ViewById
    protected ImageView frontimage;

    @ViewById
    protected ImageView leftfrontimage;

    @ViewById
    protected ImageView rightfrontimage;


    @ViewById
    protected ImageView backimage;

    @ViewById
    protected ImageView leftbackimage;

    @ViewById
    protected ImageView rightbackimage;

    @ViewById
    protected ImageView topimage;

    @ViewById
    protected ImageView bottomimage;

    @ViewById
    protected ImageView velgleftfrontimage;

    @ViewById
    protected ImageView velgrightfrontimage;

    @ViewById
    protected ImageView velgleftbackimage;

    @ViewById
    protected ImageView velgrightbackimage;

    @ViewById
    protected ImageView chassisimage;

    @ViewById
    protected ImageView velgmerkimage;

    @ViewById
    protected ImageView velgsizeimage;

    @ViewById
    protected TextView revision;

    @ViewById
    protected Button btnrevisi;

    /**
     * Runs on every resume, so photos that changed while another screen was in front are shown on
     * return. The application must be a Global, or each cast throws ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A null URL skips the load and leaves the view showing whatever it had before. Picasso's
        // into() cancels any earlier request for the same view, so repeated resumes do not pile up
        // loads.
        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getFront()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getFront()).into(frontimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getBack()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getBack()).into(backimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getBottom()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getBottom()).into(bottomimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getTop()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getTop()).into(topimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getChassisNumber()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getChassisNumber()).into(chassisimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getLeftfront()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getLeftfront()).into(leftfrontimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getRightfront()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getRightfront()).into(rightfrontimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getLeftback()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getLeftback()).into(leftbackimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getRightback()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getRightback()).into(rightbackimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgleftfront()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgleftfront()).into(velgleftfrontimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgrightfront()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgrightfront()).into(velgrightfrontimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgleftback()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgleftback()).into(velgleftbackimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgrightback()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgrightback()).into(velgrightbackimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgmerk()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgmerk()).into(velgmerkimage);
        }

        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgsize()!=null) {
            Picasso.with(getActivity()).load(((Global) getActivity().getApplication()).modelSurvey.getExterior().getVelgsize()).into(velgsizeimage);
        }

        // The note and button appear only when both statuses equal 1. For example, exterior status
        // 1 with progress status 2 hides both.
        if(((Global) getActivity().getApplication()).modelSurvey.getExterior().getStatus() == 1 && ((Global) getActivity().getApplication()).modelSurvey.getStatusProgress() == 1){
            // The note is appended to a fixed label, so a null note shows as the word null after
            // the label.
            revision.setText("Catatan Revisi :" + ((Global) getActivity().getApplication()).modelSurvey.getExterior().getRevisionNote());
            revision.setVisibility(View.VISIBLE);
            btnrevisi.setVisibility(View.VISIBLE);
        }else{
            revision.setVisibility(View.GONE);
            btnrevisi.setVisibility(View.GONE);
        }
    }


    @Click
    protected void frontimage() {
        ImagePreviewActivity_
                .intent(this)
                .image(((Global) getActivity().getApplication()).modelSurvey.getExterior().getFront())
                .start();
    }

    @Click
    protected void leftimage() {
        ImagePreviewActivity_
                .intent(this)
                .image(((Global) getActivity().getApplication()).modelSurvey.getExterior().getLeft())
                .start();
    }

    @Click
    protected void rightimage() {
        ImagePreviewActivity_
                .intent(this)
                .image(((Global) getActivity().getApplication()).modelSurvey.getExterior().getRight())
                .start();
    }

    @Click
    protected void backimage() {
        ImagePreviewActivity_
                .intent(this)
                .image(((Global) getActivity().getApplication()).modelSurvey.getExterior().getBack())
                .start();
    }

    @Click
    protected void topimage() {
        ImagePreviewActivity_
                .intent(this)
                .image(((Global) getActivity().getApplication()).modelSurvey.getExterior().getTop())
                .start();
    }

    @Click
    protected void bottomimage() {
        ImagePreviewActivity_
                .intent(this)
                .image(((Global) getActivity().getApplication()).modelSurvey.getExterior().getBottom())
                .start();
    }

    /**
     * Previews the value from getChassisNumber, the same one onResume loads into chassisimage.
     */
    @Click
    protected void chassisimage() {
        ImagePreviewActivity_
                .intent(this)
                .image(((Global) getActivity().getApplication()).modelSurvey.getExterior().getChassisNumber())
                .start();
    }

    /**
     * Starts RevisionExteriorActivity with no extras, so the intent passes nothing about the
     * survey. The button can only be pressed while onResume has made it visible, that is, while
     * both statuses equal 1.
     */
    @Click
    protected void btnrevisi() {
        RevisionExteriorActivity_.intent(this).start();
    }

}
