/*
 * Reuses the personal order detail screen for line goods, binding one extra layout and hiding it
 * and the bottom button area once order data is set.
 */
package com.ellafen.logistics.ui.activity.line;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderDetailActivity;

public class LineGoodsDetailActivity extends MyPersonalOrderDetailActivity {

    @BindView(R.id.ll_line_goods)
    LinearLayout ll_line_goods;

    @Override
    public void initView() {
        super.initView();
    }
    @Override
    public void setOrderData(ResponseData responseData) {
        super.setOrderData(responseData);
        // Runs after super so the parent fills the order views first, and these two then end up
        // hidden.
        ll_line_goods.setVisibility(View.GONE);
        flBottomBtn.setVisibility(View.GONE);
    }
}
