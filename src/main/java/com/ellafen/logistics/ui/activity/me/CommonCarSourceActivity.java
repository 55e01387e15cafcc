/*
 * Shows the user's common car sources in a paged list with pull-to-refresh and load-more. The
 * "from" extra decides whether a tapped item opens its detail page or is sent back as the pick.
 * page holds the last page requested: a refresh resets it to 1, load-more increments it, and
 * setCarData or loadfail steps it back when a later page brings nothing. Results arrive through
 * ICarSourceImpl's view callbacks, and hideProgress ends whichever refresh animation is running.
 * In picker mode the sticky event posted by "添加" is kept in supplyEvent until onDestroy removes
 * it.
 */
package com.ellafen.logistics.ui.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.CommonCarSourceListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.ellafen.logistics.contract.ICarSourceModule;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ICarSourceImpl;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.driver.CarSourceListActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 常用车源。从“我的”打开时点一项看车源详情；从整车货物信息页打开（extra "from" 为 1，带 "goodsIds"）时是选车：
 * 点一项把它发回（事件 19）并关闭；“添加”先把 goodsIds 作为粘性事件 20 发出，再去车源列表，
 * 车源详情页据此直接带货源预约，成功后关掉本页和车源列表（经 instance）。
 */
public class CommonCarSourceActivity extends BaseActivity implements ICarSourceModule.ICarSourceView {
    @BindView(R.id.topbar_common_car_source)
    TopBar topBar;
    @BindView(R.id.refresh_common_car_source)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_common_car_source)
    RecyclerView rvCommonCarSource;

    /**
     * 当前实例，车源详情页预约成功后经它关闭本页
     */
    public static Activity instance;

    private CommonCarSourceListAdapter adapter;
    private ICarSourceImpl iCarSource;
    /**
     * Starts at 1 and is never below 1: it is decremented only when it is greater than 1.
     */
    private int page = 1;
    /**
     * 1: 为货物选车
     */
    private int from;
    private String goodsIds;
    /**
     * 发出的粘性事件 20，离开本页时撤掉，免得以后打开的车源详情还用这些货源预约
     */
    private MyEventMessage<String> supplyEvent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_car_source;
    }

    @Override
    public void initView() {
        instance = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave from at 0 and goodsIds null, which is the browse mode.
            from = bundle.getInt("from");
            goodsIds = bundle.getString("goodsIds");
        }
        topBar.setTitle("常用车源");
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (from == 1) {
            topBar.setRightTxtListener("添加", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sticky event is posted at most once per screen; later taps on "添加" open
                    // the car source list again without reposting.
                    if (supplyEvent == null) {
                        supplyEvent = new MyEventMessage<>(goodsIds, MessageType.ADD_COMMON_CAR_SOURCE);
                        EventBus.getDefault().postSticky(supplyEvent);
                    }
                    ActivityUtils.startActivity(CarSourceListActivity.class);
                }
            });
        } else {
            topBar.setRightTextGone();
        }

        adapter = new CommonCarSourceListAdapter(R.layout.adapter_item_common_car_source);
        rvCommonCarSource.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommonCarSource.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(1).color(UIUtils.getColor(R.color.line_color)).build());
        rvCommonCarSource.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CommonCarSourceBean bean = (CommonCarSourceBean) baseQuickAdapter.getItem(position);
                // The adapter returns null for a position outside its data, and such a click is
                // ignored.
                if (bean == null) {
                    return;
                }
                if (from == 1) {
                    EventBus.getDefault().post(new MyEventMessage<>(bean, MessageType.RETURN_COMMON_CAR_SOURCE));
                    finish();
                } else {
                    Bundle detail = new Bundle();
                    // The detail page is keyed by car_list_id, not by any other id in the bean.
                    detail.putInt("id", bean.getCar_list_id());
                    ActivityUtils.startActivity(CarDetailActivity.class, detail);
                }
            }
        });

        iCarSource = new ICarSourceImpl(this);
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1, which makes setCarData replace the list
                // instead of appending.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Requests the next page; if it comes back empty, setCarData or loadfail moves
                // page back. For example, page 3 returning nothing returns page to 2, so the next
                // load-more asks for 3 again.
                page++;
                getData();
            }
        });
        // Starting the refresh fires onRefresh above, so the first load runs with page 1.
        refreshLayout.startRefresh();
    }

    private void getData() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        iCarSource.getCarData(requestBean, false);
    }

    /**
     * 回到本页时重新加载（车源详情里可能删掉了常用车源）
     */
    @Override
    protected void onRestart() {
        // onRestart runs only when the screen comes back after being stopped, so the first load
        // still comes from initView alone.
        super.onRestart();
        refreshLayout.startRefresh();
    }

    @Override
    public void setCarData(ResponseData<List<CommonCarSourceBean>> responseData) {
        List<CommonCarSourceBean> data = responseData.getData();
        // For later pages, rows are appended, or the increment is undone when the page is empty.
        // Page 1 replaces the whole list and shows the no-data view when it is empty.
        if (page > 1) {
            if (data.isEmpty()) {
                page--;
            } else {
                adapter.addData(data);
            }
        } else {
            adapter.setNewData(data);
            if (data.isEmpty()) {
                showEmpty(R.mipmap.img_no_data, "~T.T~ 没有常用车源");
            }
        }
    }

    private void showEmpty(int imageRes, String text) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(imageRes);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText(text);
        // Tapping the empty view starts a new refresh from page 1.
        emptyView.findViewById(R.id.empty_view_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.startRefresh();
            }
        });
        // The adapter shows this view only while its data is empty.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void setDeleteCarSucc(ResponseData responseData) {

    }

    @Override
    public void setAddCarSucc(ResponseData responseData) {

    }

    @Override
    public void setPresenter(ICarSourceModule.ICarSourcePresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    /**
     * 没有更多时退回页码，第一页就没有时清空列表显示无数据；断网时显示断网的空视图
     */
    @Override
    public void loadfail(int... type) {
        // A call with no type is ignored.
        if (type.length == 0) {
            return;
        }
        // ERROR and NODATAMORE are handled alike. On a later page they undo the increment; on page
        // 1 they clear the list and show the no-data view.
        if (type[0] == BaseView.ERROR || type[0] == BaseView.NODATAMORE) {
            if (page > 1) {
                page--;
            } else {
                // The adapter takes null as an empty list, so the empty view can appear.
                adapter.setNewData(null);
                showEmpty(R.mipmap.img_no_data, "~T.T~ 没有常用车源");
            }
        } else if (type[0] == BaseView.NETERROR && page == 1) {
            adapter.setNewData(null);
            showEmpty(R.mipmap.img_neterror, "断网了~T.T~ 请检查网络");
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
        // Both finish calls run because this one callback ends either a refresh or a load-more.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed only if "添加" actually posted the event; otherwise there is nothing to remove.
        if (supplyEvent != null) {
            EventBus.getDefault().removeStickyEvent(supplyEvent);
        }
        // Stops pending car source requests so their callbacks do not reach a destroyed screen.
        iCarSource.unsubscribe();
    }
}
