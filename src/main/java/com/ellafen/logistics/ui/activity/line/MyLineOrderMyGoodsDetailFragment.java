/*
 * Lists the bookings made against one goods item, whose id comes from the fragment arguments, as a
 * paged pull-to-refresh list with the same row actions as the user's own booking list. Refresh and
 * load-more send page, goodsid, uid and type through GetOrderListImpl, and the results come back
 * in getMyGoodsDetailOrderListSucc. A non-empty result also shows a dot on tab index 1 of the
 * hosting MyGoodsDetailWholeByLineActivity, so this fragment must be hosted by that activity. Row
 * actions store the tapped bean and position in orderBean and pos for the confirm dialogs and the
 * success callbacks.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.LineMyOrderListAdapter;
import com.ellafen.logistics.base.BaseFragment;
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
 * Unlike MyLineOrderFragment, failures here only toast and roll back the page. loadfail is empty,
 * so no empty view is ever shown.
 */
public class MyLineOrderMyGoodsDetailFragment extends BaseFragment implements GetOrderListContract.GetOrderListView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private GetOrderListImpl getOrderListImpl;
    /**
     * Page last asked for. refreshData sets it to 1 and GetMoreData raises it; it is stepped back
     * when a later page is empty or any request fails while it is above 1.
     */
    private int page;
    private LineMyOrderListAdapter myOrderListAdapter;
    /**
     * The bean and position of the row whose child view was tapped last. The confirm callbacks
     * take the id from orderBean, and cancelOrderSucc and delBookSucc change the row at pos.
     */
    private PersonalMyOrderBean orderBean;
    private int pos;
    /**
     * Opens DriverMyBookDetail with the tapped row's id under the key "id".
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
    /**
     * Goods whose bookings are listed. It is sent as goodsid with every page request.
     */
    private int goodsId;

    @Override
    protected void initView() {
        initSwipe(refreshLayout);
        // Reads 0 when the arguments lack "id". getArguments() must not be null, so the fragment
        // has to be created with an arguments bundle.
        goodsId = getArguments().getInt("id", 0);
        getOrderListImpl = new GetOrderListImpl(this);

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

        // false here and true in the user's own list; what the flag changes lies in
        // LineMyOrderListAdapter.
        myOrderListAdapter = new LineMyOrderListAdapter(R.layout.adapter_item_my_order, false);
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
                                                               // Recorded before the switch because the dialogs'
                                                               // confirm callbacks run later and read these fields.
                                                               orderBean = (PersonalMyOrderBean) adapter.getItem(position);
                                                               pos = position;
                                                               switch (view.getId()) {
                                                                   // When there is no number, a toast says so instead
                                                                   // of opening the call dialog.
                                                                   case R.id.item_my_order_call_phone_iv:
                                                                       if (orderBean.getUserInfo() != null
                                                                               && orderBean.getUserInfo().getMobile() != null) {
                                                                           showCallDialog(orderBean.getUserInfo().getMobile(),
                                                                                   new ComfirmDialog.DialogListener()

                                                                                   {
                                                                                       @Override
                                                                                       public void comfirm() {
                                                                                           callPhone(orderBean.getUserInfo().getMobile());
                                                                                       }
                                                                                   }

                                                                           );
                                                                       } else {
                                                                           ToastUtil.showToast(mActivity, "暂无号码信息"
                                                                                   + ",无法拨打");
                                                                       }
                                                                       break;
                                                                   case R.id.item_my_order_send_msg_iv:
                                                                       // The message is addressed with the authentication's
                                                                       // getUidX(), while the user's-order fragment uses
                                                                       // getBuid(). Nothing is sent when the user info or the
                                                                       // authentication is absent.
                                                                       if (orderBean.getUserInfo() != null
                                                                               && orderBean.getUserInfo().getAuthentication() != null) {
                                                                           sendMessage(orderBean.getUserInfo().getAuthentication().getUidX(),
                                                                                   orderBean.getUserInfo().getAuthentication().getName(), orderBean.getUserInfo().getAuthentication().getHeader());
                                                                       }
                                                                       break;
                                                                   case R.id.tv_cancelyuyue:
                                                                       // Status 0 offers cancelling and status 3 offers
                                                                       // booking again. Taps on other statuses are ignored.
                                                                       if (orderBean.getStatus() == 0) {
                                                                           showDialogWarn("是否取消预约？", new
                                                                                   ComfirmDialog.DialogListener() {
                                                                                       @Override
                                                                                       public void comfirm() {
                                                                                           cancelOrder();
                                                                                       }
                                                                                   });
                                                                       } else if (orderBean.getStatus() == 3) {
                                                                           showDialogWarn("是否重新预约？", new
                                                                                   ComfirmDialog.DialogListener() {
                                                                                       @Override
                                                                                       public void comfirm() {
                                                                                           repeatOrder();
                                                                                       }
                                                                                   });
                                                                       }
                                                                       break;
                                                                   // Delete is offered for every status, behind a
                                                                   // confirmation.
                                                                   case R.id.tv_delete:
                                                                       showDialogWarn("是否删除预约？", new
                                                                               ComfirmDialog.DialogListener() {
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
     * Deletes by booking id. delBookSucc removes the row at pos when the server confirms.
     */
    private void deleteOrder() {
        RequestBean requestBean1 = new RequestBean();
        requestBean1.addParams("id", orderBean.getId());
        getOrderListImpl.delBook(requestBean1);
    }

    /**
     * Rebooks through the cancelOrder call with status 5. The row is then updated from the status
     * the reply carries.
     */
    private void repeatOrder() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", orderBean.getId());
        requestBean.addParams("uid", getUID());
        requestBean.addParams("status", 5);
        getOrderListImpl.cancelOrder(requestBean, true);
    }

    /**
     * Cancels with status 3, which is the status that later offers rebooking.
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

    @Override
    protected void lazyLoad() {
        refreshLayout.startRefresh();
    }

    public void refreshData() {
        // page also decides between replace and append in getMyGoodsDetailOrderListSucc.
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("goodsid", goodsId);
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 1);
        getOrderListImpl.getMyGoodsDetailOrderList(requestBean, false);
    }

    /**
     * Raises page before sending, for example from 1 to 2. An empty reply or a failure moves it
     * back, so the next pull repeats the same page.
     */
    public void GetMoreData() {
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("goodsid", goodsId);
        requestBean.addParams("uid", getUID());
        requestBean.addParams("type", 1);
        getOrderListImpl.getMyGoodsDetailOrderList(requestBean, false);
    }

    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {

    }

    /**
     * After refreshData page is 1, so only a failed later page is stepped back.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        if (page > 1) {
            page--;
        }
    }

    /**
     * Empty: a failed or empty load leaves whatever rows are already shown.
     */
    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    /**
     * Closes the dialog and stops both the refresh and the load-more animation.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    /**
     * This callback and the other empty ones below are not used by this list.
     */
    @Override
    public void getMyOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void getBookDetailSucc(ResponseData responseData) {

    }

    /**
     * Example: page 1 with items replaces the list and shows the tab dot, and page 2 with items
     * appends them. Page 2 empty returns page to 1, while page 1 empty leaves the current rows and
     * the dot unchanged.
     */
    @Override
    public void getMyGoodsDetailOrderListSucc(ResponseData responseData) {
        // A null response is tolerated here. getActivity() is then cast to
        // MyGoodsDetailWholeByLineActivity to reach its stlTitleTab.
        if (responseData != null && responseData.getData() != null && ((List<PersonalMyOrderBean>)
                responseData.getData()).size() > 0) {
            ((MyGoodsDetailWholeByLineActivity) getActivity()).stlTitleTab.showDot(1);
            if (page > 1) {
                myOrderListAdapter.addData((List<PersonalMyOrderBean>) responseData.getData());
            } else {
                myOrderListAdapter.setNewData((List<PersonalMyOrderBean>) responseData.getData());
            }
        } else {
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        // The first YuYueBean's status is written into the row at pos; an empty list changes
        // nothing.
        List<YuYueBean> yuyueList = (List<YuYueBean>) responseData.getData();
        if (yuyueList.size() > 0) {
            myOrderListAdapter.updateUi(pos, yuyueList.get(0).getStatus());
        }
    }

    @Override
    public void delBookSucc(ResponseData responseData) {
        // Removes the row saved by the last child click.
        myOrderListAdapter.remove(pos);
    }

    @Override
    public void agreeOrderSucc(ResponseData responseData) {

    }


    @Override
    public void getOrderListSucc(ResponseData responseData) {

    }
}
