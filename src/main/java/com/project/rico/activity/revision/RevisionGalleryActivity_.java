/*
 * Adds extra injection, view binding and launching to RevisionGalleryActivity. Before the parent's
 * onCreate it makes its notifier current, assigns the helpers and reads the optional "index"
 * extra; after it, it sets the layout. Setting the layout triggers onViewChanged, which binds the
 * list, buttons and text fields, connects clicks to the parent's handlers and calls init().
 * IntentBuilder_ starts the screen and can put the index extra, and setIntent re-reads that extra
 * when a new intent arrives.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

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

public final class RevisionGalleryActivity_ extends RevisionGalleryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared key: IntentBuilder_.index writes it and injectExtras_ reads it.
     */
    public final static String INDEX_EXTRA = "index";
    /**
     * Owned by this instance; every setContentView override notifies it to rebind views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ attaches to it; the
        // previous one is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged and so init(); by then index has already been read from the
        // intent.
        setContentView(R.layout.activity_revision_form_gallery);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong view type surfaces at the caller's explicit cast in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Read before the parent's onCreate and before init(), so init can choose between loading
        // an existing gallery and starting empty.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the view is set, so bindings and init() run again on every
        // call.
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

    public static RevisionGalleryActivity_.IntentBuilder_ intent(Context context) {
        return new RevisionGalleryActivity_.IntentBuilder_(context);
    }

    public static RevisionGalleryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RevisionGalleryActivity_.IntentBuilder_(fragment);
    }

    public static RevisionGalleryActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RevisionGalleryActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Called from the setContentView overloads; ids missing from the layout leave fields null and
     * their listeners unset.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        save = ((Button) hasViews.internalFindViewById(R.id.save));
        camerashot = ((Button) hasViews.internalFindViewById(R.id.camerashot));
        name = ((EditText) hasViews.internalFindViewById(R.id.name));
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        View view_next = hasViews.internalFindViewById(R.id.next);
        View view_back = hasViews.internalFindViewById(R.id.back);
        // save and camerashot are stored fields that are also click targets; next and back are
        // only locals.
        if (save!= null) {
            save.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionGalleryActivity_.this.save();
                }

            }
            );
        }
        if (camerashot!= null) {
            camerashot.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionGalleryActivity_.this.camerashot();
                }

            }
            );
        }
        if (view_next!= null) {
            view_next.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionGalleryActivity_.this.next();
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionGalleryActivity_.this.back();
                }

            }
            );
        }
        // Runs after every field is bound, because init may call setData, which writes into name,
        // description and list.
        init();
    }

    /**
     * A missing bundle or key leaves index unchanged, which is null on a fresh instance and so
     * means a new gallery.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INDEX_EXTRA)) {
                // Read back as a Serializable and cast to Integer, matching the value
                // IntentBuilder_.index stores under this key.
                index = ((Integer) extras_.getSerializable(INDEX_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only index is refreshed here; the text fields and grid filled by init are not reloaded.
        injectExtras_();
    }

    /**
     * Holds at most one fragment; which constructor is used decides the start route in
     * startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RevisionGalleryActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, RevisionGalleryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RevisionGalleryActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RevisionGalleryActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries each route in turn: support fragment, then framework fragment, then an
            // Activity context; only a non-Activity context starts without a request code.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

        public RevisionGalleryActivity_.IntentBuilder_ index(Integer index) {
            // Stores the position under INDEX_EXTRA so the started screen opens that gallery for
            // editing; passing null leaves a null value under the key.
            return super.extra(INDEX_EXTRA, index);
        }

    }

}
