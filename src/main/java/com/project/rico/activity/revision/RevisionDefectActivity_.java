/*
 * Subclass that supplies the helper fields, the index extra and the saved position for
 * RevisionDefectActivity, and the class its intent builder starts. onCreate fills helpers, injects
 * the extra and restores the saved state before super.onCreate, then sets the layout. Each
 * setContentView notifies onViewChanged, which binds the three image views, the description, the
 * save button and the back control, attaches their clicks and calls init. onSaveInstanceState
 * writes position so that a capture still in progress keeps its slot across recreation. The
 * builder stores index under the key injectExtras_ reads.
 */
package com.project.rico.activity.revision;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

public final class RevisionDefectActivity_
        extends RevisionDefectActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Key shared by the builder's index method and injectExtras_.
     */
    public static final String INDEX_EXTRA = "index";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the registration in init_ targets it; the
        // previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the notification reaches onViewChanged and init only once
        // extras and state are in place.
        setContentView(R.layout.activity_revision_form_defect);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; gives null when the layout has no view with this id.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Extras are read before state is restored; the two write different fields, so the order
        // does not change either value.
        injectExtras_();
        // Restoring here, before the views exist, means position is already back when a camera
        // result arrives after recreation.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Written under "position", the key restoreSavedInstanceState_ reads back. A null position
        // is saved as null.
        bundle_.putString("position", position);
    }

    /**
     * Gives back the slot of a capture that was under way when the activity was recreated.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first start there is no bundle, and position stays null until takePicture sets it.
        if (savedInstanceState == null) {
            return ;
        }
        position = savedInstanceState.getString("position");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so views are bound again and init runs again, which reloads
        // modelDefect from the survey.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the layout lacks that id; click handlers go only on views that
        // were found.
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        save = ((Button) hasViews.internalFindViewById(R.id.save));
        near = ((ImageView) hasViews.internalFindViewById(R.id.near));
        mid = ((ImageView) hasViews.internalFindViewById(R.id.mid));
        far = ((ImageView) hasViews.internalFindViewById(R.id.far));
        // back has no field, so its view is used only to attach the click handler.
        View _view_back = hasViews.internalFindViewById(R.id.back);
        if (near != null) {
            near.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RevisionDefectActivity_.this.near();
                }
            });
        }
        if (mid != null) {
            mid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RevisionDefectActivity_.this.mid();
                }
            });
        }
        if (far != null) {
            far.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RevisionDefectActivity_.this.far();
                }
            });
        }
        if (save != null) {
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RevisionDefectActivity_.this.save();
                }
            });
        }
        if (_view_back != null) {
            _view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RevisionDefectActivity_.this.back();
                }
            });
        }
        // Called after every lookup, so init can fill the description and image views it needs.
        init();
    }

    private void injectExtras_() {
        // getExtras is null when the intent has no extras; index then stays null and the form
        // opens for a new defect.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(INDEX_EXTRA)) {
                // Read as Serializable and cast, so a value of another type under this key throws
                // ClassCastException.
                index = ((Integer) extras_.getSerializable(INDEX_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads index from the new intent; init does not run again, so the loaded defect stays
        // the same.
        injectExtras_();
    }

    public static RevisionDefectActivity_.IntentBuilder_ intent(Context context) {
        return new RevisionDefectActivity_.IntentBuilder_(context);
    }

    public static RevisionDefectActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RevisionDefectActivity_.IntentBuilder_(fragment);
    }

    public static RevisionDefectActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RevisionDefectActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<RevisionDefectActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RevisionDefectActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), RevisionDefectActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RevisionDefectActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the framework fragment, then an Activity context;
            // a plain context starts the screen with no way to return a result.
            if (fragmentSupport_ != null) {
                // This path passes no options, so any set in lastOptions are not used.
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
            return new PostActivityStarter(this.context);
        }

        /**
         * Stores the defect position under INDEX_EXTRA; leaving it unset makes the form create a
         * new defect.
         */
        public RevisionDefectActivity_.IntentBuilder_ index(Integer index) {
            return ((RevisionDefectActivity_.IntentBuilder_) super.extra(INDEX_EXTRA, index));
        }

    }

}
