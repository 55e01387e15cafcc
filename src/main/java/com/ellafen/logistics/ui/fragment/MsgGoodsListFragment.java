/*
 * Lists goods-source messages with pull-to-refresh and load-more paging, backed by an
 * IMsgGoodsImpl presenter that reports back through the IGoodsView callbacks. `lazyLoad` creates
 * the presenter and request, then starts a refresh. The refresh listener calls `request` for page
 * 1 or `getMore` for the next page. `setData` replaces or appends list items. `fail` and empty
 * pages roll back `page`, so the next load-more asks for the same page again. Tapping an item
 * sends a detail request and opens the goods detail screen.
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
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.contract.ISysMsgModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMsgGoodsImpl;
import com.ellafen.logistics.presenter.ISysMsgDetailImpl;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 货源消息
 */
public class MsgGoodsListFragment extends BaseFragment implements IHomeContract.IGoodsView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    SystemMsgAdapter systemMsgAdapter;
    /**
     * Created only in lazyLoad, so the null checks before unsubscribe cover teardown before the
     * first load.
     */
    IMsgGoodsImpl iGoodsImpl;

    /**
     * One bean shared by refresh and load-more; each call writes the current page into it before
     * sending.
     */
    public RequestBean requestBean;
    /**
     * 列表点击监听器
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        // The detail request runs with a view whose callbacks are all empty, so its result is
        // ignored. The detail activity then opens straight away with the item's goods id, without
        // waiting for that request.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //查看系统消息详情
            ISysMsgDetailImpl iSysMsgDetailImpl = new ISysMsgDetailImpl(new ISysMsgModule.SysMsgDetailView() {
                @Override
                public void getDataSucc(ResponseData responseData) {

                }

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
            });
            RequestBean requestbean = new RequestBean();
            requestbean.addParams("id",((SystemMsgBean)adapter.getItem(position)).getId());
            requestbean.addParams("uid",getUID());
            iSysMsgDetailImpl.getData(requestbean,true);

            Bundle bundle = new Bundle();
            bundle.putInt("id",((SystemMsgBean)adapter.getItem(position)).getGoodsID());
            ActivityUtils.startActivity(GoodsDetailActivity.class,bundle);
        }
    };

    @Override
    protected void initView() {
        // Refresh and load-more both come through this listener, which turns them into page-1 and
        // next-page requests.
        initSwipe(refreshLayout);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //下拉刷新
                request(requestBean);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                getMore(requestBean);
            }
        });

        //初始化适配器
        systemMsgAdapter = new SystemMsgAdapter(2);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(UIUtils.getColor(R.color.line_color))
                .size(1)
                .build());
        rvList.setAdapter(systemMsgAdapter);
        systemMsgAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_goods_list;
    }

    int page = 1;

    /**
     * The presenter and request must exist before startRefresh, because startRefresh ends up in
     * onRefresh, which calls request on iGoodsImpl.
     */
    @Override
    protected void lazyLoad() {
        iGoodsImpl = new IMsgGoodsImpl(this);
        requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("type", 2);
        requestBean.addParams("uid", getUID());
        //开始刷新
        refreshLayout.startRefresh();
    }

    /**
     * Resets paging to the first page. If no bean is passed, a fresh one is built with the same
     * type and uid parameters, and page is then written into whichever bean is used.
     */
    public void request(RequestBean requestBean) {
        page = 1;
        if (requestBean == null) {
            requestBean = new RequestBean();
            requestBean.addParams("page", page);
            requestBean.addParams("type", 2);
            requestBean.addParams("uid", getUID());
        }
        requestBean.addParams("page", page);
        iGoodsImpl.getDataList(requestBean, false);
    }

    /**
     * Increments page before asking. If the request fails or returns an empty page, fail or
     * setData decrements it again.
     */
    public void getMore(RequestBean requestBean) {
        page++;
        if (requestBean == null) {
            requestBean = new RequestBean();
            requestBean.addParams("page", page);
            requestBean.addParams("type", 2);
            requestBean.addParams("uid", getUID());
        }
        requestBean.addParams("page", page);
        iGoodsImpl.getDataList(requestBean, false);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        if (iGoodsImpl != null) {
            iGoodsImpl.unsubscribe();
        }
    }

    @Override
    public void setPresenter(IHomeContract.IGoodsPresenter presenter) {
    }

    /**
     * Rolling back only above 1 means a failed load-more is retried at the same page, while a
     * failed first page stays at 1.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        if (page > 1) {
            page--;
        }
    }

    /**
     * Only the first type code is examined, and an empty argument list does nothing. NETERROR also
     * clears the list so the empty view appears; NODATA keeps whatever data the adapter has. In
     * both cases tapping the empty view starts a refresh, which reloads page 1.
     */
    @Override
    public void loadfail(int... type) {
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                final LinearLayout empty_view_ll = emptyview.findViewById(R.id.empty_view_ll);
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
                systemMsgAdapter.setNewData(null);
            }
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                final LinearLayout empty_view_ll = emptyview.findViewById(R.id.empty_view_ll);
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

    /**
     * Ends both the refresh and load-more indicators, because either one may have started the
     * request.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    /**
     * The response data is cast to a list of SystemMsgBean, so the presenter must deliver that
     * shape. For example, if page 3 comes back empty, page returns to 2 and the server message is
     * shown, so the next load-more asks for page 3 again.
     */
    @Override
    public void setData(ResponseData responseData) {
        if (page > 1) {
            List<Object> mList = (List<Object>) responseData.getData();
            if (mList.size() > 0) {
                systemMsgAdapter.addData((List<SystemMsgBean>) responseData.getData());
            } else {
                page--;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        } else {
            systemMsgAdapter.setNewData((List<SystemMsgBean>) responseData.getData());
            // An empty first page goes through loadfail(BaseView.NODATA) to show the "no data" view.
            if (systemMsgAdapter.getData().size() < 1) {
                loadfail(BaseView.NODATA);
            }
        }
    }

    @Override
    public void setGoodsType(ResponseData responseData) {

    }

    @Override
    public void setCarType(ResponseData responseData) {

    }

    @Override
    public void setCarLength(ResponseData responseData) {

    }

    /**
     * Unsubscribes here as well as in stopLoad, so a request still in flight cannot call back into
     * a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iGoodsImpl != null) {
            iGoodsImpl.unsubscribe();
        }
    }

    /**
     * Each resume, including a return from the goods detail screen, triggers a refresh and reloads
     * page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.startRefresh();
    }
}
