/*
 * Shows two order-list fragments behind a sliding tab strip and a pager. Tab taps move the pager,
 * and setViewPager links the strip to the pager so it can read the page titles. Titles and
 * fragments are matched by index: "预约我的" goes with OrderMyFragment and "我的预约" with
 * MyOrderFragment.
 */
package com.ellafen.logistics.ui.activity.me;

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

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.my_order_topbar)
    TopBar topBar;
    @BindView(R.id.stl_layout)
    SlidingTabLayout stlLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    /**
     * Tab titles, paired by index with mFragments, so their order must follow the order of the add
     * calls below.
     */
    private String[] mTitles = {"预约我的", "我的预约"};

    @Override
    public void initView() {
        topBar.setRightTextGone();
        topBar.setTitle("我的预约");
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stlLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the same index as the tapped tab.
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        List<Fragment> mFragments = new ArrayList<>();
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        OrderMyFragment orderMyFragment = new OrderMyFragment();
        // Add order decides the page index: OrderMyFragment is page 0 and MyOrderFragment is page
        // 1.
        mFragments.add(orderMyFragment);
        mFragments.add(myOrderFragment);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpContent.setAdapter(myPagerAdapter);
        vpContent.setCurrentItem(0);
        // Called after the adapter is set, so the strip can build its tabs from getCount and
        // getPageTitle.
        stlLayout.setViewPager(vpContent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Expects titles to have at least as many entries as mFragments, or getPageTitle throws
     * IndexOutOfBoundsException.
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
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView. FragmentPagerAdapter calls getItem only
            // when the FragmentManager has no fragment for that position yet.
            return mFragments.get(position);
        }
    }
}
