package com.project.rico.fragment.revision;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.project.rico.R;
import com.project.rico.activity.revision.RevisionVideoActivity_;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.base.session.Global;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Plays the survey video from the URI stored in Global and shows the video revision note, with
 * the button that opens the video revision screen.
 */
@EFragment(R.layout.fragment_revision_video)
public class RevisionVideoFragment extends BaseFragment {

    @ViewById
    protected TextView revision;
    @ViewById
    protected VideoView video;
    @ViewById
    protected Button btnrevisi;

    /**
     * The permissions are asked on the first resume only, so a refusal does not bring the dialog
     * back on every resume.
     */
    private boolean permissionAsked;

    @Override
    public void onResume() {
        super.onResume();
        // Asks for storage permission when either permission is missing. Loading continues right
        // away without waiting for the result, so the first attempt can run without access.
        if (!permissionAsked && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        }

        permissionAsked = true;

        // The video starts playing automatically each time the fragment resumes.
        if (((Global) getActivity().getApplication()).modelSurvey.getVideo() != null) {
            Uri videoUri = Uri.parse(((Global) getActivity().getApplication()).modelSurvey.getVideo());
            video.setVideoURI(videoUri);
            video.start();
        }
        // Comparing with == 1 unboxes the values, so null statuses would throw. The note and the
        // button are shown only when both statuses are 1.
        if (((Global) getActivity().getApplication()).modelSurvey.getStatusVideo() == 1 && ((Global) getActivity().getApplication()).modelSurvey.getStatusProgress() == 1){
            revision.setText("Catatan Revisi :"+((Global)getActivity().getApplication()).modelSurvey.getRevisionNoteVideo());
        }else {
            revision.setVisibility(View.GONE);
            btnrevisi.setVisibility(View.GONE);
        }
    }

    @Click
    protected void startvideo() {
        // Without a stored video URI it only shows a message and plays nothing.
        if (((Global) getActivity().getApplication()).modelSurvey.getVideo() == null) {
            Toast.makeText(getActivity(), "Ambil Video Terlebih Dahulu", Toast.LENGTH_LONG).show();
        } else {
            video.start();
        }
    }

    @Click
    protected void stopvideo() {
        video.pause();
    }

    @Click
    protected void btnrevisi() {
        RevisionVideoActivity_.intent(this).start();
    }
}
