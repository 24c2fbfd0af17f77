/*
 * Subclass that does the wiring for ShowGalleryActivity: it reads the index extra, fills the base
 * class's helper fields, binds the list, text fields and buttons by id, attaches their click
 * handlers and then calls init. onCreate makes this instance's OnViewChangedNotifier current while
 * init_ and the superclass onCreate run, then restores the earlier one before setting the layout.
 * Any setContentView call fires the notifier, which leads to onViewChanged and so to init. The
 * nested IntentBuilder_ builds the Intent for this screen and can start it from a context, a
 * platform fragment or a support fragment.
 */
package com.project.rico.activity.revision;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ShowGalleryActivity_
    extends ShowGalleryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The key written by the builder's index method and read by injectExtras_; both must use the
     * same string.
     */
    public static final String INDEX_EXTRA = "index";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current so it can be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so index and the helper fields are set when the base onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The listener registered in init_ stays with this instance's notifier after the earlier
        // one is put back.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and calls init, which
        // needs index from the extras.
        setContentView(R.layout.activity_show_form_gallery);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // An unchecked cast chosen by the caller; a view of another type fails where the result is
        // assigned.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the BaseActivity helper fields from each helper's getInstance_ factory, bound to
        // this activity.
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Extras are read before any view work, since init and setData depend on index.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView form notifies, so the views are rebound whichever one is called.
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

    public static ShowGalleryActivity_ .IntentBuilder_ intent(Context context) {
        return new ShowGalleryActivity_ .IntentBuilder_(context);
    }

    /**
     * The fragment forms keep the fragment so startForResult can start from it and the result
     * returns there.
     */
    public static ShowGalleryActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new ShowGalleryActivity_ .IntentBuilder_(supportFragment);
    }

    public static ShowGalleryActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ShowGalleryActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null; for the clickable views, the checks below then skip wiring that
        // listener.
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        save = ((Button) hasViews.internalFindViewById(R.id.save));
        camerashot = ((Button) hasViews.internalFindViewById(R.id.camerashot));
        name = ((EditText) hasViews.internalFindViewById(R.id.name));
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        revision = ((TextView) hasViews.internalFindViewById(R.id.revision));
        btnrevisi = ((Button) hasViews.internalFindViewById(R.id.btnrevisi));
        // back is only looked up to wire its click and is not kept in a field.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (save!= null) {
            save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowGalleryActivity_.this.save();
                }

            }
                    );
        }
        if (camerashot!= null) {
            camerashot.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowGalleryActivity_.this.camerashot();
                }

            }
                    );
        }
        if (btnrevisi!= null) {
            btnrevisi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowGalleryActivity_.this.btnrevisi();
                }

            }
                    );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowGalleryActivity_.this.back();
                }

            }
                    );
        }
        // init runs after all bindings, since it reads revision, btnrevisi and, through setData,
        // list.
        init();
    }

    private void injectExtras_() {
        // getExtras is null when the intent has no extras, and index then stays null, which means
        // a new gallery.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(INDEX_EXTRA)) {
                // An absent key leaves index at its current value.
                index = ((Integer) extras_.getSerializable(INDEX_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent updates index but does not run init again, so the form keeps its current
        // contents.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShowGalleryActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShowGalleryActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached so getActivity returns its host as the context.
            super(fragment.getActivity(), ShowGalleryActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ShowGalleryActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * Any other context falls back to startActivity, which brings back no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path does not pass lastOptions.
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

        public ShowGalleryActivity_ .IntentBuilder_ index(Integer index) {
            // Stores the value under INDEX_EXTRA for injectExtras_ to read.
            return ((ShowGalleryActivity_ .IntentBuilder_) super.extra(INDEX_EXTRA, index));
        }

    }

}
