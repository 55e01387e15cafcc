/*
 * Fills each row of a list of PersonalMyOrderBean bookings, with BaseQuickAdapter creating a
 * MyHolder and calling convert per position. convert draws from three sources, each with a branch
 * for when it is absent. The status code picks the label, its color and which action buttons show.
 * The goods object picks whether the route and spec lines appear and what they read. The user info
 * picks the contact buttons, booking time, header image, name, count, role and rating. Last, taps
 * on the phone, SMS, delete and cancel views are registered so they reach the adapter's
 * child-click listener.
 */
package com.ellafen.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PersonalGoodsDetailMyOrderAdapter extends BaseQuickAdapter<PersonalMyOrderBean, PersonalGoodsDetailMyOrderAdapter.MyHolder> {
    public PersonalGoodsDetailMyOrderAdapter() {
        super(R.layout.adapter_personal_my_item_my_order);
    }

    @Override
    protected void convert(MyHolder helper, PersonalMyOrderBean item) {
        // With no user info the phone and SMS buttons are hidden.
        if (item.getUserInfo() != null) {
            // A vip value of 0 hides both contact buttons; any other value shows them.
            if (item.getUserInfo().getVip() == 0) {
                //不显示拨号的电话按钮
                helper.ivSms.setVisibility(View.GONE);
                helper.itemMyOrderCallPhoneIv.setVisibility(View.GONE);
            } else {
                helper.ivSms.setVisibility(View.VISIBLE);
                helper.itemMyOrderCallPhoneIv.setVisibility(View.VISIBLE);
            }
        } else {
            helper.ivSms.setVisibility(View.GONE);
            helper.itemMyOrderCallPhoneIv.setVisibility(View.GONE);
        }
        // Status 1 reads 已同意 in blue and hides the whole action row. A status outside 0 to 3
        // matches none of these branches and leaves the label and buttons as they were.
        if(item.getStatus() ==1){
            helper.setText(R.id.tv_status,"已同意").setTextColor(R.id.tv_status, UIUtils.getColor(R.color.blue));
            helper.adapterItemOrderStatusRl.setVisibility(View.GONE);
        }
        // Status 0 shows the action row with only the cancel view, labelled 取消预约.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_status,"等待中").setTextColor(R.id.tv_status, UIUtils.getColor(R.color.yellow));
            helper.adapterItemOrderStatusRl.setVisibility(View.VISIBLE);
            helper.tvCancelyuyue .setVisibility(View.VISIBLE);
            helper.tvCancelyuyue.setText("取消预约");
            helper.tvDelete.setVisibility(View.GONE);
        }
        // Status 2 shows the action row with only the delete view.
        if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status,"已拒绝").setTextColor(R.id.tv_status, UIUtils.getColor(R.color.red));
            helper.adapterItemOrderStatusRl.setVisibility(View.VISIBLE);
            helper.tvCancelyuyue .setVisibility(View.GONE);
            helper.tvDelete.setVisibility(View.VISIBLE);
        }
        // Status 3 shows both views and relabels the cancel view 重新预约, so one tap on
        // tv_cancelyuyue stands for cancelling at status 0 and rebooking at status 3.
        if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status,"已取消").setTextColor(R.id.tv_status, UIUtils.getColor(R.color.gray1));
            helper.adapterItemOrderStatusRl.setVisibility(View.VISIBLE);
            helper.tvCancelyuyue .setVisibility(View.VISIBLE);
            helper.tvCancelyuyue.setText("重新预约");
            helper.tvDelete.setVisibility(View.VISIBLE);
        }


        // With no goods the route and spec rows are hidden; with goods they are shown.
        if (item.getGoods() == null) {
            // In setGone the flag means visible, so false here hides the view and true below shows
            // it.
            helper.setGone(R.id.ll_location, false);//不显示装载地-卸载地
            helper.setGone(R.id.tv_spec, false);//不显示运输物品信息
        } else {
            helper.setGone(R.id.ll_location, true);
            helper.setGone(R.id.tv_spec, true);
            // Route text is set only when both ends are present; otherwise it is cleared.
            if (!TextUtils.isEmpty(item.getGoods().getStart_address()) && !TextUtils.isEmpty(item.getGoods().getEnd_address())) {
                // For example, a start A and an end B show as A/B.
                helper.setText(R.id.tv_address, item.getGoods().getStart_address()+ "/" + item.getGoods().getEnd_address());
            } else {
                helper.setText(R.id.tv_address, "");
            }
            // The spec line needs all three parts; one empty part clears it.
            if (!TextUtils.isEmpty(item.getGoods().getGoods_type())
                    && !TextUtils.isEmpty(item.getGoods().getLength())
                    && !TextUtils.isEmpty(item.getGoods().getModel()) ) {
                // For example, type T, length L and model M show as T/L/M.
                helper.setText(R.id.tv_spec, item.getGoods().getGoods_type() + "/" + item.getGoods().getLength() + "/" + item.getGoods().getModel());
            } else {
                helper.setText(R.id.tv_spec, "");
            }
            // A category of 0 shows 整; any other value shows 零.
            helper.setText(R.id.tv_goods_type, (item.getGoods().getCategory()==0 )?"整":"零" );
        }
        if (item.getUserInfo() != null) {
            // The booking time is formatted as year-month-day and set only when user info exists.
            helper.setText(R.id.tv_yuyue_time,  DateUtils.getFormatByStringDate(item.getAdd_time(), "yyyy-MM-dd") );
            // Header and name need authentication data, so without it the row shows the default
            // image and no name.
            if (item.getUserInfo().getAuthentication() != null) {
                Glide.with( mContext )
                        .load( BaseUrl.BASEIMGURL + item.getUserInfo().getHeader()  )
                        .placeholder( R.mipmap.default1 )
                        .dontAnimate( )
                        .error( R.mipmap.default1 )
                        .into( helper.itemMyOrderHeadIconIv );

                helper.tvName.setText( item.getUserInfo().getAuthentication().getName() + "");
            } else {
                // Loading the default image through Glide also replaces any header request still
                // pending for this recycled row.
                Glide.with( mContext )
                        .load( R.mipmap.default1 )
                        .into( helper.itemMyOrderHeadIconIv );
                helper.tvName.setText( "" );
            }
            // The count is shown as text; concatenating with an empty string converts the number.
            helper.tvChangeCount.setText(item.getUserInfo().getCount() + "");
            // StringParamUtils maps the role code to both the icon and the label, so the two
            // always come from the same role.
            helper.ivRole.setImageResource(StringParamUtils.getRoleResId(item.getUserInfo().getRole()));
            helper.tvRoleNameCardnum.setText(StringParamUtils.getRoleName(item.getUserInfo().getRole()));
            helper.srbCount.setRating(item.getUserInfo().getStar());
        } else {
            // Without user info every user field is blanked and the rating set to 0, so a recycled
            // row shows nothing of a previous user.
            helper.setText(R.id.tv_yuyue_time, "");
            Glide.with( mContext )
                    .load( R.mipmap.default1 )
                    .into( helper.itemMyOrderHeadIconIv );
            helper.tvName.setText( "" );
            helper.tvChangeCount.setText("");
            helper.ivRole.setImageDrawable(null);
            helper.tvRoleNameCardnum.setText("");
            helper.srbCount.setRating(0);
        }
        // Each registered child view sends its taps to the adapter's child-click listener instead
        // of the row's item click.
        helper.addOnClickListener(R.id.item_my_order_call_phone_iv);
        //删除预约
        helper.addOnClickListener(R.id.tv_delete);
        //取消预约
        helper.addOnClickListener(R.id.tv_cancelyuyue);
        helper.addOnClickListener(R.id.iv_sms);

    }


    /**
     * Holder whose view fields are filled at construction and read directly by convert.
     */
    public static class MyHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public MyHolder(View view) {
            super(view);
            // Binding after super fills every @BindView field before the first convert call; a
            // missing id throws here.
            ButterKnife.bind(this, view);

        }


        @BindView(R.id.my_order_time_tv)
        TextView myOrderTimeTv;

        @BindView(R.id.tv_yuyue_time)
        TextView tvYuyueTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.item_my_order_head_icon_iv)
        ImageView itemMyOrderHeadIconIv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_change_count)
        TextView tvChangeCount;
        @BindView(R.id.item_my_order_username_ll)
        LinearLayout itemMyOrderUsernameLl;
        @BindView(R.id.iv_role)
        ImageView ivRole;
        @BindView(R.id.tv_role_name_cardnum)
        TextView tvRoleNameCardnum;
        @BindView(R.id.ll_role)
        LinearLayout llRole;
        @BindView(R.id.srb_count)
        SimpleRatingBar srbCount;
        @BindView(R.id.item_my_order_call_phone_iv)
        ImageView itemMyOrderCallPhoneIv;
        @BindView(R.id.iv_sms)
        ImageView ivSms;
        @BindView(R.id.tv_cancelyuyue)
        TextView tvCancelyuyue;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        @BindView(R.id.adapter_item_order_me_status_rl)
        LinearLayout adapterItemOrderStatusRl;//显示订单操作信息状态；取消预约和删除预约点击；

    }
}
