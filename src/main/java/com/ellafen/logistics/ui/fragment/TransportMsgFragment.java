/*
 * Shows a paged list of system messages (request type 3) in a pull-to-refresh list and opens a
 * detail screen when a message is tapped. initView wires the list, the message presenter and the
 * refresh listener, whose pull-down calls getData (page reset to 1) and whose pull-up calls
 * getMore (next page). The presenter answers through the SysMsgView callbacks: getDataSucc
 * replaces or appends items by page and then points msgBeanList at the adapter's full list, while
 * fail and empty pages roll page back. onResume and lazyLoad ask the refresh layout to start a
 * refresh, and hideProgress ends both refresh animations.
 */
package com.ellafen.logistics.ui.fragment;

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
import com.ellafen.logistics.adapter.SystemMsgAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.SystemMsgBean;
import com.ellafen.logistics.contract.ISysMsgModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ISysMsgDetailImpl;
import com.ellafen.logistics.presenter.ISysMsgImpl;
import com.ellafen.logistics.ui.activity.driver.DriverBookMeDetail;
import com.ellafen.logistics.ui.activity.driver.DriverMyBookDetail;
import com.ellafen.logistics.ui.activity.driver.RoadDetailsActivity;
import com.ellafen.logistics.ui.activity.line.LineWholeOrderDetailActivity;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TransportMsgFragment extends BaseFragment implements ISysMsgModule.SysMsgView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Holds every loaded message across pages; page 1 results replace its data and later pages are
     * appended.
     */
    SystemMsgAdapter transMsgAdapter;
    /**
     * Page number of the most recent request: 1 after getData, raised by getMore, and lowered
     * again when a later page fails or comes back empty.
     */
    private int page;
    private ISysMsgImpl iSysMsgImpl;
    /**
     * Source for click lookups by position; after each successful load it is the adapter's own
     * list, so position n here is row n on screen.
     */
    private List<SystemMsgBean> msgBeanList;

    @Override
    protected void initView() {
        initSwipe(refreshLayout);
        iSysMsgImpl = new ISysMsgImpl(this);
        msgBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        transMsgAdapter = new SystemMsgAdapter(1);
        rvList.setAdapter(transMsgAdapter);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .size(1)
                .color(UIUtils.getColor(R.color.line_color))
                .build());
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMore();
            }
        });
        transMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap before any data has loaded does nothing.
                if (msgBeanList == null || msgBeanList.size() <= 0) {
                    return;
                } else {
                    // Every callback of this detail view is empty, so the reply to this request is
                    // ignored and the navigation below does not wait for it.
                    ISysMsgDetailImpl iSysMsgDetailImpl = new ISysMsgDetailImpl(new ISysMsgModule.SysMsgDetailView() {

                        @Override
                        public void setPresenter(ISysMsgModule.SysMsgDetailPresenter presenter) {

                        }

                        @Override
                        public void fail(String msg) {

                        }

                        @Override
                        public void loadfail(int... type) {

                        }

                        @Override
                        public void showProgress() {

                        }

                        @Override
                        public void hideProgress() {

                        }

                        @Override
                        public void getDataSucc(ResponseData responseData) {

                        }
                    });
                    // The request names the tapped message by its id together with the current
                    // user's uid.
                    RequestBean requestbean = new RequestBean();
                    requestbean.addParams("id", msgBeanList.get(position).getId());
                    requestbean.addParams("uid", getUID());
                    iSysMsgDetailImpl.getData(requestbean, true);
                    // Message types 8 and 10 open a booking screen keyed by book id; every other
                    // type opens an order screen keyed by order id, chosen by the user's role.
                    if (msgBeanList.get(position).getType() == 8) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", msgBeanList.get(position).getBookID());
                        ActivityUtils.startActivity(DriverBookMeDetail.class, bundle);
                    } else if (msgBeanList.get(position).getType() == 10) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", msgBeanList.get(position).getBookID());
                        ActivityUtils.startActivity(DriverMyBookDetail.class, bundle);

                    } else {
                        // Personal and company users both land on the personal order detail; a
                        // role matching none of the four branches opens nothing.
                        if (getRole() == BaseFragment.RoleType.PERSONAL) {
                            if (msgBeanList != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", msgBeanList.get(position).getOrderID());
                                ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                            }
                        } else if (getRole() == BaseFragment.RoleType.DRIVER) {
                            //司机
                            if (msgBeanList != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", msgBeanList.get(position).getOrderID());
                                ActivityUtils.startActivity(RoadDetailsActivity.class, bundle);
                            }

                        } else if (getRole() == BaseFragment.RoleType.LINE) {
                            //干线
                            int order_type = msgBeanList.get(position).getOrderType();
                            // For line users, order type 0 picks the screen by who took the order;
                            // any other order type opens the whole-order detail.
                            if (order_type == 0) {
                                //按接单人id判断打开哪个详情页
                                if (msgBeanList != null) {
                                    // The taker id is turned into a string before comparing with
                                    // getUID(); for example a taker id of 42 gives "42", which
                                    // opens the road detail only when the current uid is also
                                    // "42".
                                    String jiedanId = msgBeanList.get(position).getJiedanid() + "";
                                    if (jiedanId.equals(getUID())) {//司机的订单
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("orderId", msgBeanList.get(position).getOrderID());
                                        ActivityUtils.startActivity(RoadDetailsActivity.class, bundle);
                                    } else {//个人的订单
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("orderId", msgBeanList.get(position).getOrderID());
                                        ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                                    }
                                }
                            } else {
                                if (msgBeanList != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("orderId", msgBeanList.get(position).getOrderID());
                                    ActivityUtils.startActivity(LineWholeOrderDetailActivity.class, bundle);
                                }
                            }
                        } else if (getRole() == BaseFragment.RoleType.COMPANY) {
                            //企业
                            if (msgBeanList != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", msgBeanList.get(position).getOrderID());
                                ActivityUtils.startActivity(MyPersonalOrderDetailActivity.class, bundle);
                            }

                        }
                    }
                }
            }
        });
        // Loads page 1 once the adapter and listeners are in place, so the first reply has a list
        // to fill.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes again, so returning from a detail screen reloads the list from
        // page 1.
        refreshLayout.startRefresh();
    }

    private void getData() {
        // Resetting to 1 makes getDataSucc replace the adapter contents instead of appending to
        // them.
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", 3);
        requestBean.addParams("page", page);
        requestBean.addParams("uid", getUID());
        iSysMsgImpl.getData(requestBean, false);
    }

    private void getMore() {
        // The page is advanced before the request is sent; if page 3 fails or returns no rows,
        // fail or getDataSucc steps it back to 2, so the next pull-up asks for page 3 again.
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", 3);
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        iSysMsgImpl.getData(requestBean, false);

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_sys_msg;
    }

    @Override
    protected void lazyLoad() {
        refreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(ISysMsgModule.SysMsgPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // Only load-more pages roll back; a failed first page stays at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void loadfail(int... type) {
        // Callers may pass no type, in which case nothing is shown; only the first value is read.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {//没有网络
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                transMsgAdapter.setEmptyView(emptyview);
                //点击了刷新
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
                // Clearing the data lets the no-network view show even when earlier pages were on
                // screen; the no-data branch below leaves existing items in place.
                transMsgAdapter.setNewData(null);
            }
            if (type[0] == BaseView.NODATA) {//没有数据
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据");
                transMsgAdapter.setEmptyView(emptyview);
                //点击了刷新
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
            }
        }
    }

    @Override
    public void showProgress() {
        // Paired with hideProgress, which closes this dialog and stops the refresh and load-more
        // animations, whichever one started.
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void getDataSucc(ResponseData responseData) {
        if (responseData != null && responseData.getData() != null) {
            // Unchecked cast: the response payload is taken to be a list of SystemMsgBean; for a
            // moment this field holds only the new page.
            msgBeanList = (List<SystemMsgBean>) responseData.getData();
            if (msgBeanList != null && msgBeanList.size() > 0) {
                // Page 1 replaces the list and later pages append to it, matching the page value
                // set by getData or getMore.
                if (page > 1) {
                    transMsgAdapter.addData(msgBeanList);
                } else {
                    transMsgAdapter.setNewData(msgBeanList);
                }
            } else {
                // An empty later page just undoes the page increment; an empty first page shows
                // the no-data view.
                if (page > 1) {
                    page--;
                } else {
                    loadfail(BaseView.NODATA);
                }
            }
            transMsgAdapter.notifyDataSetChanged();
            // keep click positions aligned with all items shown in the adapter
            msgBeanList = transMsgAdapter.getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes so late responses are not delivered to this fragment after it is destroyed.
        // The presenter exists only once initView has run.
        if (iSysMsgImpl != null) {
            iSysMsgImpl.unsubscribe();
        }
    }
}
