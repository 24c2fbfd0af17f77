/*
 * Wires FormDefectActivity up at run time. Before the parent's onCreate, it injects the shared
 * helpers, reads the "index" extra and restores the saved "position". Setting the content view
 * fires this instance's notifier, which calls onViewChanged. That method looks up the description
 * field, the save button, three capture buttons, three image views and the back view, attaches
 * click handlers and then runs init(). View fields are first assigned there, so init() is the
 * earliest point where the parent's views can be used. The nested IntentBuilder_ is how other
 * screens open this one, optionally passing an index.
 */
package com.project.rico.activity.create;

import android.app.Activity;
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

public final class FormDefectActivity_
    extends FormDefectActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key used both by IntentBuilder_.index() when writing and by injectExtras_() when
     * reading, so both sides depend on this one string.
     */
    public final static String INDEX_EXTRA = "index";
    /**
     * Collects the listeners registered while this instance is set up; calling notifyViewChanged
     * on it is what drives onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so the registerOnViewChangedListener
        // call in init_ lands on it; the previous notifier is put back afterwards so other objects
        // being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the helpers, index and restored position are already set
        // when the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier swap is undone; it still reaches onViewChanged because the
        // setContentView overrides below notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_form_defect);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: T is inferred from the caller, so a mismatch between id and view
        // type only fails at the explicit cast in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Extras are read before saved state; each step writes only its own field (index,
        // position), so neither overwrites the other.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Only position is kept across recreation; index is not stored here because it is read
        // again from the intent extras on each onCreate.
        bundle_.putString("position", position);
    }

    /**
     * Gives back the slot of a capture that was under way when the activity was recreated.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // getString gives null when the key is absent, so position then becomes null rather than
        // keeping an earlier value.
        position = savedInstanceState.getString("position");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so setting a layout again rebinds all view fields
        // and listeners and calls init() again.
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

    public static FormDefectActivity_.IntentBuilder_ intent(Context context) {
        return new FormDefectActivity_.IntentBuilder_(context);
    }

    public static FormDefectActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FormDefectActivity_.IntentBuilder_(fragment);
    }

    public static FormDefectActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FormDefectActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id; the null checks below then skip
        // that listener instead of failing.
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        save = ((Button) hasViews.internalFindViewById(R.id.save));
        btnnear = ((Button) hasViews.internalFindViewById(R.id.btnnear));
        btnmid = ((Button) hasViews.internalFindViewById(R.id.btnmid));
        btnfar = ((Button) hasViews.internalFindViewById(R.id.btnfar));
        near = ((ImageView) hasViews.internalFindViewById(R.id.near));
        mid = ((ImageView) hasViews.internalFindViewById(R.id.mid));
        far = ((ImageView) hasViews.internalFindViewById(R.id.far));
        // The back view is needed only for its listener, so it is held in a local variable rather
        // than a field.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (btnnear != null) {
            btnnear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnnear();
                }
            });
        }
        if (btnmid!= null) {
            btnmid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnmid();
                }
            });
        }
        if (btnfar!= null) {
            btnfar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnfar();
                }
            });
        }
        if (near!= null) {
            near.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    near();
                }
            });
        }
        if (mid!= null) {
            mid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mid();
                }
            });
        }
        if (far!= null) {
            far.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    far();
                }
            });
        }
        if (save!= null) {
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save();
                }
            });
        }
        if (view_back != null) {
            view_back .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }
            });
        }
        // Runs last, so every view field above is already assigned when the parent's init() uses
        // it.
        init();
    }

    private void injectExtras_() {
        // getExtras() is null when the intent carries no extras, which leaves index untouched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INDEX_EXTRA)) {
                // Read as a Serializable and cast, matching how IntentBuilder_.index() stores an
                // Integer; without the key, index keeps its current value.
                index = ((Integer) extras_.getSerializable(INDEX_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so a replacement intent updates index; views and init() are not run
        // again here.
        injectExtras_();
    }

    /**
     * Fluent launcher for this screen; the constructor used decides which fragment field is set,
     * and so which branch startForResult takes.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<FormDefectActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FormDefectActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), FormDefectActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FormDefectActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment, then an Activity
            // context, so the result goes back to the fragment that asked when there is one. The
            // support-fragment call passes no options, so lastOptions is dropped on that path.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the request code is
                        // ignored and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public FormDefectActivity_.IntentBuilder_ index(Integer index) {
            // Stores the value under INDEX_EXTRA; for example, index(2) makes the opened screen
            // see index == 2 once injectExtras_ runs during init_.
            return ((FormDefectActivity_.IntentBuilder_) super.extra(INDEX_EXTRA, index));
        }

    }

}
