/*
 * Presents goods source search results in a vertical list wired to pull-to-refresh for a new
 * search and load-more for the next page, both through the base class. The presenter created in
 * initView calls back into setData, fail and the progress methods, and the inherited page counter
 * chooses between replacing and appending rows. Selecting a row starts the goods detail screen
 * with that row's id.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.GoodsListAdapter;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeSearchImpl;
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
 * 货源搜索列表
 */
public class HomeGoodsListFragment extends BaseSearchFragment {

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    GoodsListAdapter goodsListAdapter;

    @Override
    public int getType() {
        return Types.GOODS;
    }

    @Override
    protected void initView() {
        // This fragment becomes the presenter's view, so replies come back to setData and fail.
        iHomeSearchPresenter = new IHomeSearchImpl(this);
        initSwipe(refreshLayout);
        // Load-more is turned on after initSwipe, so this setting holds whatever initSwipe chose.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                searchRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                searchMore();
            }
        });
        goodsListAdapter = new GoodsListAdapter(R.layout.adapter_goods_list_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(UIUtils.getColor(R.color.line_color)).size(1).build());
        rvList.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(onItemClickListener);

    }

    /**
     * Field initializers run when the fragment is constructed, so this listener exists by the time
     * initView attaches it.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // The untyped item is cast to GoodsListBean, the type this list is filled with.
            bundle.putInt("id", ((GoodsListBean) adapter.getItem(position)).getId());
            ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.fragment_goods_list;
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Ignored; the presenter comes from initView instead.
     */
    @Override
    public void setPresenter(IHomeContract.IHomeSearchPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // The increment from searchMore is undone so a retry asks for the same page, for example
        // page 2 failing sets page back to 1; page 1 itself never drops.
        ToastUtil.showToast(mActivity, msg);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        // Ends the dialog and both the refresh and load-more animations, since either may have
        // started the request.
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void setData(ResponseData responseData) {
        List<GoodsListBean> mlist = (List<GoodsListBean>) responseData.getData();
        // Rows on page 1 replace the list; rows on a later page are added at its end.
        if (mlist.size() > 0) {
            if (page > 1) {
                goodsListAdapter.addData(mlist);
            } else {
                goodsListAdapter.setNewData(mlist);
            }
        } else {
            // An empty later page means no more results: page steps back, existing rows remain,
            // and the server message appears.
            if (page > 1) {
                page--;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }else {
                // An empty first page shows an empty list.
                goodsListAdapter.setNewData(mlist);
            }
        }
    }

    @Override
    public void setCountData(ResponseData responseData) {

    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
    }
}
