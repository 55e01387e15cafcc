/*
 * Binds booking rows that others made on the user's orders. Each row shows the date, an optional
 * goods block with route, category and type/length/model spec, and the counterpart's avatar, name,
 * role and rating. The goods block appears only when the adapter was built with isShowGoods and
 * the item carries goods. No status is handled here; the row instead exposes agree and reject
 * buttons, together with message and call icons, as child clicks for the hosting screen.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.utils.StringParamUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class LineOrderMyListAdapter extends BaseQuickAdapter<PersonalMyOrderBean, BaseViewHolder> {


    /**
     * Set once in the constructor; when false every row hides its goods block.
     */
    private boolean isShowGoods = false;

    /**
     * 预约我的订单
     * @param layoutResId
     * @param isShowGoods
     */
    public LineOrderMyListAdapter(@LayoutRes int layoutResId, boolean isShowGoods) {
        super(layoutResId);
        this.isShowGoods = isShowGoods;
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonalMyOrderBean item) {
        helper.setText(R.id.tv_date, item.getAdd_time());
        // Rows without goods, or every row when isShowGoods is false, fall to the else branch and
        // hide the goods block.
        if (item.getGoods() != null && isShowGoods) {
            if (isShowGoods) {
                helper.setGone(R.id.adapter_item_goods_ll, true);
            } else {
                helper.setGone(R.id.adapter_item_goods_ll, false);
            }
            helper.setGone(R.id.adapter_item_goods_ll, true);
            // The route always uses the start and end addresses with commas stripped and a
            // placeholder for a null side; t_address and x_address are not read here.
            helper.setText(R.id.adapter_item_order_me_address_tv, (item.getGoods().getStart_address() == null ? "暂无数据" : item.getGoods().getStart_address().replace(",", ""))
                    + "-" + (item.getGoods().getEnd_address() == null ? "暂无数据" : item.getGoods().getEnd_address().replace(",", "")));
            // Category 0 shows the first label; every other value shows the second.
            helper.setText(R.id.adapter_item_order_me_category_tv, item.getGoods().getCategory() == 0 ? "整" : "零");
            helper.setText(R.id.tv_spec, item.getGoods().getGoods_type() + "/" + item.getGoods().getLength() + "/" + item.getGoods().getModel());


        } else {
            helper.setGone(R.id.adapter_item_goods_ll, false);
        }

        if (item.getUserInfo() != null) {
            // Only the company role shows the call and message icons; other roles hide them.
            if (item.getUserInfo().getRole() == BaseFragment.RoleType.COMPANY) {
                helper.setGone(R.id.item_my_order_call_phone_iv, true);
                helper.setGone(R.id.item_my_order_send_msg_iv, true);
            } else {
                helper.setGone(R.id.item_my_order_call_phone_iv, false);
                helper.setGone(R.id.item_my_order_send_msg_iv, false);
            }

            // Glide replaces any earlier request on this view, and the head drawable stands in
            // while loading and on failure.
            Glide.with(mContext).load(item.getUserInfo().getHeader())
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.item_my_order_head_icon_iv));

            // The name is written as returned, with no placeholder for null.
            helper.setText(R.id.tv_name, item.getUserInfo().getAuthentication().getName());
            helper.setImageResource(R.id.iv_role, StringParamUtils.getRoleResId(item.getUserInfo().getRole()));
            helper.setText(R.id.tv_role_name_cardnum, StringParamUtils.getRoleName(item.getUserInfo().getRole()));
            // Appending "" turns the count into a String for the text overload of setText.
            helper.setText(R.id.tv_change_count, item.getUserInfo().getCount() + "");
            SimpleRatingBar simpleRatingBar = helper.getView(R.id.srb_count);
            simpleRatingBar.setRating(item.getUserInfo().getStar());

        } else {
            helper.setGone(R.id.item_my_order_call_phone_iv, false);
            helper.setGone(R.id.item_my_order_send_msg_iv, false);
            // With no user info, a null load shows the head drawable, and the name, role and
            // rating views below are reset so a recycled row shows none of the previous profile.
            Glide.with(mContext).load((String) null)
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.item_my_order_head_icon_iv));
            helper.setText(R.id.tv_name, "暂无数据");
            helper.setImageDrawable(R.id.iv_role, null);
            helper.setText(R.id.tv_role_name_cardnum, "");
            helper.setText(R.id.tv_change_count, "");
            ((SimpleRatingBar) helper.getView(R.id.srb_count)).setRating(0);
        }


        // Both pairs are registered on every bind; taps reach the item-child click listener keyed
        // by view id.
        helper.addOnClickListener(R.id.item_my_order_send_msg_iv).addOnClickListener(R.id.item_my_order_call_phone_iv);//发消息、拨打电话
        helper.addOnClickListener(R.id.item_order_my_agree_tv).addOnClickListener(R.id.item_order_my_reject_tv);//同意、拒绝


    }

}
