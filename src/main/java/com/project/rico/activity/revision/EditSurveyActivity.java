/*
 * Shows one survey for revision as seven tabbed pages and lets the user share its pin, mark the
 * revision done, or leave. When launched with a pin, init strips its spaces and asks
 * connectionGet.checkPin for the survey. onSuccess then stores the returned data in the shared
 * Global.modelSurvey and only then builds the tabs through setBottomBar. Without a pin the tabs
 * are built at once from whatever Global.modelSurvey already holds. The share text, the done
 * request and the visibility of the done button all read that same shared survey.
 */
package com.project.rico.activity.revision;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterPagerTab;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.callback.CallbackFragment;
import com.project.rico.base.session.Global;
import com.project.rico.fragment.revision.RevisionDefectFragment_;
import com.project.rico.fragment.revision.RevisionExteriorFragment_;
import com.project.rico.fragment.revision.RevisionGalleryFragment_;
import com.project.rico.fragment.revision.RevisionInteriorFragment_;
import com.project.rico.fragment.revision.RevisionOwnerFragment_;
import com.project.rico.fragment.revision.RevisionOwnerPhotoFragment_;
import com.project.rico.fragment.revision.RevisionVideoFragment_;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.model.content.ModelTab;
import com.project.rico.model.response.ResponseSurvey;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_survey)
public class EditSurveyActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, CallbackFragment {

    @ViewById
    protected TabLayout tab;

    @ViewById
    protected ViewPager pager;

    @ViewById
    protected Button btnshare, donerevisi;

    @Extra
    protected String pin;

    @Extra
    protected Integer notificationId;

    /**
     * Prefix of the shared text; btnshare appends the survey pin and, on a new line, its revision.
     */
    protected String url = "http://survey.example/";

    @Override
    public void onResume() {
        super.onResume();
    }

    @AfterViews
    public void init() {
        // Reads the pin from the current launch intent, which overwrites the injected value;
        // getStringExtra gives null when the extra is absent.
        pin = getIntent().getStringExtra("pin");
        // notificationId stays null unless the launch intent carried that extra, so the update is
        // sent only for launches that pass one.
        if (notificationId != null) {
            connectionGet.updateNotification(progressDialog, this, notificationId);
        }
        // On this path setBottomBar reads Global.modelSurvey straight away, so the caller must
        // have filled it before starting the screen.
        if (pin == null) {
            setBottomBar();
        } else {
            // Spaces are removed before the lookup, e.g. "AB 12" is sent as "AB12". The tabs are
            // not built here but in onSuccess, once checkPin delivers a ResponseSurvey.
            pin = pin.replace(" ", "");
            connectionGet.checkPin(progressDialog, this, pin);
        }
    }

    private void setBottomBar() {
        // The done button shows only while the progress status is 1; donerevisi is what requests
        // status 0.
        if (((Global) getApplication()).modelSurvey.getStatusProgress() == 1) {
            donerevisi.setVisibility(View.VISIBLE);
        } else {
            donerevisi.setVisibility(View.GONE);
        }
        pager.setAdapter(new AdapterPagerTab(getSupportFragmentManager(), listTab(), this));
        // Keeps one page on each side of the current one alive; pages further away may be
        // destroyed and rebuilt when the user returns to them.
        pager.setOffscreenPageLimit(1);
        tab.setupWithViewPager(pager);
        // Must follow setupWithViewPager, which creates one tab per adapter page; setIcon then
        // gives each of those tabs its custom view.
        setIcon(tab);

        pager.addOnPageChangeListener(this);
        idFrame = R.id.main_frame;
    }

    /**
     * The page-change callbacks are registered in setBottomBar but do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The order here fixes the page order, and getTabView looks up tabTitles and imageResId by the
     * same position. Each call builds new fragment instances.
     */
    public ArrayList<ModelTab> listTab() {
        ArrayList<ModelTab> listTab = new ArrayList<>();
        listTab.add(makeTab(RevisionOwnerFragment_.builder().build(), "Mobil", R.drawable.ic_bodypreview));
        listTab.add(makeTab(RevisionOwnerPhotoFragment_.builder().build(), "Kepemilikan", R.drawable.ic_pemilik_kendaraan));
        listTab.add(makeTab(RevisionExteriorFragment_.builder().build(), "Exterior", R.drawable.ic_pemilik_kendaraan));
        listTab.add(makeTab(RevisionInteriorFragment_.builder().build(), "Interior", R.drawable.ic_aksesories));
        listTab.add(makeTab(RevisionGalleryFragment_.builder().build(), "Aksesoris", R.drawable.ic_bodypreview));
        listTab.add(makeTab(RevisionDefectFragment_.builder().build(), "Cacat Fisik", R.drawable.ic_pemilik_kendaraan));
        listTab.add(makeTab(RevisionVideoFragment_.builder().build(), "Video", R.drawable.ic_aksesories));
        return listTab;
    }

    /**
     * Indexed by tab position in getTabView, so it needs one entry per page of listTab in the same
     * order; a shorter array throws ArrayIndexOutOfBoundsException for the extra tabs.
     */
    private int[] imageResId = {
            R.drawable.ic_bodypreview,
            R.drawable.ic_pemilik_kendaraan,
            R.drawable.ic_pemilik_kendaraan,
            R.drawable.ic_aksesories,
            R.drawable.ic_bodypreview,
            R.drawable.ic_pemilik_kendaraan,
            R.drawable.ic_aksesories
    };

    /**
     * Same indexing rule as imageResId: entry i labels page i of listTab.
     */
    private String[] tabTitles = {
            "Mobil",
            "Kepemilikan",
            "Exterior",
            "Interior",
            "Aksesoris",
            "Cacat Fisik",
            "Video"
    };

    private void setIcon(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the view is not attached here; setCustomView in setIcon
        // places it inside the tab.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        v.setPadding(0, 0, 0, 0);
        TextView tv = (TextView) v.findViewById(R.id.text);
        tv.setText(tabTitles[position]);
        tv.setPadding(0, 0, 0, 0);
        ImageView img = (ImageView) v.findViewById(R.id.image);
        img.setImageResource(imageResId[position]);
        return v;
    }

    @Override
    public void homeMenu() {
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of running the default back handling.
        finish();
    }

    @Override
    public void onSuccess(Object object) {
        // Any other result object is ignored here.
        if (object instanceof ResponseSurvey) {
            ResponseSurvey response = (ResponseSurvey) object;
            ((Global) getApplication()).modelSurvey = response.getData();
            // Rebuilds the pages from the new survey. Each call sets a new adapter and adds one
            // more page-change listener.
            setBottomBar();
        }
    }

    @Click
    protected void btnshare() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Text is the prefix, the pin, a newline and the revision; for example, pin "AB12" and
        // revision "2" give prefix + "AB12\n2".
        intent.putExtra(Intent.EXTRA_TEXT,
                url + ((Global) getApplication()).modelSurvey.getPin() + "\n" + ((Global) getApplication()).modelSurvey.getRevisi());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Click
    protected void donerevisi() {
        // Sends a new ModelSurvey carrying only the current survey's id and status 0, rather than
        // the whole shared survey.
        ModelSurvey modelSurvey = new ModelSurvey();
        modelSurvey.setId(((Global) getApplication()).modelSurvey.getId());
        modelSurvey.setStatusProgress(0);
        connectionPost.goSetOwner(progressDialog, modelSurvey, this);
    }

    @Click
    protected void btnExit() {
        finish();
    }
}
