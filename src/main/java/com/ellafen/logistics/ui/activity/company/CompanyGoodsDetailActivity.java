/*
 * Detail screen with a top bar, several text fields and a two-tab bar that switches between two
 * fragments in one container. initView reuses fragments that the FragmentManager already holds
 * under fixed tags, adds any that are missing, and shows the first one. The tab listener then
 * shows one fragment and hides the other. Tab position 0 maps to companyOrderMyFragment and
 * position 1 to companyMyOrderFragment, matching the order of the tab entities. The delete icon
 * opens a confirmation dialog.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CompanyGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.company_gooddetail_topbar)
    TopBar topbar;
    @BindView(R.id.company_gooddetail_tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.company_gooddetail_tv_line)
    TextView tvLine;
    @BindView(R.id.company_gooddetail_tv_chanping)
    TextView tvChanping;
    @BindView(R.id.company_gooddetail_tv_car_type)
    TextView tvCarType;
    @BindView(R.id.company_gooddetail_tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.company_gooddetail_tv_cankao)
    TextView tvCankao;
    @BindView(R.id.company_gooddetail_tv_info)
    TextView tvInfo;
    @BindView(R.id.company_gooddetail_tv_location)
    TextView tvLocation;
    @BindView(R.id.company_gooddetail_stl_title_tab)
    CommonTabLayout stlTitleTab;

    /**
     * Both fragments stay attached to the container, and only their visibility changes when tabs
     * switch. The tab listener relies on both fields being non-null, which initView ensures before
     * it registers the listener.
     */
    private CompanyMyOrderFragment companyMyOrderFragment;
    private CompanyOrderMyFragment companyOrderMyFragment;

    /**
     * Builds a new ComfirmDialog with BaseActivity.activity as its context each time it is
     * clicked. The dialog's comfirm callback has an empty body.
     */
    private View.OnClickListener clickDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ComfirmDialog comfirmDialog = new ComfirmDialog(BaseActivity.activity, R.style.custom_dialog, R.layout.dialog_layout, "确认要删除吗？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                }
            });
            comfirmDialog.show();
        }
    };

    @Override
    public void initView() {
        isUpdateStatusAuth = true;
        topbar.setTitle("我的货源");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        topbar.setRightImgListener(R.mipmap.icon_delete_btn, clickDeleteListener);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager may already hold these fragments
        // under their tags. Looking them up first stops a second copy from being added to the
        // container.
        companyMyOrderFragment = (CompanyMyOrderFragment) fragmentManager.findFragmentByTag("companyMyOrder");
        companyOrderMyFragment = (CompanyOrderMyFragment) fragmentManager.findFragmentByTag("companyOrderMy");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only fragments that were not found are added, both under the tag used for lookup. Adding
        // one without a tag would break the lookup on the next recreation.
        if (companyOrderMyFragment == null) {
            companyOrderMyFragment = new CompanyOrderMyFragment();
            fragmentTransaction.add(R.id.company_gooddetail_fl_container, companyOrderMyFragment, "companyOrderMy");
        }
        if (companyMyOrderFragment == null) {
            companyMyOrderFragment = new CompanyMyOrderFragment();
            fragmentTransaction.add(R.id.company_gooddetail_fl_container, companyMyOrderFragment, "companyMyOrder");
        }
        // Starts on the first tab's fragment. commitAllowingStateLoss still commits if the state
        // has already been saved, but then the change may be lost after a restore.
        fragmentTransaction.show(companyOrderMyFragment)
                .hide(companyMyOrderFragment)
                .commitAllowingStateLoss();

        stlTitleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab selection uses a new transaction, because a transaction can be
                // committed only once.
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Any position other than 0 shows companyMyOrderFragment. With two tabs this means
                // position 1.
                if (position == 0) {
                    fragmentTransaction.show(companyOrderMyFragment)
                            .hide(companyMyOrderFragment)
                            .commitAllowingStateLoss();
                } else {
                    fragmentTransaction.show(companyMyOrderFragment)
                            .hide(companyOrderMyFragment)
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Both tab entities return 0 for their icons. setIconVisible(false) below keeps the bar
        // from showing icons, so only the titles appear.
        CustomTabEntity orderMyTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "预约我的";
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


        CustomTabEntity myOrderTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "我预约的";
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

        // The list order sets tab positions: orderMyTab is position 0 and myOrderTab is position
        // 1, matching the branches in onTabSelect.
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();

        customTabEntities.add(orderMyTab);
        customTabEntities.add(myOrderTab);
        stlTitleTab.setTabData(customTabEntities);
        stlTitleTab.setIconVisible(false);
        // Selecting tab 0 in code matches the fragment already shown above. showDot(0) then shows
        // the indicator dot on that first tab.
        stlTitleTab.setCurrentTab(0);
        stlTitleTab.showDot(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_company_gooddetail_layout;
    }

}
