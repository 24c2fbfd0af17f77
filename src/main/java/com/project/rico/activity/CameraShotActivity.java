/*
 * Declares a screen bound to the camera-shot layout that adds no behaviour beyond its base
 * activity.
 */
package com.project.rico.activity;

import com.project.rico.R;
import com.project.rico.base.activity.BaseActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_camerashot)
public class CameraShotActivity extends BaseActivity {

}
