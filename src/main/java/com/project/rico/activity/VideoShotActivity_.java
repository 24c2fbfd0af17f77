/*
 * Extends VideoShotActivity by assigning the helper fields before the superclass's onCreate, which
 * starts the video capture straight away. No layout is inflated, so nothing fires onViewChanged
 * from onCreate, and that callback is empty anyway. IntentBuilder_ launches the screen, and its
 * startForResult is how a caller gets back the recorded file's path.
 */
package com.project.rico.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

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
 * Subclass of VideoShotActivity that injects the helper singletons; the screen has no layout of
 * its own.
 */
public final class VideoShotActivity_ extends VideoShotActivity implements HasViews, OnViewChangedListener {
    /**
     * Current only while init_ and super.onCreate run; nothing here fires it unless a
     * setContentView overload is called.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so the register call at the end of init_ attaches to this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Precedes super.onCreate so the fields are set before the superclass's onCreate, which
        // builds the output path and fires the capture intent.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once init_ and the superclass's onCreate have run.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a missing id yields null.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Registering after the assignments is fine here; only the notifier swap around init_
        // decides where it lands.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies listeners, as in the screens that have a layout.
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

    public static VideoShotActivity_.IntentBuilder_ intent(Context context) {
        return new VideoShotActivity_.IntentBuilder_(context);
    }

    public static VideoShotActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new VideoShotActivity_.IntentBuilder_(fragment);
    }

    public static VideoShotActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new VideoShotActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Nothing to bind: this screen declares no views or click handlers.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<VideoShotActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, VideoShotActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), VideoShotActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), VideoShotActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Use this with a requestCode to get the RESULT_OK intent carrying the filename extra; the
         * plain-Context branch starts the activity and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This overload takes no options, so lastOptions is not passed on the support
                // fragment path.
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
            // Wraps the builder's context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
