/*
 * Shows the user's own bookings in a paged RecyclerView with pull-to-refresh and load-more, and
 * lets them call or message the other party and cancel, rebook or delete a booking. Refresh and
 * load-more both request a page from GetOrderListImpl.getMyOrderList using the page counter held
 * here. The presenter answers through the GetOrderListView callbacks, which replace the list,
 * append to it or install an empty view. A row-button tap stores its position in pos before any
 * dialog, and the cancel and delete success callbacks act on that stored pos. An
 * UpdataDriverBookListData event from EventBus restarts the refresh.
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
import com.ellafen.logistics.adapter.MyOrderListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.GetOrderListContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.UpdataDriverBookListData;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GetOrderListImpl;
import com.ellafen.logistics.ui.activity.driver.DriverMyBookDetail;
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

/**
 *我的预约
 */
public class MyOrderFragment extends BaseFragment implements GetOrderListContract.GetOrderListView{


    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;


    /**
     * One-based number of the page last requested: set to 1 for a refresh, raised by one for
     * load-more, and lowered again when that load-more fails or comes back empty.
     */
    private int page;
    /**
     * True only from a load-more request until its reply, so fail can tell a failed page fetch
     * apart from a failed first page or row action.
     */
    private boolean pageRequested;

    private GetOrderListImpl getOrderListImpl;
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * Shared by the dialog confirm callbacks; the paging methods build their own local RequestBean
     * instead.
     */
    private RequestBean requestBean;

    /**
     * Id of the booking last confirmed for cancel, rebook or delete, sent as the "id" parameter.
     */
    private int orderId;

    private PersonalMyOrderBean personalMyOrderBean;
    /**
     * Adapter position of the row whose child view was last tapped. cancelOrderSucc and
     * delBookSucc read it, so a tap on another row before the reply arrives moves their target.
     */
    private int pos;


    /**
     * Identity of the other party, copied from the tapped row and passed to sendMessage.
     */
    private int otherId;
    private String otherName;
    private String otherPic;

    @Override
    protected void lazyLoad() {
        // Starting the refresh animation fires onRefresh below, so the first page loads only when
        // BaseFragment calls lazyLoad.
        refreshLayout.startRefresh();
    }

