/*
 * Builds a map screen from four fragments placed in a FragmentPagerAdapter, held by a pager whose
 * swipe paging is switched off, with the tab row tied to that pager. A tab tap moves the pager
 * through the select listener, and setViewPager lets the tab row follow the pager and take its
 * labels from the adapter's page titles. Fragments and titles are paired only by index, so both
 * lists must keep the same order and length.
 */
package com.ellafen.logistics.ui.activity.location;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.widget.NoScrollViewPager;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页定位：货源、干线、车源、企业四个地图页
 */
public class HomeLocationActivity extends BaseActivity {
    @BindView(R.id.home_location_topbar)
    TopBar topBar;
    @BindView(R.id.stl_layout)
    SlidingTabLayout stlLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    /**
     * 与 mFragments 按下标对应
     */
    private String[] mTitles = {"货源", "干线", "车源", "企业"};

    @Override
    public void initView() {
        mRequestPermission();
        topBar.setRightTextGone();
        topBar.setTitle("地图");
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only a new selection moves the pager; reselecting the current tab does nothing.
        stlLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new HomeGoodsMapFragment());
        mFragments.add(new HomeLineMapFragment());
        mFragments.add(new HomeCarSourceMapFragment());
        mFragments.add(new HomeCompanyMapFragment());
        vpContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));
        // 拖地图时不翻页；四个地图页都留着，不重建 MapView
        vpContent.setScroll(false);
        // With four fragments the limit is 4 - 1 = 3, which keeps every page other than the
        // visible one alive, so switching tabs never tears down a map fragment's view.
        vpContent.setOffscreenPageLimit(mFragments.size() - 1);
        // Starts on index 0, which is HomeGoodsMapFragment under the first title.
        vpContent.setCurrentItem(0);
        // Comes after setAdapter because the tab row builds its tabs from the adapter's count and
        // page titles.
        stlLayout.setViewPager(vpContent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_location;
    }

    /**
     * Serves the fragment instances created in initView instead of making new ones, and labels
     * each page with the title at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> titles) {
            super(fm);
            this.mFragments = mFragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if titles has fewer entries than mFragments.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
