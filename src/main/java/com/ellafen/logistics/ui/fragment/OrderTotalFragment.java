/*
 * Shows the signed-in user's orders in a pull-to-refresh RecyclerView and offers per-row actions:
 * cancel, confirm shipment, confirm arrival, open a map, or leave a review, depending on role and
 * order status. Refreshes, page loads and actions go through the IMyOrderListImpl presenter, and
 * results come back through the view callbacks below (setOrderData, the three *Succ methods, fail,
 * loadfail, showProgress, hideProgress). The orderBean list mirrors the adapter rows, so row
 * positions from adapter callbacks index into it. An action confirmed in a dialog stores its row
 * in position, and sometimes a value in status, before sending the request; the matching success
 * callback reads those fields back, so only the latest pending action is tracked. The list reloads
 * from page 1 on lazy load, on resume and when the empty-state image is tapped.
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
import com.ellafen.logistics.ui.activity.driver.JudgeActivity;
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

public class OrderTotalFragment extends BaseFragment implements IMyOrderListModule.IMyOrderListView {

    @BindView(R.id.rl_order_total)
    RecyclerView rlOrderTotal;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_image_empty)
    RelativeLayout rlImageEmpty;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private OderListAdapter adapter;
    /**
     * position is the row index of the last action confirmed in a dialog. status is the value
     * later handed to adapter.updateList: 0 after confirming shipment, 1 after confirming arrival.
     * roletype is read once in initView for the adapter, while the click handlers call getRole()
     * again each time.
     */
    private int position, status, roletype;
    /**
     * Row data matching the adapter. It is replaced by the response list on page 1, appended to on
     * later pages, and cleared when page 1 is empty. Every row handler looks up its order here by
     * the adapter position.
     */
    private List<OrderBean> orderBean;
    /**
     * Current page number. A refresh resets it to 1 and load-more increments it before the
     * request. It is decremented again when a load-more fails or returns nothing, so the next
     * pull-up asks for the same page.
     */
    private int page;

    /**
     * Presenter built in initView with this fragment as its view, which is why setPresenter below
     * has nothing to do.
     */
    private IMyOrderListImpl MyOrderList;
    @BindView(R.id.image_empty)
    ImageView imageEmpty;

    public OrderTotalFragment() {

    }

    @Override
    protected void initView() {
        // Created first because every refresh, cancel and confirm path calls the presenter.
        MyOrderList = new IMyOrderListImpl(OrderTotalFragment.this);
        // The role must be known before initAdapter, because the adapter constructor takes it.
        roletype = getRole();
        initAdapter();
        // Assigned after initAdapter. This works because the listeners read the field only when a
        // row is clicked, which happens after this line has run.
        orderBean = new ArrayList<>();
    }

    private void initAdapter() {
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down always restarts from page 1 and replaces the list.
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pull-up asks for the next page, and setOrderData appends its rows.
                getMoreData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlOrderTotal.setLayoutManager(manager);
        rlOrderTotal.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color
                (UIUtils.getColor(R.color.gray_bg)).size(15).build());
        rlOrderTotal.setHasFixedSize(true);
        adapter = new OderListAdapter(getActivity(), roletype);
        rlOrderTotal.setAdapter(adapter);
        // Here the parameter orderBean shadows the list field, so it is the clicked order itself.
        // Personal and company users open MyPersonalOrderDetailActivity and drivers open
        // RoadDetailsActivity. Line users go by order type and by who took the order.
        adapter.setOnItemClickListener(new OderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderBean orderBean) {
                if (getRole() == BaseFragment.RoleType.PERSONAL) {
                    //个人
                    if (orderBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderBean.getId());
                        ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                    }
                } else if (getRole() == BaseFragment.RoleType.DRIVER) {
                    //司机
                    if (orderBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderBean.getId());
                        ActivityUtils.startActivity(RoadDetailsActivity.class, bundle);
                    }
                } else if (getRole() == BaseFragment.RoleType.LINE) {
                    //线路
                    int order_type = orderBean.getOrder_type();
                    if (order_type == 0) {
                        //线路撮合单
                        if (orderBean != null) {
                            // The taker id is turned into a string so it can be compared with
                            // getUID() using equals. Example: with jiedanid 42 and UID "42",
                            // RoadDetailsActivity opens. Any other UID opens the personal detail
                            // screen.
                            String jiedanId = orderBean.getJiedanid() + "";
                            if (!jiedanId.equals(getUID())) {
                                //不是本人接单
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", orderBean.getId());
                                ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                            } else {
                                //是本人接单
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
                } else if (getRole() == BaseFragment.RoleType.COMPANY) {
                    if (orderBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderBean.getId());
                        ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                    }
                }
            }
        });
        // The cancel request is built only inside comfirm, so dismissing the dialog sends nothing
        // and leaves position unchanged.
        adapter.setOnCancleItemClickListener(new OderListAdapter.OnCancleItemClickListener() {
            @Override
            public void onCancleItemClick(int pos) {
                if (orderBean != null) {
                    showChooseDialog("\u662f\u5426\u53d6\u6d88\u8ba2\u5355\uff1f", new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            position = pos;
                            RequestBean requestBean = new RequestBean();
                            requestBean.addParams("uid", getUID());
                            // The order id comes from the list row at the clicked position, and
                            // cancelOrderSucc later updates that same row through position.
                            requestBean.addParams("id", orderBean.get(pos).getId());
                            MyOrderList.cancelOrder(requestBean);
                        }
                    });
                }
            }

        });
        // Asks before opening FindLocationActivity at the order owner's authentication
        // coordinates. These are passed as a serializable MapPointBean under the key "loc".
        adapter.setOnLocationItemClickListener(new OderListAdapter.OnLocationItemClickListener() {
            @Override
            public void onLocItemClick(int pos) {
                if (orderBean != null) {
                    ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout,
                            UIUtils.getString(R.string.dialog_map_goto),new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            OrderBean orderBean1 = orderBean.get(pos);
                            MapPointBean mapPointBean = new MapPointBean(orderBean1.getUserInfo().getAuthentication().getLongitude(),
                                    orderBean1.getUserInfo().getAuthentication().getLatitude());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("loc", mapPointBean);
                            ActivityUtils.startActivity(FindLocationActivity.class, bundle);
                        }
                    });
                    comfirmDialog.show();

                }
            }
        });
        adapter.setOnConfirmItemClickListener(new OderListAdapter.OnConfirmItemClickListener() {
            @Override
            public void OnConfirmItemClick(int pos) {
                if (orderBean != null) {
                    // Set to true when the order is type 0 and the current user is its taker. Such
                    // a line user then gets the same shipment and arrival prompts as a driver in
                    // the branches below.
                    boolean isLineJiedan = false;
                    int order_type = orderBean.get(pos).getOrder_type();
                    if (order_type == 0) {//线路撮合单
                        String jiedanId = orderBean.get(pos).getJiedanid() + "";
                        if (jiedanId.equals(getUID())) {
                            isLineJiedan = true;
                        }
                    }

                    // The action depends on the order's status: 0, 1, 2 and 5 each have their own
                    // branch, and any other status leaves the click with no effect.
                    if (orderBean.get(pos).getStatus() == 0) {//已发单
                        if (getRole() == BaseFragment.RoleType.DRIVER || isLineJiedan) {
                            // If no price is set yet, no dialog appears and the click does
                            // nothing, so an order cannot be shipped before it has a price.
                            if (!TextUtils.isEmpty(orderBean.get(pos).getPrice())) {//防止未计费
                                showChooseDialog("\u662f\u5426\u786e\u8ba4\u53d1\u8d27\uff1f", new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        position = pos;
                                        // status 0 is kept for confirmOrderSucc, while the request
                                        // itself sends status 1.
                                        status = 0;
                                        RequestBean requestBean = new RequestBean();
                                        requestBean.addParams("id", orderBean.get(pos).getId());
                                        requestBean.addParams("status", 1);
                                        MyOrderList.confirmOrder(requestBean);
                                    }
                                });
                            }
                        } else if (getRole() == BaseFragment.RoleType.PERSONAL || getRole() == BaseFragment.RoleType.COMPANY) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", orderBean.get(pos).getId());
                            ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                        } else if (getRole() == BaseFragment.RoleType.LINE) {
                            // Type 0 orders go to the personal detail screen when another user
                            // took them. Other order types open LineWholeOrderDetailActivity.
                            if (order_type == 0) {
                                //线路撮合单
                                if (orderBean != null) {
                                    //线路撮合单  已发单
                                    String jiedanId = orderBean.get(pos).getJiedanid() + "";
                                    if (!jiedanId.equals(getUID())) {
                                        //不是本人接单
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("orderId", orderBean.get(pos).getId());
                                        ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                                    } else {
                                        //是本人接单
                                        //已发单
                                        if (!TextUtils.isEmpty(orderBean.get(pos).getPrice())) {//防止未计费
                                            showChooseDialog("\u662f\u5426\u786e\u8ba4\u53d1\u8d27\uff1f", new ComfirmDialog.DialogListener() {
                                                @Override
                                                public void comfirm() {
                                                    //线路
                                                    position = pos;
                                                    status = 0;
                                                    RequestBean requestBean = new RequestBean();
                                                    requestBean.addParams("id", orderBean.get(pos).getId());
                                                    requestBean.addParams("status", 1);
                                                    MyOrderList.confirmOrder(requestBean);
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                if (orderBean != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("orderId", orderBean.get(pos).getId());
                                    ActivityUtils.startActivity(LineWholeOrderDetailActivity.class, bundle);
                                }
                            }
                        }
                    } else if (orderBean.get(pos).getStatus() == 1) {//配送中
                        // Drivers, and line users who took the order, confirm arrival here and
                        // send status 5. Everyone else gets the same map prompt as the location
                        // button.
                        if (getRole() == BaseFragment.RoleType.DRIVER || isLineJiedan) {
                            showChooseDialog("\u662f\u5426\u786e\u8ba4\u9001\u8fbe\uff1f", new ComfirmDialog.DialogListener() {
                                @Override
                                public void comfirm() {
                                    position = pos;
                                    // status 1 is kept for arriveOrderSucc, whatever status value
                                    // the request sends.
                                    status = 1;
                                    RequestBean requestBean = new RequestBean();
                                    requestBean.addParams("id", orderBean.get(pos).getId());
                                    requestBean.addParams("status", 5);
                                    MyOrderList.arriveOrder(requestBean);
                                }
                            });
                        } else {
                            if (orderBean != null) {
                                ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout,
                                        UIUtils.getString(R.string.dialog_map_goto),new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        OrderBean orderBean1 = orderBean.get(pos);
                                        MapPointBean mapPointBean = new MapPointBean(orderBean1.getUserInfo().getAuthentication().getLongitude(),
                                                orderBean1.getUserInfo().getAuthentication().getLatitude());
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("loc", mapPointBean);
                                        ActivityUtils.startActivity(FindLocationActivity.class, bundle);
                                    }
                                });
                                comfirmDialog.show();
                            }
                        }
                    } else if (orderBean.get(pos).getStatus() == 2) {//已送达
                        // A review can be written only while the comment flag is 2. A flag of 1
                        // shows a toast instead, and any other value does nothing.
                        if (orderBean.get(pos).getComment() == 2) {//1-是 2-否
                            Bundle bundle3 = new Bundle();
                            // JudgeActivity receives the order owner's user id under "id" and the
                            // order number under "ordersn".
                            bundle3.putInt("id", orderBean.get(pos).getUserInfo().getId());
                            bundle3.putString("ordersn", orderBean.get(pos).getOrder_sn());
                            ActivityUtils.startActivity(JudgeActivity.class, bundle3);
                        } else if (orderBean.get(pos).getComment() == 1) {
                            ToastUtil.showToast(OrderTotalFragment.this.getActivity(), "\u60a8\u5df2\u8bc4\u8bba\u8fc7\uff0c\u4e0d\u80fd\u518d\u8bc4\u8bba\uff01");
                        }
                    } else if (orderBean.get(pos).getStatus() == 5) {//正在配送
                        // There is no role check in this branch: any user clicking an order in
                        // status 5 gets the arrival prompt, which sends status 2.
                        showChooseDialog("\u662f\u5426\u786e\u8ba4\u9001\u8fbe\uff1f", new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                position = pos;
                                status = 1;
                                RequestBean requestBean = new RequestBean();
                                requestBean.addParams("id", orderBean.get(pos).getId());
                                requestBean.addParams("status", 2);
                                MyOrderList.arriveOrder(requestBean);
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
        // Starting the refresh animation fires the onRefresh listener, which calls refreshData, so
        // the first load goes through the same path as a pull-down.
        refreshLayout.startRefresh();
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Guarded because the presenter exists only after initView has run.
        if (MyOrderList != null) {
            MyOrderList.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume brings page 1 up to date after returning from a detail, map or
        // review screen.
        refreshLayout.startRefresh();
    }

    private void refreshData() {
        // Resetting to 1 here lets setOrderData tell a fresh load (page 1) apart from a load-more
        // (page above 1).
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        MyOrderList.getMyOrder(requestBean, false);
    }

    private void getMoreData() {
        // Example: after a refresh page is 1, so this requests page 2. If page 2 comes back empty
        // or fails, page drops back to 1.
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        MyOrderList.getMyOrder(requestBean, false);
    }

    @Override
    public void setPresenter(IMyOrderListModule.IMyOrderListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // Undoes the increment from getMoreData. Example: a failed request for page 3 leaves page
        // at 2. A failed refresh leaves page at 1.
        if (page > 1) page--;
    }

    @Override
    public void loadfail(int... type) {
        // Only the first code is checked. An empty call, or a code other than NETERROR or NODATA,
        // leaves the screen as it is.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                // Hides the list and shows the empty panel instead. Its image is tappable and
                // calls updata to retry.
                rlImageEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                imageEmpty.setImageResource(R.mipmap.img_neterror);
                tvEmpty.setText("\u65ad\u7f51\u4e86~T.T~ \u8bf7\u68c0\u67e5\u7f51\u7edc");
            }
            if (type[0] == BaseView.NODATA) {
                rlImageEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                imageEmpty.setImageResource(R.mipmap.img_no_data);
                tvEmpty.setText("~T.T~ \u6ca1\u6709\u6570\u636e");
            }
        }
    }

    @Override
    public void showProgress() {
        // Shows the progress dialog with an empty message.
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
        // Ends both the refresh and the load-more animations, because this callback does not know
        // which one started the request.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }


    @Override
    public void setOrderData(ResponseData responseData) {
        // The response data is cast without a check, on the assumption that the presenter delivers
        // a list of OrderBean.
        List<OrderBean> orderBeenList = (List<OrderBean>) responseData.getData();
        // A page number above 1 means this response answers a load-more rather than a refresh.
        if (page > 1) {
            if (orderBeenList != null && orderBeenList.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // The adapter receives only the new page, and the same items are appended to
                // orderBean so row positions still match it.
                adapter.setData(orderBeenList);
                orderBean.addAll(orderBeenList);
            } else {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // An empty load-more rolls page back and keeps the rows already shown.
                page--;
                ToastUtil.showToast(mActivity, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
            }
        } else {
            if (orderBeenList != null && orderBeenList.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setNewData(orderBeenList);
                // The field now points at the response's own list, so later load-mores append into
                // that object.
                orderBean = orderBeenList;
            } else {
                // An empty first page clears the adapter and orderBean and then shows the no-data
                // panel.
                adapter.setNewData(orderBeenList);
                orderBean.clear();
                loadfail(BaseView.NODATA);
            }
        }
    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        }
        // Uses the row index stored when the cancel dialog was confirmed.
        adapter.updateUi(position);
    }

    @Override
    public void confirmOrderSucc(ResponseData responseData) {
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        }
        // Uses the row and the status 0 stored by the shipment dialog.
        adapter.updateList(position, status);
    }

    @Override
    public void arriveOrderSucc(ResponseData responseData) {
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        }
        // Uses the row and the status 1 stored by the arrival dialog, for both the status-1 and
        // status-5 arrival paths.
        adapter.updateList(position, status);
    }

    @OnClick(R.id.image_empty)
    public void updata() {
        refreshLayout.startRefresh();
    }

}
