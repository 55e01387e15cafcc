/*
 * Shows a paged list of the user's orders, queried with status 2, and lets the user open an order,
 * view its location on a map or confirm delivery. Refresh and load-more gestures on the refresh
 * layout call refreshData or getMoreData, which ask the IMyOrderListImpl presenter for a page. The
 * presenter answers through the view callbacks below, such as setOrderData, fail, loadfail,
 * hideProgress and arriveOrderSucc. The fields page, position and orderBeenList are shared by
 * these paths. orderBeenList is updated whenever the adapter is given rows, so row positions that
 * the adapter hands back can index it.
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
 * des:订单
 */
public class OrderRoadFragment extends BaseFragment implements IMyOrderListModule.IMyOrderListView {
    @BindView(R.id.image_empty)
    ImageView imageEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_image_empty)
    RelativeLayout rlImageEmpty;
    @BindView(R.id.rl_order_total)
    RecyclerView rlOrderTotal;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Presenter built with this fragment as its view, so every request result comes back through
     * the callbacks in this class.
     */
    private IMyOrderListImpl MyOrderList;
    /**
     * Current page number: set to 1 by a refresh, raised by load-more, and lowered again when a
     * later page fails or comes back empty.
     */
    private int page;
    /**
     * Row index saved when the user confirms a delivery step; the success callbacks read it to
     * update that row.
     */
    private int position;

    private OderListAdapter adapter;
    private List<OrderBean> orderBeenList;
    /**
     * Role read once in initView and passed to the adapter; the click handlers call getRole()
     * again instead of reading this field.
     */
    private int roletype;
    /**
     * Recomputed on every confirm click; it is true only for the line role on a non-whole order
     * (order_type 0) that this user took, meaning jiedanid equals the uid.
     */
    boolean isLineJiedan = false;

    @Override
    protected void initView() {
        MyOrderList = new IMyOrderListImpl(this);
        roletype = getRole();
        initAdapter();
        // Created after initAdapter. The listeners read it only when a row is clicked, so it
        // already exists by then.
        orderBeenList = new ArrayList<>();
    }

    private void initAdapter() {
        initSwipe(refreshLayout);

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
        int mcolor = UIUtils.getColor(R.color.gray_bg);
        // Each row gets a 15-unit divider in the gray_bg colour.
        rlOrderTotal.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(mcolor).size(15).build());
        rlOrderTotal.setHasFixedSize(true);

        adapter = new OderListAdapter(getActivity(), roletype);
        rlOrderTotal.setAdapter(adapter);

        adapter.setOnItemClickListener(new OderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderBean orderBean) {
                // Routing by role: personal and company open MyPersonalOrderDetailActivity, and
                // driver opens RoadDetailsActivity. For other roles, an order_type 0 order taken
                // by this user opens RoadDetailsActivity and one taken by someone else opens the
                // personal detail. Any other order_type opens LineWholeOrderDetailActivity. Every
                // path passes the order id as "orderId".
                if (getRole() == BaseFragment.RoleType.PERSONAL || getRole() == BaseFragment.RoleType.COMPANY) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("orderId", orderBean.getId());
                    ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle2);
                } else if (getRole() == BaseFragment.RoleType.DRIVER) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("orderId", orderBean.getId());
                    ActivityUtils.startActivity(RoadDetailsActivity.class, bundle3);
                } else {
                    int order_type = orderBean.getOrder_type();
                    if (order_type == 0) {
                        if (orderBean != null) {
                            // jiedanid is turned into a string so it can be compared with the
                            // string uid; for example, jiedanid 42 and uid "42" count as the same
                            // user.
                            String jiedanId = orderBean.getJiedanid() + "";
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
                    } else if (orderBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderBean.getId());
                        ActivityUtils.startActivity(LineWholeOrderDetailActivity.class, bundle);
                    }
                }
            }
        });

        adapter.setOnLocationItemClickListener(new OderListAdapter.OnLocationItemClickListener() {
            @Override
            public void onLocItemClick(int pos) {
                // The order is looked up only after the user confirms. Its map point is built from
                // the longitude and latitude in the order's user authentication data and sent to
                // FindLocationActivity as "loc".
                ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_map_goto), new ComfirmDialog.DialogListener() {
                    @Override
                    public void comfirm() {
                        OrderBean orderBean = orderBeenList.get(pos);
                        MapPointBean mapPointBean = new MapPointBean<>(orderBean.getUserInfo().getAuthentication().getLongitude(), orderBean.getUserInfo().getAuthentication().getLatitude());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("loc", mapPointBean);
                        ActivityUtils.startActivity(FindLocationActivity.class, bundle);
                    }
                });
                comfirmDialog.show();

            }
        });

        adapter.setOnConfirmItemClickListener(new OderListAdapter.OnConfirmItemClickListener() {//order_type 0:非整单 1：整单
            @Override
            public void OnConfirmItemClick(int pos) {
                String uid = getUID();
                OrderBean orderBean = orderBeenList.get(pos);
                String jiedanId = orderBean.getJiedanid() + "";
                isLineJiedan = getRole() == BaseFragment.RoleType.LINE && jiedanId.equals(uid) && orderBean.getOrder_type() == 0;
                // Status 1: driver, or the line user who took the order, is asked to confirm
                // delivery, which requests status 5; every other role gets the map dialog. Status
                // 5: any role is asked and the request sends status 2. Any other status does
                // nothing.
                if (orderBeenList.get(pos).getStatus() == 1) {
                    if (getRole() == BaseFragment.RoleType.DRIVER || isLineJiedan) {
                        showChooseDialog("是否确认送达？", new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                // position is stored only once the user confirms, so
                                // arriveOrderSucc acts on the row whose request was sent.
                                position = pos;
                                RequestBean requestBean = new RequestBean();
                                requestBean.addParams("id", orderBeenList.get(pos).getId());
                                requestBean.addParams("status", 5);
                                MyOrderList.arriveOrder(requestBean);
                            }
                        });
                    } else {
                        ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_map_goto), new ComfirmDialog.DialogListener() {
                            @Override
                            public void comfirm() {
                                OrderBean orderBean = orderBeenList.get(pos);
                                MapPointBean mapPointBean = new MapPointBean<>(orderBean.getUserInfo().getAuthentication().getLongitude(), orderBean.getUserInfo().getAuthentication().getLatitude());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("loc", mapPointBean);
                                ActivityUtils.startActivity(FindLocationActivity.class, bundle);
                            }
                        });
                        comfirmDialog.show();
                    }
                } else if (orderBeenList.get(pos).getStatus() == 5) {
                    showChooseDialog("是否确认送达？", new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            // The same arriveOrder call is used as in the status 1 branch, but it
                            // asks for status 2.
                            position = pos;
                            RequestBean requestBean = new RequestBean();
                            requestBean.addParams("id", orderBeenList.get(pos).getId());
                            requestBean.addParams("status", 2);
                            MyOrderList.arriveOrder(requestBean);
                        }
                    });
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
        // startRefresh runs the layout's refresh listener, which calls refreshData, so the first
        // visible load always starts at page 1.
        refreshLayout.startRefresh();
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Drops the presenter's pending requests when the fragment stops loading, so no callbacks
        // touch views after that.
        if (MyOrderList != null) {
            MyOrderList.unsubscribe();
        }
    }

    private void refreshData() {
        // A refresh always restarts at page 1; setOrderData treats page 1 as a replacement of the
        // whole list.
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        requestBean.addParams("status", 2);
        MyOrderList.getMyOrder(requestBean,false);
    }

    //加载更多数据
    private void getMoreData() {
        // page is raised before the request is sent. If the request fails or returns nothing, fail
        // or setOrderData lowers it again; for example, page 3 becomes 4, the request fails, and
        // page returns to 3.
        ++page;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        requestBean.addParams("status", 2);
        MyOrderList.getMyOrder(requestBean,false);
    }

    @Override
    public void setPresenter(IMyOrderListModule.IMyOrderListPresenter presenter) {
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // The decrement runs only above 1, so a failed refresh leaves page at 1 and it never drops
        // below 1.
        if (page > 1) {
            --page;
        }
    }

    @OnClick(R.id.tv_empty)
    public void updata() {
        // Tapping the empty-state text retries by starting a refresh.
        refreshLayout.startRefresh();
    }


    @Override
    public void loadfail(int... type) {
        // Only the first type argument is checked. NETERROR and NODATA both hide the list and show
        // the empty view with a different image and text; any other value changes nothing.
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
        closeProgressDialog();
        // Both the refresh and the load-more indicators are finished, so whichever gesture started
        // the request stops animating.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setOrderData(ResponseData responseData) {
        // The response data is cast to a list of OrderBean without a check; a null list is handled
        // by the branches below.
        List<OrderBean> orderBean = (List<OrderBean>) responseData.getData();
        // Later pages are appended to the adapter and to orderBeenList. An empty later page keeps
        // the current list visible, undoes the page increment and shows a toast.
        if (page > 1) {
            if (orderBean != null && orderBean.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                adapter.setData(orderBean);
                orderBeenList.addAll(orderBean);
            } else {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                page--;
                ToastUtil.showToast(mActivity, "没有更多数据了");
            }

        } else {
            // Page 1 replaces the adapter data, and orderBeenList becomes the same list object
            // that the adapter received.
            if (orderBean != null && orderBean.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                adapter.setNewData(orderBean);
                orderBeenList = orderBean;
            } else {
                adapter.setNewData(orderBean);
                // The list is cleared rather than replaced, so it is never left as a null response
                // list. loadfail(BaseView.NODATA) then swaps in the no-data view.
                orderBeenList.clear();
                loadfail(BaseView.NODATA);
            }
        }
    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {

    }

    //订单确认接单
    @Override
    public void confirmOrderSucc(ResponseData responseData) {
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg()))
            ToastUtil.showToast(mActivity, responseData.getMsg());
        // Only the adapter row at the saved position is updated; orderBeenList is left unchanged.
        adapter.updataRoad(position);
    }

    //订单确认送达
    @Override
    public void arriveOrderSucc(ResponseData responseData) {
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg()))
            ToastUtil.showToast(mActivity, responseData.getMsg());
        // The row leaves both lists, so later row positions still index orderBeenList.
        if (adapter.updateTras(position)) {
            // The row is removed from orderBeenList only when updateTras reports that it changed
            // the adapter.
            orderBeenList.remove(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a fresh page 1 load, which replaces whatever pages were loaded
        // before.
        refreshLayout.startRefresh();
    }

}
