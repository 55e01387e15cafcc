/*
 * Shows order details. initView sets a fixed notice text and title and wires the back button to
 * finish the activity. It then applies the inherited refresh setup, sets its own refresh listener
 * and turns load-more off.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyLineOrderDetailActivity extends MyLineOrderBaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;


    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    public void initView() {
        tvNotice.setText("通知由于雨雪天气影响");
        topbar.setTitle("订单详情");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initUi();
        initSwipe(refreshLayout);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh ends at once without reloading anything, so pulling down only shows and
                // hides the indicator.
                refreshLayout.finishRefreshing();
            }
        });

        // This is set after initSwipe, so this setting wins over any load-more value that call may
        // have set.
        refreshLayout.setEnableLoadmore(false);
    }

    private void initUi() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_line_myorder_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
