/*
 * Shows the owner and vehicle details of the survey held on the Global application object, filling
 * twelve TextViews from modelSurvey each time the fragment resumes.
 */
package com.project.rico.fragment.show;

import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_owner)
public class ShowOwnerFragment extends BaseFragment {


    /**
     * Bound by view id from R.layout.fragment_owner once the view exists, so they are set before
     * onResume reads them.
     */
    @ViewById
    protected TextView pin, name, email, phonenumber, address,
            year, policenumber, chassisnumber, machinenumber,
            carcolor, note, producttype;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes to the shared modelSurvey made while another
        // screen was in front.
        setData();
    }

    protected void setData(){
        // A null pin is taken to mean no survey data, and every field keeps the text it already
        // shows; when pin is set, each getter's value is turned into text with toString.
        if (((Global) getActivity().getApplication()).modelSurvey.getPin() != null) {
            pin.setText(((Global) getActivity().getApplication()).modelSurvey.getPin().toString());
            name.setText(((Global) getActivity().getApplication()).modelSurvey.getName().toString());
            email.setText(((Global) getActivity().getApplication()).modelSurvey.getEmail().toString());
            phonenumber.setText(((Global) getActivity().getApplication()).modelSurvey.getPhonenumber().toString());
            address.setText(((Global) getActivity().getApplication()).modelSurvey.getAddress().toString());
            year.setText(((Global) getActivity().getApplication()).modelSurvey.getYear().toString());
            policenumber.setText(((Global) getActivity().getApplication()).modelSurvey.getPolicenumber().toString());
            chassisnumber.setText(((Global) getActivity().getApplication()).modelSurvey.getChassisnumber().toString());
            machinenumber.setText(((Global) getActivity().getApplication()).modelSurvey.getMachinenumber().toString());
            // The carcolor view is filled from getColor, not from a getter named after the view.
            carcolor.setText(((Global) getActivity().getApplication()).modelSurvey.getColor().toString());
            note.setText(((Global) getActivity().getApplication()).modelSurvey.getNote().toString());
            producttype.setText(((Global) getActivity().getApplication()).modelSurvey.getProductType().toString());
        }

    }
}
