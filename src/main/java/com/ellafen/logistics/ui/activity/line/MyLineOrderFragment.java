/*
 * Shows the current user's bookings (for uid getUID()) as a paged, pull-to-refresh list, and lets
 * each row be called, messaged, cancelled, rebooked or deleted. The refresh layout's callbacks
 * drive refreshData for page 1 and GetMoreData for the next page. Both send a request through
 * GetOrderListImpl, which answers through the GetOrderListView callbacks implemented here.
 * getMyOrderListSucc replaces the list for page 1 and appends for later pages, while fail and
 * loadfail roll back the page counter or swap in an empty view. Row actions store the tapped bean
 * and position in orderBean and pos, which the confirm callbacks and the later success callbacks
 * read.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.LineMyOrderListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.bean.YuYueBean;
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
 * Acts as the view for GetOrderListImpl. Only the personal-list, status-change and delete
 * callbacks do work here; the other contract callbacks are empty.
 */
public class MyLineOrderFragment extends BaseFragment implements GetOrderListContract.GetOrderListView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private GetOrderListImpl getOrderListImpl;
    /**
     * Last page asked for. refreshData sets it to 1 and GetMoreData raises it; it drops back when
     * a later page comes back empty or a load-more fails.
     */
    private int page;
    /**
     * True only while a load-more request is outstanding, so fail can tell a failed next page from
     * a failed refresh. Both fail and getMyOrderListSucc clear it.
     */
    private boolean pageRequested;
    private LineMyOrderListAdapter myOrderListAdapter;
    /**
     * The bean and adapter position of the row whose child view was tapped last. Cancel, rebook
     * and delete requests take the id from orderBean, and their success callbacks update or remove
     * the row at pos.
     */
    private PersonalMyOrderBean orderBean;
    private int pos;
    /**
     * Tapping anywhere else on a row opens DriverMyBookDetail with the row's id under the key
     * "id".
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PersonalMyOrderBean bean = (PersonalMyOrderBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            ActivityUtils.startActivity(DriverMyBookDetail.class, bundle);
        }
    };
    @Override
    protected void initView() {
        initSwipe(refreshLayout);
        // The presenter is handed this fragment and reports every result back through the
        // GetOrderListView methods below.
        getOrderListImpl = new GetOrderListImpl(this);

        // Pull-down reloads from page 1 and pull-up asks for the next page. hideProgress stops
        // both animations.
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

        // The true flag is the only difference from the goods-detail fragment's adapter, which
        // passes false.
        myOrderListAdapter = new LineMyOrderListAdapter(R.layout.adapter_item_my_order, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.gray_bg)).size(15)
                .build());
        rvList.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemClickListener(onItemClickListener);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                           @Override
                                                           public void onItemChildClick(final BaseQuickAdapter adapter,
                                                                                        View view, final int position) {
                                                               // Saved before the switch so the confirm callbacks,
                                                               // which run after the dialog, act on this row.
                                                               orderBean = (PersonalMyOrderBean) adapter.getItem(position);
                                                               pos = position;
                                                               switch (view.getId()) {
                                                                   case R.id.item_my_order_call_phone_iv:
                                                                       // A row without user info or mobile does nothing on tap.
                                                                       if (orderBean.getUserInfo() == null || orderBean.getUserInfo().getMobile() == null) {
                                                                           break;
                                                                       }
                                                                       // The dialog shows the number, and the call is
                                                                       // placed only on confirmation. At that point the
                                                                       // mobile is read again from orderBean.
                                                                       showCallDialog(orderBean.getUserInfo().getMobile(),
                                                                               new ComfirmDialog.DialogListener() {
                                                                                   @Override
                                                                                   public void comfirm() {
                                                                                       callPhone(orderBean.getUserInfo().getMobile());
                                                                                   }
                                                                               });
                                                                       break;
                                                                   case R.id.item_my_order_send_msg_iv:
                                                                       // Messaging needs the authentication record for the
                                                                       // name and header passed to sendMessage. The
                                                                       // recipient id comes from getBuid().
                                                                       if (orderBean.getUserInfo() == null
                                                                               || orderBean.getUserInfo().getAuthentication() == null) {
                                                                           break;
                                                                       }
                                                                       sendMessage(orderBean.getBuid(),
                                                                               orderBean.getUserInfo().getAuthentication().getName(), orderBean.getUserInfo().getAuthentication().getHeader());
                                                                       break;
                                                                   case R.id.tv_cancelyuyue:
                                                                       // Status 0 offers cancelling and status 3 offers
                                                                       // booking again. A tap on any other status does
                                                                       // nothing.
                                                                       if (orderBean.getStatus() == 0) {
                                                                           showDialogWarn("是否取消预约？", new ComfirmDialog.DialogListener() {
                                                                               @Override
                                                                               public void comfirm() {
                                                                                   cancelOrder();
                                                                               }
                                                                           });
                                                                       } else if (orderBean.getStatus() == 3) {
                                                                           showDialogWarn("是否重新预约？", new ComfirmDialog.DialogListener() {
                                                                               @Override
                                                                               public void comfirm() {
                                                                                   repeatOrder();
                                                                               }
                                                                           });
                                                                       }
                                                                       break;
                                                                   // Delete is offered for every status, after a
                                                                   // confirmation.
                                                                   case R.id.tv_delete:
                                                                       showDialogWarn("是否删除预约？", new ComfirmDialog.DialogListener() {
                                                                           @Override
                                                                           public void comfirm() {
                                                                               deleteOrder();
                                                                           }
                                                                       });
                                                               }
                                                           }
                                                       }

        );
    }

    /**
     * Deletes by booking id only. delBookSucc then removes the row at pos.
     */
    private void deleteOrder() {
        RequestBean requestBean1 = new RequestBean();
        requestBean1.addParams("id", orderBean.getId());
        getOrderListImpl.delBook(requestBean1);
    }

    /**
     * Rebooking goes through the same cancelOrder call, with status 5. cancelOrderSucc then writes
     * the returned status into the row.
     */
    private void repeatOrder() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", orderBean.getId());
        requestBean.addParams("uid", getUID());
        requestBean.addParams("status", 5);
        getOrderListImpl.cancelOrder(requestBean, true);
    }

    /**
     * Cancelling sends status 3, which is the status that makes the row offer rebooking on its
     * next tap.
     */
    private void cancelOrder() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", orderBean.getId());
        requestBean.addParams("uid", getUID());
        requestBean.addParams("status", 3);
        getOrderListImpl.cancelOrder(requestBean, true);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    /**
     * Starts the refresh animation for the first load. The layout's onRefresh listener is what
     * calls refreshData.
     */
    @Override
    protected void lazyLoad() {
        refreshLayout.startRefresh();
    }

    /**
     * Resets page to 1 so that getMyOrderListSucc replaces the adapter data instead of appending
     * to it.
     */
    public void refreshData() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("uid", getUID());
        getOrderListImpl.getMyOrderList(requestBean, false);
    }

    /**
     * Raises page before sending, for example from 2 to 3. If page 3 comes back empty,
     * getMyOrderListSucc moves it back to 2, and if the request fails, fail does the same, so the
     * next pull asks for 3 again.
     */
    public void GetMoreData() {
        page++;
        pageRequested = true;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("uid", getUID());
        getOrderListImpl.getMyOrderList(requestBean, false);
    }

    /**
     * Empty: the presenter is created directly in initView.
     */
    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Shows the message passed by the presenter as a toast.
        ToastUtil.showToast(mActivity, msg);
        // Only a failed load-more steps page back; page 1 is never decremented.
        if (pageRequested && page > 1) {
            page--;
        }
        pageRequested = false;
    }

    /**
     * Replaces the list with an empty view chosen by the first type code. Later codes are ignored,
     * unknown codes change nothing, and a call with no codes does nothing.
     */
    @Override
    public void loadfail(int... type) {
        if (type.length > 0) {
            // 10: network error
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                // The data is cleared before the empty view is set, so the empty view is what
                // shows. Tapping it reloads page 1.
                myOrderListAdapter.setNewData(null);
                myOrderListAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                });
            }
            // 12: no data
            if (type[0] == BaseView.NODATA) {
                // Same layout as the network case, with the no-data picture and text. A tap also
                // reloads page 1.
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

    /**
     * Closes the dialog and ends both the pull-down and pull-up animations, whichever one started
     * the request.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void getMyOrderListSucc(ResponseData responseData) {
        // The request has been answered, so a later fail must not roll page back for it.
        pageRequested = false;
        if (responseData.getData() != null && ((List<PersonalMyOrderBean>) responseData.getData()).size() > 0) {
            if (page > 1) {
                myOrderListAdapter.addData((List<PersonalMyOrderBean>) responseData.getData());
            } else {
                myOrderListAdapter.setNewData((List<PersonalMyOrderBean>) responseData.getData());
            }
        } else {
            if (page > 1) {
                page--;
            } else {
                loadfail(BaseView.NODATA);
            }
        }
    }

    /**
     * This callback and the other empty ones below are not used by this list.
     */
    @Override
    public void getBookDetailSucc(ResponseData responseData) {

    }

    @Override
    public void getMyGoodsDetailOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        // Expects a list of YuYueBean. The first one's status is written into the row at pos; an
        // empty list leaves the row as it was.
        List<YuYueBean> yuyueList = (List<YuYueBean>) responseData.getData();
        if (yuyueList.size() > 0) {
            myOrderListAdapter.updateUi(pos, yuyueList.get(0).getStatus());
        }
    }

    @Override
    public void delBookSucc(ResponseData responseData) {
        // Removes the row saved by the last child click, so pos must still point at that row when
        // the reply arrives.
        myOrderListAdapter.remove(pos);
    }

    @Override
    public void agreeOrderSucc(ResponseData responseData) {

    }


    @Override
    public void getOrderListSucc(ResponseData responseData) {

    }
}
