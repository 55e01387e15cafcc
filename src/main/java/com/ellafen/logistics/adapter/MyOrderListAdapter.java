/*
 * Renders each order as a row with the goods route and spec, the other user's role, avatar, rating
 * and name, and a status label with up to two action buttons whose text, look and visibility
 * depend on the order status. The action buttons and the phone and message icons are registered as
 * child clicks, so the list's host receives them through the adapter's child click listener and
 * decides what to do. updateUi then flips a row between waiting and cancelled in place, and the
 * next bind redraws the buttons for the new status.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 我的订单列表
 */
public class MyOrderListAdapter extends BaseQuickAdapter<PersonalMyOrderBean, BaseViewHolder> {

    public MyOrderListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Missing route, spec, name or user info is cleared; without goods only the category tag keeps
     * what a recycled holder showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonalMyOrderBean item) {
        // Without goods the route and spec rows are hidden; setGone with false removes a view from
        // the layout and true shows it again.
        if (item.getGoods() == null) {
            helper.setGone(R.id.ll_location, false);
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.ll_location, true);
            helper.setGone(R.id.tv_spec, true);
            // The route is shown only when both ends are non-empty, e.g. "A/B"; otherwise it is
            // cleared.
            if (!TextUtils.isEmpty(item.getGoods().getStart_address()) && !TextUtils.isEmpty(item.getGoods().getEnd_address())) {
                helper.setText(R.id.tv_address, item.getGoods().getStart_address() + "/" + item.getGoods().getEnd_address());
            } else {
                helper.setText(R.id.tv_address, "");
            }
            // The spec is written only when type, length and model are all present; otherwise it is
            // cleared.
            if (!TextUtils.isEmpty(item.getGoods().getGoods_type()) && !TextUtils.isEmpty(item.getGoods().getLength()) && !TextUtils.isEmpty(item.getGoods().getModel())) {
                helper.setText(R.id.tv_spec, item.getGoods().getGoods_type() + "/" + item.getGoods().getLength() + "/" + item.getGoods().getModel());
            } else {
                helper.setText(R.id.tv_spec, "");
            }
            // Category 0 is shown as 整 and any other value as 零.
            helper.setText(R.id.tv_goods_type, item.getGoods().getCategory() == 0 ? "整" : "零");
        }
        // The date is cut to year-month-day; when add_time is empty tv_date is not written at all.
        if (!TextUtils.isEmpty(item.getAdd_time())) {
            helper.setText(R.id.tv_date, "" + DateUtils.getFormatByStringDate(item.getAdd_time(), "yyyy-MM-dd"));
        }
        if (item.getUserInfo() != null) {
            helper.setText(R.id.tv_change_count, "" + item.getUserInfo().getCount());
            // The role picks both the label and the icon; a role other than these four writes
            // neither.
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
            // Placeholder and error both use the default head, so a slow or failed load shows it
            // too; with no header URL the default is set at once.
            if (!TextUtils.isEmpty(item.getUserInfo().getHeader())) {
                Glide.with(mContext).load(item.getUserInfo().getHeader()).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into((ImageView) helper.getView(R.id.item_my_order_head_icon_iv));
            }else{
                helper.setImageResource(R.id.item_my_order_head_icon_iv,R.mipmap.head);
            }
            SimpleRatingBar simpleRatingBar = helper.getView(R.id.srb_count);
            // The rating is taken straight from the user's star value.
            simpleRatingBar.setRating(item.getUserInfo().getStar());
            if(item.getUserInfo().getAuthentication()!=null && !TextUtils.isEmpty(item.getUserInfo().getAuthentication().getName())){
                helper.setText(R.id.tv_name,item.getUserInfo().getAuthentication().getName());
            }else{
                helper.setText(R.id.tv_name,"");
            }
        } else {
            // Without user info every user field is reset, so a recycled row shows no earlier
            // user.
            helper.setText(R.id.tv_change_count, "");
            helper.setText(R.id.tv_role_name_cardnum, "");
            helper.setImageDrawable(R.id.iv_role, null);
            helper.setImageResource(R.id.item_my_order_head_icon_iv, R.mipmap.head);
            ((SimpleRatingBar) helper.getView(R.id.srb_count)).setRating(0);
            helper.setText(R.id.tv_name, "");
        }
        // Status 0 is waiting for a reply: only the first button shows, as a cancel action in the
        // confirm style.
        if (item.getStatus() == 0) { //等待预约
            helper.setText(R.id.tv_status, "等待中...");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(R.color.yellow_1));
            helper.setGone(R.id.item_order_my_reject_tv, false);
            helper.setGone(R.id.item_order_my_agree_tv, true);
            helper.setText(R.id.item_order_my_agree_tv, "取消预约");
            helper.setBackgroundRes(R.id.item_order_my_agree_tv, R.drawable.shape_order_confirm);
            helper.setTextColor(R.id.item_order_my_agree_tv, UIUtils.getColor(R.color.blue_color1));
            helper.addOnClickListener(R.id.item_order_my_agree_tv);
        } else if (item.getStatus() == 2) {// 拒绝预约
            helper.setText(R.id.tv_status, "已拒绝...");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(R.color.red_1));
            helper.setGone(R.id.item_order_my_agree_tv, true);
            helper.setGone(R.id.item_order_my_reject_tv, false);
            helper.setText(R.id.item_order_my_agree_tv, "删除");
            helper.setBackgroundRes(R.id.item_order_my_agree_tv, R.drawable.shape_order_gray);
            helper.setTextColor(R.id.item_order_my_agree_tv, UIUtils.getColor(R.color.black_regis));
            helper.addOnClickListener(R.id.item_order_my_agree_tv);
        } else if (item.getStatus() == 3) {//取消预约
            helper.setText(R.id.tv_status, "已取消...");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(R.color.blue));
            helper.setGone(R.id.item_order_my_reject_tv, true);
            helper.setGone(R.id.item_order_my_agree_tv, true);
            helper.setText(R.id.item_order_my_reject_tv, "删除");
            helper.setText(R.id.item_order_my_agree_tv, "重新预约");
            helper.setBackgroundRes(R.id.item_order_my_agree_tv, R.drawable.shape_order_confirm);
            helper.setTextColor(R.id.item_order_my_agree_tv, UIUtils.getColor(R.color.blue));
            helper.addOnClickListener(R.id.item_order_my_agree_tv);
            helper.addOnClickListener(R.id.item_order_my_reject_tv);
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已同意...");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(R.color.blue));
            helper.setGone(R.id.item_order_my_reject_tv, false);
            helper.setGone(R.id.item_order_my_agree_tv, false);
        }
        // The phone and message icons raise child clicks in every status.
        helper.addOnClickListener(R.id.item_my_order_call_phone_iv)
                .addOnClickListener(R.id.item_my_order_send_msg_iv);
    }

    /**
     * Toggles status 0 and 3 for the row at pos and redraws only that row; for example a waiting
     * row (0) becomes cancelled (3) and then shows delete and rebook buttons. Other statuses are
     * left unchanged, and pos must be a valid index into the data list.
     */
    public void updateUi(int pos) {
        if (mData.get(pos).getStatus() == 0) {
            mData.get(pos).setStatus(3);
            notifyItemChanged(pos);
        } else if (mData.get(pos).getStatus() == 3) {
            mData.get(pos).setStatus(0);
            notifyItemChanged(pos);
        }
    }
}
