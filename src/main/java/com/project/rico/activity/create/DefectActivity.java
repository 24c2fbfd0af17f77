package com.project.rico.activity.create;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterListDefect;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelDefect;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Lists the survey's defects, between the gallery step and the video step.
 */
@EActivity(R.layout.activity_defect)
public class DefectActivity extends BaseActivity {
    @ViewById
    protected RecyclerView list;
    AdapterListDefect adapterListDefect;

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so defects added or edited in the form are shown.
        list.setLayoutManager(new LinearLayoutManager(this));
        // Copied into a new ArrayList, so changes made through the adapter do not write back into
        // the survey's array.
        ArrayList<ModelDefect> listModel = new ArrayList<>(Arrays.asList(((Global) getApplication()).modelSurvey.getDefects()));
        adapterListDefect = new AdapterListDefect(listModel);
        list.setAdapter(adapterListDefect);
    }

    @Click
    protected void next() {
        VideoActivity_
                .intent(this)
                .start();
        ((Global) getApplication()).writeText(this);
        // finish comes after start, so this screen is gone when the video step shows.
        finish();
    }

    @Click
    protected void add() {
        // No index extra is passed, so the form opens as a new defect.
        FormDefectActivity_
                .intent(this)
                .start();
        // Finished here, so the list is built anew when it is opened again.
        finish();
    }

    @Click
    protected void back() {
        onBackPressed();
    }

    /**
     * Back always leads to the gallery step, whatever opened this screen.
     */
    @Override
    public void onBackPressed() {
        GalleryActivity_
                .intent(this)
                .start();
        finish();
    }
}
