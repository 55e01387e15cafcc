/*
 * Shows one of two paged appointment lists, chosen by the "uiType" argument: the appointments the
 * user made (171) or those made to the user (170). initView registers with EventBus, creates the
 * presenter and builds only the adapter for the chosen list. lazyLoad and pull-to-refresh call
 * getDataM, which resets page to 1, while load-more increments page; both send their request
 * through request. The presenter answers through the view callbacks, which fill or append rows,
 * roll page back, or show an empty view. Row taps store the clicked position in a field, so a
 * later result callback or EventBus message can remove or update that same row.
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
import com.ellafen.logistics.adapter.PersonalGoodsDetailMyOrderAdapter;
import com.ellafen.logistics.adapter.PersonalGoodsDetailOrderMyAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalMyOrderImpl;
import com.ellafen.logistics.ui.activity.personal.BaseYuyueFragment;
import com.ellafen.logistics.ui.activity.personal.memenu.MyYuYueDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.LogUtils;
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

public class MyYuyueFragment extends BaseYuyueFragment implements IPersonalMyOrderModule.IPersonalMyOrderView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Starts as UiType.MYYUYUE, so a fragment created without arguments shows the appointments the
     * user made. initView overwrites it from the arguments before any adapter is built.
     */
    int uiType = 171;
    /**
     * A 1-based page number sent with every request. getDataM sets it to 1, and getMore increments
     * it before sending. fail and an empty later page decrement it, so the next load-more asks for
     * the same page again. For example, page 2 is loaded, load-more sets 3, the server returns an
     * empty list, and page drops back to 2.
     */
    int page = 1;
    PersonalGoodsDetailMyOrderAdapter personalGoodsDetailMyOrderAdapter;//我预约的
    PersonalGoodsDetailOrderMyAdapter personalGoodsDetailOrderMyAdapter; //预约我的
    /**
     * Row in the list of appointments made to the user whose reject or agree button was tapped
     * last. setOrderSucc and setOrderCancel remove the row at this index.
     */
    int clickPosition = 0;
    /**
     * Row in the list of appointments the user made that was last touched through a child view.
     * setOrderDelete, setMyOrderCancel and setAnMyOrder act on this index.
     */
    int myclickPosition = 0;
    /**
     * Row in the list of appointments the user made that was opened in the detail screen. A YUYUE3
     * message removes it.
     */
    int myclickdelete = 0;
    /**
     * Row in the list of appointments made to the user that was opened in the detail screen.
     * YUYUE1 and YUYUE2 messages remove it.
     */
    int clickItem = 0;

    @Override
    public void setPresenter(IPersonalMyOrderModule.IPersonalMyOrderPresenter presenter) {
    }

    /**
     * Besides the toast, this undoes the increment made by getMore, so a failed load-more can be
     * retried for the same page. Page 1 is left alone because getDataM resets it anyway.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Only the first type argument is read, and a call with no arguments changes nothing. Each
     * branch inflates the same empty layout and differs only in its image and text. The empty view
     * is attached to whichever adapter matches uiType.
     */
    @Override
    public void loadfail(int... type) {
        if (type.length > 0) {
            // 10: no network
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                if (uiType == UiType.MYYUYUE) {
                    // Clearing the rows lets the adapter display the empty view in place of stale
                    // items.
                    personalGoodsDetailMyOrderAdapter.setNewData(null);
                    personalGoodsDetailMyOrderAdapter.setEmptyView(emptyview);
                } else {
                    personalGoodsDetailOrderMyAdapter.setNewData(null);
                    personalGoodsDetailOrderMyAdapter.setEmptyView(emptyview);
                }
                // A tap on the empty view starts a refresh, and the refresh listener set in
                // initView answers it with getDataM, retrying from page 1.
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
            }
            // 12: no data
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据");
                if (uiType == UiType.MYYUYUE) {
                    personalGoodsDetailMyOrderAdapter.setNewData(null);
                    personalGoodsDetailMyOrderAdapter.setEmptyView(emptyview);
                } else {
                    personalGoodsDetailOrderMyAdapter.setNewData(null);
                    personalGoodsDetailOrderMyAdapter.setEmptyView(emptyview);
                }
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
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
        // Both animations are ended because this same callback closes refresh requests and
        // load-more requests.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    /**
     * A non-empty result replaces the rows on page 1 and is appended on later pages. An empty
     * result on a later page steps page back and shows the server message. An empty result on page
     * 1 clears the list and shows the no-data view. For example, with page 3 and 0 items, page
     * becomes 2 and the existing rows stay.
     */
    @Override
    public void setMyOrderData(ResponseData responseData) {
        // The response data is cast unchecked to a list of PersonalMyOrderBean. The size check
        // that follows assumes this list is not null.
        List<PersonalMyOrderBean> myOrderBeens = (List<PersonalMyOrderBean>) responseData.getData();
        if (myOrderBeens.size() > 0) {
            if (page > 1) {
                personalGoodsDetailMyOrderAdapter.addData(myOrderBeens);
            } else {
                personalGoodsDetailMyOrderAdapter.setNewData(myOrderBeens);
            }
        } else {
            if (page > 1) {
                page -= 1;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            } else {
                personalGoodsDetailMyOrderAdapter.setNewData(myOrderBeens);
                loadfail(BaseView.NODATA);
                LogUtils.e("zns", "wuwuwuwu我预约的");
            }
        }
    }

    /**
     * Works like setMyOrderData, but fills the adapter for appointments made to the user,
     * including the same page rollback and no-data handling.
     */
    @Override
    public void setOrderMyData(ResponseData responseData) {
        List<PersonalMyOrderBean> myOrderBeens = (List<PersonalMyOrderBean>) responseData.getData();
        if (myOrderBeens.size() > 0) {
            if (page > 1) {
                personalGoodsDetailOrderMyAdapter.addData(myOrderBeens);
            } else {
                personalGoodsDetailOrderMyAdapter.setNewData(myOrderBeens);
            }
        } else {
            if (page > 1) {
                page -= 1;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            } else {
                personalGoodsDetailOrderMyAdapter.setNewData(myOrderBeens);
                loadfail(BaseView.NODATA);
                LogUtils.e("zns", "wuwuwuwu预约我的");
            }
        }
    }

    @Override
    public void setOrderSucc(ResponseData responseData) {//接受预约
        // Removes the row at clickPosition, which the agree or reject tap set. The index is read
        // when the callback runs, so it names whichever row sits at that index then.
        personalGoodsDetailOrderMyAdapter.remove(clickPosition);
        personalGoodsDetailOrderMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOrderCancel(ResponseData responseData) {//忽略预约
        personalGoodsDetailOrderMyAdapter.remove(clickPosition);
        personalGoodsDetailOrderMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOrderDelete(ResponseData responseData) {//删除预约记录
        // Removes the row at myclickPosition, which was set when tv_delete was tapped.
        personalGoodsDetailMyOrderAdapter.remove(myclickPosition);
        personalGoodsDetailMyOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMyOrderCancel(ResponseData responseData) {//我预约的-取消
        // The row stays in the list with status 3, and only that row is redrawn. The
        // tv_cancelyuyue handler reads status 3 to offer restoring instead of cancelling.
        personalGoodsDetailMyOrderAdapter.getItem(myclickPosition).setStatus(3);
        personalGoodsDetailMyOrderAdapter.notifyItemChanged(myclickPosition);
    }

    @Override
    public void setAnMyOrder(ResponseData responseData) {//还原预约
        // Status 0 makes the next tap on the same button cancel the appointment again.
        personalGoodsDetailMyOrderAdapter.getItem(myclickPosition).setStatus(0);
        personalGoodsDetailMyOrderAdapter.notifyItemChanged(myclickPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView. This stops messages from reaching an adapter
        // whose view has been torn down.
        EventBus.getDefault().unregister(this);//这里取消注册
    }

    /**
     * Runs on the main thread because it edits adapters. Each message type removes a row index
     * that was stored when the detail screen was opened from that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerDetailMessage(MyEventMessage myEventMessage) {

        // YUYUE1 and YUYUE2 are handled the same way. Both remove the row at clickItem from the
        // list of appointments made to the user.
        if (myEventMessage.getMsgType() == MessageType.YUYUE1) {
            personalGoodsDetailOrderMyAdapter.remove(clickItem);
        }

        if (myEventMessage.getMsgType() == MessageType.YUYUE2) {
            personalGoodsDetailOrderMyAdapter.remove(clickItem);
        }
        if (myEventMessage.getMsgType() == MessageType.YUYUE3) {
            personalGoodsDetailMyOrderAdapter.remove(myclickdelete);
        }

    }

    /**
     * The two values the "uiType" argument can take. Each one selects the adapter, the request
     * type and the callbacks that are used.
     */
    public interface UiType {

        int MYYUYUE = 171;//我的预约
        int YUYUEMY = 170;//预约我的
    }

    /**
     * Runs in a fixed order: the EventBus registration, then the presenter bound to this view,
     * then uiType read from the arguments, and only then the choice of adapter.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        iPersonalMyOrder = new IPersonalMyOrderImpl(this);
        if (getArguments() != null) {
            uiType = getArguments().getInt("uiType", UiType.MYYUYUE);
        }
        initSwipe(refreshLayout);
        // Only the adapter for the chosen list is built; the other adapter field stays null.
        if (uiType == UiType.MYYUYUE) {
            personalGoodsDetailMyOrderAdapter = new PersonalGoodsDetailMyOrderAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            // Adds a 15dp gray gap between list items.
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).size(UIUtils.dip2px(mActivity, 15)).color(UIUtils.getColor(R.color.gray_bg)).build());
            rvList.setAdapter(personalGoodsDetailMyOrderAdapter);
            personalGoodsDetailMyOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalMyOrderBean personalDetailMyOrderBean = (PersonalMyOrderBean) adapter.getItem(position);
                    // Stored before the switch so that the delete, cancel and restore results
                    // update this row.
                    myclickPosition = position;
                    switch (view.getId()) {
                        case R.id.iv_sms:
                            //私信
                            if(null!=personalDetailMyOrderBean&&null!=personalDetailMyOrderBean.getUserInfo()&&null!=personalDetailMyOrderBean.getUserInfo().getAuthentication()) {
                            sendMessage(personalDetailMyOrderBean.getUserInfo().getAuthentication().getUidX(), personalDetailMyOrderBean.getUserInfo().getAuthentication().getName(),personalDetailMyOrderBean.getUserInfo().getMobile()+"");}
                            break;
                        case R.id.item_my_order_call_phone_iv://拨打电话
                            showCallDialog(personalDetailMyOrderBean.getUserInfo().getMobile(), new ComfirmDialog.DialogListener() {
                                @Override
                                public void comfirm() {
                                    callPhone("" + personalDetailMyOrderBean.getUserInfo().getMobile());
                                }
                            });
                            break;
                        case R.id.tv_delete://删除预约记录
                            deleteItem(personalDetailMyOrderBean);
                            break;
                        case R.id.tv_cancelyuyue://取消或恢复预约
                            // Status 3 (cancelled) leads to a restore request and status 0 leads
                            // to a cancel request. A row with any other status ignores the tap.
                            if ((personalDetailMyOrderBean.getStatus() == 3)) {
                                anyuyueItem(personalDetailMyOrderBean);
                            }
                            if ((personalDetailMyOrderBean.getStatus() == 0)) {
                                cancelItem(personalDetailMyOrderBean);
                            }
                            break;
                    }
                }
            });
            personalGoodsDetailMyOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalMyOrderBean personalMyOrderBean = (PersonalMyOrderBean) adapter.getItem(position);
                    // Recorded so that a YUYUE3 message from the detail flow can remove this row.
                    myclickdelete = position;
                    Bundle bundle = new Bundle();
                    // The detail screen receives 10 from this list and 11 from the other list,
                    // together with the row bean.
                    bundle.putInt("type", 10);
                    bundle.putSerializable("data", personalMyOrderBean);
                    ActivityUtils.startActivity(MyYuYueDetailActivity.class, bundle);
                }
            });
        } else {
            personalGoodsDetailOrderMyAdapter = new PersonalGoodsDetailOrderMyAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(personalGoodsDetailOrderMyAdapter);
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).size(UIUtils.dip2px(mActivity, 15)).color(UIUtils.getColor(R.color.gray_bg)).build());
            personalGoodsDetailOrderMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalMyOrderBean personalMyOrderBean = (PersonalMyOrderBean) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.iv_sms:
                            //私信
                            if(null!=personalMyOrderBean&&null!=personalMyOrderBean.getUserInfo()&&null!=personalMyOrderBean.getUserInfo().getAuthentication()&& (getRole() != BaseFragment.RoleType.COMPANY || personalMyOrderBean.getUserInfo().getRole() != BaseFragment.RoleType.LINE)){
                            sendMessage(personalMyOrderBean.getUserInfo().getAuthentication().getUidX(), personalMyOrderBean.getUserInfo().getAuthentication().getName(),personalMyOrderBean.getUserInfo().getMobile()+"");
                            }
                            break;
                        case R.id.item_my_order_call_phone_iv://拨打电话
                            // With this role pair the tap is ignored, so no call dialog appears.
                            if (getRole() == BaseFragment.RoleType.COMPANY && personalMyOrderBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE) {

                            } else {
                                showCallDialog(personalMyOrderBean.getUserInfo().getMobile(), new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        callPhone("" + personalMyOrderBean.getUserInfo().getMobile());
                                    }
                                });
                            }
                            break;
                        case R.id.tv_rejust_btn:
                            // Stored before the request so that its result callback removes this
                            // row.
                            clickPosition = position;
                            rejustItem(personalMyOrderBean);
                            break;
                        case R.id.tv_agree_btn:
                            // Stored for the same reason as in the reject case.
                            clickPosition = position;
                            agressItem(personalMyOrderBean);
                            break;
                    }
                }
            });
            personalGoodsDetailOrderMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PersonalMyOrderBean personalMyOrderBean = (PersonalMyOrderBean) adapter.getItem(position);
                    // Recorded so that a YUYUE1 or YUYUE2 message can remove this row.
                    clickItem = position;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 11);
                    bundle.putSerializable("data", personalMyOrderBean);
                    ActivityUtils.startActivity(MyYuYueDetailActivity.class, bundle);
                }
            });
        }
        // Pull-down reloads the list from page 1, and pull-up fetches the next page.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getDataM();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMore();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDataM() {
        // page is reset before request reads it, so a refresh restarts the list from its first
        // page.
        RequestBean requestBean = new RequestBean();
        page = 1;
        request(requestBean);
    }

    /**
     * Both lists send the same uid and page parameters. The list of appointments the user made
     * sends type 1 through getMyOrder, and the other list sends type 2 through getOrderMy.
     */
    private void request(RequestBean requestBean) {
        if (uiType == UiType.MYYUYUE) {
            requestBean.addParams("uid", getUID());
            requestBean.addParams("type", 1);
            requestBean.addParams("page", page);
            iPersonalMyOrder.getMyOrder(requestBean, true);
        } else {
            requestBean.addParams("uid", getUID());
            requestBean.addParams("type", 2);
            requestBean.addParams("page", page);
            iPersonalMyOrder.getOrderMy(requestBean, true);
        }
    }

    private void getMore() {
        RequestBean requestBean = new RequestBean();
        // Incremented before sending; fail or an empty result rolls it back.
        page++;
        request(requestBean);

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_personal_yuyue;
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the same path as a pull-to-refresh.
        getDataM();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed only if initView created it.
        if (iPersonalMyOrder != null)
            iPersonalMyOrder.unsubscribe();
    }

}
