/*
 * Shows the current survey's defects as a vertical list, rebuilding the adapter from the
 * application-wide survey model on every resume; the list view is bound by the ShowDefectFragment_
 * subclass before onResume runs.
 */
package com.project.rico.fragment.show;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterListDefect;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_defect)
public class ShowDefectFragment extends BaseFragment {

    //Layout List
    @ViewById protected RecyclerView list;

    AdapterListDefect adapterListDefect;

    @Override
    public void onResume() {
        super.onResume();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Copies the defects into a new ArrayList so the adapter gets a resizable list rather than
        // the fixed-size view that Arrays.asList returns.
        ArrayList surveyDefects = new ArrayList<>(Arrays.asList(((Global)getActivity().getApplication()).modelSurvey.getDefects()));
        adapterListDefect = new AdapterListDefect(surveyDefects);
        list.setAdapter(adapterListDefect);
    }
}
