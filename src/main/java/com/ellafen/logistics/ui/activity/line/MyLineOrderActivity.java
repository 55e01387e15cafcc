/*
 * Shows a screen with a top bar and two tabs, each backed by a fragment in a view pager. initView
 * wires the bar's back button to finish the activity. It then creates the two fragments and hands
 * them, together with the titles, to a FragmentPagerAdapter. The tab strip is attached to the
 * pager last, after the adapter is set and page 0 is selected. Selecting a tab moves the pager to
 * the matching page through the tab listener.
 */
package com.ellafen.logistics.ui.activity.line;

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
 * Description:我的预约主页面
 */

public class MyLineOrderActivity extends BaseActivity {

    @BindView(R.id.my_order_topbar)
    TopBar topBar;

    @BindView(R.id.stl_layout)
    SlidingTabLayout stlLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;


    /**
     * Titles match fragments by index: the first title labels OrderMyLineFragment and the second
     * labels MyLineOrderFragment. Reordering one list means reordering the other.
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
                vpContent.setCurrentItem(position);
            }

            // Reselecting the tab that is already current does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });

        List<Fragment> mFragments = new ArrayList<>();
        MyLineOrderFragment myOrderFragment = new MyLineOrderFragment();
        OrderMyLineFragment orderMyFragment = new OrderMyLineFragment();
        // These are added in the reverse of the order they are created, which puts
        // OrderMyLineFragment on page 0.
        mFragments.add(orderMyFragment);
        mFragments.add(myOrderFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpContent.setAdapter(myPagerAdapter);
        vpContent.setCurrentItem(0);
        // This comes after setAdapter because the tab strip reads its page count and titles from
        // the pager's adapter.
        stlLayout.setViewPager(vpContent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Serves fixed lists of fragments and titles by position. getCount follows the fragment list,
     * so the title list must be at least as long, or getPageTitle throws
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
            return mFragments.get(position);
        }
    }

}
