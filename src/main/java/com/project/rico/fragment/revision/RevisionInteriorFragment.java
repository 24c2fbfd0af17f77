/*
 * Shows the interior photos and the revision note of the survey held in the application's Global
 * session, and opens other screens when views are tapped. Each onResume reads modelSurvey again,
 * loads twelve interior images with Picasso, each only when its value is non-null, and then shows
 * or hides the revision note and button. RevisionInteriorFragment_ fills the view fields before
 * onResume runs and calls the @Click methods from the listeners it attaches. The button starts
 * RevisionInteriorActivity_, and six of the photos open ImagePreviewActivity_ with their own
 * value.
 */
package com.project.rico.fragment.revision;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.activity.revision.RevisionInteriorActivity_;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_revision_interior)
public class RevisionInteriorFragment extends BaseFragment {

    /**
     * Made visible only while the interior is marked for revision. See the status check in
     * onResume.
     */
    @ViewById
    protected Button btnrevisi;
    /**
     * Set to a label followed by the interior's revision note, under the same condition as
     * btnrevisi.
     */
    @ViewById
    protected TextView revision;
    @ViewById
    protected ImageView dashboard;
    @ViewById
    protected ImageView doortrim;
    @ViewById
    protected ImageView jok;
    @ViewById
    protected ImageView sky;
    @ViewById
    protected ImageView console;
    @ViewById
    protected ImageView tape;
    @ViewById
    protected ImageView extraview;
    @ViewById
    protected ImageView doortrimleftfront;
    @ViewById
    protected ImageView doortrimrightfront;
    @ViewById
    protected ImageView doortrimleftback;
    @ViewById
    protected ImageView doortrimrightback;
    @ViewById
    protected ImageView luggage;
    @ViewById
    protected ImageView transmission;

    @Override
    public void onResume() {
        super.onResume();
        // A null value skips the load entirely, so that ImageView keeps whatever it showed before:
        // the layout's content or an image from an earlier resume.
        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getDashboard() != null) {
            // Picasso fetches the image asynchronously and places it into the view when it is
            // ready, so onResume does not wait for it.
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getDashboard()).
                    into(dashboard);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getJok() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getJok()).
                    into(jok);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getSky() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getSky()).
                    into(sky);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getConsole() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getConsole()).
                    into(console);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getTape() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getTape()).
                    into(tape);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getExtraview() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getExtraview()).
                    into(extraview);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimleftfront() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimleftfront()).
                    into(doortrimleftfront);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimrightfront() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimrightfront()).
                    into(doortrimrightfront);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimleftback() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimleftback()).
                    into(doortrimleftback);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimrightback() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getDoortrimrightback()).
                    into(doortrimrightback);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getLuggage() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getLuggage()).
                    into(luggage);
        }

        if (((Global) getActivity().getApplication()).modelSurvey.getInterior().getTransmission() != null) {
            Picasso.with(getActivity()).
                    load(((Global) getActivity().getApplication()).modelSurvey.getInterior().getTransmission()).
                    into(transmission);
        }

        // Revisi
        if (
                ((Global) getActivity().getApplication()).modelSurvey.getInterior().getStatus() == 1 &&
                        ((Global) getActivity().getApplication()).modelSurvey.getStatusProgress() == 1
                ) {
            // Runs only when both the interior status and the survey's progress status equal 1.
            // For example, status 1 with progress 0 takes the else branch and hides both views.
            revision.setText("Catatan Revisi :" + ((Global) getActivity().getApplication()).modelSurvey.getInterior().getRevisionNote());
            revision.setVisibility(View.VISIBLE);
            btnrevisi.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden note and button take no layout space.
            // Because onResume repeats, this branch also hides views that an earlier resume made
            // visible.
            revision.setVisibility(View.GONE);
            btnrevisi.setVisibility(View.GONE);
        }
    }

    @Click
    protected void btnrevisi() {
        // Called through the listener that RevisionInteriorFragment_ attaches. It starts the
        // interior revision screen without adding any extras.
        RevisionInteriorActivity_.intent(this).start();
    }

    @Click
    protected void dashboard() {
        // The dashboard value is read when the view is tapped, not taken from the last resume, so
        // the preview reflects the model at that moment.
        ImagePreviewActivity_.intent(this).
                image(((Global) getActivity().getApplication()).modelSurvey.getInterior().getDashboard()).
                start();
    }

    @Click
    protected void jok() {
        // Follows the dashboard pattern: each preview handler passes the current value of its own
        // interior getter as the image extra.
        ImagePreviewActivity_.intent(this).
                image(((Global) getActivity().getApplication()).modelSurvey.getInterior().getJok()).
                start();
    }

    @Click
    protected void sky() {
        // Preview for the sky image, read from the model at tap time.
        ImagePreviewActivity_.intent(this).
                image(((Global) getActivity().getApplication()).modelSurvey.getInterior().getSky()).
                start();
    }

    @Click
    protected void console() {
        // Preview for the console image, read from the model at tap time.
        ImagePreviewActivity_.intent(this).
                image(((Global) getActivity().getApplication()).modelSurvey.getInterior().getConsole()).
                start();
    }

    @Click
    protected void tape() {
        // Preview for the tape image, read from the model at tap time.
        ImagePreviewActivity_.intent(this).
                image(((Global) getActivity().getApplication()).modelSurvey.getInterior().getTape()).
                start();
    }

    @Click
    protected void extraview() {
        // Preview for the extraview image. The doortrim, luggage and transmission views have no
        // handler in this class.
        ImagePreviewActivity_.intent(this).
                image(((Global) getActivity().getApplication()).modelSurvey.getInterior().getExtraview()).
                start();

    }

}
