/*
 * Lists the survey's galleries and routes onward: add opens an empty gallery form, next goes on to
 * the defect screen, and back returns to the interior screen, each finishing this screen.
 */
package com.project.rico.activity.create;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterListGallery;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelGallery;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_gallery)
public class GalleryActivity extends BaseActivity {
    @ViewById
    protected RecyclerView list;
    AdapterListGallery adapterListGallery;

    @Override
    public void onResume() {
        super.onResume();
        list.setLayoutManager(new LinearLayoutManager(this));
        // Rebuilt from Global on every resume, so changes saved by the gallery form appear on
        // return; getGalleries() has to return an array, even an empty one.
        ArrayList<ModelGallery> listModel = new ArrayList<>(Arrays.asList(((Global) getApplication()).modelSurvey.getGalleries()));
        adapterListGallery = new AdapterListGallery(listModel);
        list.setAdapter(adapterListGallery);
    }

    @Click
    protected void next() {
        DefectActivity_
                .intent(this)
                .start();
        ((Global) getApplication()).writeText(this);
        finish();
    }

    @Click
    protected void add() {
        // No index is passed, so the form starts empty and its save() appends a new gallery.
        FormGalleryActivity_
                .intent(this)
                .start();
        finish();
    }

    @Click
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        InteriorActivity_
                .intent(this)
                .start();
        finish();
    }
}
