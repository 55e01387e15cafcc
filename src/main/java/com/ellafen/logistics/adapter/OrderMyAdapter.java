/*
 * Fills one row of a personal order list from a PersonalMyOrderBean. BaseQuickAdapter inflates the
 * layout passed to the constructor and calls convert for each item. convert writes the route,
 * spec, category, date and user details. It also registers the reject, agree, phone and message
 * views as child click targets, whose clicks reach callers through the adapter's child click
 * listener rather than being handled here.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class OrderMyAdapter extends BaseQuickAdapter<PersonalMyOrderBean, BaseViewHolder> {
    public OrderMyAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMyOrderBean item) {
        // setGone(id, false) hides a view with GONE and true shows it, so orders without goods
        // drop the spec and location lines.
        if (item.getGoods() == null) {
            helper.setGone(R.id.tv_spec, false);
            helper.setGone(R.id.ll_location, false);
        } else {
            helper.setGone(R.id.tv_spec, true);
            helper.setGone(R.id.ll_location, true);
            // Address and spec are written only when all their parts are present; otherwise they are
            // cleared.
            if (!TextUtils.isEmpty(item.getGoods().getStart_address()) && !TextUtils.isEmpty(item.getGoods().getEnd_address()))
                helper.setText(R.id.adapter_item_order_me_address_tv, item.getGoods().getStart_address() + "-" + item.getGoods().getEnd_address());
            else
                helper.setText(R.id.adapter_item_order_me_address_tv, "");
            // All three parts must be non-empty. Type "A", empty length and model "B" clear the
            // spec instead of showing "A//B".
            if (!TextUtils.isEmpty(item.getGoods().getGoods_type()) && !TextUtils.isEmpty(item.getGoods().getLength()) && !TextUtils.isEmpty(item.getGoods().getModel()))
                helper.setText(R.id.tv_spec, item.getGoods().getGoods_type() + "/" + item.getGoods().getLength() + "/" + item.getGoods().getModel());
            else
                helper.setText(R.id.tv_spec, "");
            // Category 0 shows "整"; any other value shows "零".
            helper.setText(R.id.adapter_item_order_me_category_tv, item.getGoods().getCategory() == 0 ? "整" : "零");
        }
        // These registrations run on every convert and only mark the views as clickable children;
        // the handling happens elsewhere.
        helper.addOnClickListener(R.id.item_order_my_reject_tv).addOnClickListener(R.id.item_order_my_agree_tv);
        helper.addOnClickListener(R.id.item_my_order_call_phone_iv).addOnClickListener(R.id.item_my_order_send_msg_iv);
        // An empty add time leaves tv_date as the recycled row had it.
        if (!TextUtils.isEmpty(item.getAdd_time()))
            helper.setText(R.id.tv_date, "" + DateUtils.getFormatByStringDate(item.getAdd_time(), "yyyy-MM-dd"));
        if (item.getUserInfo() != null) {
            helper.setText(R.id.tv_change_count, "" + item.getUserInfo().getCount());
            // Roles other than these four leave the role text and icon unchanged from the previous
            // binding.
            if (item.getUserInfo().getRole() == BaseFragment.RoleType.PERSONAL) {
                helper.setText(R.id.tv_role_name_cardnum, "个人");
                helper.setImageResource(R.id.iv_role, R.drawable.icon_role_geren);
            } else if (item.getUserInfo().getRole() == BaseFragment.RoleType.DRIVER) {
                helper.setText(R.id.tv_role_name_cardnum, "司机");
                helper.setImageResource(R.id.iv_role, R.drawable.icon_role_siji);
            } else if (item.getUserInfo().getRole() == BaseFragment.RoleType.LINE) {
                helper.setText(R.id.tv_role_name_cardnum, "干线");
                helper.setImageResource(R.id.iv_role, R.drawable.icon_role_ganxian);
            } else if (item.getUserInfo().getRole() == BaseFragment.RoleType.COMPANY) {
                helper.setText(R.id.tv_role_name_cardnum, "企业");
                helper.setImageResource(R.id.iv_role, R.drawable.icon_role_qiye);
            }
            // An empty header URL skips Glide and shows the head drawable directly.
            if (!TextUtils.isEmpty(item.getUserInfo().getHeader()))
                Glide.with(mContext).load(item.getUserInfo().getHeader()).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head)
                        .into((ImageView) helper.getView(R.id.item_my_order_head_icon_iv));
            else
                helper.setImageResource(R.id.item_my_order_head_icon_iv, R.mipmap.head);
            SimpleRatingBar ratingBar = helper.getView(R.id.srb_count);
            ratingBar.setRating(item.getUserInfo().getStar());
            if (item.getUserInfo().getAuthentication() != null && !TextUtils.isEmpty(item.getUserInfo().getAuthentication().getName()))
                helper.setText(R.id.tv_name, item.getUserInfo().getAuthentication().getName());
            else
                helper.setText(R.id.tv_name, "");
        } else {
            // Without user info, every user view is reset, and the rating drops to zero.
            helper.setText(R.id.tv_change_count, "");
            helper.setText(R.id.tv_role_name_cardnum, "");
            helper.setImageDrawable(R.id.iv_role, null);
            helper.setImageResource(R.id.item_my_order_head_icon_iv, R.mipmap.head);
            ((SimpleRatingBar) helper.getView(R.id.srb_count)).setRating(0);
            helper.setText(R.id.tv_name, "");
        }

    }
}
