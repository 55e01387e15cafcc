/*
 * Shows each order of a line's whole order as a row holding only its order number.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.WholeOrderDetailBean;

/**
 * The orders of a line's whole order, by order number.
 */
public class WholeOrderGoodsListAdapter extends BaseQuickAdapter<WholeOrderDetailBean, BaseViewHolder> {

    public WholeOrderGoodsListAdapter(@LayoutRes int layoutResId) {
        // The given layout must contain tv_order_sn.
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WholeOrderDetailBean item) {
        // Only the order number is bound; no other field of the detail bean appears in the row.
        helper.setText(R.id.tv_order_sn, item.getOrder_sn());
    }
}
