/*
 * Shows a sectioned list of the user's goods, with header rows holding a section title and item
 * rows showing route, cargo info, a category tag and a booking count. One isEdit flag switches all
 * rows between browse mode, which shows the count and red dot, and edit mode, which hides headers
 * and shows checkboxes for goods not taken down. notifyData sets the mode and clears every check,
 * changeData sets or clears every check, and both redraw the whole list, so selection lives in
 * each bean's isChecked flag.
 */
package com.ellafen.logistics.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPersonalGoodsListAdapter extends BaseSectionQuickAdapter<MyPersonalGoodsBean.OnlineBean, BaseViewHolder> {


    public MyPersonalGoodsListAdapter(List<MyPersonalGoodsBean.OnlineBean> data) {
        super(R.layout.adapter_personal_my_goodslist_item, R.layout.adapter_personal_my_goodslist_head, data);
    }

    /**
     * Edit mode flag read by both convert and convertHead; change it through notifyData so the
     * rows are redrawn.
     */
    private boolean isEdit;

    @Override
    protected void convert(BaseViewHolder helper, final MyPersonalGoodsBean.OnlineBean item) {
        if (isEdit) {
            helper.setGone(R.id.item_my_goods_select_cb, true);
            helper.setGone(R.id.iv_img_redpoint, false);
            helper.setGone(R.id.tv_yuyue, false);
            // Taken-down goods get no checkbox area, so they cannot be selected in edit mode.
            if (item.isDown()) {//如果是已下架
                helper.setGone(R.id.item_my_goods_select_ll, false);
            } else {
                helper.setGone(R.id.item_my_goods_select_ll, true);
            }

            if (item.isChecked) {
                helper.setChecked(R.id.item_my_goods_select_cb, true);
            } else {
                helper.setChecked(R.id.item_my_goods_select_cb, false);
            }

            // The checkbox flips its own look on tap, so only the bean flag is flipped to match
            // it.
            helper.getView(R.id.item_my_goods_select_cb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isChecked = !item.isChecked;
                }
            });
        } else {
            helper.setGone(R.id.item_my_goods_select_ll, true);
            helper.setGone(R.id.item_my_goods_select_cb, false);
            helper.setGone(R.id.iv_img_redpoint, true);
            helper.setGone(R.id.tv_yuyue, true);
        }
        // Rows with neither t_address nor x_address use start/end address and type/length/model;
        // otherwise they use those two addresses and weight/volume.
        if (TextUtils.isEmpty(item.getT_address()) && TextUtils.isEmpty(item.getX_address())) {
            helper.setText(R.id.tv_line, item.getStart_address() + "-" + item.getEnd_address());
            helper.setText(R.id.tv_goods_info, item.getGoods_type() + "/" + item.getLength() + "/" + item.getModel());
        } else {
            helper.setText(R.id.tv_line, item.getT_address() + "-" + item.getX_address());
            helper.setText(R.id.tv_goods_info, item.getGoods_weight() + "/" + item.getGoods_volume());
        }
        helper.setText(R.id.tv_goods_tag, item.getCategory() == 0 ? "整" : "零");
        helper.setText(R.id.tv_yuyue, item.getCount() + "个预约");
        // This check runs after the mode branch, so the red dot shows exactly when the count is
        // above zero, in either mode.
        if (item.getCount() > 0) {
            helper.setGone(R.id.iv_img_redpoint, true);
        } else {
            helper.setGone(R.id.iv_img_redpoint, false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyPersonalGoodsBean.OnlineBean item) {
        helper.setText(R.id.tv_head, item.header);
        // Headers are hidden in edit mode and shown in browse mode.
        if(isEdit){
            helper.setGone(R.id.head_ll,false);
        }else{
            helper.setGone(R.id.head_ll,true);
        }
    }

    /**
     * Entering or leaving edit mode always starts with nothing checked.
     */
    public void notifyData(boolean isEdit) {
        this.isEdit = isEdit;
        changeData(false);
    }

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
}
