/*
 * Shows a paged, pull-to-refresh list of the current user's orders, requested with status 3, and
 * sends taps to detail or rating screens. The presenter built in initView sends requests from
 * refreshData and getMoreData, then calls back into showProgress, hideProgress, setOrderData, fail
 * and loadfail. page is shared state across these calls: a refresh resets it to 1, load-more
 * raises it before the request, and a failure or an empty later page lowers it again so the next
 * load-more asks for the same page. orderBeenList tracks the loaded rows so the confirm-button
 * callback can find an order by its position.
 */
package com.ellafen.logistics.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ellafen.logistics.bean.OrderBean;
import com.ellafen.logistics.contract.IMyOrderListModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyOrderListImpl;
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

public class OrderCompleteFragment extends BaseFragment implements IMyOrderListModule.IMyOrderListView {
    @BindView(R.id.rl_order_total)
    RecyclerView rlOrderTotal;
    private OderListAdapter adapter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_image_empty)
    RelativeLayout rlImageEmpty;
    @BindView(R.id.image_empty)
    ImageView imageEmpty;
    /**
     * Presenter that runs the order requests; it is given this fragment as its view, so every
     * result comes back through the IMyOrderListView methods below.
     */
    private IMyOrderListImpl MyOrderList;
    /**
     * Role read once in initView and handed to the adapter; the item-click handler reads getRole()
     * again at click time instead of using this field.
     */
    private int roletype;
    /**
     * Rows loaded so far, indexed by the same positions the adapter reports to the confirm-button
     * listener.
     */
    private List<OrderBean> orderBeenList;
    /**
     * Page number of the last request; 1 means a fresh refresh, anything higher means a load-more.
     */
    private int page;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        // Must be created before any refresh fires, because refreshData and getMoreData
        // dereference it without a null check.
        MyOrderList = new IMyOrderListImpl(this);
        roletype = getRole();
        initAdapter();
        // Created after initAdapter, which is fine because the listeners only read the list when
        // they run later.
        orderBeenList = new ArrayList<>();
    }

    private void initAdapter() {
        initSwipe(refreshLayout);
        // Pull-down runs refreshData (page 1) and pull-up runs getMoreData (next page);
        // hideProgress ends both gestures.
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

        // Draws a 15-unit gray gap between order rows.
        rlOrderTotal.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(UIUtils.getColor(R.color.gray_bg)).size(15).build());
        rlOrderTotal.setHasFixedSize(true);
        adapter = new OderListAdapter(getActivity(), roletype);
        rlOrderTotal.setAdapter(adapter);
        adapter.setOnItemClickListener(new OderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderBean orderBean) {
                // Personal and company users go to the personal order detail and drivers to the
                // road detail; every other role is routed by the order's own type below.
                if (getRole() == BaseFragment.RoleType.PERSONAL || getRole() == BaseFragment.RoleType.COMPANY) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderBean.getId());
                    ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                } else if (getRole() == BaseFragment.RoleType.DRIVER) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderBean.getId());
                    ActivityUtils.startActivity(RoadDetailsActivity.class, bundle);
                } else {

                    // For order_type 0, the receiver id is turned into a string and compared with
                    // getUID(): another user's order opens the personal detail, the user's own
                    // opens the road detail. Any nonzero type opens the line order detail.
                    int order_type = orderBean.getOrder_type();
                    if (order_type == 0) {
                        if (orderBean != null) {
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
        adapter.setOnConfirmItemClickListener(new OderListAdapter.OnConfirmItemClickListener() {
            @Override
            public void OnConfirmItemClick(int pos) {
                if (orderBeenList != null) {
                    // comment 2 opens the rating screen with the order owner's user id and
                    // order_sn; comment 1 shows an already-rated toast; any other value does
                    // nothing. pos must match an index in orderBeenList, so the list has to stay
                    // in step with the adapter.
                    if (orderBeenList.get(pos).getComment() == 2) {
                        Bundle b = new Bundle();
                        b.putInt("id", orderBeenList.get(pos).getUserInfo().getId());
                        b.putString("ordersn", orderBeenList.get(pos).getOrder_sn());
                        ActivityUtils.startActivity(JudgeActivity.class, b);

                    } else if (orderBeenList.get(pos).getComment() == 1) {
                        ToastUtil.showToast(getActivity(), "您已评论过，不能再评论！");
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
        // startRefresh fires the refresh listener, so the first load takes the same refreshData
        // path as a manual pull-down.
        refreshLayout.startRefresh();

    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Guards against stopLoad running before initView has created the presenter.
        if (MyOrderList != null) {
            MyOrderList.unsubscribe();
        }

    }

    private void refreshData() {
        // Each refresh starts over at page 1, no matter how many pages were loaded before.
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        requestBean.addParams("status", 3);
        MyOrderList.getMyOrder(requestBean, false);

    }

    private void getMoreData() {
        // Raised before the request: with page 2 loaded, this asks for page 3, and fail() or an
        // empty reply in setOrderData puts it back to 2.
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        requestBean.addParams("status", 3);
        MyOrderList.getMyOrder(requestBean, false);
    }

    @Override
    public void setPresenter(IMyOrderListModule.IMyOrderListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // Lowered only above 1, so a failed first-page refresh leaves page at 1 instead of 0.
        if (page > 1) {
            page--;
        }


    }

    @Override
    public void loadfail(int... type) {
        // Only the first argument is checked; with no arguments nothing changes.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                // Hides the list and shows the error overlay instead; setOrderData makes the list
                // visible again once rows arrive.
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

    /**
     * Tapping the overlay text retries by restarting the refresh, which requests page 1 again.
     */
    @OnClick(R.id.tv_empty)
    public void updata() {
        refreshLayout.startRefresh();
    }

    @Override
    public void showProgress() {
        showProgressDialog("");

    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
        // Both gestures are ended because this callback does not know whether a pull-down or a
        // pull-up started the request.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();

    }

    @Override
    public void setOrderData(ResponseData responseData) {
        // Unchecked cast: the response data is assumed to hold a List of OrderBean and may be
        // null.
        List<OrderBean> orderBean = (List<OrderBean>) responseData.getData();
        // A load-more reply with rows adds them to the adapter and to orderBeenList; an empty one
        // keeps the list shown, tells the user there is no more, and steps page back.
        if (page > 1) {
            if (orderBean != null && orderBean.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setData(orderBean);
                orderBeenList.addAll(orderBean);

            } else {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                ToastUtil.showToast(mActivity, "没有更多数据了");
                page--;

            }
        } else {
            if (orderBean != null && orderBean.size() > 0) {
                rlImageEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // A first-page reply with rows replaces the adapter contents, and orderBeenList
                // now refers to the reply list itself.
                adapter.setNewData(orderBean);
                orderBeenList = orderBean;
            } else {

                // An empty or null first page clears the adapter and orderBeenList and then shows
                // the no-data overlay through loadfail.
                adapter.setNewData(orderBean);
                orderBeenList.clear();
                loadfail(BaseView.NODATA);


            }

        }

    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {

    }

    @Override
    public void confirmOrderSucc(ResponseData responseData) {

    }

    @Override
    public void arriveOrderSucc(ResponseData responseData) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new refresh, so returning from a detail or rating screen reloads
        // page 1.
        refreshLayout.startRefresh();


    }
}
