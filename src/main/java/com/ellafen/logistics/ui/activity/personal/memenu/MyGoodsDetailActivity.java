/*
 * Shows the detail of one goods listing, picked by the "id" intent extra, above two fragments that
 * a two-tab bar switches between. initView builds the presenter, sets up both fragments and the
 * tabs, then asks the presenter for the detail; the presenter calls back into setGoodsDetailData,
 * which fills the header views through setUi. The delete button opens a confirmation dialog. On
 * confirm it asks the presenter to take the listing down, and setDownGoods then posts a refresh
 * event and closes the screen. The presenter field must be set in initView before either request
 * runs.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.GoodsDetailBean;
import com.ellafen.logistics.contract.IMyGoodsModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyGoodsDetailMyImpl;
import com.ellafen.logistics.ui.activity.personal.BaseInfoActivity;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyGoodsDetailActivity
        extends BaseInfoActivity
        implements AppBarLayout.OnOffsetChangedListener, IMyGoodsModule.IMyGoodsDetailViewMy {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.myappbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_category_type)
    TextView tv_category_type;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_chanping)
    TextView tvChanping;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_cankao)
    TextView tvCankao;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.stl_title_tab)
    public CommonTabLayout stlTitleTab; // tabLayout

    /**
     * Both fragments sit in fl_container at the same time and only one is visible: tab 0 shows
     * this one, and tab 1 shows the other.
     */
    private PersonalOrderMyFragment personalOrderMyFragment; // 订单我的
    private PersonalMyOrderFragment personalMyOrderFragment; // 我的订单
    /**
     * Built in initView with this activity as its view, so its callbacks (progress, data, fail)
     * come back to the methods below.
     */
    IMyGoodsModule.IMyGoodsDetailPresenterMy igoodImpl;
    /**
     * Holds the last detail loaded by setGoodsDetailData.
     */
    GoodsDetailBean goodsDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_mygoods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout; the views are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        igoodImpl = new IMyGoodsDetailMyImpl(this);
        topbar.setTitle("我的货源");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "type" extra reads as 0, so the delete icon shows unless the caller passed
        // type 1.
        if (getIntent().getIntExtra("type", 0) != 1)
            topbar.setRightImgListener(R.mipmap.icon_delete_btn, clickDeleteListener);
        // Both fragments receive the same goods id through their own Bundle. A Bundle should not
        // be shared between two fragments' arguments, so each gets a separate one.
        // After a restore both pages come back under their tags, arguments and all; they are taken
        // up, not added a second time.
        personalMyOrderFragment = (PersonalMyOrderFragment) getSupportFragmentManager().findFragmentByTag("personalMyOrder");
        // A fragment found by tag means the system restored it, so no new instance is created for
        // it.
        if (personalMyOrderFragment == null) personalMyOrderFragment = new PersonalMyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", getIntent().getIntExtra("id", 0));
        // Arguments are set only on a fragment that is not yet added, because the fragment library
        // refuses new arguments on an active fragment.
        if (!personalMyOrderFragment.isAdded()) personalMyOrderFragment.setArguments(bundle);

        personalOrderMyFragment = (PersonalOrderMyFragment) getSupportFragmentManager().findFragmentByTag("personalOrderMy");
        if (personalOrderMyFragment == null) personalOrderMyFragment = new PersonalOrderMyFragment();
        Bundle bundlec = new Bundle();
        bundlec.putInt("id", getIntent().getIntExtra("id", 0));
        if (!personalOrderMyFragment.isAdded()) personalOrderMyFragment.setArguments(bundlec);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Adding both fragments up front lets tab switches use show and hide alone, so no fragment
        // is rebuilt on each switch.
        if (!personalOrderMyFragment.isAdded()) transaction.add(R.id.fl_container, personalOrderMyFragment, "personalOrderMy");
        if (!personalMyOrderFragment.isAdded()) transaction.add(R.id.fl_container, personalMyOrderFragment, "personalMyOrder");
        // commitAllowingStateLoss does not throw if state was already saved, but a transaction
        // committed that late may be lost on restore.
        transaction.show(personalOrderMyFragment)
                .hide(personalMyOrderFragment)
                .commitAllowingStateLoss();
        stlTitleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Position 0 shows personalOrderMyFragment, and any other position shows
                // personalMyOrderFragment; this must match the tab order built below.
                if (position == 0)
                    transaction.show(personalOrderMyFragment)
                            .hide(personalMyOrderFragment)
                            .commitAllowingStateLoss();
                else
                    transaction.show(personalMyOrderFragment)
                            .hide(personalOrderMyFragment)
                            .commitAllowingStateLoss();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The tabs carry only titles; icon ids are 0 and icons are hidden at
        // setIconVisible(false).
        CustomTabEntity stlTab1 = new CustomTabEntity() {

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
        CustomTabEntity stlTab2 = new CustomTabEntity() {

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
        // List order decides tab positions: stlTab1 is position 0 and stlTab2 is position 1.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(stlTab1);
        tabEntities.add(stlTab2);
        stlTitleTab.setTabData(tabEntities);
        stlTitleTab.setIconVisible(false);
        // Starting on tab 0 matches the fragment shown by the first transaction above.
        stlTitleTab.setCurrentTab(0);
        // The detail is requested with the listing id and the user's uid; the result arrives in
        // setGoodsDetailData.
        RequestBean request = new RequestBean();
        request.addParams("id", getIntent().getIntExtra("id", 0));
        request.addParams("uid", getUID());
        igoodImpl.getGoodsDetailData(request, true);
    }
    /**
     * Nothing is sent on the first tap; the take-down request goes out only from the dialog's
     * comfirm callback.
     */
    private View.OnClickListener clickDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            new ComfirmDialog(activity, R.style.custom_dialog, R.layout.dialog_layout, "确认要删除吗？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean request = new RequestBean();
                    request.addParams("id", getIntent().getIntExtra("id", 0));
                    request.addParams("uid", getUID());
                    igoodImpl.getDownGoods(request, true);
                }
            }).show();
        }
    };

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    public void setGoodsDetailData(ResponseData responseData) {
        // The cast assumes the detail call's payload is a GoodsDetailBean.
        goodsDetailBean = (GoodsDetailBean) responseData.getData();
        setUi(goodsDetailBean);
    }

    @Override
    public void setDownGoods(ResponseData responseData) {
        // Posting the refresh event before finish lets a subscribed list screen
        // (MyGoodsListActivity) leave edit mode and reload, so the removed listing disappears
        // there.
        EventBus.getDefault().post(new MyEventMessage<>(MessageType.MYGOODSREFRESH));
        finish();
    }

    private void setUi(GoodsDetailBean goodsBean) {
        // Shows the route as start and end addresses joined by "-".
        tvLine.setText(StringUtils.getAddress(goodsBean.getStart_address()) + "-" + StringUtils.getAddress(goodsBean.getEnd_address()));
        // A category of 0 shows the first label; any other value shows the second.
        tv_category_type.setText(goodsBean.getCategory() == 0 ? "整" : "零");
        // Appending "" turns non-String values into text; a null value would appear as "null".
        tvChanping.setText(goodsBean.getTitle() + "");
        // Joins five fields with "/", for example type, weight, volume, length and model as
        // "A/3/2/6/B".
        tvCarType.setText(goodsBean.getGoods_type() + "/" + goodsBean.getGoods_weight() + "/" + goodsBean.getGoods_volume() + "/" + goodsBean.getLength() + "/" + goodsBean.getModel());
        tvYunfei.setText(goodsBean.getPrice() + "");
        tvInfo.setText(goodsBean.getRemark() + "");
        tvLocation.setText(goodsBean.getStart_address() + "");
        // Only the date part of the create time is shown, in yyyy-MM-dd form.
        tvReleaseTime.setText("发布时间 " + DateUtils.getFormatByStringDate(goodsBean.getCreate_time(), "yyyy-MM-dd"));
    }

    /**
     * Left empty because initView builds the presenter directly.
     */
    @Override
    public void setPresenter(IMyGoodsModule.IMyGoodsDetailPresenterMy presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void loadfail(int... type) {

    }

}
