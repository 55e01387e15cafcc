/*
 * Binds each PersonalMyOrderBean booking into a list row. The numeric status decides which of the
 * cancel/rebook and delete buttons show, and it sets the label and colour of the status text
 * through getStatusName and getStatusColor. The goods block appears only when the adapter was
 * built with isShowGoods and the item has goods. The counterpart's profile fills the avatar, name,
 * role and rating views. updateUi lets a caller write a new status into the backing list after an
 * action and redraw just that row, while button taps are reported as child clicks.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class LineMyOrderListAdapter extends BaseQuickAdapter<PersonalMyOrderBean, BaseViewHolder> {


    /**
     * Set once in the constructor; when false the goods block is hidden on every row, whatever
     * goods the item carries.
     */
    private boolean isShowGoods = false;

    /**
     * 我的预约
     * @param layoutResId
     * @param isShowGoods
     */
    public LineMyOrderListAdapter(@LayoutRes int layoutResId, boolean isShowGoods) {
        super(layoutResId);
        this.isShowGoods = isShowGoods;

    }


    @Override
    protected void convert(BaseViewHolder helper, PersonalMyOrderBean item) {
        // Pending rows offer only the first button, agreed and refused rows offer only delete, and
        // cancelled rows offer both. For any status outside 0 to 3, neither button is touched
        // here, so both keep the state last set on this recycled holder.
        if (item.getStatus() == 0) {
            // setGone(id, true) makes the view visible and false makes it GONE. The label is
            // written each time because the same TextView reads differently for status 3.
            helper.setGone(R.id.tv_cancelyuyue, true);
            helper.setText(R.id.tv_cancelyuyue, "取消预约");
            helper.setGone(R.id.tv_delete, false);
        } else if (item.getStatus() == 1) {
            helper.setGone(R.id.tv_delete, true);
            helper.setGone(R.id.tv_cancelyuyue, false);
        } else if (item.getStatus() == 2) {
            helper.setGone(R.id.tv_cancelyuyue, false);
            helper.setGone(R.id.tv_delete, true);
        } else if (item.getStatus() == 3) {
            helper.setGone(R.id.tv_cancelyuyue, true);
            helper.setText(R.id.tv_cancelyuyue, "重新预约");
            helper.setGone(R.id.tv_delete, true);

        }

        helper.setText(R.id.tv_date, item.getAdd_time());

        // Both conditions must hold; otherwise the else branch hides the whole goods block, so a
        // recycled row does not keep the previous item's goods.
        if (item.getGoods() != null && isShowGoods) {
            if (isShowGoods) {
                helper.setGone(R.id.adapter_item_my_order_goods_ll, true);
            } else {
                helper.setGone(R.id.adapter_item_my_order_goods_ll, false);
            }

            // TextUtils.isEmpty is true for null or zero length. If either t_address or x_address
            // is missing, the row falls back to the start/end pair with a type/length/model spec;
            // only when both are present does it show the t/x pair with weight/volume.
            if (TextUtils.isEmpty(item.getGoods().getT_address()) || TextUtils.isEmpty(item.getGoods().getX_address())) {
                // Each side shows the placeholder when null and otherwise has every comma removed,
                // e.g. start "A,B" and end null give "AB-暂无数据".
                helper.setText(R.id.adapter_item_my_order_address_tv, (item.getGoods().getStart_address() == null ? "暂无数据" : item.getGoods().getStart_address().replace(",", ""))
                        + "-" + (item.getGoods().getEnd_address() == null ? "暂无数据" : item.getGoods().getEnd_address().replace(",", "")));

                helper.setText(R.id.adapter_item_my_order_tv_spec, item.getGoods().getGoods_type() + "/" + item.getGoods().getLength() + "/" + item.getGoods().getModel());
            } else {
                helper.setText(R.id.adapter_item_my_order_address_tv, (item.getGoods().getT_address() == null ? "暂无数据" : item.getGoods().getT_address().replace(",", ""))
                        + "-" + (item.getGoods().getX_address() == null ? "暂无数据" : item.getGoods().getX_address().replace(",", "")));
                helper.setText(R.id.adapter_item_my_order_tv_spec, item.getGoods().getGoods_weight() + "/" + item.getGoods().getGoods_volume());
            }
            // Category 0 shows the first label; every other value shows the second.
            helper.setText(R.id.adapter_item_my_order_category_tv, item.getGoods().getCategory() == 0 ? "整" : "零");


        } else {
            helper.setGone(R.id.adapter_item_my_order_goods_ll, false);
        }

        // When user info is null, the profile views are reset so they do not keep the previous
        // row's content.
        if (item.getUserInfo() != null) {
            // Only the company role shows the call and message icons; every other role hides them.
            if (item.getUserInfo().getRole() == BaseFragment.RoleType.COMPANY) {
                helper.setGone(R.id.item_my_order_call_phone_iv, true);
                helper.setGone(R.id.item_my_order_send_msg_iv, true);
            } else {
                helper.setGone(R.id.item_my_order_call_phone_iv, false);
                helper.setGone(R.id.item_my_order_send_msg_iv, false);
            }

            // Glide cancels any earlier request on this ImageView before starting, so a recycled
            // row does not later receive the previous item's avatar. The head drawable covers both
            // loading and failure, and dontAnimate avoids a fade on rebinding.
            Glide.with(mContext).load(item.getUserInfo().getHeader())
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.adapter_item_my_order_head_icon_iv));

            // Only a null name is replaced by the placeholder; an empty name shows as blank.
            helper.setText(R.id.adapter_item_tv_name, item.getUserInfo().getAuthentication().getName() == null ? "暂无数据" : item.getUserInfo().getAuthentication().getName());
            helper.setImageResource(R.id.adapter_item_my_order_iv_role, StringParamUtils.getRoleResId(item.getUserInfo().getRole()));
            helper.setText(R.id.adapter_item_my_order_role_name, StringParamUtils.getRoleName(item.getUserInfo().getRole()));
            // Appending "" turns the count into a String, so the text overload of setText is used.
            helper.setText(R.id.adapter_item_my_order_tv_change_count, item.getUserInfo().getCount() + "");
            SimpleRatingBar simpleRatingBar = helper.getView(R.id.adapter_item_my_order_srb_count);
            simpleRatingBar.setRating(item.getUserInfo().getStar());
        } else {
            helper.setGone(R.id.item_my_order_call_phone_iv, false);
            helper.setGone(R.id.item_my_order_send_msg_iv, false);
            // Loading a null model still goes through Glide, which cancels any pending request for
            // this view and shows the head drawable.
            Glide.with(mContext).load((String) null)
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.adapter_item_my_order_head_icon_iv));
            helper.setText(R.id.adapter_item_tv_name, "暂无数据");
            // Clearing the role icon and texts here, and setting the rating to 0 below, blanks
            // every profile view that the non-null branch writes.
            helper.setImageDrawable(R.id.adapter_item_my_order_iv_role, null);
            helper.setText(R.id.adapter_item_my_order_role_name, "");
            helper.setText(R.id.adapter_item_my_order_tv_change_count, "");
            SimpleRatingBar simpleRatingBar = helper.getView(R.id.adapter_item_my_order_srb_count);
            simpleRatingBar.setRating(0);
        }

        // For a status outside 0 to 3, the name is null and the colour is 0.
        helper.setText(R.id.tv_status, getStatusName(item.getStatus()));
        helper.setTextColor(R.id.tv_status, getStatusColor(item.getStatus()));
        //状态:0待定、1同意、2拒绝 3取消

        helper.addOnClickListener(R.id.tv_cancelyuyue).addOnClickListener(R.id.tv_delete);
        // Taps on these four views are delivered to the adapter's item-child click listener with
        // the view id, where the hosting screen decides what cancel, delete, message and call do.
        helper.addOnClickListener(R.id.item_my_order_send_msg_iv).addOnClickListener(R.id.item_my_order_call_phone_iv);


    }


    /**
     * Maps 0 to 3 to a status label through chained comparisons; any other value returns null.
     */
    private String getStatusName(int status) {
        String statusName = null;
        if (status == 0) {
            statusName = "等待中";
        } else if (status == 1) {
            statusName = "已同意";
        } else if (status == 2) {
            statusName = "已拒绝";
        } else if (status == 3) {
            statusName = "已取消";
        }

        return statusName;
    }

    /**
     * Same mapping for colour, resolved through UIUtils.getColor. An unmatched status returns 0,
     * which as an ARGB int is fully transparent.
     */
    private int getStatusColor(int status) {
        int statusColor = 0;
        if (status == 0) {
            statusColor = UIUtils.getColor(R.color.yellow_1);
        } else if (status == 1) {
            statusColor = UIUtils.getColor(R.color.text_blue);
        } else if (status == 2) {
            statusColor = UIUtils.getColor(R.color.red_1);
        } else if (status == 3) {
            statusColor = UIUtils.getColor(R.color.gray1);
        }
        return statusColor;
    }


    /**
     * 更新指定位置的预约状态并刷新该项
     */
    public void updateUi(int pos, String type) {
        // type is a status code as text. "5" means rebooking, which puts the item back to pending
        // 0; any other value is parsed as the status itself, so "3" gives 已取消 in gray. A
        // non-numeric type throws NumberFormatException, and pos must be within mData.
        if (type.equals("5")) {  //重新预约更新ui为待定
            mData.get(pos).setStatus(0);
        } else {
            mData.get(pos).setStatus(Integer.parseInt(type));
        }
        // Redraws only this row, which reruns convert and so refreshes the buttons, label and
        // colour from the new status.
        notifyItemChanged(pos);

    }
}
