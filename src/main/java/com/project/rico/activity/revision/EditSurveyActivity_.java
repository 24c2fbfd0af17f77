/*
 * Subclass that supplies what EditSurveyActivity's annotated fields and methods rely on, and the
 * class that its intent builder starts. onCreate fills the helper fields and the pin and
 * notificationId extras before super.onCreate, then sets the layout. Every setContentView notifies
 * onViewChanged, which looks up the views, attaches the click handlers and then calls init. The
 * static intent methods return a builder that stores the extras under the same keys this class
 * reads back. That builder can start the screen from a context, a framework fragment or a support
 * fragment.
 */
package com.project.rico.activity.revision;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

public final class EditSurveyActivity_
        extends EditSurveyActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Must stay "pin" to match the key that EditSurveyActivity.init reads with getStringExtra.
     */
    public static final String PIN_EXTRA = "pin";
    public static final String NOTIFICATION_ID_EXTRA = "notificationId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so registerOnViewChangedListener inside
        // init_ registers with it and not with another screen's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier once registration is done, leaving the static slot as it
        // was before this activity was created.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so BaseActivity's setup is finished before onViewChanged
        // triggers init.
        setContentView(R.layout.activity_edit_survey);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns to; gives null when the layout has no
        // view with this id.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Extras are injected before any view exists, so init already sees pin and notificationId.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so views are looked up again and init runs again on each
        // setContentView call.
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
        // A lookup yields null when the layout lacks that id; the click handlers below are
        // attached only to views that were found.
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        tab = ((TabLayout) hasViews.internalFindViewById(R.id.tab));
        btnshare = ((Button) hasViews.internalFindViewById(R.id.btnshare));
        donerevisi = ((Button) hasViews.internalFindViewById(R.id.donerevisi));
        // btnExit has no field, so its view is kept only long enough to attach the click handler.
        View _view_btnExit = hasViews.internalFindViewById(R.id.btnExit);
        if (btnshare != null) {
            btnshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditSurveyActivity_.this.btnshare();
                }
            });
        }
        if (donerevisi != null) {
            donerevisi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditSurveyActivity_.this.donerevisi();
                }
            });
        }
        if (_view_btnExit != null) {
            _view_btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditSurveyActivity_.this.btnExit();
                }
            });
        }
        // Called last, so init sees every view field filled and every click handler in place.
        init();
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries no extras, which leaves both fields
        // unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PIN_EXTRA)) {
                pin = extras_.getString(PIN_EXTRA);
            }
            if (extras_.containsKey(NOTIFICATION_ID_EXTRA)) {
                // Read as Serializable and cast, so a value stored under this key with another
                // type throws ClassCastException.
                notificationId = ((Integer) extras_.getSerializable(NOTIFICATION_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent; init does not run again here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static EditSurveyActivity_.IntentBuilder_ intent(Context context) {
        return new EditSurveyActivity_.IntentBuilder_(context);
    }

    public static EditSurveyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EditSurveyActivity_.IntentBuilder_(fragment);
    }

    public static EditSurveyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new EditSurveyActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<EditSurveyActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EditSurveyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached to an
            // activity when the builder is made.
            super(fragment.getActivity(), EditSurveyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditSurveyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // The support fragment call passes no options, so lastOptions are dropped on this
                // path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent,requestCode,lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context),intent,requestCode,lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is unused
                        // here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(this.context);
        }

        /**
         * Stores the pin under PIN_EXTRA, the key init and injectExtras_ both read.
         */
        public EditSurveyActivity_.IntentBuilder_ pin(String pin) {
            return ((EditSurveyActivity_.IntentBuilder_) super.extra(PIN_EXTRA, pin));
        }

        public EditSurveyActivity_.IntentBuilder_ notificationId(Integer notificationId) {
            return ((EditSurveyActivity_.IntentBuilder_) super.extra(NOTIFICATION_ID_EXTRA, notificationId));
        }

    }

}
