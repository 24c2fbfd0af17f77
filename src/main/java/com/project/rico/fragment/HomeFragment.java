/*
 * Home screen fragment with nothing to set up after its views bind; pressing back has util show
 * the exit dialog.
 */
package com.project.rico.fragment;

import com.project.rico.R;
import com.project.rico.base.fragment.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_home)
public class HomeFragment extends BaseFragment {

    @AfterViews
    protected void init() {

    }

    @Override
    public void backPressed() {
        util.exitDialog(getActivity());
    }
}
