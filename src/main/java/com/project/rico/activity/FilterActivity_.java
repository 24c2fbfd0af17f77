/*
 * Subclass of FilterActivity that fills the helper fields, binds the two text fields and the
 * spinner, and connects the cancel and close buttons to the parent's methods. onCreate installs
 * this activity's own notifier while init_ registers the listener, then restores the previous one
 * and sets activity_filter. That call triggers onViewChanged, which does the binding.
 * IntentBuilder_ starts the screen, normally with startForResult, so the caller receives the
 * filter JSON.
 */
package com.project.rico.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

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

public final class FilterActivity_ extends FilterActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this instance's notifier; the previous
        // one is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        setContentView(R.layout.activity_filter);
    }

    @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registered here, but only called back once setContentView fires the notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload rebinds views and click listeners once the new tree exists.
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

    public static FilterActivity_.IntentBuilder_ intent(Context context) {
        return new FilterActivity_.IntentBuilder_(context);
    }

    public static FilterActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FilterActivity_.IntentBuilder_(fragment);
    }

    public static FilterActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FilterActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // close reads all three views, so pin, name and status must exist in activity_filter.
        pin = ((EditText) hasViews.internalFindViewById(R.id.pin));
        name = ((EditText) hasViews.internalFindViewById(R.id.name));
        status = ((Spinner) hasViews.internalFindViewById(R.id.status));
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        View view_close = hasViews.internalFindViewById(R.id.close);
        // A click listener is attached only when its id is present; a missing button simply gets
        // no handler.
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Delegates to the parent's cancel, which finishes with no result.
                    FilterActivity_.this.cancel();
                }

            }
            );
        }
        if (view_close!= null) {
            view_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Delegates to close, which puts the filter JSON into the result.
                    FilterActivity_.this.close();
                }

            }
            );
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<FilterActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, FilterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment should be attached, since its getActivity supplies the context.
            super(fragment.getActivity(), FilterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FilterActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order is support fragment, then framework fragment, then an Activity context;
            // a non-Activity context starts the screen plainly, so no filter result comes back.
            if (fragmentSupport_!= null) {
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

    }

}
