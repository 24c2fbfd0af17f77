/*
 * Plays the survey's video file in a VideoView each time the fragment resumes, asking for storage
 * read and write permissions on the first resume if either is missing.
 */
package com.project.rico.fragment.show;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.VideoView;

import com.project.rico.R;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;

import java.io.File;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_video)
public class ShowVideoFragment extends BaseFragment {

    @ViewById
    protected VideoView video;

    /**
     * The permissions are asked on the first resume only, so a refusal does not bring the dialog
     * back on every resume.
     */
    private boolean permissionAsked;

    @Override
    public void onResume() {
        super.onResume();
        // If either permission is missing, both are requested together with request code 1; the
        // result is not waited for, and playback below starts in the same call.
        if (!permissionAsked && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Set even when both permissions were already granted, so no request is made on any later
        // resume.
        permissionAsked = true;

        // getVideo() is used as a local file path and turned into a file URI; the video is set
        // anew and started on every resume.
        File file = new File(((Global) getActivity().getApplication()).modelSurvey.getVideo());
        video.setVideoURI(Uri.fromFile(file));
        video.start();
    }
}
