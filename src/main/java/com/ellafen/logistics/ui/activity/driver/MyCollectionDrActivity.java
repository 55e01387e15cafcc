/*
 * Hosts three collection lists, goods, lines and companies, as DriverCollectFragment instances in
 * one container and switches between them from a tab bar by hiding and showing. The top bar's edit
 * button flips one shared edit flag on all three at once. Each fragment calls back through
 * CancelAllListener: onCancelAll gathers the checked ids from all three and sends them in a single
 * request through the goods fragment, and onCancelSuccUi leaves edit mode and refreshes every
 * list.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.ui.fragment.DriverCollectFragment;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 司机的收藏：货源、干线、企业三个 DriverCollectFragment，共用一个编辑状态和一次批量取消收藏。
 */
public class MyCollectionDrActivity extends BaseActivity implements DriverCollectFragment.CancelAllListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.stl_title_tab)
    CommonTabLayout stlTitleTab;

    DriverCollectFragment goodsFragment;
    DriverCollectFragment lineFragment;
    DriverCollectFragment companyFragment;
    /**
     * Shared edit state; while true the right text reads "取消", otherwise "编辑".
     */
    boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection_dr;
    }

    @Override
    public void initView() {
        topbar.setTitle("我的收藏");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightTxtListener("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 至少有一个列表有收藏才能进入编辑，三个列表一起切换
                if (hasItems()) {
                    isEdit = !isEdit;
                    topbar.setRightTxt(isEdit ? "取消" : "编辑");
                    goodsFragment.setEditStatus(isEdit);
                    lineFragment.setEditStatus(isEdit);
                    companyFragment.setEditStatus(isEdit);
                } else {
                    ToastUtil.showToast(activity, "请先添加收藏");
                }
            }
        });

        // The fragments must exist before hasItems, showFragment or the callbacks run, because
        // these use them without null checks.
        goodsFragment = newFragment(DriverCollectFragment.UITYPE.GOODS);
        lineFragment = newFragment(DriverCollectFragment.UITYPE.LINE);
        companyFragment = newFragment(DriverCollectFragment.UITYPE.COMPANY);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new Tab("货源"));
        tabs.add(new Tab("干线"));
        tabs.add(new Tab("企业"));
        // The tab order 货源, 干线, 企业 matches the indexes showFragment expects.
        stlTitleTab.setTabData(tabs);
        stlTitleTab.setIconVisible(false);
        // Tab 0 is selected to match showFragment(0) below.
        stlTitleTab.setCurrentTab(0);
        stlTitleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 三个都加上，之后只切换显示，各自保留列表和勾选
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each tag is "collect" plus the type, the same key newFragment searches for.
        if (!goodsFragment.isAdded()) ft.add(R.id.fl_container, goodsFragment, "collect" + DriverCollectFragment.UITYPE.GOODS);
        if (!lineFragment.isAdded()) ft.add(R.id.fl_container, lineFragment, "collect" + DriverCollectFragment.UITYPE.LINE);
        if (!companyFragment.isAdded()) ft.add(R.id.fl_container, companyFragment, "collect" + DriverCollectFragment.UITYPE.COMPANY);
        // commitAllowingStateLoss permits committing after state has been saved, at the cost of
        // losing this transaction if the activity is then restored.
        ft.commitAllowingStateLoss();
        // Runs right after the add transaction; committed transactions run in order, so the hide
        // and show apply to fragments already added.
        showFragment(0);
    }

    private DriverCollectFragment newFragment(int uiType) {
        // 重建后已恢复的同 tag 页面直接沿用（参数还在），只重新设监听，不再加第二份
        DriverCollectFragment fragment = (DriverCollectFragment) getSupportFragmentManager().findFragmentByTag("collect" + uiType);
        if (fragment != null) {
            fragment.setCancelAllListener(this);
            return fragment;
        }
        fragment = new DriverCollectFragment();
        fragment.setCancelAllListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("uiType", uiType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True if any of the three lists has at least one item; a null adapter counts as empty.
     */
    private boolean hasItems() {
        return (goodsFragment.goodsAdapter != null && goodsFragment.goodsAdapter.getData().size() > 0)
                || (lineFragment.lineAdapter != null && lineFragment.lineAdapter.getData().size() > 0)
                || (companyFragment.companyAdapter != null && companyFragment.companyAdapter.getData().size() > 0);
    }

    /**
     * 0 货源，1 干线，2 企业
     */
    private void showFragment(int index) {
        // All three are hidden first and then one is shown, so exactly one list is visible; any
        // index other than 0 or 1 shows the company list.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(goodsFragment).hide(lineFragment).hide(companyFragment);
        if (index == 0) {
            ft.show(goodsFragment);
        } else if (index == 1) {
            ft.show(lineFragment);
        } else {
            ft.show(companyFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 三个列表勾选的收藏 id 用逗号连起来，一次请求取消
     */
    @Override
    public void onCancelAll() {
        // Example: goods gives "3,5", lines give nothing and companies give "9", so the result is
        // "3,5,9" with no empty segment.
        StringBuilder ids = new StringBuilder();
        for (DriverCollectFragment fragment : new DriverCollectFragment[]{goodsFragment, lineFragment, companyFragment}) {
            String fragmentIds = fragment.getIds();
            if (!TextUtils.isEmpty(fragmentIds)) {
                // A comma goes only between non-empty parts, so empty lists leave no stray
                // separators.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(fragmentIds);
            }
        }
        if (ids.length() == 0) {
            ToastUtil.showToast(activity, "至少选择一个");
        } else {
            // The goods fragment sends the request for all three lists, even when none of its own
            // items is checked.
            goodsFragment.requestCancelData(ids.toString());
        }
    }

    @Override
    public void onCancelSuccUi() {
        // Resets the shared flag and the button text to match the fragments leaving edit mode.
        isEdit = false;
        topbar.setRightTxt("编辑");
        goodsFragment.setEditStatus(false);
        lineFragment.setEditStatus(false);
        companyFragment.setEditStatus(false);
        // Every list reloads because the request may have removed items from any of them.
        goodsFragment.refreshLayout.startRefresh();
        lineFragment.refreshLayout.startRefresh();
        companyFragment.refreshLayout.startRefresh();
    }

    /**
     * 只有标题的标签
     */
    private static class Tab implements CustomTabEntity {
        private final String title;

        Tab(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            // 0 means no icon; icons are also hidden through setIconVisible(false).
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
