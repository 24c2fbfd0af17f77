/*
 * Activity built on CameraCustom that fills the base class's fields before the base code uses
 * them. onCreate injects the permission helper, a UtilsCamera_ bound to this activity, and the
 * position and hideGalery extras, then sets the camera_custom layout. Setting any content view
 * notifies the registered listener, so onViewChanged finds the views, wires clicks, touches and
 * the flash toggle to the base class methods, and then calls afterView. IntentBuilder_ creates the
 * launching Intent and carries the same two extras under the keys that injectExtras_ reads.
 */
package com.project.rico.utils.custom.camera;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.project.rico.R;
import com.project.rico.utils.PermissionMarshmellow_;
import com.project.rico.utils.camera.UtilsCamera_;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CameraCustom_
    extends CameraCustom
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ attach to this
        // notifier rather than to whichever one was current; the previous notifier is put back
        // once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields and extras are filled before super.onCreate runs, so the base onCreate already
        // sees them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView calls notifyViewChanged on this instance's own notifier,
        // which triggers onViewChanged to bind the views and call afterView.
        setContentView(R.layout.camera_custom);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        permissionMarshmellow = PermissionMarshmellow_.getInstance_(this);
        utilsCamera = UtilsCamera_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies only after the layout is attached, so the lookups
        // in onViewChanged find the new views.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CameraCustom_.IntentBuilder_ intent(Context context) {
        return new CameraCustom_.IntentBuilder_(context);
    }

    public static CameraCustom_.IntentBuilder_ intent(Fragment supportFragment) {
        return new CameraCustom_.IntentBuilder_(supportFragment);
    }

    public static CameraCustom_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new CameraCustom_.IntentBuilder_(fragment);
    }


    /**
     * Views missing from the layout come back null and their listeners are skipped; afterView is
     * called last, after every found view has been stored and wired.
     */
    public void onViewChanged(HasViews hasViews) {
        cameraPreview = ((FrameLayout) hasViews.internalFindViewById(R.id.camera_preview));
        showImage = ((CropImageView) hasViews.internalFindViewById(R.id.image_show));
        cameraView = ((FrameLayout) hasViews.internalFindViewById(R.id.camera_view));
        imageViewing = ((FrameLayout) hasViews.internalFindViewById(R.id.image_view));
        galery = ((Button) hasViews.internalFindViewById(R.id.galery));
        View view = hasViews.internalFindViewById(R.id.capture);
        View closeView = hasViews.internalFindViewById(R.id.close);
        View exitView = hasViews.internalFindViewById(R.id.exit);
        View cropView = hasViews.internalFindViewById(R.id.crop);
        CompoundButton compoundButton = ((CompoundButton) hasViews.internalFindViewById(R.id.flash));
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CameraCustom_.this.capture();
                }

            });
        }
        if (closeView!= null) {
            closeView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CameraCustom_.this.close();
                }

            });
        }
        if (exitView!= null) {
            exitView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CameraCustom_.this.exit();
                }

            });
        }
        if (galery!= null) {
            galery.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CameraCustom_.this.galery();
                }

            });
        }
        if (cropView!= null) {
            cropView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CameraCustom_.this.crop();
                }

            });
        }
        if (cameraPreview!= null) {
            cameraPreview.setOnTouchListener(new View.OnTouchListener() {


                // Returning the base method's result lets that method decide whether the touch is
                // consumed; true stops the event from propagating further.
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return CameraCustom_.this.cameraPreview(motionEvent);
                }

            });
        }
        if (compoundButton!= null) {
            compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    CameraCustom_.this.flash(compoundButton, isChecked);
                }

            });
        }
        afterView();
    }

    /**
     * These keys match the literal strings that IntentBuilder_ uses in position and hideGalery, so
     * values set there are read back here.
     */
    public final static String POSITION_EXTRA = "position";
    public final static String HIDE_GALERY_EXTRA = "hideGalery";

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras, or a given key is absent, position and hideGalery keep whatever
        // values they already had.
        if (extras_!= null) {
            if (extras_.containsKey(POSITION_EXTRA)) {
                position = extras_.getInt(POSITION_EXTRA);
            }
            if (extras_.containsKey(HIDE_GALERY_EXTRA)) {
                hideGalery = extras_.getBoolean(HIDE_GALERY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent re-reads both extras, so a new position or hideGalery value takes
        // effect; the views are not rebound.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder for the launch Intent; the fragment constructors take their context from
     * fragment.getActivity().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CameraCustom_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CameraCustom_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CameraCustom_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CameraCustom_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launches through the most specific source available: the support fragment first, then
         * the framework fragment, then an Activity context, so the result returns to whichever of
         * these asked. With an application Context, none of them match, so the intent goes through
         * plain startActivity, requestCode is dropped and no result is delivered.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under the same key as POSITION_EXTRA; returns this builder for chaining.
         */
        public CameraCustom_.IntentBuilder_ position(int position) {
            return super.extra("position", position);
        }

        public CameraCustom_.IntentBuilder_ hideGalery(boolean hideGalery) {
            return super.extra("hideGalery", hideGalery);
        }

    }

}
