/*
 * Shows one image, loaded with Picasso from the image extra into the preview view; the closecamera
 * button and back both close the screen.
 */
package com.project.rico.activity;

import android.widget.ImageView;

import com.project.rico.R;
import com.project.rico.base.activity.BaseActivity;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_camerashot)
public class ImagePreviewActivity extends BaseActivity {

	@ViewById protected ImageView preview;

	@Extra protected String image;

	@Override
    protected void onResume() {
        super.onResume();
		// Runs on every resume, so returning to this screen loads the image again.
		Picasso.with(this).load(image).into(preview);
	}

	@Click
	protected void closecamera(){
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
