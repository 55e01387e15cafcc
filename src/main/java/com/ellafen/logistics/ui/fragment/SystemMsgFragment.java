/*
 * Lists the current user's system messages, requested with type 1, page by page in a
 * TwinklingRefreshLayout, using ISysMsgImpl for loading and SystemMsgAdapter for display. The
 * presenter is created in lazyLoad. Refresh resets page to 1 and load-more raises it, while
 * getDataSucc replaces or appends rows and lowers the page again after an empty load-more. Tapping
 * a row stores its position and opens SystemMsgDetailActivity. An EventBus MSGREFRESH event later
 * sets that row's status to 1 without reloading, with the subscription registered in initView and
 * released in onDestroy.
 */
package com.ellafen.logistics.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.SystemMsgAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.SystemMsgBean;
import com.ellafen.logistics.contract.ISysMsgModule;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ISysMsgImpl;
import com.ellafen.logistics.ui.activity.SystemMsgDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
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

public class SystemMsgFragment extends BaseFragment implements ISysMsgModule.SysMsgView {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    ISysMsgImpl iSysMsgImpl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    SystemMsgAdapter systemMsgAdapter;
    /**
     * Position of the last tapped row; it stays -1 until a row is tapped, and handRefresh ignores
     * events while it is negative.
     */
    int positionClick=-1;

    @Override
    protected void initView() {
        // Registers handRefresh for events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initSwipe(refreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        systemMsgAdapter = new SystemMsgAdapter(3);
        rvList.setAdapter(systemMsgAdapter);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .size(1).color(UIUtils.getColor(R.color.line_color)).build());
        // Refresh reloads page 1 through getData, and load-more fetches the next page through
        // getMore.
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
        systemMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so that the MSGREFRESH event can update this row after the detail screen
                // has handled it.
                positionClick=position;
                Bundle bundle = new Bundle();
                bundle.putInt("id", systemMsgAdapter.getItem(position).getId());
                ActivityUtils.startActivity(SystemMsgDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_sys_msg;
    }

    @Override
    protected void lazyLoad() {
        // The presenter is created only on the first lazy load. getData uses it without a null
        // check, so it depends on lazyLoad having run first.
        iSysMsgImpl = new ISysMsgImpl(this);
        refreshLayout.startRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * One-based page counter shared by getData, getMore, fail and getDataSucc.
     */
    int page =1 ;

    private void getData() {
        page =1 ;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", 1);
        requestBean.addParams("page", page);
        requestBean.addParams("uid",getUID());
        iSysMsgImpl.getData(requestBean, false);
    }

    private void getMore() {
        // Raised before the request. fail, or an empty reply in getDataSucc, lowers it again so
        // the same page is asked for next time.
        page +=1 ;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", 1);
        requestBean.addParams("uid",getUID());
        requestBean.addParams("page", page);
        iSysMsgImpl.getData(requestBean, false);
    }

    @Override
    public void setPresenter(ISysMsgModule.SysMsgPresenter presenter) {
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        if (page > 1) {
            page--;
        }
    }




    @Override
    public void loadfail(int... type) {
        // Only the first code is read. Each handled case inflates a new empty view whose tap
        // restarts the refresh.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll= emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                systemMsgAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
                // For a network error the rows are also cleared, so the empty view with the error
                // image is what the user sees.
                systemMsgAdapter.setNewData(null);
            }
            // Reached from getDataSucc when the first page comes back empty.
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll= emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据");
                systemMsgAdapter.setEmptyView(emptyview);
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
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void getDataSucc(ResponseData responseData) {
        // Unchecked cast: the presenter must deliver a List<SystemMsgBean> as the response data.
        List<SystemMsgBean> msgBeanList = (List<SystemMsgBean>) responseData.getData();
        // Non-empty pages are appended for load-more and replace the list for refresh. An empty
        // load-more only lowers the page, while an empty refresh shows the no-data view.
        if (msgBeanList != null && msgBeanList.size() > 0) {
            if (page > 1) {
                systemMsgAdapter.addData(msgBeanList);
            } else {
                systemMsgAdapter.setNewData(msgBeanList);
            }
        } else {
            if (page > 1) {
                page--;
            } else {
                loadfail(BaseView.NODATA);
            }

        }
        systemMsgAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handRefresh(MyEventMessage myEventMessage) {
        // 26: a system message was opened and read
        if (myEventMessage.getMsgType() == MessageType.MSGREFRESH) {
            if (systemMsgAdapter!=null&&positionClick>=0){
                // The row tapped last gets status 1 and the list redraws. positionClick is not
                // reset afterwards, so a later event touches the same row again.
                SystemMsgBean systemMsgBean= systemMsgAdapter.getItem(positionClick);
                systemMsgBean.setStatus(1);
                systemMsgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only once lazyLoad has run; a fragment destroyed before its
        // first load has nothing to unsubscribe.
        if (iSysMsgImpl != null) {
            // iSysMsgImpl is null until lazyLoad runs, and the check skips unsubscribe in that
            // case.
            iSysMsgImpl.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }
}
