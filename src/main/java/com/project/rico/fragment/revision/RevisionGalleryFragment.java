/*
 * Lists the current survey's gallery entries vertically. Each time the fragment resumes, it sets a
 * LinearLayoutManager on the list and replaces the adapter with a new AdapterRevisionGallery built
 * from the galleries array in the application's Global session.
 */
package com.project.rico.fragment.revision;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterRevisionGallery;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_revision_gallery)
public class RevisionGalleryFragment extends BaseFragment {

    @ViewById
    protected RecyclerView list;
    AdapterRevisionGallery adapterRevisionGallery;

    @Override
    public void onResume() {
        super.onResume();

        list.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The array is copied into a new ArrayList, so the adapter's list does not follow later
        // changes to the array.
        ArrayList photos = new ArrayList<>(Arrays.asList(((Global) getActivity().getApplication()).modelSurvey.getGalleries()));
        adapterRevisionGallery = new AdapterRevisionGallery(photos);

        list.setAdapter(adapterRevisionGallery);
    }
}
