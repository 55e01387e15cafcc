/*
 * Shows a paged list of the current user's orders, requested with status 1, and loads it through
 * IMyOrderListImpl into OderListAdapter inside a TwinklingRefreshLayout. Pull-to-refresh resets
 * page to 1 and load-more raises it. setOrderData then replaces or appends the rows, and an empty
 * page or a failure lowers the counter again. Row buttons branch on getRole() to open a detail
 * screen, open the map, or send a cancel or confirm request after a confirmation dialog. For those
 * requests the row index is kept in position for the success callbacks, and orderBeenList mirrors
 * the adapter rows so callback positions can find the order. The list reloads on the first lazy
 * load and on every onResume.
 */
package com.ellafen.logistics.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.OderListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.bean.OrderBean;
import com.ellafen.logistics.contract.IMyOrderListModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyOrderListImpl;
import com.ellafen.logistics.ui.activity.FindLocationActivity;
import com.ellafen.logistics.ui.activity.driver.RoadDetailsActivity;
import com.ellafen.logistics.ui.activity.line.LineWholeOrderDetailActivity;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流订单
 */

public class OrderTransportFragment extends BaseFragment implements IMyOrderListModule.IMyOrderListView {


    @BindView(R.id.rl_order_total)
    RecyclerView rlOrderTotal;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.image_empty)
    ImageView imageEmpty;
    @BindView(R.id.rl_image_empty)
    RelativeLayout rlImageEmpty;
    /**
     * Page number of the most recent request. Refresh sets it to 1 and load-more raises it before
     * asking. A failed or empty load-more lowers it again, so it ends at the last page that
     * actually returned rows.
     */
    private int page;
    private IMyOrderListImpl MyOrderList;
    private OderListAdapter adapter;
    /**
     * Read once in initView and handed to the adapter at construction. The click handlers call
     * getRole() again each time instead of using this copy.
     */
    private int roletype;
    /**
     * Orders in the same order as the adapter rows, so the pos values passed to the row-button
     * callbacks index into it directly.
     */
    private List<OrderBean> orderBeenList;
    /**
     * Index of the row whose cancel or confirm request is in flight. The dialog's confirm writes
     * it just before the request, and cancelOrderSucc or confirmOrderSucc reads it when the reply
     * arrives.
     */
    private int position;

    @Override
    protected void initView() {
        // The presenter gets this fragment as its view, so every network result returns through
        // the IMyOrderListView callbacks below.
        MyOrderList = new IMyOrderListImpl(this);
        roletype = getRole();
        initAdapter();
        // Created after initAdapter, which is fine because the listeners only read this list when
        // a row is clicked.
        orderBeenList = new ArrayList<>();
    }

    private void initAdapter() {
        initSwipe(refreshLayout);
        // All loading goes through this listener: onRefresh fetches page 1 and onLoadMore fetches
        // the next page.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMoreData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlOrderTotal.setLayoutManager(manager);
        // Adds a gray gap of size 15 between order rows.
        rlOrderTotal.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.gray_bg))
                .size(15)
                .build());
        rlOrderTotal.setHasFixedSize(true);
        adapter = new OderListAdapter(getActivity(), roletype);
        rlOrderTotal.setAdapter(adapter);

        // Chooses the detail screen by role and always passes the order id under "orderId".
        // PERSONAL and COMPANY open MyPersonalOrderDetailActivity and DRIVER opens
        // RoadDetailsActivity. LINE depends on the order type and on who took the order, and any
        // other role does nothing.
        adapter.setOnItemClickListener(new OderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderBean orderBean) {
                if (getRole() == BaseFragment.RoleType.PERSONAL) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderBean.getId());
                    ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                } else if (getRole() == BaseFragment.RoleType.DRIVER) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderBean.getId());
                    ActivityUtils.startActivity(RoadDetailsActivity.class, bundle);
                } else if (getRole() == BaseFragment.RoleType.COMPANY) {
                    if (orderBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderBean.getId());
                        ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                    }
                } else if (getRole() == BaseFragment.RoleType.LINE) {
                    // For LINE users, only order_type 0 compares the taker with the current user;
                    // any other type opens LineWholeOrderDetailActivity.
                    int order_type = orderBean.getOrder_type();
                    if (order_type == 0) {
                        if (orderBean != null) {
                            // The taker id is turned into a String so it can be compared with
                            // getUID(). For example, taker 42 with UID "42" opens
                            // RoadDetailsActivity, while any other taker opens
                            // MyPersonalOrderDetailActivity.
                            String jiedanId = "" + orderBean.getJiedanid();
                            if (!jiedanId.equals(getUID())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", orderBean.getId());
                                ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", orderBean.getId());
                                ActivityUtils.startActivity(RoadDetailsActivity.class, bundle);
                            }
                        }
                    } else {
                        if (orderBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", orderBean.getId());
                            ActivityUtils.startActivity(LineWholeOrderDetailActivity.class, bundle);
                        }
                    }

                }
            }
        });
        // Cancelling needs a confirmation first. Only on confirm is pos stored and the request
        // sent with uid and order id; the reply arrives in cancelOrderSucc.
        adapter.setOnCancleItemClickListener(new OderListAdapter.OnCancleItemClickListener() {
            @Override
            public void onCancleItemClick(final int pos) {
                if (orderBeenList != null) {
                    showChooseDialog("是否取消订单？", new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            position = pos;
                            RequestBean requestBean = new RequestBean();
                            requestBean.addParams("uid", getUID());
                            // Reads the order when confirm is pressed, not when the dialog opens,
                            // so the index must still match orderBeenList at that moment.
                            requestBean.addParams("id", orderBeenList.get(pos).getId());
                            MyOrderList.cancelOrder(requestBean);
                        }
                    });
                }
            }
        });
        // After the dialog is confirmed, builds a MapPointBean from the order owner's
        // authentication longitude and latitude, in that order. It then opens FindLocationActivity
        // with the point under the key "loc".
        adapter.setOnLocationItemClickListener(new OderListAdapter.OnLocationItemClickListener() {
            @Override
            public void onLocItemClick(final int pos) {
                ComfirmDialog comfirmDialog = new ComfirmDialog(
                        mActivity, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_map_goto),
                        new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                OrderBean orderBean = orderBeenList.get(pos);
                                MapPointBean mapPointBean = new MapPointBean(orderBean.getUserInfo()
                                        .getAuthentication().getLongitude(), orderBean.getUserInfo().getAuthentication().getLatitude());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("loc", mapPointBean);
                                ActivityUtils.startActivity(FindLocationActivity.class, bundle);
                            }
                        });
                comfirmDialog.show();
            }
        });
        // The confirm button depends on role. DRIVER confirms shipment only when the order has a
        // non-empty price, and does nothing otherwise. PERSONAL and COMPANY open the detail
        // screen. LINE confirms only orders it took that have type 0, and opens details for the
        // rest. Any other role confirms without checking the price.
        adapter.setOnConfirmItemClickListener(new OderListAdapter.OnConfirmItemClickListener() {
            @Override
            public void OnConfirmItemClick(final int pos) {
                if (orderBeenList != null) {
                    if (getRole() == BaseFragment.RoleType.DRIVER) {
                        if (!TextUtils.isEmpty(orderBeenList.get(pos).getPrice())) {

                            showChooseDialog("是否确认发货？", new ComfirmDialog.DialogListener() {
                                @Override
                                public void comfirm() {
                                    position = pos;
                                    RequestBean requestBean = new RequestBean();
                                    // The confirm request carries only the order id and status 1,
                                    // with no uid, unlike the cancel request. The reply comes back
                                    // in confirmOrderSucc.
                                    requestBean.addParams("id", orderBeenList.get(pos).getId());
                                    requestBean.addParams("status", 1);
                                    MyOrderList.confirmOrder(requestBean);
                                }
                            });
                        }
                    } else if (getRole() == BaseFragment.RoleType.PERSONAL || getRole() == BaseFragment.RoleType.COMPANY) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderBeenList.get(pos).getId());
                        ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                    } else if (getRole() == BaseFragment.RoleType.LINE) {
                        String uid = getUID();
                        boolean isLineJiedan = false;
                        OrderBean orderBean = orderBeenList.get(pos);
                        // Converted to a String the same way as in the item-click handler, so the
                        // id compares equal to getUID() text.
                        String jiedanId = "" + orderBean.getJiedanid();
                        // The getRole() == BaseFragment.RoleType.LINE test repeats the enclosing branch, so the real
                        // condition is that the user took the order and the order is type 0.
                        if (getRole() == BaseFragment.RoleType.LINE && jiedanId.equals(uid) && orderBean.getOrder_type() == 0) {
                            isLineJiedan = true;
                        }
                        if (isLineJiedan) {
                            if (!TextUtils.isEmpty(orderBeenList.get(pos).getPrice())) {
                                showChooseDialog("是否确认发货？", new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        position = pos;
                                        RequestBean requestBean = new RequestBean();
                                        requestBean.addParams("id", orderBeenList.get(pos).getId());
                                        requestBean.addParams("status", 1);
                                        MyOrderList.confirmOrder(requestBean);
                                    }
                                });
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", orderBeenList.get(pos).getId());
                            ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                        }
                    } else {

                        // Roles outside the four named ones go straight to the confirmation
                        // dialog, with no price check.
                        showChooseDialog("是否确认发货？", new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                position = pos;
                                RequestBean requestBean = new RequestBean();
                                requestBean.addParams("id", orderBeenList.get(pos).getId());
                                requestBean.addParams("status", 1);
                                MyOrderList.confirmOrder(requestBean);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_order_total;
    }

    @Override
    protected void lazyLoad() {
        // Starting the refresh animation fires the listener's onRefresh, which calls refreshData.
        refreshLayout.startRefresh();
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // MyOrderList exists only after initView has run, so stopLoad does nothing if it is called
        // before that.
        if (MyOrderList != null) {
            MyOrderList.unsubscribe();
        }
    }

    /**
     * Always asks for page 1 with the user's uid and status 1, so any pages added by load-more are
     * dropped when the reply replaces the list.
     */
    private void refreshData() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        requestBean.addParams("status", 1);
        MyOrderList.getMyOrder(requestBean, false);
    }

    private void getMoreData() {
        // Raises the page before asking. If nothing comes back, setOrderData or fail lowers it
        // again. For example, page 2 becomes 3, an empty reply returns it to 2, and the next
        // load-more asks for 3 again.
        page += 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        requestBean.addParams("status", 1);
        MyOrderList.getMyOrder(requestBean, false);
    }


    @Override
    public void setPresenter(IMyOrderListModule.IMyOrderListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Shows the message, then undoes a load-more increment. The page never goes below 1, so a
        // failed refresh keeps page at 1.
        ToastUtil.showToast(mActivity, msg);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void loadfail(int... type) {
        // Only the first argument is checked, and codes other than NETERROR and NODATA change
        // nothing. Both handled cases hide the list and show the empty panel, which stays in place
        // until setOrderData receives rows.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                rlImageEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                imageEmpty.setImageResource(R.mipmap.img_neterror);
                tvEmpty.setText("断网了~T.T~ 请检查网络");
            }
            if (type[0] == BaseView.NODATA) {
                rlImageEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                imageEmpty.setImageResource(R.mipmap.img_no_data);
                tvEmpty.setText("~T.T~ 没有数据");
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        // Ends both the refresh and the load-more indicators, whichever one was running.
        closeProgressDialog();
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    /**
     * Tapping the empty or error panel starts a new refresh, which shows the list again if rows
     * come back.
     */
    @OnClick(R.id.rl_image_empty)
    public void updata() {
        refreshLayout.startRefresh();
    }

    @Override
    public void setOrderData(ResponseData responseData) {
        // Unchecked cast: the presenter must put a List<OrderBean> in the response data.
        List<OrderBean> orderBean = (List<OrderBean>) responseData.getData();
        // page > 1 means this reply answers a load-more, and page 1 means it answers a refresh.
        if (page > 1) {
            //加载更多
            if (orderBean != null && orderBean.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // The new page goes to the adapter through setData and is also appended to
                // orderBeenList, keeping click positions aligned with the mirrored list.
                adapter.setData(orderBean);
                orderBeenList.addAll(orderBean);
            } else {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // An empty load-more page undoes the increment, leaves the rows as they are, and
                // tells the user there is no more data.
                page--;
                ToastUtil.showToast(mActivity, "没有更多数据了");
            }
        } else {
            //刷新
            if (orderBean != null && orderBean.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setNewData(orderBean);
                // orderBeenList now refers to the same list object that was passed to the adapter.
                orderBeenList = orderBean;
            } else {
                // An empty first page clears the rows and the mirror list, then shows the no-data
                // panel in place of the list.
                adapter.setNewData(orderBean);
                orderBeenList.clear();
                loadfail(BaseView.NODATA);
            }
        }
    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(mActivity, responseData.getMsg());
        }
        // Redraws the cancelled row through the adapter at the stored position; orderBeenList
        // itself is not changed here.
        adapter.updateUi(position);
    }

    @Override
    public void confirmOrderSucc(ResponseData responseData) {
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(mActivity, responseData.getMsg());
        }
        // The row leaves both lists, so later row positions still index orderBeenList.
        if (adapter.updateTras(position)) {
            orderBeenList.remove(position);
        }
    }

    /**
     * This screen takes no action when an arrive request succeeds.
     */
    @Override
    public void arriveOrderSucc(ResponseData responseData) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, for example when returning from a detail
        // screen, so extra loaded pages are reset.
        refreshLayout.startRefresh();
    }
}
