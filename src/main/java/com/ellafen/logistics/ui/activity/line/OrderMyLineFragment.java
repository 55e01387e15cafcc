/*
 * Shows the current user's orders in a pull-to-refresh list that loads one page at a time, and
 * lets the user call or message the other party, reject or accept an order, or open its detail
 * screen. A refresh resets the page to 1 and a pull-up asks for the next page. The presenter
 * reports back through getOrderListSucc, fail and loadfail, which append or replace rows and roll
 * the page counter back when a page is empty or fails. Reject and accept remember the tapped row
 * in pos, and their success callbacks remove that row.
 */
package com.ellafen.logistics.ui.activity.line;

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
import com.ellafen.logistics.adapter.LineOrderMyListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.GetOrderListContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GetOrderListImpl;
import com.ellafen.logistics.ui.activity.driver.DriverBookMeDetail;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 干线-个人中心-我的订单
 */
public class OrderMyLineFragment extends BaseFragment implements GetOrderListContract.GetOrderListView {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * One-based number of the last list page requested. getOrderListSucc reads it to choose
     * between appending and replacing rows.
     */
    private int page = 1;
    /**
     * Set only by GetMoreData and cleared by both list callbacks. Because of this, fail rolls the
     * page back only after a load-more request, not after a refresh or a failed accept or reject.
     */
    private boolean pageRequested;
    private LineOrderMyListAdapter myOrderListAdapter;
    private GetOrderListImpl getOrderListImpl;
    /**
     * Holds only the last accept or reject request. List requests build their own local bean.
     */
    private RequestBean requestBean;
    /**
     * Adapter position of the last tapped button. cancelOrderSucc and agreeOrderSucc remove the
     * row at this index when the server replies.
     */
    private int pos;

    @Override
    protected void initView() {
        initSwipe(refreshLayout);
        getOrderListImpl=new GetOrderListImpl(this);
        // Pulling up then triggers onLoadMore, which leads to GetMoreData.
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
        // The true flag here differs from the goods-detail list, which builds the same adapter
        // with false.
        myOrderListAdapter = new LineOrderMyListAdapter(R.layout.adapter_item_order_me,true);
        //recyclerview 纵向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // Each row is separated by a 15-size divider in line_color.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.line_color))
                .size(15)
                .build());
        rvList.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemClickListener(onItemClickListener);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final PersonalMyOrderBean orderBean = (PersonalMyOrderBean) adapter.getItem(position);
                // The position must be stored before the request is sent, because the success
                // callbacks use it to pick the row to remove.
                pos=position;
                switch (view.getId()){
                    case R.id.item_my_order_call_phone_iv://打电话
                        // A row without user info or mobile does nothing on tap.
                        if (orderBean.getUserInfo() == null || orderBean.getUserInfo().getMobile() == null) {
                            break;
                        }
                        // The dialog shows the number, and the call is placed only when the user
                        // confirms.
                        showCallDialog(orderBean.getUserInfo().getMobile(),new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                callPhone(orderBean.getUserInfo().getMobile());
                            }
                        });
                        break;
                    case R.id.item_my_order_send_msg_iv://发信息
                        if (orderBean.getUserInfo() == null) {
                            break;
                        }
                        // Uses the order's buid as the target, with the user's name and header
                        // taken from userInfo.
                        sendMessage(orderBean.getBuid(),orderBean.getUserInfo().getUsername(),orderBean.getUserInfo().getHeader());
                        break;
                    case R.id.item_order_my_reject_tv://拒绝
                        // Reject sends id, uid and status 2 through cancelOrder. The row leaves
                        // the list only when the reply carries a non-empty message.
                        requestBean=new RequestBean();
                        requestBean.addParams("id",orderBean.getId());
                        requestBean.addParams("uid",getUID());
                        requestBean.addParams("status",2);
                        getOrderListImpl.cancelOrder(requestBean,true);
                        break;
                    case R.id.item_order_my_agree_tv://接受
                        // Accept sends id, type 1, uid and the current role through agreeOrder.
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

    /**
     * Tapping a row opens DriverBookMeDetail with the order id under the key "id".
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PersonalMyOrderBean bean= (PersonalMyOrderBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            ActivityUtils.startActivity(DriverBookMeDetail.class, bundle);
        }
    };

    public void refreshData() {
        // Resetting to 1 makes getOrderListSucc replace the list instead of appending to it.
        page = 1;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("page",page);
        requestBean.addParams("uid",getUID());
        getOrderListImpl.getOrderList(requestBean, false);
    }

    public void GetMoreData() {
        // The page is bumped before the request. Example: if page 3 fails or comes back empty,
        // page returns to 2, so the next pull asks for page 3 again.
        page++;
        pageRequested = true;
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("page",page);
        requestBean.addParams("uid",getUID());
        getOrderListImpl.getOrderList(requestBean, false);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void lazyLoad() {
        // Starting the refresh animation fires the listener's onRefresh, so the first load also
        // goes through refreshData.
        refreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // Example: if GetMoreData moved page to 2 and the request fails, page drops back to 1. A
        // failed refresh leaves page at 1 because pageRequested is false.
        if (pageRequested && page > 1) {
            page--;
        }
        pageRequested = false;
    }

    @Override
    public void loadfail(int... type) {
        // Only the NETERROR and NODATA codes are handled. Each clears the rows and installs an
        // empty view, and tapping that view calls refreshData. Any other code is ignored.
        if (type.length > 0) {
            // 10: 网络错误
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                // The rows are cleared so that the adapter displays the empty view in their place.
                myOrderListAdapter.setNewData(null);
                myOrderListAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }
            // 12: 没有数据
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据");
                myOrderListAdapter.setNewData(null);
                myOrderListAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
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
        // Both indicators are closed because the reply may answer either a refresh or a load-more.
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

    }

    @Override
    public void getOrderListSucc(ResponseData responseData) {
        // The flag is cleared first, so a later failure of an unrelated request does not roll the
        // page back.
        pageRequested = false;
        // A null or empty data list falls to the else branch. Otherwise the data is treated as a
        // raw List of rows.
        if (responseData.getData()!=null &&((List) responseData.getData()).size()>0) {
            if (page > 1) {
                myOrderListAdapter.addData((List) responseData.getData());
            } else {
                myOrderListAdapter.setNewData((List) responseData.getData());
            }
        } else {
            // An empty load-more page only undoes the increment and keeps the current rows. An
            // empty first page shows the no-data view.
            if (page > 1) {
                page--;
            } else {
                loadfail(BaseView.NODATA);
            }
        }

    }


    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        // The row is removed only when the reply has a non-empty message. A null reply changes
        // nothing.
        if (responseData!=null&&!TextUtils.isEmpty(responseData.getMsg())){
            ToastUtil.showToast(mActivity,responseData.getMsg());
            myOrderListAdapter.remove(pos);
        }
    }
    @Override
    public void agreeOrderSucc(ResponseData responseData) {
        ToastUtil.showToast(mActivity,responseData.getMsg());
        // Unlike reject, accept shows the message and removes the row without checking the reply.
        myOrderListAdapter.remove(pos);
    }

    @Override
    public void delBookSucc(ResponseData responseData) {

    }
}
