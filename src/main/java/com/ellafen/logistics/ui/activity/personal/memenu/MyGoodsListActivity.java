/*
 * Shows the user's own goods listings as a paged list that is pulled to refresh and pushed to load
 * more. Each response is flattened so that active ("online") items come first, followed by a
 * header row and the down items, which are marked by setGoodsData. The page field is shared by
 * refreshData, loadMoreData, fail and setGoodsData, and it decides whether a response replaces the
 * list or is appended to it. For the LINE role, a top-bar button toggles an edit mode. In that
 * mode the user checks items and passes their ids, joined by commas, to MyGoodsInfoAddActivity. An
 * EventBus subscription leaves edit mode and reloads when another screen posts a message.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.MyPersonalGoodsListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.contract.IMyGoodsModule;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyGoodsImpl;
import com.ellafen.logistics.ui.activity.line.MyGoodsDetailScatterByLineActivity;
import com.ellafen.logistics.ui.activity.line.MyGoodsDetailWholeByLineActivity;
import com.ellafen.logistics.ui.activity.line.MyGoodsInfoAddActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodsListActivity extends BaseActivity implements IMyGoodsModule.IMyGoodsListView {

    /**
     * Set to 1 by refreshData and incremented by loadMoreData, and rolled back by fail when above
     * 1; setGoodsData appends when it is above 1 and replaces otherwise.
     */
    private int page;
    /**
     * While true, item clicks do nothing, pull-to-refresh and load-more are off, and the bottom
     * selection bar is visible.
     */
    private boolean isEdit;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.my_goods_edit_check_all_cb)
    CheckBox checkall_cb;
    @BindView(R.id.bottom_edit_ll)
    LinearLayout bottom_edit_ll;

    private IMyGoodsImpl iMyGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_mygoods;
    }

    private MyPersonalGoodsListAdapter myPersonalGoodsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events are received only for this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        topbar.setTitle("我的货源");
        // Only the LINE role gets the assign button; other roles have the right text hidden.
        if (getRole() == BaseFragment.RoleType.LINE) {
            topbar.setRightTxtListener("分配", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Edit mode cannot be entered while the adapter holds no rows.
                    if(myPersonalGoodsListAdapter.getData().size()==0){
                        ToastUtil.showToast(activity,"请先添加货源");
                        return;
                    }
                    isEdit = !isEdit;
                    if (isEdit) {
                        topbar.setRightTxt("取消");
                        bottom_edit_ll.setVisibility(View.VISIBLE);
                        // Disabling refresh and load-more while selecting keeps the rows and the
                        // page counter fixed under the user's checks.
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadmore(false);
                    } else {
                        topbar.setRightTxt("分配");
                        bottom_edit_ll.setVisibility(View.GONE);
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadmore(true);
                    }
                    // Passes the new edit state to the adapter.
                    notifyData();
                }
            });
            topbar.setRightTxtColor(R.color.white);
        } else {
            topbar.setRightTextGone();
        }
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSwipe(refreshLayout);
        // The adapter starts with no data; rows arrive through setGoodsData.
        myPersonalGoodsListAdapter = new MyPersonalGoodsListAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).margin(5,5).color(UIUtils.getColor(R.color.gray_bg)).size(1).build());
        rvList.setAdapter(myPersonalGoodsListAdapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadMoreData();
            }
        });
        // Each row is a MyPersonalGoodsBean.OnlineBean, including the "已失效" header row.
        myPersonalGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isEdit) {
                    MyPersonalGoodsBean.OnlineBean onlineBean = (MyPersonalGoodsBean.OnlineBean) adapter.getItem(position);
                    // Header rows and down items do not open a detail screen.
                    if(onlineBean.isHeader||onlineBean.isDown()){
                        //跳过这两种类型
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", onlineBean.getId());
                        if (onlineBean.isDown()) {
                            bundle.putInt("type", 1);
                        }
                        // For the LINE role, a lineid of 0 opens the whole-listing detail and any
                        // other value opens the scatter detail; other roles open
                        // MyGoodsDetailActivity.
                        if (getRole() == BaseFragment.RoleType.LINE) {
                            if(onlineBean.getLineid()==0){
                                ActivityUtils.startActivity(MyGoodsDetailWholeByLineActivity.class, bundle);
                            }else{
                                ActivityUtils.startActivity(MyGoodsDetailScatterByLineActivity.class, bundle);
                            }
                        } else {
                            ActivityUtils.startActivity(MyGoodsDetailActivity.class, bundle);
                        }
                    }

                }
            }
        });
        // The presenter must exist before startRefresh, because the refresh callback calls
        // refreshData, which uses iMyGoods.
        iMyGoods = new IMyGoodsImpl(this);
        refreshLayout.startRefresh();
    }

    private void notifyData() {
        myPersonalGoodsListAdapter.notifyData(isEdit);
    }
    @OnCheckedChanged(R.id.my_goods_edit_check_all_cb)
    public void checkAllClick(boolean isChecked) {
        // Checks or unchecks every row through the adapter.
        myPersonalGoodsListAdapter.changeData(isChecked);
    }

    @OnClick(R.id.my_goods_edit_ok_tv)
    public void onWholeClick() {
        // At least two ids are required: an empty string, or a single id such as "12", shows the
        // toast, while "12,15" splits into 2 parts and proceeds.
        String ids = getIds();
        if (TextUtils.isEmpty(ids)) {
            ToastUtil.showToast(activity, "至少选择两个");
        } else {
            if (ids.split(",").length < 2) {
                ToastUtil.showToast(activity, "至少选择两个");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ids", ids);
                ActivityUtils.startActivity(MyGoodsInfoAddActivity.class, bundle);
            }
        }
    }

    /**
     * Collects only checked rows that are neither down nor header rows. For ids 12 and 15 the
     * builder holds ",12,15", and replaceFirst drops the leading comma to give "12,15"; no match
     * gives "".
     */
    private String getIds() {
        StringBuilder stringBuilder = new StringBuilder("");
        List<MyPersonalGoodsBean.OnlineBean> mList = myPersonalGoodsListAdapter.getData();
        for (MyPersonalGoodsBean.OnlineBean personalGoodsBean : mList) {
            if (personalGoodsBean.isChecked && !personalGoodsBean.isDown()&& !personalGoodsBean.isHeader) {
                stringBuilder.append("," + personalGoodsBean.getId());
            }
        }
        return stringBuilder.toString().replaceFirst(",", "");
    }

    /**
     * A refresh always restarts from page 1, so its response replaces the list.
     */
    private void refreshData() {
        page = 1;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        iMyGoods.getGoodsList(requestBean, false);
    }

    private void loadMoreData() {
        // The counter moves forward before the request; if the request fails, fail steps it back.
        page++;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("page", page);
        iMyGoods.getGoodsList(requestBean, false);
    }

    @Override
    public void setPresenter(IMyGoodsModule.IMyGoodsListPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(this, msg);
        // Stepping back lets the next load-more ask for the same page again; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void loadfail(int... type) {
        // Called with no type, this does nothing.
        if (type.length > 0) {
            // On a network error the rows are cleared and an error view is shown; tapping it
            // starts a new refresh.
            if (type[0] == BaseView.NETERROR) {//网络错误
                View emptyview = LayoutInflater.from(this).inflate(
                        R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView imageView = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                imageView.setImageResource(R.mipmap.img_neterror);
                TextView textView = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                textView.setText("断网了~T.T~ 请检查网络");
                myPersonalGoodsListAdapter.setNewData(null);
                myPersonalGoodsListAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
            }if (type[0] == BaseView.NODATA || (type[0] == BaseView.NODATAMORE && page <= 1)) {//没有数据
                View emptyview = LayoutInflater.from(this).inflate(
                        R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView imageView = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                imageView.setImageResource(R.mipmap.img_no_data);
                TextView textView = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                textView.setText("~T.T~ 没有数据");
                myPersonalGoodsListAdapter.setNewData(null);
                myPersonalGoodsListAdapter.setEmptyView(emptyview);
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
        // Ends both the refresh and the load-more animations, whichever one started the request.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setGoodsData(ResponseData<MyPersonalGoodsBean> responseData) {
        List<MyPersonalGoodsBean.OnlineBean> list = new ArrayList<>();
        if (responseData.getData() != null && responseData.getData().getDownline() != null) {
            // Down items are flagged before they are added, so the click handler and getIds can
            // tell them apart from online items.
            for (MyPersonalGoodsBean.OnlineBean onlineBean : responseData.getData().getDownline()) {
                onlineBean.setDown(true);
            }
        }
        if (responseData.getData() != null && responseData.getData().getOnline() != null && responseData.getData().getOnline().size() > 0) {
            list.addAll(responseData.getData().getOnline());
        }
        if (responseData.getData() != null && responseData.getData().getDownline() != null && responseData.getData().getDownline().size() > 0) {
            // The header row is inserted only when down items exist; for example, online [A,B] and
            // downline [C] become [A,B,header,C].
            list.add(new MyPersonalGoodsBean.OnlineBean(true, "已失效"));
            list.addAll(responseData.getData().getDownline());
        }
        // On a later page, rows are appended or the server message is toasted. On page 1, the rows
        // replace the list, or an empty result shows the no-data view through loadfail.
        if (page > 1) {
            if (list.size() > 0) {
                myPersonalGoodsListAdapter.addData(list);
            } else {
                ToastUtil.showToast(this, responseData.getMsg());
            }
        } else {
            if (list.size() > 0) {
                myPersonalGoodsListAdapter.setNewData(list);
            } else {
                ToastUtil.showToast(this, responseData.getMsg());
                loadfail(BaseView.NODATA);
            }
        }
    }

    /**
     * Any MyEventMessage triggers this, whatever its type. It resets edit mode and its UI,
     * re-enables both gestures, and starts a refresh; delivery on the main thread is needed
     * because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventMessage(MyEventMessage myEventMessage) {
        isEdit = false;
        topbar.setRightTxt("分配");
        bottom_edit_ll.setVisibility(View.GONE);
        notifyData();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.startRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
