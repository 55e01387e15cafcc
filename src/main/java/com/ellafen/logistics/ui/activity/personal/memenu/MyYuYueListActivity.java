/*
 * Shows two MyYuyueFragment pages in a pager, each created with a different uiType argument, and
 * keeps the tab strip and the pager in step. initView sets up the top bar, builds the fragment
 * list and the adapter, and then links the tab strip to the pager. It needs the @BindView fields
 * to be bound already.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.ui.activity.personal.BaseInfoActivity;
import com.ellafen.logistics.ui.fragment.MyYuyueFragment;
import com.ellafen.logistics.widget.NoScrollViewPager;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyYuYueListActivity extends BaseInfoActivity {

    @BindView(R.id.my_order_topbar)
    TopBar topBar;
    @BindView(R.id.stl_layout)
    SlidingTabLayout stlLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Titles are matched to pages by index through getPageTitle, so this array must have at least
     * as many entries as the fragment list, which holds two.
     */
    private String[] mTitles={"预约我的","我预约的"};
    MyYuyueFragment myYuyueFragment;
    MyYuyueFragment yuyueMyFragment;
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
        // Tapping a tab moves the pager to that page; reselecting a tab does nothing.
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
        myYuyueFragment = new MyYuyueFragment();
        Bundle bundleMy = new Bundle();
        // myYuyueFragment gets uiType 171 and is added second, while yuyueMyFragment gets 170 and
        // is added first, so page 0 shows the 170 list.
        bundleMy.putInt("uiType", 171);
        myYuyueFragment.setArguments(bundleMy);
        Bundle bundleOrder = new Bundle();
        bundleOrder.putInt("uiType", 170);
        yuyueMyFragment = new MyYuyueFragment();
        yuyueMyFragment.setArguments(bundleOrder);
        mFragments.add(yuyueMyFragment);//第一个是预约我的
        mFragments.add(myYuyueFragment);//第二个是我预约的

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpContent.setAdapter(myPagerAdapter);
        vpContent.setCurrentItem(0);
        // The tab strip reads its titles from the adapter, so this call must come after
        // setAdapter.
        stlLayout.setViewPager(vpContent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Serves the prebuilt fragments by position; getCount comes from the fragment list and
     * getPageTitle from the titles list, so both lists must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<String> titles;
        public MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> titles) {
            super(fm);
            this.mFragments = mFragments;
            this.titles=titles;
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
