/*
 * Displays seven interior photos of the current survey from the application-wide survey model,
 * loading each with Picasso on resume, and opens ImagePreviewActivity with the matching source
 * when one is tapped. The fields are filled and the handlers called only through view binding
 * keyed on the layout ids, in the same way ShowExteriorFragment_ does for the exterior screen.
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

@EFragment(R.layout.fragment_interior)
public class ShowInteriorFragment extends BaseFragment {

    /**
     * Each view pairs with the interior getter of the same name, dashboard through extraview;
     * renaming one means changing the layout id and the click method to match.
     */
    @ViewById protected ImageView dashboard;
    @ViewById protected ImageView doortrim;
    @ViewById protected ImageView jok;
    @ViewById protected ImageView sky;
    @ViewById protected ImageView console;
    @ViewById protected ImageView tape;
    @ViewById protected ImageView extraview;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads all seven images so edits to the shared survey appear; a null source
        // is skipped and that view is left as it was.
        if(((Global)getActivity().getApplication()).modelSurvey.getInterior().getDashboard()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getInterior().getDashboard()).into(dashboard);
        if(((Global)getActivity().getApplication()).modelSurvey.getInterior().getDoortrim()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getInterior().getDoortrim()).into(doortrim);
        if(((Global)getActivity().getApplication()).modelSurvey.getInterior().getJok()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getInterior().getJok()).into(jok);
        if(((Global)getActivity().getApplication()).modelSurvey.getInterior().getSky()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getInterior().getSky()).into(sky);
        if(((Global)getActivity().getApplication()).modelSurvey.getInterior().getConsole()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getInterior().getConsole()).into(console);
        if(((Global)getActivity().getApplication()).modelSurvey.getInterior().getTape()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getInterior().getTape()).into(tape);
        if(((Global)getActivity().getApplication()).modelSurvey.getInterior().getExtraview()!=null)
            Picasso.with(getActivity()).load(((Global)getActivity().getApplication()).modelSurvey.getInterior().getExtraview()).into(extraview);
    }

    /**
     * Handlers read the survey again at tap time rather than reusing what onResume loaded, so the
     * preview gets the current source.
     */
    @Click protected void dashboard() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getInterior().getDashboard()).start();
    }
    @Click protected void doortrim() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getInterior().getDoortrim()).start();
    }
    @Click protected void jok() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getInterior().getJok()).start();
    }
    @Click protected void sky() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getInterior().getSky()).start();
    }
    @Click protected void console() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getInterior().getConsole()).start();
    }
    @Click protected void tape() {
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getInterior().getTape()).start();
    }
    @Click protected void extraview() {
        // The last handler opens the extraview source, the same value onResume loads into the
        // extraview image.
        ImagePreviewActivity_.intent(this).image(((Global)getActivity().getApplication()).modelSurvey.getInterior().getExtraview()).start();
    }

}
