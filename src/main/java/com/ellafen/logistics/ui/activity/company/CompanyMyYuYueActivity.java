/*
 * Shows a refreshable list of order entries under the title 我的预约, with a back button that finishes
 * the activity. initView wires the top bar, the RecyclerView with
 * PersonalGoodsDetailMyOrderAdapter, and the TwinklingRefreshLayout. getData builds the entries
 * locally; they are added once at start and appended again on each load-more. Pull-to-refresh only
 * ends the refresh animation, and tapping an entry's phone icon passes a fixed number to
 * callPhone.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.PersonalGoodsDetailMyOrderAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.PersonalDetailMyOrderBean;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CompanyMyYuYueActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.company_yuyue_topbar)
    TopBar topbar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    PersonalGoodsDetailMyOrderAdapter personalGoodsDetailMyOrderAdapter;

    @Override
    public void initView() {
        topbar.setTitle("我的预约");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        personalGoodsDetailMyOrderAdapter = new PersonalGoodsDetailMyOrderAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(personalGoodsDetailMyOrderAdapter);
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(UIUtils.getColor(R.color.gray_bg)).size(UIUtils.dip2px(this, 15)).build());
        // The inherited setup runs on the layout before this screen's own listener is attached.
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh changes no data and ends right away.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载
                personalGoodsDetailMyOrderAdapter.getData().addAll(getData());
                // The adapter's list was changed directly, so the adapter must be told about it
                // explicitly.
                personalGoodsDetailMyOrderAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        // The three initial entries go straight into the adapter's list without a notify call.
        personalGoodsDetailMyOrderAdapter.getData().addAll(getData());

        personalGoodsDetailMyOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone icon is handled; clicks on other child views are ignored.
                if (view.getId() == R.id.item_my_order_call_phone_iv) {
                    callPhone("1300000000");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_myyuyue_layout;
    }

    /**
     * New beans are built on every call, so each append adds distinct objects, with statuses 1, 0
     * and 2 in that order.
     */
    private List<PersonalDetailMyOrderBean> getData() {
        List<PersonalDetailMyOrderBean> myOrderBeanList = new ArrayList<>();
        PersonalDetailMyOrderBean personalDetailMyOrderBean1 = new PersonalDetailMyOrderBean();
        personalDetailMyOrderBean1.setStatus(1);
        PersonalDetailMyOrderBean personalDetailMyOrderBean2 = new PersonalDetailMyOrderBean();
        personalDetailMyOrderBean2.setStatus(0);
        PersonalDetailMyOrderBean personalDetailMyOrderBean3 = new PersonalDetailMyOrderBean();
        personalDetailMyOrderBean3.setStatus(2);
        myOrderBeanList.add(personalDetailMyOrderBean1);
        myOrderBeanList.add(personalDetailMyOrderBean2);
        myOrderBeanList.add(personalDetailMyOrderBean3);
        return myOrderBeanList;
    }
}
