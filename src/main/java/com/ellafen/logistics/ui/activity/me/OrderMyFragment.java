/*
 * Shows the current user's orders as a paged pull-to-refresh list where each order can be
 * rejected, accepted, messaged, called or opened in a detail screen. Refresh and load-more build a
 * request carrying the page number and uid and hand it to GetOrderListImpl. The results return
 * through the view callbacks, which either replace or extend the adapter data depending on page.
 * The fields page and pageRequested are shared across these calls: GetPageData raises page before
 * sending, and a failure or an empty load-more lowers it again. The fragment subscribes to
 * EventBus in initView and unsubscribes in onDestroy, and an UpdataDriverBookMeListData event
 * restarts the refresh.
 */
package com.ellafen.logistics.ui.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.OrderMyAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.GetOrderListContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.UpdataDriverBookMeListData;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GetOrderListImpl;
import com.ellafen.logistics.ui.activity.driver.DriverBookMeDetail;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMyFragment extends BaseFragment implements GetOrderListContract.GetOrderListView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Page number sent with the next list request. GetFirstPageData resets it to 1 and GetPageData
     * raises it, while fail and an empty load-more result step it back, so it never drops below 1.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending. This lets fail() undo the page increment,
     * whereas a failed first-page load leaves page at 1.
     */
    private boolean pageRequested;
    private OrderMyAdapter orderMyAdapter;
    private GetOrderListImpl getOrderListImpl;
    /**
     * Rebuilt for every reject or accept; the list requests use their own local RequestBean
     * instead.
     */
    private RequestBean requestBean;
    //拒绝  同意  操作 订单id
    private int orderId;
    //记录操作的哪个条目，用于刷新
    private int pos;
    //聊天需要参数
    private int otherId;
    private String otherName;
    private String otherPic;
    private int orderType;
    private int goodsId;//货源id
    private int jiedanId;
    /**
     * The EventBus registration here pairs with the unregister in onDestroy; without it updataList
     * would never be called.
     */
    @Override
    protected void initView() {
        initSwipe(refreshLayout);
        EventBus.getDefault().register(this);

        getOrderListImpl = new GetOrderListImpl(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The refresh header is closed at once rather than when the reply arrives, so it
                // does not wait on the network.
                refreshLayout.finishRefreshing();
                GetFirstPageData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more is closed immediately in the same way, before GetPageData's reply
                // comes back.
                refreshLayout.finishLoadmore();
                GetPageData();
            }
        });

        orderMyAdapter = new OrderMyAdapter(R.layout.adapter_item_order_me);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // Puts a 15 px gap in the gray_bg colour between list items.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.gray_bg)).size(15).build());
        rvList.setAdapter(orderMyAdapter);
        // A tap on a whole row opens the detail screen, and taps on child views are handled below
        // by view id.
        orderMyAdapter.setOnItemClickListener(onItemClickListener);
        orderMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_order_my_reject_tv:
                        // The confirm callback captures the position of the tap. pos and orderId
                        // change only when the user confirms, so dismissing the dialog leaves them
                        // untouched.
                        showChooseDialog("是否拒绝预约?", new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                pos = position;
                                requestBean = new RequestBean();
                                orderId = ((PersonalMyOrderBean) adapter.getData().get(position)).getId();
                                requestBean.addParams("id", orderId);
                                requestBean.addParams("uid", getUID());
                                // Sends id, uid and status 2 to cancelOrder; cancelOrderSucc then
                                // removes the row at pos.
                                requestBean.addParams("status", 2);
                                getOrderListImpl.cancelOrder(requestBean, false);
                            }
                        });
                        break;
                    case R.id.item_order_my_agree_tv:
                        showChooseDialog("是否同意预约?", new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                pos = position;
                                requestBean = new RequestBean();
                                orderId = ((PersonalMyOrderBean) adapter.getData().get(position)).getId();
                                requestBean.addParams("id", orderId);
                                // Sends type 1 plus the user's role to agreeOrder; agreeOrderSucc
                                // then removes the row at pos.
                                requestBean.addParams("type", 1);
                                requestBean.addParams("uid", getUID());
                                requestBean.addParams("role", getAppUserBean().getRole());

                                getOrderListImpl.agreeOrder(requestBean, false);
                            }
                        });
                        break;
                    case R.id.item_my_order_send_msg_iv:
                        // Missing user info or authentication, an order uid of 0, or an empty name
                        // shows a toast instead of opening chat.
                        if (adapter.getData() == null
                                || ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo() == null
                                || ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication() == null
                                || ((PersonalMyOrderBean) adapter.getData().get(position)).getUid() == 0
                                || TextUtils.isEmpty(((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getName())) {
                            ToastUtil.showToast(mActivity, "请先刷新");
                        } else {
                            // The chat partner id is read from the authentication's getUidX, not
                            // from the order's getUid.
                            otherId = ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getUidX();
                            otherName = ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getName();
                            otherPic = ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getHeader();
                            sendMessage(otherId, otherName, otherPic);
                        }
                        break;
                    case R.id.item_my_order_call_phone_iv:
                        if (adapter.getData() == null) {
                            ToastUtil.showToast(mActivity, "请先刷新");
                        } else {
                            // A call is offered only when isAuth() passes and the order has a
                            // non-empty mobile, otherwise nothing happens. The dialog shows the
                            // formatted number but callPhone receives the raw one.
                            if (isAuth()) {
                                final PersonalMyOrderBean personalMyOrderBean = (PersonalMyOrderBean) adapter.getData().get(position);
                                if (personalMyOrderBean != null && personalMyOrderBean.getUserInfo() != null
                                        && !TextUtils.isEmpty(personalMyOrderBean.getUserInfo().getMobile())) {
                                    showCallDialog(StringUtils.formatPhone(personalMyOrderBean.getUserInfo().getMobile()), new ComfirmDialog.DialogListener() {
                                        @Override
                                        public void comfirm() {
                                            callPhone(personalMyOrderBean.getUserInfo().getMobile());
                                        }
                                    });
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Passes the tapped order's id to DriverBookMeDetail under the key "id".
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PersonalMyOrderBean personalMyOrderBean = (PersonalMyOrderBean) adapter.getData().get(position);
            Bundle bundle;
            bundle = new Bundle();
            bundle.putInt("id", personalMyOrderBean.getId());
            ActivityUtils.startActivity(DriverBookMeDetail.class, bundle);
        }
    };

    /**
     * Resetting page to 1 and clearing pageRequested makes getOrderListSucc replace the adapter
     * data instead of appending to it.
     */
    public void GetFirstPageData() {
        page = 1;
        pageRequested = false;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("uid", getUID());
        getOrderListImpl.getOrderList(requestBean, false);
    }

    /**
     * Raises page before the request is sent so that getOrderListSucc appends. For example, if a
     * request for page 3 fails, fail() sets page back to 2 and the next load-more asks for 3
     * again.
     */
    public void GetPageData() {
        page++;
        pageRequested = true;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("uid", getUID());
        getOrderListImpl.getOrderList(requestBean, false);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void lazyLoad() {
        // Starting the refresh runs the onRefresh listener from initView, which loads page 1.
        refreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        closeProgressDialog();

        ToastUtil.showToast(mActivity, msg);
        // Only a pending load-more rolls the page back; a failed first-page load keeps page at 1.
        if (pageRequested && page > 1) {
            page--;
        }
        pageRequested = false;
    }

    /**
     * For NETERROR or NODATA this clears the list and shows an empty view with the matching image
     * and text, and tapping that view reloads page 1. An empty argument list or any other code
     * does nothing.
     */
    @Override
    public void loadfail(int... type) {
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                // The data is cleared so the adapter shows the empty view rather than the old
                // rows.
                orderMyAdapter.setNewData(null);
                orderMyAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetFirstPageData();
                    }
                });
            }
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据" );
                orderMyAdapter.setNewData(null);
                orderMyAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetFirstPageData();
                    }
                });
            }
        }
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
    public void getMyOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void getBookDetailSucc(ResponseData responseData) {

    }

    @Override
    public void getMyGoodsDetailOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void getOrderListSucc(ResponseData responseData) {
        pageRequested = false;
        // The data is treated as a raw List; the click handlers cast its items to
        // PersonalMyOrderBean.
        if (responseData != null && responseData.getData() != null && ((List) responseData.getData()).size() > 0) {
            if (page > 1) {
                orderMyAdapter.addData((List) responseData.getData());
            } else {
                orderMyAdapter.setNewData((List) responseData.getData());
            }
        } else {
            // For example, if page 2 comes back empty, page returns to 1 and the next load-more
            // requests page 2 again.
            if (page > 1) {
                page--;
                ToastUtil.showToast(mActivity, "没有更多数据了");
            } else {
                // An empty first page swaps in the no-data view.
                loadfail(BaseView.NODATA);
                // After the no-data view is set, the adapter data is set to the empty or null
                // list, so that view stays visible.
                orderMyAdapter.setNewData(responseData == null ? null : (List) responseData.getData());
            }
        }
    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(mActivity, responseData.getMsg());
        }
        // Removes the row that was recorded in pos when the reject was confirmed, and shows the
        // server message first if there is one.
        orderMyAdapter.remove(pos);
    }

    @Override
    public void agreeOrderSucc(ResponseData responseData) {
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(mActivity, responseData.getMsg());
        }
        // Removes the row recorded in pos when the accept was confirmed.
        orderMyAdapter.remove(pos);
    }

    @Override
    public void delBookSucc(ResponseData responseData) {

    }

    /**
     * 刷新订单列表
     *
     * @param updataDriverBookMeListData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataList(UpdataDriverBookMeListData updataDriverBookMeListData) {
        refreshLayout.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that no further events reach this fragment.
        EventBus.getDefault().unregister(this);
    }
}
