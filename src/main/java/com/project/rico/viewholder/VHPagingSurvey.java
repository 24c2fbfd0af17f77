package com.project.rico.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.DetailSurveyActivity_;
import com.project.rico.activity.revision.EditSurveyActivity_;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelSurvey;
import com.squareup.picasso.Picasso;

/**
 * viewholder to show surveyrevision list
 */

public class VHPagingSurvey extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Field initializers run after super, so itemView is available to findView.
     */
    private ImageView frontimage = findView(R.id.frontimage);
    private TextView  categorycar = findView(R.id.categorycar);
    private TextView  status = findView(R.id.status);
    private TextView  pin = findView(R.id.pin);
    private TextView  name = findView(R.id.name);
    private ModelSurvey modelSurvey;


    /**
     * viewholder to show data
     *
     * @param itemView view in the card
     */
    public VHPagingSurvey(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

    }

    /**
     * set view of viewholder
     *
     * @param data model
     */
    public void setData(ModelSurvey data) {
        // Year and product type are joined with a space, for example "2015 Sedan".
        categorycar.setText(data.getYear() + " " + data.getProductType());
        status.setText(data.getStatusRevisi());
        pin.setText(data.getPin());
        name.setText(data.getName());
        itemView.setTag(data.getId());

        // The front image is only loaded when exterior data is present; otherwise the view is
        // cleared, so a recycled row does not show the previous survey's picture.
        if (data.getExterior() != null) {
            Picasso.with(itemView.getContext()).load(data.getExterior().getFront()).into(frontimage);
        } else {
            Picasso.with(itemView.getContext()).cancelRequest(frontimage);
            frontimage.setImageDrawable(null);
        }
        // The whole model is kept for onClick, which passes it through the Global application
        // object.
        this.modelSurvey = data;

    }

    /**
     * find view by id
     * @param <T> view type
     * @return view data
     */
    private <T extends View> T findView(int resid) {
        return (T) itemView.findViewById(resid);
    }

    @Override
    public void onClick(View v) {
        ((Global) itemView.getContext().getApplicationContext()).modelSurvey = modelSurvey;
        // Status 2 opens the detail screen; every other status opens the edit screen.
        if (modelSurvey.getStatus() == 2) {
            DetailSurveyActivity_.intent(itemView.getContext()).start();
        } else {
            EditSurveyActivity_.intent(itemView.getContext()).start();
        }

    }

}
