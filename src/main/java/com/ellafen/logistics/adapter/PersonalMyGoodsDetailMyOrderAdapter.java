/*
 * Fills each row of a PersonalMyOrderBean list with a colored status label, a date, and the user's
 * head image, username, count, role and star rating. convert first maps the status code to a text
 * and a color. It then either fills the user views from the bean's user info or resets them. Only
 * the call icon is registered for child clicks.
 */
package com.ellafen.logistics.adapter;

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

public class PersonalMyGoodsDetailMyOrderAdapter extends BaseQuickAdapter<PersonalMyOrderBean, PersonalMyGoodsDetailMyOrderAdapter.MyHolder> {

    public PersonalMyGoodsDetailMyOrderAdapter() {
        // Rows are inflated from this layout, which must hold every id bound in MyHolder and every
        // id used by the id-based setters.
        super(R.layout.adapter_personal_my_item_my_order);
    }

    @Override
    protected void convert(MyHolder helper, PersonalMyOrderBean item) {
        // Codes 1, 0 and 2 each set their own label and color. setText returns the holder, so
        // setTextColor is chained onto the same view. Any other code sets neither the label nor
        // the color.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已同意").setTextColor(R.id.tv_status, UIUtils.getColor(R.color.blue));
        }
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_status, "等待中").setTextColor(R.id.tv_status, UIUtils.getColor(R.color.yellow));
        }
        if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已拒绝").setTextColor(R.id.tv_status, UIUtils.getColor(R.color.red));
        }
        // This is the same view as the tvYuyueTime field, updated here through its id.
        helper.setText(R.id.tv_yuyue_time, DateUtils.getFormatByStringDate(item.getAdd_time(), "yyyy-MM-dd"));
        // Without user info, the head image, name, count, role and rating are reset.
        if (item.getUserInfo() != null) {
            Glide.with(mContext).load(BaseUrl.BASEIMGURL + item.getUserInfo().getHeader())
                    .placeholder(R.mipmap.default1)
                    .dontAnimate()
                    .error(R.mipmap.default1)
                    .into(helper.itemMyOrderHeadIconIv);
            // The name comes from the username, not from authentication. Appending "" shows a null
            // value as "null".
            helper.tvName.setText(item.getUserInfo().getUsername() + "");
            helper.tvChangeCount.setText(item.getUserInfo().getCount() + "");
            helper.ivRole.setImageResource(StringParamUtils.getRoleResId(item.getUserInfo().getRole()));
            helper.tvRoleNameCardnum.setText(StringParamUtils.getRoleName(item.getUserInfo().getRole()));
            helper.srbCount.setRating(item.getUserInfo().getStar());
        } else {
            // Resets each user view that the branch above sets, so a row without user info shows
            // the default head, empty text, no role icon and a zero rating.
            Glide.with(mContext).load(R.mipmap.default1).dontAnimate().into(helper.itemMyOrderHeadIconIv);
            helper.tvName.setText("");
            helper.tvChangeCount.setText("");
            helper.ivRole.setImageDrawable(null);
            helper.tvRoleNameCardnum.setText("");
            helper.srbCount.setRating(0);
        }
        // Only the call icon reaches the item-child click listener. The SMS view is bound but is
        // neither registered nor changed here.
        helper.addOnClickListener(R.id.item_my_order_call_phone_iv);
    }

    public static class MyHolder extends BaseViewHolder {
        @BindView(R.id.my_order_time_tv)
        TextView myOrderTimeTv;
        @BindView(R.id.item_my_order_head_icon_iv)
        ImageView itemMyOrderHeadIconIv;
        @BindView(R.id.item_my_order_call_phone_iv)
        ImageView itemMyOrderCallPhoneIv;
        @BindView(R.id.item_my_order_username_ll)
        LinearLayout itemMyOrderUsernameLl;
        @BindView(R.id.tv_yuyue_time)
        TextView tvYuyueTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_role)
        ImageView ivRole;
        @BindView(R.id.tv_role_name_cardnum)
        TextView tvRoleNameCardnum;
        @BindView(R.id.ll_role)
        LinearLayout llRole;
        @BindView(R.id.tv_change_count)
        TextView tvChangeCount;
        @BindView(R.id.srb_count)
        SimpleRatingBar srbCount;
        @BindView(R.id.iv_sms)
        ImageView ivSms;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
