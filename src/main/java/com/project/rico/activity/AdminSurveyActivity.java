/*
 * Shows survey search results in a two-column grid and pages through them. init and each
 * bottom-of-list event send a search through connectionPost with the current filter and page
 * counter. The reply arrives in onSuccess, which either builds a fresh adapter or appends to the
 * existing one. The filter screen is opened for a result; when it returns, the counter and list
 * are reset and the search restarts with the new filter.
 */
package com.project.rico.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.project.rico.R;
import com.project.rico.adapter.AdapterPagingSurvey;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.model.BaseResponseList;
import com.project.rico.model.request.RequestFilter;
import com.project.rico.model.response.ResponsePagingSurvey;
import com.project.rico.utils.OnBottomReachedListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_admin_survey)
public class AdminSurveyActivity extends BaseActivity {

    @ViewById
    protected RecyclerView list;
    /**
     * Page counter sent with each search. It starts at 0, is set to the server's current page
     * after a first load, and grows by one each time the list bottom is reached.
     */
    private int number;
    private RequestFilter requestFilter = new RequestFilter();
    private AdapterPagingSurvey adapterPagingSurvey;

    @AfterViews
    protected void init() {
        connectionPost.getSearchSurvey(progressDialog, this, requestFilter, 2, 0, number);
    }

    private void loadNextPage() {
        connectionPost.getSearchSurvey(progressDialog, this, requestFilter, 2, 0, number);
    }

    @Click
    protected void search(){
        FilterActivity_.intent(this).startForResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the one passed when opening the filter screen, triggers a new
        // search, and only when the filter came back; a cancelled filter keeps the list.
        if (requestCode == 1 && resultCode == RESULT_OK){
            number = 0;
            if (adapterPagingSurvey != null)
                adapterPagingSurvey.clearData();
            // The filter comes back as JSON in the "filter" extra and fully replaces the previous
            // filter.
            requestFilter = new Gson().fromJson(data.getStringExtra("filter"), RequestFilter.class);
            connectionPost.getSearchSurvey(progressDialog, this, requestFilter, 2, 0, number);
        }
    }

    @Click
    protected void back(){
        onBackPressed();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ResponsePagingSurvey) {
            ResponsePagingSurvey responseSearch = (ResponsePagingSurvey) object;
            // Drops a reply once the counter has passed the last page. For example, with last page
            // 3, reaching the end of page 3 sets the counter to 4 and that reply is ignored.
            if (number > responseSearch.getLastPage())
                return;

            // Pages after the first are appended to the existing adapter; a current page of 1 or
            // less rebuilds the grid.
            if (list != null && responseSearch != null && responseSearch.getCurrentPage() > 1){
                adapterPagingSurvey.add(new ArrayList<>(Arrays.asList(responseSearch.getData())));
                adapterPagingSurvey.notifyDataSetChanged();
                list.invalidate();
            }else {
                setItemNew(list, responseSearch);
                number = responseSearch.getCurrentPage();
            }
        }
    }

    private void setItemNew(RecyclerView recyclerView, BaseResponseList body) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // With no results no adapter is attached, so no bottom listener exists and paging stops
        // until a new search.
        if (body != null && body.getData().length > 0) {
            ArrayList list = new ArrayList<>(Arrays.asList(body.getData()));
            adapterPagingSurvey = new AdapterPagingSurvey(list);
            recyclerView.setAdapter(adapterPagingSurvey);
            adapterPagingSurvey.notifyDataSetChanged();
            recyclerView.invalidate();

            adapterPagingSurvey.setOnBottomReachedListener(new OnBottomReachedListener() {
                @Override
                public void onBottomReached(int position) {
                    number = (number + 1);
                    loadNextPage();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the main screen and finishes this one, so Back never returns to whatever screen
        // opened this.
        MainActivity_.intent(this).start();
        finish();
    }
}
