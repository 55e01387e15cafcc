/*
 * Shows company search results in a vertical list, with pull-to-refresh starting a fresh search
 * through searchRequest and load-more fetching the next page through searchMore. The presenter
 * created in initView reports back through setData, fail and the progress callbacks, and the
 * inherited page counter decides whether results replace or extend the list. A tapped row opens
 * the company detail screen with its id.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.HomeCompanyListAdapter;
import com.ellafen.logistics.bean.SearchCompanyBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeSearchImpl;
import com.ellafen.logistics.ui.activity.company.CompanyDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/***
 * 企业搜索列表
 */
public class HomeCompanyListFragment extends BaseSearchFragment {


    @BindView(R.id.company_list_ry)
    RecyclerView companyRy;
    @BindView(R.id.company_list_refreshlayout)
    TwinklingRefreshLayout refreshLayout;
    private HomeCompanyListAdapter companyListAdapter;


    @Override
    public int getType() {
        return Types.COMPANY;
    }

    @Override
    protected void initView() {
        // The presenter gets this fragment as its view, so its replies arrive in setData and fail
        // below.
        iHomeSearchPresenter = new IHomeSearchImpl(this);
        companyListAdapter = new HomeCompanyListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        companyRy.setLayoutManager(manager);
        companyRy.setHasFixedSize(true);
        companyRy.setAdapter(companyListAdapter);
        companyRy.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity()).color(UIUtils.getColor(R.color.line_gray)).size(1).build());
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
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The typed adapter returns a SearchCompanyBean directly, so no cast is needed;
                // the id goes in the extras under key "id".
                bundle.putInt("id", companyListAdapter.getItem(position).getId());
                ActivityUtils.startActivity(CompanyDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.company_list_fragment;
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * The presenter is created in initView, so the one passed here is ignored.
     */
    @Override
    public void setPresenter(IHomeContract.IHomeSearchPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // A failed load-more gives back its page step, so page 4 failing leaves page at 3 and
        // retrying asks for 4 again.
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
        // Called whether the request came from refresh or load-more, so both indicators are
        // stopped along with the dialog.
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void setData(ResponseData responseData) {
        List<SearchCompanyBean> mlist = (List<SearchCompanyBean>) responseData.getData();
        // With results, page 1 replaces the rows and any later page appends them.
        if (mlist.size() > 0) {
            if (page > 1) {
                companyListAdapter.addData(mlist);
            } else {
                companyListAdapter.setNewData(mlist);
            }
        } else {
            // No rows on a later page: the counter returns to the last page that had data and the
            // server message is shown, keeping the list as it is.
            if (page > 1) {
                page--;
                ToastUtil.showToast(mActivity, responseData.getMsg());
            }else {
                // No rows on page 1 empties the list.
                companyListAdapter.setNewData(mlist);
            }
        }
    }

    @Override
    public void setCountData(ResponseData responseData) {

    }
}
