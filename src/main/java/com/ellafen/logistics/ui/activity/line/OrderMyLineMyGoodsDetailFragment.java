/*
 * Lists the orders placed against one goods item in a paged pull-to-refresh list, using the item
 * id passed in the fragment arguments. Each row offers call, message, reject and accept buttons,
 * plus a tap that opens the booking detail. Refresh resets the page to 1 and load-more advances
 * it. getMyGoodsDetailOrderListSucc appends or replaces rows and lights a red dot on the hosting
 * activity's first tab. Reject and accept remove the row whose index was saved in pos when the
 * server replies.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.LineOrderMyListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.GetOrderListContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GetOrderListImpl;
import com.ellafen.logistics.ui.activity.driver.DriverMyBookDetail;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 干线-个人中心-我的线路-货源详情
 */
public class OrderMyLineMyGoodsDetailFragment extends BaseFragment implements GetOrderListContract.GetOrderListView {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private int page = 1;
    /**
     * Goods id read from the "id" argument, defaulting to 0. It is sent as goodsid on every list
     * request.
     */
    private int goodsId;
    private LineOrderMyListAdapter myOrderListAdapter;
    private GetOrderListImpl getOrderListImpl;
    private RequestBean requestBean;
    /**
     * Position of the last tapped button. It is used by cancelOrderSucc and agreeOrderSucc to
     * remove that row.
     */
    private int pos;
    /**
     * Kept in a field because the call dialog's confirm callback reads the mobile number from it
     * at the moment the user confirms.
     */
    private PersonalMyOrderBean orderBean;

    @Override
    protected void initView() {
        initSwipe(refreshLayout);
        goodsId=getArguments().getInt("id",0);
        getOrderListImpl=new GetOrderListImpl(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                GetMoreData();
            }
        });
        // The false flag differs from the personal order list, which passes true to the same
        // adapter.
        myOrderListAdapter = new LineOrderMyListAdapter(R.layout.adapter_item_order_me,false);
        //recyclerview 纵向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.line_color))
                .size(15)
                .build());
        rvList.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemClickListener(onItemClickListener);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                orderBean = (PersonalMyOrderBean) adapter.getItem(position);
                pos=position;
                switch (view.getId()){
                    case R.id.item_my_order_call_phone_iv://打电话
                        if (orderBean.getUserInfo()!=null && orderBean.getUserInfo().getMobile()!=null){
                            showCallDialog(orderBean.getUserInfo().getMobile(), new ComfirmDialog.DialogListener() {
                                @Override
                                public void comfirm() {
                                    callPhone(orderBean.getUserInfo().getMobile());
                                }
                            });
                        }else {
                            // With no user info or mobile number, the user gets a toast instead of
                            // a dialog.
                            ToastUtil.showToast(mActivity,"暂无号码信息,无法拨打");
                        }
                        break;
                    case R.id.item_my_order_send_msg_iv://发信息
                        // The message target and display details come from the user's
                        // authentication record. Nothing happens when that record is missing.
                        if (orderBean.getUserInfo()!=null && orderBean.getUserInfo().getAuthentication()!=null){
                            sendMessage(orderBean.getUserInfo().getAuthentication().getUidX(),orderBean.getUserInfo().getAuthentication().getName(),orderBean.getUserInfo().getAuthentication().getHeader());
                        }
                        break;
                    // Same reject request as the personal list: id, uid and status 2 sent through
                    // cancelOrder.
                    case R.id.item_order_my_reject_tv://拒绝
                        requestBean=new RequestBean();
                        requestBean.addParams("id",orderBean.getId());
                        requestBean.addParams("uid",getUID());
                        requestBean.addParams("status",2);
                        getOrderListImpl.cancelOrder(requestBean,true);
                        break;
                    // Accept sends id, type 1, uid and role through agreeOrder. The row is removed
                    // in agreeOrderSucc.
                    case R.id.item_order_my_agree_tv://接受
                        requestBean=new RequestBean();
                        requestBean.addParams("id",orderBean.getId());
                        requestBean.addParams("type",1);
                        requestBean.addParams("uid",getUID());
                        requestBean.addParams("role",getRole());
                        getOrderListImpl.agreeOrder(requestBean,true);
                        break;
                }
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Tapping a row opens DriverMyBookDetail with the order id under the key "id".
            PersonalMyOrderBean bean= (PersonalMyOrderBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            ActivityUtils.startActivity(DriverMyBookDetail.class, bundle);
        }
    };

    /**
     * Sends page, goodsid, uid and type 2; page is reset to 1 so the success callback replaces the list.
     */
    public void refreshData() {
        page = 1;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("page",page);
        requestBean.addParams("goodsid",goodsId);
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",2);
        getOrderListImpl.getMyGoodsDetailOrderList(requestBean, false);
    }

    /**
     * The page counter also drives whether results are appended or replace the list.
     */
    public void GetMoreData() {
        // No flag records that this was a load-more request, so fail rolls back any page above 1.
        page++;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("page",page);
        requestBean.addParams("goodsid",goodsId);
        requestBean.addParams("uid",getUID());
        requestBean.addParams("type",2);
        getOrderListImpl.getMyGoodsDetailOrderList(requestBean, false);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void lazyLoad() {
        refreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // Example: after a load-more to page 2 fails, page returns to 1. Any failure, including a
        // failed accept or reject, lowers page whenever it is above 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void loadfail(int... type) {
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        // Both indicators are closed because the reply may answer either a refresh or a load-more.
        closeProgressDialog();
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void getMyOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void getBookDetailSucc(ResponseData responseData) {

    }

    @Override
    public void getMyGoodsDetailOrderListSucc(ResponseData responseData) {
        if (responseData!=null && responseData.getData()!=null &&((List) responseData.getData()).size()>0) {
            ((MyGoodsDetailWholeByLineActivity)getActivity()).stlTitleTab.showDot(0);//显示小红点
            if (page > 1) {
                myOrderListAdapter.addData((List) responseData.getData());
            } else {
                myOrderListAdapter.setNewData((List) responseData.getData());
            }
        } else {
            // An empty page above 1 undoes the increment, for example 3 back to 2. An empty first
            // page leaves the existing rows in place.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void getOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        // The row is removed only when the reply has a non-empty message.
        if (responseData!=null&&!TextUtils.isEmpty(responseData.getMsg())){
            ToastUtil.showToast(mActivity,responseData.getMsg());
            myOrderListAdapter.remove(pos);
        }
    }
    @Override
    public void agreeOrderSucc(ResponseData responseData) {
        // Removes the row at pos without checking the reply.
        ToastUtil.showToast(mActivity,responseData.getMsg());
        myOrderListAdapter.remove(pos);
    }

    @Override
    public void delBookSucc(ResponseData responseData) {

    }
}
