/*
 * Collects search filters from a pin field, an owner-name field and a status spinner, and hands
 * them back to the caller as JSON. close builds a RequestFilter holding only the entries that were
 * filled in. It serialises the filter with Gson and returns it under the "filter" key with
 * RESULT_OK. cancel finishes without setting a result.
 */
package com.project.rico.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.project.rico.R;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.model.request.RequestFilter;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_filter)
public class FilterActivity extends BaseActivity {

	@ViewById
	protected EditText name, pin;
	@ViewById
	protected Spinner status;
	private Intent returnIntent;

	ArrayList<String> statusProgress = new ArrayList<String>();

	@Override
	public void onResume() {
		super.onResume();

		// The five entries are added on the first resume only, so the list and its choice stay.
		if (statusProgress.isEmpty()) {
			setStatus();
		}
    }

	/**
	 * Must run only once, because each call appends the five entries again; position 0 is a blank
	 * entry meaning no status.
	 */
	protected void setStatus() {

		statusProgress.add("");
		statusProgress.add("Review");
		statusProgress.add("Revisi");
		statusProgress.add("Comprehensive");
		statusProgress.add("Total Loss");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item, statusProgress);
		dataAdapter.setDropDownViewResource(R.layout.spinner_list_item);
		status.setAdapter(dataAdapter);
	}

	@Click
	protected void cancel() {
		finish();
	}

	@Click
	protected void close() {
		RequestFilter requestFilter = new RequestFilter();
		// Empty text fields leave the matching filter field unset.
		if(!pin.getText().toString().equals("")) {
			requestFilter.setPin(pin.getText().toString());
		}
		if(!name.getText().toString().equals("")) {
			requestFilter.setOwnerName(name.getText().toString());
		}
		// Position minus one gives the status code: Review 1 → 0, Revisi 2 → 1, Comprehensive 3 →
		// 2, Total Loss 4 → 3; the blank at 0 leaves status unset.
		if(status.getSelectedItemPosition() > 0) {
			requestFilter.setStatusProgress(status.getSelectedItemPosition() - 1);
		}
		Gson gson = new Gson();
		String json_result = gson.toJson(requestFilter);

		Log.e("json string", json_result);

		returnIntent = new Intent();
		returnIntent.putExtra("filter", json_result);
		setResult(RESULT_OK, returnIntent);

		finish();
	}

	@Override
	public void onBackPressed() {
		// Back goes through close, so leaving by back still returns the current filter.
		close();
		finish();
	}

	@Override
	public void onStop() {
		super.onStop();
		finish();
	}
}
