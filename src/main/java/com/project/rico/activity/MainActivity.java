package com.project.rico.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.project.rico.R;
import com.project.rico.activity.create.OwnerActivity_;
import com.project.rico.adapter.AdapterNotification;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.fragment.HomeFragment_;
import com.project.rico.model.response.ResponseNotification;
import com.project.rico.utils.OnBottomReachedListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The start: opens a new survey or the survey lists, and lists the notifications page by page.
 * HomeFragment fills main_frame and takes the back key.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @ViewById
    protected RecyclerView list;
    /**
     * Page counter, moved forward like the survey lists' counter.
     */
    private int number;
    private AdapterNotification adapterNotification;

    @AfterViews
    protected void init() {
        idFrame = R.id.main_frame;
        // replace, not add, so running init again swaps HomeFragment instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(idFrame, HomeFragment_.builder().build()).commit();
        // number is 0 until a reply sets it, so the first request asks for page 0.
        connectionGet.getPagingNotification(progressDialog, this, number);
    }

    /**
     * Goes on with the draft, or starts empty; a survey opened from a list is not the one made.
     */
    @Click
    protected void newsurvey() {
        ((Global) getApplication()).restore();
        OwnerActivity_.intent(this).start();
        // finish removes this screen from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    @Click
    protected void agentsurvey() {
        AgentSurveyActivity_.intent(this).start();
        finish();
    }

    @Click
    protected void adminsurvey() {
        AdminSurveyActivity_.intent(this).start();
        finish();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ResponseNotification) {
            ResponseNotification response = (ResponseNotification) object;
            // A page past the last one is dropped.
            if (number > response.getLastPage())
                return;
            // Only later pages append; a reply for page 1 or lower rebuilds the adapter and
            // replaces the whole list.
            if (response.getCurrentPage() > 1) {
                // Relies on an earlier first-page reply having created adapterNotification.
                adapterNotification.add(new ArrayList<>(Arrays.asList(response.getData())));
            } else {
                list.setLayoutManager(new LinearLayoutManager(this));
                adapterNotification = new AdapterNotification(new ArrayList<>(Arrays.asList(response.getData())));
                list.setAdapter(adapterNotification);
                adapterNotification.setOnBottomReachedListener(new OnBottomReachedListener() {
                    @Override
                    public void onBottomReached(int position) {
                        // Moves forward before asking, so with lastPage 3 a fourth bottom reach
                        // asks for page 4, and that reply is dropped by the check above.
                        number = (number + 1);
                        connectionGet.getPagingNotification(progressDialog, MainActivity.this, number);
                    }
                });
                // Follows the server's page, so after page 1 the next bottom reach asks for page
                // 2.
                number = response.getCurrentPage();
            }
        }
    }
}
