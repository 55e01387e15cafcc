/*
 * Lists car source search results in a vertical list whose pull-to-refresh calls searchRequest and
 * whose load-more calls searchMore from the base class. The presenter built in initView answers
 * through setData, fail and the progress methods. setData and fail keep the inherited page counter
 * in step with what the adapter shows, stepping it back when a later page fails or comes back
 * empty. Tapping a row opens the car detail screen with that item's id.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.HomeCarResourceAdapter;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeSearchImpl;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/***
 * 车源搜索列表
 */
public class HomeCarSourceListFragment extends BaseSearchFragment {

    @BindView(R.id.rl_car_source)
    RecyclerView rlCarSource;
    @BindView(R.id.car_resource_refreshlayout)
    TwinklingRefreshLayout refreshLayout;

    private HomeCarResourceAdapter adapter;

    @Override
    public int getType() {
        return Types.CARS;
    }

    @Override
    protected void initView() {
        // Built with this fragment as its view so replies come back here; this must happen before
        // any search runs.
        iHomeSearchPresenter = new IHomeSearchImpl(this);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlCarSource.setLayoutManager(manager);
        rlCarSource.setHasFixedSize(true);
        rlCarSource.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity()).color(UIUtils.getColor(R.color.line_gray)).size(1).build());
        adapter = new HomeCarResourceAdapter();
        rlCarSource.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter hands back an untyped item, cast here to the bean this list holds.
                CarSourceBean carSourceBean = (CarSourceBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", carSourceBean.getId());
                ActivityUtils.startActivity(CarDetailActivity.class, bundle);
            }
        });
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
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_car_resource;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setPresenter(IHomeContract.IHomeSearchPresenter presenter) {

    }

    /**
     * Undoes the step made by searchMore so the next load-more asks for the same page: a failed
     * page 3 leaves page at 2 and the next load-more requests 3 again; page 1 is left alone.
     */
    @Override
    public void fail(String msg) {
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
        closeProgressDialog();
        // Both are finished because this one method ends whichever gesture started the request.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void setData(ResponseData responseData) {
        // Assumes the presenter delivers a list of CarSourceBean for the CARS type.
        List<CarSourceBean> mlist = (List<CarSourceBean>) responseData.getData();
        if (mlist.size() > 0) {
            if (page > 1) {
                adapter.addData(mlist);
            } else {
                adapter.setNewData(mlist);
            }
        } else {
            // An empty later page is taken as the end of the results: the counter steps back, the
            // existing rows stay, and the server's message is shown.
            if (page > 1) {
                page--;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }else {
                // An empty first page clears the list.
                adapter.setNewData(mlist);
            }
        }
    }

    @Override
    public void setCountData(ResponseData responseData) {

    }
}
