/*
 * Subclass that does the wiring for ShowDefectActivity: it reads the index extra, fills the base
 * class's helper fields, binds views by id, attaches click handlers and then calls init. onCreate
 * installs this instance's OnViewChangedNotifier while init_ and the superclass onCreate run, so
 * the listener registered in init_ belongs to it, and restores the previous notifier afterwards.
 * Every setContentView variant fires that notifier, so onViewChanged, and with it init, runs once
 * the layout is set. Because this happens inside onCreate, the views are already bound when
 * onResume reads them. The nested IntentBuilder_ builds the Intent that opens this screen, with
 * the index stored under INDEX_EXTRA.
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
import android.widget.TextView;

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

public final class ShowDefectActivity_
    extends ShowDefectActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's index method and injectExtras_; both sides must use the same
     * string.
     */
    public static final String INDEX_EXTRA = "index";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, kept here so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so index and the helper fields are already set when the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier before the layout is set; the listener from init_ is
        // already held by this instance's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and ends by calling init.
        setContentView(R.layout.activity_show_form_defect);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's target type decides, and a view of another type
        // fails with ClassCastException where the result is assigned.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the helper fields declared in BaseActivity from each helper's getInstance_
        // factory, bound to this activity.
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Extras are read here, before any view work, because init branches on index.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so the views are rebound whichever form is used.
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

    public static ShowDefectActivity_ .IntentBuilder_ intent(Context context) {
        return new ShowDefectActivity_ .IntentBuilder_(context);
    }

    /**
     * The fragment forms keep the fragment so that startForResult can start from it and the result
     * returns to that fragment.
     */
    public static ShowDefectActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new ShowDefectActivity_ .IntentBuilder_(supportFragment);
    }

    public static ShowDefectActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ShowDefectActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by id; an id missing from the layout gives null, and the checks
        // below then skip that view's listener.
        revision = ((TextView) hasViews.internalFindViewById(R.id.revision));
        btnrevisi = ((Button) hasViews.internalFindViewById(R.id.btnrevisi));
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        // save is bound, but no click handler is attached to it here.
        save = ((Button) hasViews.internalFindViewById(R.id.save));
        near = ((ImageView) hasViews.internalFindViewById(R.id.near));
        mid = ((ImageView) hasViews.internalFindViewById(R.id.mid));
        far = ((ImageView) hasViews.internalFindViewById(R.id.far));
        // back has no field; it is only looked up to wire its click.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (near!= null) {
            near.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowDefectActivity_.this.near();
                }

            }
                    );
        }
        if (mid!= null) {
            mid.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowDefectActivity_.this.mid();
                }

            }
                    );
        }
        if (far!= null) {
            far.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowDefectActivity_.this.far();
                }

            }
                    );
        }
        if (btnrevisi!= null) {
            btnrevisi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowDefectActivity_.this.btnrevisi();
                }

            }
                    );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowDefectActivity_.this.back();
                }

            }
                    );
        }
        // init runs last, after every field is bound and every listener is set.
        init();
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries no extras, and index then stays null.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(INDEX_EXTRA)) {
                // An absent key leaves index at its current value rather than clearing it.
                index = ((Integer) extras_.getSerializable(INDEX_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the extras but does not run init again, so the shown defect stays
        // as it was.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShowDefectActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShowDefectActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity supplies the context, so the fragment must be attached when the builder
            // is made.
            super(fragment.getActivity(), ShowDefectActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ShowDefectActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Precedence is support fragment, then platform fragment, then an Activity context. Any
         * other context falls back to a plain startActivity, which delivers no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path does not pass lastOptions, unlike the others.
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

        public ShowDefectActivity_ .IntentBuilder_ index(Integer index) {
            // Writes under INDEX_EXTRA, the key injectExtras_ reads back.
            return ((ShowDefectActivity_ .IntentBuilder_) super.extra(INDEX_EXTRA, index));
        }

    }

}
