/*
 * Hosts the user's collections as four LineMyCollectFragment instances in one container, each
 * given its list kind through a uiType argument, and switches between them by hiding all four and
 * showing one. Only the car source and trunk line tabs are on the tab bar; the goods and company
 * fragments are added to the container but cannot be reached from a tab. The top bar's right text
 * toggles a shared edit mode across all four fragments. Each fragment reports back through
 * CancelAllListener: onCancelAll joins the selected ids from every fragment and sends one cancel
 * request, and onCancelSuccUi leaves edit mode and refreshes all four lists.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class LineMyCollectActivity extends BaseActivity implements LineMyCollectFragment.CancelAllListener {
    @BindView(R.id.stl_title_tab)
    CommonTabLayout stlTitleTab;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.topbar)
    TopBar topbar;
    LineMyCollectFragment goodsFragment;
    LineMyCollectFragment carFragment;
    LineMyCollectFragment lineFragment;
    LineMyCollectFragment companyFragment;

    /**
     * True while the top bar shows the cancel text; it flips only when some list has data and is
     * reset by onCancelSuccUi.
     */
    boolean isEdit = false;

    @Override
    public void initView() {
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setTitle("我的收藏");
        topbar.setRightTxt("编辑");
        topbar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode toggles only if at least one checked adapter holds an item; the goods
                // and company fragments are both checked through lineMyCollectCompanyListAdapter.
                // When every list is empty, a toast asks the user to add a collection first.
                if ((carFragment != null && carFragment.carResourceAdapter != null && carFragment.carResourceAdapter.getData() != null && carFragment.carResourceAdapter.getData().size() >= 1)
                        || (lineFragment != null && lineFragment.personalMyCollectLineListAdapter != null && lineFragment.personalMyCollectLineListAdapter.getData() != null && lineFragment.personalMyCollectLineListAdapter.getData().size() >= 1)
                        || (goodsFragment != null && goodsFragment.lineMyCollectCompanyListAdapter != null && goodsFragment.lineMyCollectCompanyListAdapter.getData() != null && goodsFragment.lineMyCollectCompanyListAdapter.getData().size() >= 1)
                        || (companyFragment != null && companyFragment.lineMyCollectCompanyListAdapter != null && companyFragment.lineMyCollectCompanyListAdapter.getData() != null && companyFragment.lineMyCollectCompanyListAdapter.getData().size() >= 1)) {
                    if (!isEdit) {
                        topbar.setRightTxt("取消");
                        // All four fragments switch together so that onCancelAll later sees one
                        // consistent edit state.
                        goodsFragment.setEditStatus(true);
                        carFragment.setEditStatus(true);
                        lineFragment.setEditStatus(true);
                        companyFragment.setEditStatus(true);
                    } else {
                        topbar.setRightTxt("编辑");
                        goodsFragment.setEditStatus(false);
                        carFragment.setEditStatus(false);
                        lineFragment.setEditStatus(false);
                        companyFragment.setEditStatus(false);
                    }
                    isEdit = !isEdit;
                } else {
                    ToastUtil.showToast(activity, "请先添加收藏");
                }

            }
        });

        // After a restore the four lists come back under their tags; they are taken up (their
        // arguments kept) and get the listener again, not added a second time.
        FragmentManager fm = getSupportFragmentManager();
        goodsFragment = (LineMyCollectFragment) fm.findFragmentByTag("goods");
        if (goodsFragment == null) goodsFragment = new LineMyCollectFragment();
        goodsFragment.setCancelAllListener(this);
        carFragment = (LineMyCollectFragment) fm.findFragmentByTag("car");
        if (carFragment == null) carFragment = new LineMyCollectFragment();
        carFragment.setCancelAllListener(this);
        lineFragment = (LineMyCollectFragment) fm.findFragmentByTag("line");
        if (lineFragment == null) lineFragment = new LineMyCollectFragment();
        lineFragment.setCancelAllListener(this);
        companyFragment = (LineMyCollectFragment) fm.findFragmentByTag("company");
        if (companyFragment == null) companyFragment = new LineMyCollectFragment();
        companyFragment.setCancelAllListener(this);

        Bundle bundleGoods = new Bundle();
        // uiType picks the list kind: 20 goods, 18 car source, 19 trunk line, 21 company.
        bundleGoods.putInt("uiType", 20);
        if (!goodsFragment.isAdded()) goodsFragment.setArguments(bundleGoods);

        Bundle bundleCar = new Bundle();
        bundleCar.putInt("uiType", 18);
        if (!carFragment.isAdded()) carFragment.setArguments(bundleCar);

        Bundle bundleLine = new Bundle();
        bundleLine.putInt("uiType", 19);
        if (!lineFragment.isAdded()) lineFragment.setArguments(bundleLine);

        Bundle bundleCompany = new Bundle();
        bundleCompany.putInt("uiType", 21);
        if (!companyFragment.isAdded()) companyFragment.setArguments(bundleCompany);

        CustomTabEntity goodsTab = new CustomTabEntity() {

            @Override
            public String getTabTitle() {
                return "货源";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        CustomTabEntity carsourceTab = new CustomTabEntity() {

            @Override
            public String getTabTitle() {
                return "车源";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        CustomTabEntity lineTab = new CustomTabEntity() {

            @Override
            public String getTabTitle() {
                return "干线";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        CustomTabEntity companyTab = new CustomTabEntity() {

            @Override
            public String getTabTitle() {
                return "企业";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        // Only two tabs are listed, so tab position 0 maps to carFragment and 1 to lineFragment
        // through showFragment(position + 1); goodsTab and companyTab are built but not shown.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(carsourceTab);
        mTabEntities.add(lineTab);
        stlTitleTab.setTabData(mTabEntities);
        stlTitleTab.setIconVisible(false);
        // Tab 0 is selected to match the showFragment(1) call at the end of initView.
        stlTitleTab.setCurrentTab(0);


        stlTitleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // tabs start at the car source fragment (index 1)
                showFragment(position + 1);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tags used here are the ones looked up above after a restore, and the isAdded checks
        // keep a restored fragment from being added twice.
        if (!goodsFragment.isAdded()) fragmentTransaction.add(R.id.fl_container, goodsFragment, "goods");
        if (!carFragment.isAdded()) fragmentTransaction.add(R.id.fl_container, carFragment, "car");
        if (!lineFragment.isAdded()) fragmentTransaction.add(R.id.fl_container, lineFragment, "line");
        if (!companyFragment.isAdded()) fragmentTransaction.add(R.id.fl_container, companyFragment, "company");
        // commitAllowingStateLoss lets the commit go ahead even after the state has been saved;
        // the transaction is then not kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();

        // Runs as a separate transaction committed after the add, so all four fragments are in the
        // container before they are hidden or shown.
        showFragment(1);
    }

    /**
     * 显示fragment
     *
     * @param index
     */
    private void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // Hiding all four first ensures exactly one is visible afterwards. Index 0 shows goods, 1
        // car, 2 line, and any other value, such as 3 or -1, shows company.
        tx.hide(goodsFragment)
                .hide(carFragment)
                .hide(lineFragment)
                .hide(companyFragment);

        if (index == 0) {
            tx.show(goodsFragment);
        } else if (index == 1) {
            tx.show(carFragment);
        } else if (index == 2) {
            tx.show(lineFragment);
        } else {
            tx.show(companyFragment);
        }
        tx.commitAllowingStateLoss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_my_collect;
    }


    /**
     * Comma-separated selected ids read from each fragment, and ids for their combination, which
     * is sent to the server.
     */
    private String idsGoods;
    private String idsCars;
    private String idsLines;
    private String idsCompany;
    private String ids;

    @Override
    public void onCancelAll() {
        // Each fragment reports its own selection; a null or empty result means nothing is
        // selected there and is skipped below.
        idsGoods = goodsFragment.getIds();
        idsCars = carFragment.getIds();
        idsLines = lineFragment.getIds();
        idsCompany = companyFragment.getIds();

        // ids starts empty on every call, so only the current selection is joined.
        ids = "";
        if (!TextUtils.isEmpty(idsGoods)) {
            ids = idsGoods;
        }

        // Each later group is added with a comma only if ids is already non-empty, which avoids a
        // leading comma. For example, goods "", cars "3,5", lines "" and company "9" give "3,5,9".
        if (!TextUtils.isEmpty(idsCars)) {
            if (TextUtils.isEmpty(ids)) {
                ids = idsCars;
            } else {
                ids = ids + "," + idsCars;
            }
        }

        if (!TextUtils.isEmpty(idsLines)) {
            if (TextUtils.isEmpty(ids)) {
                ids = idsLines;
            } else {
                ids = ids + "," + idsLines;
            }
        }

        if (!TextUtils.isEmpty(idsCompany)) {
            if (TextUtils.isEmpty(ids)) {
                ids = idsCompany;
            } else {
                ids = ids + "," + idsCompany;
            }
        }

        if (TextUtils.isEmpty(ids)) {
            ToastUtil.showToast(activity, "至少选择一个");
        } else {
            // The single combined string goes through goodsFragment, whichever fragments the ids
            // came from, so one request cancels the selections of all four lists.
            goodsFragment.requestCancelData(ids);
        }

    }

    @Override
    public void onCancelSuccUi() {
        topbar.setRightTxt("编辑");
        isEdit = false;
        ids = "";
        carFragment.setEditStatus(false);
        goodsFragment.setEditStatus(false);
        lineFragment.setEditStatus(false);
        companyFragment.setEditStatus(false);
        goodsFragment.refreshLayout.startRefresh();
        carFragment.refreshLayout.startRefresh();
        lineFragment.refreshLayout.startRefresh();
        companyFragment.refreshLayout.startRefresh();
    }
}
