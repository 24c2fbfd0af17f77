/*
 * Shows the current survey's gallery entries as a vertical list, rebuilding the adapter from the
 * application-wide survey model on every resume; the list view is bound by ShowGalleryFragment_
 * before onResume runs.
 */
package com.project.rico.fragment.show;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterListGallery;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_gallery)
public class ShowGalleryFragment extends BaseFragment {

    //Layout List
    @ViewById protected RecyclerView list;

    AdapterListGallery adapterListGallery;

    @Override
    public void onResume() {
        super.onResume();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Wraps the galleries in a new ArrayList so the adapter holds a resizable list instead of
        // the fixed-size one Arrays.asList returns.
        ArrayList surveyGalleries = new ArrayList<>(Arrays.asList(((Global)getActivity().getApplication()).modelSurvey.getGalleries()));
        adapterListGallery = new AdapterListGallery(surveyGalleries);
        list.setAdapter(adapterListGallery);
    }
}
