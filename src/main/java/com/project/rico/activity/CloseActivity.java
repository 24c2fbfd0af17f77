/*
 * Shows the close layout with no extra setup. Back simply finishes it rather than opening the main
 * screen as the survey screens do.
 */
package com.project.rico.activity;

import com.project.rico.R;
import com.project.rico.base.activity.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_close)
public class CloseActivity extends BaseActivity {

    @Override
    public void onResume(){
        super.onResume();
    }

    @AfterViews
    public void init() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
