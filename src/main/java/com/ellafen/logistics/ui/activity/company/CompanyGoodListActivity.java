/*
 * Screen that shows a vertical list under a top bar with a back button, inside a
 * TwinklingRefreshLayout. initView sets up the title, the list layout, the row dividers and the
 * refresh callbacks. The three views come from @BindView fields, which must be bound before
 * initView uses them.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CompanyGoodListActivity extends BaseActivity {
    @BindView(R.id.company_goodlist_topbar)
    TopBar topbar;
    @BindView(R.id.company_goodlist_rv_list)
    RecyclerView rvList;
    @BindView(R.id.company_goodlist_refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @Override
    public void initView() {
        // setRightTextGone hides the top bar's right-hand text, and the left button closes this
        // screen.
        topbar.setTitle("我的货源");
        topbar.setRightTextGone();
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initSwipe(refreshLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);

        // Adds a divider 1 unit thick below rows, inset 5 on the left and right, using the gray_bg
        // color.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .margin(5, 5).color(UIUtils.getColor(R.color.gray_bg)).size(1).build());

        // Both callbacks end the gesture at once: pull-down calls finishRefreshing and pull-up
        // calls finishLoadmore, so neither indicator stays visible.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_goodlist_layout;
    }

}
