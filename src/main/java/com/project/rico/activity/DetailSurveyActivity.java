/*
 * Displays survey details as tabbed pages once the views are bound: init builds an AdapterPagerTab
 * from listTab, links the TabLayout to the pager, then replaces each tab's label with a custom
 * title-and-icon view. Titles and icons are kept twice, once in the ModelTab list and once in the
 * tabTitles and imageResId arrays that getTabView reads by position. All three must stay in the
 * same order and length. The page-change callbacks and both hook methods are empty, and back only
 * finishes the screen.
 */
package com.project.rico.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.adapter.AdapterPagerTab;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.callback.CallbackFragment;
import com.project.rico.fragment.show.ShowDefectFragment_;
import com.project.rico.fragment.show.ShowExteriorFragment_;
import com.project.rico.fragment.show.ShowGalleryFragment_;
import com.project.rico.fragment.show.ShowInteriorFragment_;
import com.project.rico.fragment.show.ShowOwnerFragment_;
import com.project.rico.fragment.show.ShowOwnerPhotoFragment_;
import com.project.rico.fragment.show.ShowVideoFragment_;
import com.project.rico.model.content.ModelTab;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Read-only screen with seven tabs that open the show fragments in a ViewPager; the generated
 * subclass fills the views and the pin extra.
 */
@EActivity(R.layout.activity_detail_survey)
public class DetailSurveyActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CallbackFragment{
    /**
     * Empty: this screen takes no action for the home menu hook or for fragment success callbacks.
     */
    @Override
    public void homeMenu(){
    }
    @Override
    public void onSuccess(Object object) {

    }
    @ViewById
    protected ViewPager pager;
    @ViewById
    protected TabLayout tab;
    /**
     * Survey pin taken from the launching intent; it stays null when the intent carries none.
     */
    @Extra
    protected String pin;

    /**
     * Indexed by tab position in getTabView; both arrays need an entry for every tab the adapter
     * creates, here seven, or getTabView throws ArrayIndexOutOfBoundsException.
     */
    private String [] tabTitles = {"Mobil","Kepemilikan","Exterior","Interior","Aksesoris","Cacat Fisik","Video"};
    private int [] imageResId = {
       R.drawable.ic_bodypreview,
       R.drawable.ic_pemilik_kendaraan,
       R.drawable.ic_pemilik_kendaraan,
       R.drawable.ic_aksesories,
       R.drawable.ic_bodypreview,
       R.drawable.ic_pemilik_kendaraan,
       R.drawable.ic_aksesories
    };

    @Override
    public void onResume(){

        super.onResume();
    }

    @AfterViews
    public void init(){
        setBottomBar();
    }

    private void setBottomBar(){
        // Adapter first, then setupWithViewPager, which rebuilds the tabs from the adapter; custom
        // views set before that would be replaced, so setIcon must come after.
        pager.setAdapter(new AdapterPagerTab(getSupportFragmentManager(),listTab(),this));
        pager.setOffscreenPageLimit(-1);
        tab.setupWithViewPager(pager);
        setIcon(tab);
        pager.addOnPageChangeListener(this);
        idFrame = R.id.main_frame;
    }
    /**
     * Each call builds new fragment instances; entry i here must match tabTitles[i] and
     * imageResId[i].
     */
    public ArrayList<ModelTab> listTab(){
        ArrayList<ModelTab> listTab = new ArrayList<>();
        listTab.add(makeTab(ShowOwnerFragment_.builder().build(),"Mobil",R.drawable.ic_bodypreview));
        listTab.add(makeTab(ShowOwnerPhotoFragment_.builder().build(),"Kepemilikan",R.drawable.ic_pemilik_kendaraan));
        listTab.add(makeTab(ShowExteriorFragment_.builder().build(),"Exterior",R.drawable.ic_pemilik_kendaraan));
        listTab.add(makeTab(ShowInteriorFragment_.builder().build(),"Interior",R.drawable.ic_aksesories));
        listTab.add(makeTab(ShowGalleryFragment_.builder().build(),"Aksesoris",R.drawable.ic_bodypreview));
        listTab.add(makeTab(ShowDefectFragment_.builder().build(),"Cacat Fisik",R.drawable.ic_pemilik_kendaraan));
        listTab.add(makeTab(ShowVideoFragment_.builder().build(),"Video",R.drawable.ic_aksesories));

        return listTab;

    }
    private void setIcon(TabLayout t){
        // Loops over the tabs present after setup, so getTabAt returns a tab for every index below
        // getTabCount.
        for(int i = 0; i < t.getTabCount(); i++) {
            TabLayout.Tab tab = t.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // Uses the custom layout in `res/layout/custom_tab.xml` with a `TextView` and `ImageView`
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        v.setPadding(0,0,0,0);
        TextView tv = (TextView) v.findViewById(R.id.text);
        tv.setText(tabTitles[position]);
        tv.setPadding(0,0,0,0);
        ImageView img = (ImageView) v.findViewById(R.id.image);
        img.setImageResource(imageResId[position]);
        return v;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onBackPressed(){
        // Back closes this screen with finish only, and no result is set.
        finish();
    }
}
