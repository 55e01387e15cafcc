/*
 * Shows the details of one of the user's own full-truckload goods listings and lets the user
 * delete it. initView creates the IMyGoodsDetailMyImpl presenter and reads the listing id from the
 * intent. It sets up two tabbed fragments in fl_container, "预约我的" and "我预约的", each given that id.
 * It then requests the detail, which arrives in setGoodsDetailData and fills the header views
 * through setUi. Deleting goes through a confirm dialog to getDownGoods. setDownGoods then posts a
 * MYGOODSREFRESH event on EventBus and closes the screen.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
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
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 按照线路查询的我的整车货源详情
 */
public class MyGoodsDetailWholeByLineActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, IMyGoodsModule.IMyGoodsDetailViewMy {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.myappbar)
    AppBarLayout appBarLayout;
    /**
     * Public, unlike the other bound views, so it can be reached from outside this class.
     */
    @BindView(R.id.stl_title_tab)
    public CommonTabLayout stlTitleTab;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_cankao)
    TextView tvCankao;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_start_station)
    TextView start_station;
    @BindView(R.id.tv_end_station)
    TextView end_station;
    /**
     * Page for tab 0 ("预约我的"), registered under the tag "lineOrderMy".
     */
    private OrderMyLineMyGoodsDetailFragment lineOrderMyFragment;
    /**
     * Page for tab 1 ("我预约的"), registered under the tag "lineMyOrder".
     */
    private MyLineOrderMyGoodsDetailFragment lineMyOrderFragment;
    /**
     * Runs from the top bar's delete icon. On confirmation it sends the listing id and user id to
     * getDownGoods, and setDownGoods handles success.
     */
    private View.OnClickListener clickDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //删除货源
            new ComfirmDialog(activity, R.style.custom_dialog, R.layout.dialog_layout, "确认要删除吗？",
                    new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            RequestBean request = new RequestBean();
                            request.addParams("id", goodsId);
                            request.addParams("uid", getUID());
                            igoodImpl.getDownGoods(request, true);
                        }
                    }).show();
        }
    };
    /**
     * Set in setGoodsDetailData; null until the detail response arrives.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * Read from the "id" extra in initView, defaulting to 0. The fragments and the delete request
     * use it.
     */
    private int goodsId;
    IMyGoodsModule.IMyGoodsDetailPresenterMy igoodImpl;

    @Override
    public void initView() {
        // Created first, because the delete listener and the detail request below both call it.
        igoodImpl = new IMyGoodsDetailMyImpl(this);
        goodsId = getIntent().getIntExtra("id", 0);
        topbar.setTitle("我的货源");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A "type" extra of 1 hides the delete icon. Any other value, including a missing extra
        // (0), shows it.
        if (getIntent().getIntExtra("type", 0) != 1)
            topbar.setRightImgListener(R.mipmap.icon_delete_btn, clickDeleteListener);
        // Each fragment gets its own Bundle, because a Fragment keeps the Bundle passed to
        // setArguments.
        // After a restore both pages come back under their tags, arguments and all; they are taken
        // up, not added a second time.
        lineMyOrderFragment = (MyLineOrderMyGoodsDetailFragment) getSupportFragmentManager().findFragmentByTag("lineMyOrder");
        if (lineMyOrderFragment == null) lineMyOrderFragment = new MyLineOrderMyGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", goodsId);
        if (!lineMyOrderFragment.isAdded()) lineMyOrderFragment.setArguments(bundle);
        lineOrderMyFragment = (OrderMyLineMyGoodsDetailFragment) getSupportFragmentManager().findFragmentByTag("lineOrderMy");
        if (lineOrderMyFragment == null) lineOrderMyFragment = new OrderMyLineMyGoodsDetailFragment();
        Bundle bundlec = new Bundle();
        bundlec.putInt("id", goodsId);
        if (!lineOrderMyFragment.isAdded()) lineOrderMyFragment.setArguments(bundlec);
        // Only fragments that are not yet attached are added. The transaction then shows the tab-0
        // page and hides the other, matching setCurrentTab(0) below.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!lineOrderMyFragment.isAdded()) fragmentTransaction.add(R.id.fl_container, lineOrderMyFragment, "lineOrderMy");
        if (!lineMyOrderFragment.isAdded()) fragmentTransaction.add(R.id.fl_container, lineMyOrderFragment, "lineMyOrder");
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        fragmentTransaction.show(lineOrderMyFragment).hide(lineMyOrderFragment).commitAllowingStateLoss();
        stlTitleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Position 0 is the first tab in customTabEntities. Any other position shows the
                // second page.
                if (position == 0) {
                    fragmentTransaction.show(lineOrderMyFragment).hide(lineMyOrderFragment).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.show(lineMyOrderFragment).hide(lineOrderMyFragment).commitAllowingStateLoss();

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Tabs carry only a title; the icon ids are 0 and icons are hidden by
        // setIconVisible(false).
        CustomTabEntity tab = new CustomTabEntity() {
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
        CustomTabEntity tab2 = new CustomTabEntity() {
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
        // The order added here sets the tab positions used in onTabSelect: tab is 0, tab2 is 1.
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(tab);
        customTabEntities.add(tab2);
        stlTitleTab.setTabData(customTabEntities);
        stlTitleTab.setIconVisible(false);
        stlTitleTab.setCurrentTab(0);
        RequestBean request = new RequestBean();
        // Reads the "id" extra again rather than using goodsId; both come from the same extra with
        // the same default.
        request.addParams("id", getIntent().getIntExtra("id", 0));
        request.addParams("uid", getUID());
        igoodImpl.getGoodsDetailData(request, true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mygoods_detail_whole_by_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Scroll offset changes of the app bar are ignored.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    /**
     * The presenter is created in initView, so the one passed here is ignored.
     */
    @Override
    public void setPresenter(IMyGoodsModule.IMyGoodsDetailPresenterMy presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    /**
     * No handling here, so only fail() shows anything on an error.
     */
    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        this.showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    public void setGoodsDetailData(ResponseData responseData) {
        // The response data must be a GoodsDetailBean; it is kept in the field and then shown.
        goodsDetailBean = (GoodsDetailBean) responseData.getData();
        setUi(goodsDetailBean);

    }

    @Override
    public void setDownGoods(ResponseData responseData) {
        //下架货源成功
        //刷新列表
        EventBus.getDefault().post(new MyEventMessage<>(MessageType.MYGOODSREFRESH));
        finish();
    }

    private void setUi(GoodsDetailBean goodsBean) {
        tvLine.setText("" + goodsBean.getTitle());
        // When both T and X addresses are non-empty, the route stations and weight/volume are
        // shown. Otherwise it falls back to start/end addresses and length/model, which then must
        // be non-null.
        if (!TextUtils.isEmpty(goodsBean.getT_address()) && !TextUtils.isEmpty(goodsBean.getX_address())) {
            //线路
            start_station.setText(goodsBean.getT_address().replace(",", ""));
            end_station.setText(goodsBean.getX_address().replace(",", ""));
            tvCarType.setText(goodsBean.getGoods_weight() + "/" + goodsBean.getGoods_volume());
        } else {
            //地址
            start_station.setText(goodsBean.getStart_address().replace(",", ""));
            end_station.setText(goodsBean.getEnd_address().replace(",", ""));
            tvCarType.setText(goodsBean.getLength() + "/" + goodsBean.getModel());
        }
        tvYunfei.setText("" + goodsBean.getPrice());
        tvInfo.setText("" + goodsBean.getRemark());
        // The creation time is reformatted to yyyy-MM-dd after the fixed label.
        tvReleaseTime.setText("发布时间 " + DateUtils.getFormatByStringDate(goodsBean.getCreate_time(), "yyyy-MM-dd"));
    }
}
