/*
 * Wraps ImagePreviewActivity so that, during onCreate, the helper fields and the image string are
 * filled in before the superclass runs, and the layout is inflated afterwards. Inflation goes
 * through an overridden setContentView that fires onViewChanged, which looks up the preview
 * ImageView and sends closecamera clicks to closecamera(). The notifier swap around init_ and
 * super.onCreate keeps listener registration on this instance. IntentBuilder_ builds the starting
 * intent, carries the image extra, and picks how to launch from the caller it was made with.
 */
package com.project.rico.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.connection.get.ConnectionGet_;
import com.project.rico.connection.post.ConnectionPost_;
import com.project.rico.utils.IntentManager_;
import com.project.rico.utils.Util_;
import com.project.rico.utils.UtilsLayout_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of ImagePreviewActivity that injects the helpers and the image extra, binds the preview
 * and wires closecamera.
 */
public final class ImagePreviewActivity_ extends ImagePreviewActivity implements HasViews, OnViewChangedListener {
	/**
	 * Key under which the image is stored; IntentBuilder_.image writes under this same key.
	 */
	public static final String IMAGE_EXTRA = "image";
    /**
     * Notifier owned by this activity; the listener registered into it by init_ is this activity,
     * and the setContentView overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one and keeps the old one, so the static
        // register call in init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras are read inside init_, so image is already set before onResume loads it.
        init_(savedInstanceState);
        // Runs after init_, so the superclass's onCreate already sees the helper fields and image
        // assigned.
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so registrations made later elsewhere do not attach to
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Inflating the layout triggers onViewChanged, which binds preview and closecamera.
        setContentView(R.layout.activity_camerashot);
    }

    @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a missing id yields null and a
        // mismatched view type fails with ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    /**
     * Must run while onViewChangedNotifier_ is current; it registers this activity, fills the
     * base-class helper fields from their getInstance_ factories, then reads the extras.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after super has inflated the views, so onViewChanged can find preview and
        // closecamera.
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

    /**
     * Static factories pick the builder constructor for the caller; for example
     * intent(this).image(path).start() builds the intent with the image extra and launches it.
     */
    public static ImagePreviewActivity_.IntentBuilder_ intent(Context context) {
        return new ImagePreviewActivity_.IntentBuilder_(context);
    }

    public static ImagePreviewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ImagePreviewActivity_.IntentBuilder_(fragment);
    }

    public static ImagePreviewActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ImagePreviewActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Cast without a null check: if the layout lacks R.id.preview, preview is left null
        // instead of failing here.
        preview = ((ImageView) hasViews.internalFindViewById(R.id.preview));
        View view_closecamera = hasViews.internalFindViewById(R.id.closecamera);
        // The click binding is skipped when the layout has no closecamera view.
        if (view_closecamera != null) {
            view_closecamera.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ImagePreviewActivity_.this.closecamera();
                }
            });
        }
    }

    private void injectExtras_() {
        // getExtras returns null for an intent with no extras at all, and then image is left
        // untouched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key keeps the previous value of image, while a key mapped to null sets it
            // to null.
            if (extras_.containsKey(IMAGE_EXTRA)) {
                image = extras_.getString(IMAGE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so that image follows an intent replaced after creation.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ImagePreviewActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ImagePreviewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the launch context and keeps the fragment so
            // startForResult can start from it.
            super(fragment.getActivity(), ImagePreviewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ImagePreviewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in order: support fragment, framework fragment, Activity
            // context, then any other Context; on that last path requestCode is not used and no
            // result comes back.
            if (fragmentSupport_!= null) {
                // This overload takes no options, so lastOptions is not passed on this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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
         * Stores image under IMAGE_EXTRA and returns this builder so calls can be chained.
         */
        public ImagePreviewActivity_.IntentBuilder_ image(String image) {
            return super.extra(IMAGE_EXTRA, image);
        }

    }

}
