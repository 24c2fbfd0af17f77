package com.project.rico.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.project.rico.R;
import com.project.rico.connection.get.ConnectionGet;
import com.project.rico.connection.post.ConnectionPost;
import com.project.rico.utils.Util;
import com.project.rico.utils.UtilsLayout;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.res.StringRes;

/**
 * Base of every fragment: the injected helpers, the loading dialog and the server answers, which
 * arrive in onSuccess.
 */
@EFragment
public class BaseFragment extends Fragment {

    @Bean
    protected UtilsLayout utilsLayout;
    @Bean
    protected Util util;
    @Bean
    protected ConnectionGet connectionGet;
    @Bean
    protected ConnectionPost connectionPost;
    @StringRes(R.string.app_name)
    protected String nameApp;

    protected ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the host activity, so this needs the fragment to be attached when onCreate
        // runs.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        // Not cancellable, so only the request's answer or failure closes it.
        progressDialog.setCancelable(false);
    }

    /**
     * A server answer; each fragment handles the types it asked for.
     */
    public void onSuccess(Object object) {
    }

    /**
     * The back key, handed on by BaseActivity while this fragment fills its idFrame.
     */
    public void backPressed() {
    }
}
