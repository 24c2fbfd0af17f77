/*
 * Shows a read-only summary of the survey owner's data, taken from the survey held in the Global
 * application object, with a button that opens the owner revision screen. Each resume first copies
 * the stored survey into the text views. It then asks connectionGet for the product list, passing
 * the progress dialog and this fragment. In onSuccess a ResponseSurvey closes the hosting
 * activity, and a ResponseListProduct is ignored.
 */
package com.project.rico.fragment.revision;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.revision.RevisionOwnerActivity_;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.model.response.ResponseListProduct;
import com.project.rico.model.response.ResponseSurvey;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_revision_owner)
public class RevisionOwnerFragment extends BaseFragment {

    @ViewById
    protected TextView producttype, pin, name, email, phonenumber, address, year, policenumber, chassisnumber, machinenumber, carcolor, note, status, revision;
    @ViewById
    protected Button btnrevisi;
    protected Integer productId;
    protected String url = "http://catalog.example/";

    @Override
    public void onResume() {
        super.onResume();
        // setData runs before the request, so the stored survey is on screen at once, whatever the
        // request later returns.
        setData();
        connectionGet.getListProduct(progressDialog, this, 0);
    }

    @Override
    public void onSuccess(Object object) {
        // A product list response changes nothing on screen.
        if (object instanceof ResponseListProduct) {
        } else if (object instanceof ResponseSurvey) {
            // A survey response ends the whole hosting screen, not just this fragment.
            getActivity().finish();
        }
    }

    @Click
    protected void btnrevisi() {
        RevisionOwnerActivity_.intent(this).start();
    }

    protected void setData() {
        // With no survey stored, the views keep their layout text. Otherwise every getter below
        // must return non-null, because toString is called on each result.
        if (((Global)getActivity().getApplication()).modelSurvey != null){
            ModelSurvey modelSurveyParse = ((Global)getActivity().getApplication()).modelSurvey;
            status.setText(modelSurveyParse.getStatusRevisi().toString());
            pin.setText(modelSurveyParse.getPin().toString());
            name.setText(modelSurveyParse.getName().toString());
            producttype.setText(modelSurveyParse.getProductType().toString());
            email.setText(modelSurveyParse.getEmail().toString());
            phonenumber.setText(modelSurveyParse.getPhonenumber().toString());
            address.setText(modelSurveyParse.getAddress().toString());
            year.setText(modelSurveyParse.getYear().toString());
            policenumber.setText(modelSurveyParse.getPolicenumber().toString());
            chassisnumber.setText(modelSurveyParse.getChassisnumber().toString());
            machinenumber.setText(modelSurveyParse.getMachinenumber().toString());
            carcolor.setText(modelSurveyParse.getColor().toString());
            note.setText(modelSurveyParse.getNote().toString());

            // The note is shown only when the owner status and the progress status both equal 1.
            // For example, owner 1 with progress 0 hides both the note and the revision button.
            if (modelSurveyParse.getStatusOwner() == 1 && modelSurveyParse.getStatusProgress() == 1){
                revision.setText("Catatan Revisi :" + modelSurveyParse.getRevisionNote());
            }else {
                revision.setVisibility(View.GONE);
                btnrevisi.setVisibility(View.GONE);
            }
        }
    }
}
