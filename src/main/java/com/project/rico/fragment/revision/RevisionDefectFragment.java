/*
 * Shows the defects of the survey held by the Global application in a vertical RecyclerView. The
 * layout manager, list copy and adapter are rebuilt on every resume, so coming back to the
 * fragment shows the survey's current defects.
 */
package com.project.rico.fragment.revision;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterRevisionDefect;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelDefect;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_revision_defect)
public class RevisionDefectFragment extends BaseFragment {

    @ViewById
    protected RecyclerView list;
    AdapterRevisionDefect adapterRevisionDefect;

    @Override
    public void onResume() {
        super.onResume();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fixed-size Arrays.asList view is copied into an ArrayList, so the adapter gets a
        // resizable list that does not write through to the survey's array. A null array throws
        // NullPointerException here.
        ArrayList<ModelDefect> listdata = new ArrayList<>(Arrays.asList(((Global)getActivity().getApplication()).modelSurvey.getDefects()));
        adapterRevisionDefect = new AdapterRevisionDefect(listdata);
        list.setAdapter(adapterRevisionDefect);
    }

}
