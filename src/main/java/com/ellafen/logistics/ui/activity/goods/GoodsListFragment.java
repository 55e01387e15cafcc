/*
 * Shows the goods list with pull-to-refresh and load-more, and tapping a row opens
 * GoodsDetailActivity with its id. lazyLoad builds the presenter and a default requestBean, then
 * starts a refresh that calls request. request resets to page 1 and replaces the rows; getMore
 * asks for the next page and appends. Both end in setData, which adjusts the page counter, shows
 * an empty view when there are no rows, and passes all loaded rows to the map listener. The host
 * activity edits the public requestBean in place and calls request to apply filters.
 */
package com.ellafen.logistics.ui.activity.goods;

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
import com.ellafen.logistics.adapter.GoodsListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IGoodsImpl;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 货源列表
 */
public class GoodsListFragment extends BaseFragment implements GoodsListActivity.ChangeParamListener, IHomeContract.IGoodsView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    GoodsListAdapter goodsListAdapter;
    /**
     * Public and shared: GoodsListActivity adds filter keys to it directly. It stays null until
     * lazyLoad runs.
     */
    public RequestBean requestBean;//请求参数
    IGoodsImpl iGoodsImpl;
    private DataChangeListener dataChangeListener;
    /**
     * Taken once from the "address" parameter in lazyLoad and sent unchanged with every
     * data-change callback.
     */
    protected String cityName;

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // The tapped row's bean id is passed as the int extra "id".
            bundle.putInt("id", ((GoodsListBean) adapter.getItem(position)).getId());
            ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);
        }
    };

    @Override
    protected void initView() {
        // A refresh from pulling or from startRefresh() reloads page 1; pulling up fetches the
        // next page. Both use the shared requestBean.
        initSwipe(refreshLayout);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                request(requestBean);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMore(requestBean);
            }
        });
        goodsListAdapter = new GoodsListAdapter(R.layout.adapter_goods_list_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(UIUtils.getColor(R.color.line_color)).size(1).build());
        rvList.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void lazyLoad() {
        // The presenter is created here, not in initView, so request and getMore need lazyLoad to
        // have run first.
        iGoodsImpl = new IGoodsImpl(this);
        requestBean = new RequestBean();
        requestBean.addParams("address", StringUtils.getSelectCityParam(mActivity));
        cityName = requestBean.getBody().get("address").toString();
        // All filter keys start empty; the activity's pickers overwrite them one by one.
        requestBean.addParams("type", "");//货物类型
        requestBean.addParams("model", "");
        requestBean.addParams("width", "");
        requestBean.addParams("uid", getUID());
        // Starts the refresh animation, which calls onRefresh and so loads page 1.
        refreshLayout.startRefresh();
    }

    /**
     * 1-based page counter. request sets it to 1, getMore adds 1, and a failed or empty load-more
     * takes the 1 back off.
     */
    int page = 1;

    public void request(RequestBean requestBean) {
        page = 1;
        // A fallback request with default parameters is built only inside this call; the
        // requestBean field stays null.
        if (requestBean == null) {
            requestBean = new RequestBean();
            requestBean.addParams("address", StringUtils.getSelectCityParam(mActivity));
            requestBean.addParams("type", "");//货物类型
            requestBean.addParams("model", "");
            requestBean.addParams("width", "");
            requestBean.addParams("uid", getUID());
        }
        // "page" is written into the same map each time, replacing the previous page number.
        requestBean.addParams("page", page);
        iGoodsImpl.getDataList(requestBean, false);
    }


    public void getMore(RequestBean requestBean) {
        // The page number goes up before the reply arrives. fail and an empty setData take it back
        // down, so the next load-more asks for the same page again.
        page++;
        if (requestBean == null) {
            requestBean = new RequestBean();
            requestBean.addParams("address", StringUtils.getSelectCityParam(mActivity));
            requestBean.addParams("type", "");//货物类型
            requestBean.addParams("model", "");
            requestBean.addParams("width", "");
            requestBean.addParams("uid", getUID());
        }
        requestBean.addParams("page", page);
        iGoodsImpl.getDataList(requestBean, false);
    }

    @Override
    public void onChangeParam(RequestBean requestBean) {
        request(requestBean);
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

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // Only load-more pages are rolled back. Example: page 3 fails, so page becomes 2. A failed
        // page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void loadfail(int... type) {
        // Only the first code is read, and an empty call does nothing. Both empty views restart
        // the refresh when tapped.
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {//断网
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_neterror);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("断网了~T.T~ 请检查网络");
                goodsListAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.startRefresh();
                    }
                });
            }
            if (type[0] == BaseView.NODATA) {//没有数据
                View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView empty_view_iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                empty_view_iv.setImageResource(R.mipmap.img_no_data);
                TextView empty_view_tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                empty_view_tv.setText("~T.T~ 没有数据");
                goodsListAdapter.setEmptyView(emptyview);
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
        // Stops both the pull-down and pull-up animations, whichever one started the request.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setData(ResponseData responseData) {
        // Page 2 or higher appends rows. Example: after page 1 loaded, load-more sets page to 2;
        // an empty reply sets it back to 1 and shows the server message.
        if (page > 1) {
            List mList = (List) responseData.getData();
            if (mList != null && mList.size() > 0) {
                goodsListAdapter.addData((List<GoodsListBean>) responseData.getData());
            } else {
                page--;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        } else {
            // Page 1 replaces all rows; if none remain, the "no data" empty view and the server
            // message are shown.
            goodsListAdapter.setNewData((List<GoodsListBean>) responseData.getData());
            if (goodsListAdapter.getData().size() < 1) {
                loadfail(BaseView.NODATA);
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }
        }
        if (dataChangeListener != null) {
            // Always sends the whole adapter list, not just the newest page, so the map matches
            // the list after either a refresh or an append.
            dataChangeListener.onDataChange(goodsListAdapter.getData(), cityName);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iGoodsImpl != null) {
            iGoodsImpl.unsubscribe();
        }
    }
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Implemented by the map page, which gets every loaded row and the city name in use at
     * lazyLoad.
     */
    public interface DataChangeListener {
        void onDataChange(List<GoodsListBean> listData, String city);
    }
}
