/*
 * Displays seven exterior photos from the application-wide survey model, loading each with Picasso
 * on resume, and opens ImagePreviewActivity with the matching image source when one is tapped. The
 * image views and click wiring come from the ShowExteriorFragment_ subclass, so loads and clicks
 * work only once its view lookup has run.
 */
package com.project.rico.fragment.show;

import android.widget.ImageView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_exterior)
public class ShowExteriorFragment extends BaseFragment {

    /**
     * Each view pairs with one getter of the survey's exterior: front, left, right, back, top,
     * bottom and chassis number; the field names must match the layout ids and the click method
     * names.
     */
    @ViewById protected ImageView frontimage;
    @ViewById protected ImageView leftimage;
    @ViewById protected ImageView rightimage;
    @ViewById protected ImageView backimage;
    @ViewById protected ImageView topimage;
    @ViewById protected ImageView bottomimage;
    @ViewById protected ImageView chassisimage;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every image on each resume so changes made to the shared survey while this
        // screen was hidden show up; a null source is skipped, leaving that view unchanged.
        if(((Global)getActivity().getApplication()).modelSurvey.getExterior().getFront()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getExterior().getFront()).into(frontimage);
        if(((Global)getActivity().getApplication()).modelSurvey.getExterior().getLeft()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getExterior().getLeft()).into(leftimage);
        if(((Global)getActivity().getApplication()).modelSurvey.getExterior().getRight()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getExterior().getRight()).into(rightimage);
        if(((Global)getActivity().getApplication()).modelSurvey.getExterior().getBack()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getExterior().getBack()).into(backimage);
        if(((Global)getActivity().getApplication()).modelSurvey.getExterior().getBottom()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getExterior().getBottom()).into(bottomimage);
        if(((Global)getActivity().getApplication()).modelSurvey.getExterior().getTop()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getExterior().getTop()).into(topimage);
        if(((Global)getActivity().getApplication()).modelSurvey.getExterior().getChassisNumber()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getExterior().getChassisNumber()).into(chassisimage);
    }

    /**
     * Each click handler reads the source again at tap time, so the preview shows the survey's
     * current value even if it changed after onResume.
     */
    @Click protected void frontimage() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getExterior().getFront()).start();
    }
    @Click protected void leftimage() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getExterior().getLeft()).start();
    }
    @Click protected void rightimage() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getExterior().getRight()).start();
    }
    @Click protected void backimage() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getExterior().getBack()).start();
    }
    @Click protected void topimage() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getExterior().getTop()).start();
    }
    @Click protected void bottomimage() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getExterior().getBottom()).start();
    }
    @Click protected void chassisimage() {
        // The chassis view previews the value returned by getChassisNumber, the same source
        // onResume loads into it.
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getExterior().getChassisNumber()).start();
    }
}
