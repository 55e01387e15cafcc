/*
 * Binds goods rows for an edit list in which each row carries a checkbox backed by the row bean's
 * isChecked flag. Taps on the row or on the checkbox flip that flag directly on the bean, and
 * changeData sets or clears it for every row and redraws the list, so the beans, not the views,
 * hold the selection.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyGoodsEditListAdapter extends BaseQuickAdapter<MyPersonalGoodsBean.OnlineBean, BaseViewHolder> {

    public MyGoodsEditListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Sets every loaded row to checkAll, then redraws all rows so each checkbox shows its bean's
     * flag; an empty list only redraws.
     */
    public void changeData(boolean checkAll) {
        if (checkAll) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(true);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyPersonalGoodsBean.OnlineBean item) {
        helper.setText(R.id.edit_goods_line_tv, item.getStart_address() + "-" + item.getEnd_address());
        // Category 0 is shown as 整 and any other value as 零.
        helper.setText(R.id.tv_zhen, item.getCategory() == 0 ? "整" : "零");
        helper.setText(R.id.chanping_tv,
                item.getGoods_type() + "/" + item.getLength() + "/" + item.getModel());
        if (item.isChecked) {
            helper.setChecked(R.id.item_my_goods_select_cb, true);
        } else {
            helper.setChecked(R.id.item_my_goods_select_cb, false);
        }
        // A row tap flips the flag and pushes it to the checkbox by hand, since the row itself has
        // no checked state.
        helper.getView(R.id.goods_edit_root_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isChecked = !item.isChecked;
                helper.setChecked(R.id.item_my_goods_select_cb, item.isChecked);
            }
        });
        // The checkbox changes its own look when tapped, so only the bean flag is flipped here to
        // match it.
        helper.getView(R.id.item_my_goods_select_cb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isChecked = !item.isChecked;
            }
        });
    }
}
