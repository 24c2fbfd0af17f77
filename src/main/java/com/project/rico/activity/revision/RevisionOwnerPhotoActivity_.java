/*
 * Subclass that puts the owner-photo screen together at run time. onCreate first injects the
 * shared helper objects and restores the pending photo slot, then sets the layout. Each
 * setContentView call triggers onViewChanged, which looks up the two image views and four buttons
 * and routes their clicks to the parent's handler methods. The pending slot is written to the
 * saved state and read back on recreation under the same key. Static intent methods return a
 * builder that launches this class from a context, a platform fragment or a support fragment.
 */
package com.project.rico.activity.revision;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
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

public final class RevisionOwnerPhotoActivity_ extends RevisionOwnerPhotoActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; the listener registered in init_ is held here and called
     * whenever the content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current before init_ so that registerOnViewChangedListener
        // attaches this activity to it. The previous one is put back right after super.onCreate,
        // so later registrations elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only once this runs, after super.onCreate, so ktpimage and stnkimage are
        // still null while the parent onCreate executes.
        setContentView(R.layout.activity_revision_owner_photo);
    }

    @Override
    public <T extends View>T internalFindViewById(int id) {
        // Unchecked cast to whatever view type the caller assigns to, so a wrong type fails with a
        // ClassCastException at that assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent's helper fields are filled before super.onCreate, so they are already set
        // when the parent's lifecycle code runs.
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Restoring here, still inside onCreate, gives position back before onActivityResult can
        // read it for a pending camera result.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Saved under the same key that restoreSavedInstanceState_ reads; changing one means
        // changing the other.
        bundle_.putString("position", position);
    }

    /**
     * Gives back the slot of a capture that was under way when the activity was recreated.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // There is no bundle on a first launch, so position keeps its default of null.
        if (savedInstanceState == null) {
            return ;
        }
        position = savedInstanceState.getString("position");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so views and listeners are bound whichever form sets the
        // content.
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
     * For example, RevisionOwnerPhotoActivity_.intent(this).start() opens this screen from an
     * activity.
     */
    public static RevisionOwnerPhotoActivity_.IntentBuilder_ intent(Context context) {
        return new RevisionOwnerPhotoActivity_.IntentBuilder_(context);
    }

    public static RevisionOwnerPhotoActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RevisionOwnerPhotoActivity_.IntentBuilder_(fragment);
    }

    public static RevisionOwnerPhotoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RevisionOwnerPhotoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The image views double as camera buttons: besides filling the parent's fields, they get
        // click listeners below.
        ktpimage = hasViews.internalFindViewById(R.id.ktpimage);
        stnkimage = hasViews.internalFindViewById(R.id.stnkimage);
        View view_btnktp = hasViews.internalFindViewById(R.id.btnktp);
        View view_btnstnk = hasViews.internalFindViewById(R.id.btnstnk);
        View view_save = hasViews.internalFindViewById(R.id.save);
        View view_back = hasViews.internalFindViewById(R.id.back);
        // Each lookup is null-checked, so a layout without that id just gets no listener. Each
        // listener only forwards to the parent method of the same name.
        if(view_btnktp!=null){
            view_btnktp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnktp();
                }
            });
        }
        if(view_btnstnk!=null) {
            view_btnstnk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnstnk();
                }
            });
        }
        if(ktpimage!=null) {
            ktpimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ktpimage();
                }
            });
        }
        if(stnkimage!=null) {
            stnkimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stnkimage();
                }
            });
        }
        if(view_save!=null) {
            view_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save();
                }
            });
        }
        if(view_back!=null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }
            });
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<RevisionOwnerPhotoActivity_.IntentBuilder_> {

        /**
         * At most one of these is set, by the constructor used; both stay null when the builder is
         * made from a plain context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RevisionOwnerPhotoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context for the intent.
            super(fragment.getActivity(), RevisionOwnerPhotoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RevisionOwnerPhotoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch order is support fragment first, then platform fragment, then an activity
            // context, so the result returns to whichever of these started it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so the
                        // request code is dropped and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
