/*
 * Displays route search results in a vertical list where pull-to-refresh calls searchRequest and
 * load-more calls searchMore from the base class. The presenter built in initView returns results
 * to setData and errors to fail, and the progress callbacks stop the spinners. The shared page
 * counter decides if new rows replace or follow the current ones, and a tap on a row opens the
 * route detail screen with the row's id.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.LineListAdapter;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeSearchImpl;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/***
 * 线路搜索列表
 */
public class HomeLineListFragment extends BaseSearchFragment {


    @BindView(R.id.line_list_ry)
    RecyclerView lineRy;
    @BindView(R.id.line_list_refreshlayout)
    TwinklingRefreshLayout refreshLayout;
    private LineListAdapter lineListAdapter;

    @Override
    public int getType() {
        return Types.LINE;
    }

    @Override
    protected void initView() {
        // Passing this fragment makes it the presenter's view, the receiver of setData and fail.
        iHomeSearchPresenter = new IHomeSearchImpl(this);
        lineListAdapter = new LineListAdapter(R.layout.adapter_line_list_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lineRy.setLayoutManager(linearLayoutManager);
        lineRy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(UIUtils.getColor(R.color.line_gray)).size(1).build());
        lineRy.setAdapter(lineListAdapter);
        initSwipe(refreshLayout);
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
        lineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The generic adapter callback returns an untyped item, cast to LineListBean to
                // read its id.
                int id = ((LineListBean) adapter.getItem(position)).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                ActivityUtils.startActivity(LineDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.line_list_fragment;
    }


    /**
     * Nothing is fetched here; searches start from the refresh gestures or from a caller of
     * searchRequest.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setPresenter(IHomeContract.IHomeSearchPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
        // Gives back the page step taken by searchMore: if page 5 fails, page returns to 4 and the
        // next load-more asks for 5 again.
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
        // Stops the dialog and both gesture animations, as the same method ends refresh and
        // load-more alike.
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void setData(ResponseData responseData) {
        List<LineListBean> mlist = (List<LineListBean>) responseData.getData();
        // Results on page 1 replace the rows, results on a later page are appended.
        if (mlist.size() > 0) {
            if (page > 1) {
                lineListAdapter.addData(mlist);
            } else {
                lineListAdapter.setNewData(mlist);
            }
        } else {
            // A later page with no rows is treated as the end: the counter steps back, the list is
            // kept, and the server's message is shown.
            if (page > 1) {
                page--;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }else {
                // No rows on page 1 leaves the list empty.
                lineListAdapter.setNewData(mlist);
            }
        }
    }

    @Override
    public void setCountData(ResponseData responseData) {

    }
}