    @Override
    protected void initView() {
        initSwipe(refreshLayout);

        // Needed for updataList to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getOrderListImpl = new GetOrderListImpl(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The spinner stops at once; while the request runs, the presenter's showProgress
                // and hideProgress drive a progress dialog instead.
                refreshLayout.finishRefreshing();
                GetFirstPageData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshLayout.finishLoadmore();
                GetPageData();
            }
        });

        myOrderListAdapter = new MyOrderListAdapter(R.layout.fragment_item_my_order);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // Separates rows with a 15-pixel gray gap.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.gray_bg)).size(15).build());
        rvList.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemClickListener(onItemClickListener);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Recorded for every child tap, including call and message, which never read it.
                pos = position;

                // Final so the dialog callbacks below can read the row's status and id after the
                // click handler returns.
                final PersonalMyOrderBean been = (PersonalMyOrderBean) adapter.getData().get(position);
                if (been != null) {
                    switch (view.getId()) {
                        case R.id.item_my_order_call_phone_iv:
                            if (adapter.getData() == null) {
                                ToastUtil.showToast(mActivity, "请先刷新");
                            } else {
                                // The call dialog opens only when isAuth() returns true and the
                                // row has a non-empty mobile number; otherwise the tap does
                                // nothing.
                                if (isAuth()) {
                                    final PersonalMyOrderBean personalMyOrderBean = (PersonalMyOrderBean) adapter.getData().get(position);
                                    if (personalMyOrderBean != null&&personalMyOrderBean.getUserInfo()!=null&&!TextUtils.isEmpty(personalMyOrderBean.getUserInfo().getMobile())) {
                                        // The dialog shows the number formatted by
                                        // StringUtils.formatPhone, but callPhone receives the raw
                                        // mobile string.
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
                        case R.id.item_my_order_send_msg_iv:
                            // Messaging needs a non-zero uid, a non-empty name and a non-empty
                            // header on the row's user info; if any is missing the user is asked
                            // to refresh instead.
                            if (adapter.getData() == null || ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo() == null || ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication() == null || ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getUidX() == 0 || TextUtils.isEmpty(((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getName()) || TextUtils.isEmpty(((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getHeader())) {
                                ToastUtil.showToast(mActivity, "请先刷新");
                            } else {
                                otherId = ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getUidX();
                                otherName = ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getName();
                                otherPic = ((PersonalMyOrderBean) adapter.getData().get(position)).getUserInfo().getAuthentication().getHeader();
                                sendMessage(otherId, otherName, otherPic);
                            }
                            break;
                        // This button acts only on status 3, where it offers to delete the
                        // booking.
                        case R.id.item_order_my_reject_tv:
                            if (been.getStatus() == 3) {
                                showChooseDialog("是否删除预约?", new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        requestBean= new RequestBean();
                                        orderId = been.getId();
                                        requestBean.addParams("id", orderId);
                                        getOrderListImpl.delBook(requestBean);
                                    }
                                });
                            }
                            break;
                        // The action follows the row's status: 0 cancels (status 3 is sent, flag
                        // true), 3 rebooks (status 5 is sent, flag false), 2 deletes. Any other
                        // status does nothing. For example, a row with status 0 and id 42 sends id
                        // 42, the uid and status 3.
                        case R.id.item_order_my_agree_tv:
                            if (been.getStatus() == 0) {
                                showChooseDialog("是否取消预约？", new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        requestBean = new RequestBean();
                                        orderId = been.getId();
                                        requestBean.addParams("id", orderId);
                                        requestBean.addParams("uid", getUID());
                                        requestBean.addParams("status", 3);
                                        getOrderListImpl.cancelOrder(requestBean, true);
                                    }
                                });
                            } else if (been.getStatus() == 3) {
                                showChooseDialog("是否重新预约？", new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        requestBean = new RequestBean();
                                        orderId = been.getId();
                                        requestBean.addParams("id", orderId);
                                        requestBean.addParams("uid", getUID());
                                        requestBean.addParams("status", 5);
                                        getOrderListImpl.cancelOrder(requestBean, false);

                                    }
                                });
                            }else if (been.getStatus() == 2) {
                                showChooseDialog("是否删除预约?", new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        requestBean= new RequestBean();
                                        orderId = been.getId();
                                        requestBean.addParams("id", orderId);
                                        getOrderListImpl.delBook(requestBean);
                                    }
                                });
                            }
                            break;
                    }
                }
            }
        });

    }

    /**
     * A tap on a row opens DriverMyBookDetail with the booking id under the key "id".
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PersonalMyOrderBean bean = (PersonalMyOrderBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id",bean.getId());
            ActivityUtils.startActivity(DriverMyBookDetail.class,bundle);
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    /**
     * Resets paging to page 1 without setting pageRequested, so a failure here never lowers page.
     */
    public void GetFirstPageData() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("uid", getUID());
        getOrderListImpl.getMyOrderList(requestBean, false);
    }

    /**
     * The page is raised before the request, so the reply handler sees page > 1 and appends. After
     * a first load, one load-more asks for page 2.
     */
    public void GetPageData() {
        page++;
        pageRequested = true;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("uid", getUID());
        getOrderListImpl.getMyOrderList(requestBean, false);
    }

    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {
    }

    @Override
    public void fail(String msg) {
        // Shows the error text for any failed request, including cancel and delete.
        closeProgressDialog();
        ToastUtil.showToast(mActivity, msg);
        // Rolls back the increment from GetPageData, so the next load-more asks for the same page
        // again. Page 1 is never lowered, nor is page after a failed action.
        if (pageRequested && page > 1) {
            page--;
        }
        pageRequested = false;
    }

    @Override
    public void loadfail(int... type) {
        // An empty argument list does nothing. For NETERROR and NODATA, the list is cleared and an
        // empty view is shown whose tap reloads page 1; only the image and text differ.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ((ImageView) emptyview.findViewById(R.id.empty_view_iv)).setImageResource(R.mipmap.img_neterror);
                ((TextView) emptyview.findViewById(R.id.empty_view_tv)).setText("断网了~T.T~ 请检查网络");
                // Clearing the data makes the adapter display the empty view set on the next line.
                myOrderListAdapter.setNewData(null);
                myOrderListAdapter.setEmptyView(emptyview);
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
                ((ImageView) emptyview.findViewById(R.id.empty_view_iv)).setImageResource(R.mipmap.img_no_data);
                ((TextView) emptyview.findViewById(R.id.empty_view_tv)).setText("~T.T~ 没有数据");
                myOrderListAdapter.setNewData(null);
                myOrderListAdapter.setEmptyView(emptyview);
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
        // Progress dialog with no message, shown while a presenter request runs.
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    public void getOrderListSucc(ResponseData responseData) {}

    @Override
    public void getMyOrderListSucc(ResponseData responseData) {
        // Any reply ends a pending load-more, so a later fail will not roll page back a second
        // time.
        pageRequested = false;
        // A null reply, null data or an empty list all count as empty. On page 3, page returns to
        // 2 and a "no more data" toast appears while the list stays as it was. On page 1, the
        // no-data empty view replaces the list.
        if (responseData == null||responseData.getData()==null ||
                ((List) responseData.getData()).size()<=0) {
            if (page > 1) {
                page--;
                ToastUtil.showToast(mActivity,"没有更多数据了");
            } else {
                loadfail(BaseView.NODATA);
                // Runs only for a non-null empty list, so the adapter holds that empty list
                // instead of the null set by loadfail.
                if (responseData != null && responseData.getData() != null) {
                    myOrderListAdapter.replaceData((List<PersonalMyOrderBean>) responseData.getData());
                }
            }
        } else {
            // Later pages are appended below the rows already shown; page 1 replaces all rows.
            if (page > 1) {
                myOrderListAdapter.addData((List<PersonalMyOrderBean>) responseData.getData());
            } else {
                myOrderListAdapter.setNewData(((List<PersonalMyOrderBean>) responseData.getData()));
            }
        }
    }


    @Override
    public void getMyGoodsDetailOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void getBookDetailSucc(ResponseData responseData) {

    }

    /**
     * Runs on the main thread because it touches the refresh view; restarting the refresh reloads
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataList(UpdataDriverBookListData updataDriverBookListData) {
        refreshLayout.startRefresh();
    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        // The server message is toasted only when present, but the row update below runs even for
        // a null reply.
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        }
       // Hands the stored pos to the adapter's updateUi rather than reloading the list.
       myOrderListAdapter.updateUi(pos);
    }

    @Override
    public void agreeOrderSucc(ResponseData responseData) {

    }

    @Override
    public void delBookSucc(ResponseData responseData) {
        // As in cancelOrderSucc, the message is optional and the row is removed either way.
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        }
        // Removes the row at the position stored when its button was tapped, without fetching the
        // list again.
        myOrderListAdapter.remove(pos);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed fragment stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }
}
