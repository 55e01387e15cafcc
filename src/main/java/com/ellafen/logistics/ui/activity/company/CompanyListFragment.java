/*
 * Shows the companies held by CompanyListActivity in a vertical RecyclerView with one-pixel
 * dividers. Pull-to-refresh and load-more call the activity's GetFirstPageData and GetPageData,
 * and the activity pushes results back through setCarSourData. Tapping a row opens
 * CompanyDetailActivity with that company's id.
 */
package com.ellafen.logistics.ui.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.CompanyListAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.CompanyListBean;
import com.ellafen.logistics.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CompanyListFragment extends BaseFragment {
    @BindView(R.id.company_list_ry)
    RecyclerView companyRy;
    @BindView(R.id.company_list_refreshlayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Public because the activity sets the empty views on it directly in loadfail.
     */
    public CompanyListAdapter companyListAdapter;
    private List<CompanyListBean> companyListBean;

    @Override
    protected void initView() {
        companyListAdapter = new CompanyListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        companyRy.setLayoutManager(layoutManager);
        companyRy.setHasFixedSize(true);
        companyRy.setAdapter(companyListAdapter);
        HorizontalDividerItemDecoration helper = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.line_gray))
                .size(1)
                .build();
        companyRy.addItemDecoration(helper);
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The host must be CompanyListActivity, or this cast fails.
                CompanyListActivity parentActivity = (CompanyListActivity) getActivity();
                parentActivity.GetFirstPageData();
                // The indicator closes as soon as the request call returns, not when the data is
                // shown.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                CompanyListActivity parentActivity = (CompanyListActivity) getActivity();
                parentActivity.GetPageData();
                refreshLayout.finishLoadmore();
            }
        });

        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyListBean item = (CompanyListBean) adapter.getItem(position);
                int id = item.getId();
                Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                Bundle bundle = new Bundle();
                // The company id goes to the detail screen in the bundle under the key "id".
                bundle.putInt("id",id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.company_list_fragment;
    }

    /**
     * Loading is driven by the activity, so nothing happens here.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Keeps the activity's list by reference and gives it to the adapter. initView must have run
     * first, because the adapter is created there.
     */
    public void setCarSourData(List<CompanyListBean> carSourceBean) {
        companyListBean = carSourceBean;
        companyListAdapter.setNewData(carSourceBean);
    }
}
