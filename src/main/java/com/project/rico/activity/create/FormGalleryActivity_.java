/*
 * Wires FormGalleryActivity up at run time. Before the parent's onCreate, it injects the helpers
 * and reads the optional "index" extra that picks a gallery to edit. Setting the content view
 * notifies this instance's listener, so onViewChanged binds the list, name, description, save and
 * camera views. It then attaches click handlers for save, camera, next and back, and calls init().
 * Because init() runs from there, setData() in the parent always sees bound views. The nested
 * IntentBuilder_ opens the screen, with index(...) for editing and without it for a new gallery.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public final class FormGalleryActivity_
    extends FormGalleryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_; notifying it after setContentView is what
     * triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Extra key shared by IntentBuilder_.index() and injectExtras_(); both must use the same
     * string.
     */
    public final static String INDEX_EXTRA = "index";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current during init_, so the listener registration goes
        // to it, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the helpers and index are ready for any code in the
        // parent's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Still reaches onViewChanged after the swap is undone, because the overrides below notify
        // onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_form_gallery);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the expected type comes from the caller, and a wrong pairing fails at
        // the explicit cast in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Nothing is restored from saved state; init() creates imageList and cacheImageList anew
        // on each creation and refills them from the survey only when index is set.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so setting a layout again rebinds the views and
        // runs init() again, which recreates both image lists.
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

    public static FormGalleryActivity_.IntentBuilder_ intent(Context context) {
        return new FormGalleryActivity_.IntentBuilder_(context);
    }

    public static FormGalleryActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FormGalleryActivity_.IntentBuilder_(fragment);
    }

    public static FormGalleryActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FormGalleryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null here; the checks below then skip that listener.
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        save = ((Button) hasViews.internalFindViewById(R.id.save));
        camerashot = ((Button) hasViews.internalFindViewById(R.id.camerashot));
        name = ((EditText) hasViews.internalFindViewById(R.id.name));
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        // next and back are needed only for their listeners, so they stay local variables.
        View view_next = hasViews.internalFindViewById(R.id.next);
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (save != null) {
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save();
                }
            });
        }
        if (camerashot!= null) {
            camerashot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    camerashot();
                }
            });
        }
        if (view_next != null) {
            view_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FormGalleryActivity_.this.next();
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

        // Called after all views are bound, since init() may call setData(), which writes into
        // name, description and list.
        init();
    }

    private void injectExtras_() {
        // With no extras, or without the key, index stays null and the form creates a new gallery.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INDEX_EXTRA)) {
                // Cast back from the Serializable that IntentBuilder_.index() stored.
                index = ((Integer) extras_.getSerializable(INDEX_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent updates index only; the form is not reloaded here.
        injectExtras_();
    }

    /**
     * Fluent launcher; the constructor chosen sets at most one fragment field, and that decides
     * which branch startForResult uses.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<FormGalleryActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FormGalleryActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), FormGalleryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FormGalleryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then framework fragment, then an Activity context, so a
            // fragment that asked receives the result; lastOptions is not passed on the
            // support-fragment path.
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
                        // A non-Activity context cannot get a result back, so the request code is
                        // ignored and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public FormGalleryActivity_.IntentBuilder_ index(Integer index) {
            // For example, index(0) opens the form on the first gallery in the survey, and
            // setData() then loads it.
            return ((FormGalleryActivity_.IntentBuilder_) super.extra(INDEX_EXTRA, index));
        }

    }

}
