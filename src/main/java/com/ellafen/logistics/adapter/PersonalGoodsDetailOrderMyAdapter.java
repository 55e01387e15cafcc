/*
 * Fills each row of a PersonalMyOrderBean list with a date, the user's head image, name, role,
 * count and star rating, the contact icons, and a goods route and specification section. convert
 * reads the bean's user info and goods. For each part, the set branch and the reset branch write
 * the same views, so a row keeps no user or contact data from an earlier bean. Views are reached
 * through MyHolder fields filled by the binding, and through BaseViewHolder's id-based setters.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PersonalGoodsDetailOrderMyAdapter extends BaseQuickAdapter<PersonalMyOrderBean, PersonalGoodsDetailOrderMyAdapter.MyHolder> {

    /**
     * Each row is inflated from this layout. It must contain every id bound in MyHolder and every
     * id used by the setters in convert.
     */
    public PersonalGoodsDetailOrderMyAdapter() {
        super(R.layout.adapter_personal_my_item_order_my);
    }

    /**
     * Called for every bind, including recycled rows, so every view is set here.
     */
    @Override
    protected void convert(MyHolder helper, PersonalMyOrderBean item) {
        // With no user info, the SMS and call icons are hidden.
        if (null != item.getUserInfo()) {
            // A vip value of 0 hides both contact icons; any other value shows them.
            if (item.getUserInfo().getVip() == 0) {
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
        helper.tvYuyueTime.setText(DateUtils.getFormatByStringDate(item.getAdd_time(), "yyyy-MM-dd"));
        if (item.getUserInfo() != null) {
            if (item.getUserInfo().getAuthentication() != null) {
                // The head image and name come from authentication; a row without it shows the
                // default image and no name.
                Glide.with(mContext).load(BaseUrl.BASEIMGURL + item.getUserInfo().getHeader())
                        .placeholder(R.mipmap.default1)
                        .dontAnimate()
                        .error(R.mipmap.default1)
                        .into(helper.itemMyOrderHeadIconIv);
                // Appending "" turns the value into a String, so a null name shows as the text
                // "null".
                helper.tvName.setText(item.getUserInfo().getAuthentication().getName() + "");
            } else {
                Glide.with(mContext).load(R.mipmap.default1)
                        .dontAnimate()
                        .into(helper.itemMyOrderHeadIconIv);
                helper.tvName.setText("");
            }
            helper.tvChangeCount.setText(item.getUserInfo().getCount() + "");
            // The role code picks both the icon and the label through StringParamUtils.
            helper.ivRole.setImageResource(StringParamUtils.getRoleResId(item.getUserInfo().getRole()));
            helper.tvRoleNameCardnum.setText(StringParamUtils.getRoleName(item.getUserInfo().getRole()));
            helper.srbCount.setRating(item.getUserInfo().getStar());
        } else {
            // Without user info, every view the branch above sets is reset: default head image,
            // empty name and count, no role icon and a zero rating.
            Glide.with(mContext).load(R.mipmap.default1)
                    .dontAnimate()
                    .into(helper.itemMyOrderHeadIconIv);
            helper.tvName.setText("");
            helper.tvChangeCount.setText("");
            helper.ivRole.setImageDrawable(null);
            helper.tvRoleNameCardnum.setText("");
            helper.srbCount.setRating(0);
        }
        if (item.getGoods() == null) {
            // setGone shows the view when the flag is true and sets it to GONE when the flag is
            // false, so a bean without goods hides the location row and the specification.
            helper.setGone(R.id.ll_location, false);
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.ll_location, true);
            helper.setGone(R.id.tv_spec, true);
            // The address shows only when both ends are non-empty; otherwise tv_address is
            // cleared.
            if (!TextUtils.isEmpty(item.getGoods().getStart_address())
                    && !TextUtils.isEmpty(item.getGoods().getEnd_address())) {
                helper.setText(R.id.tv_address, item.getGoods().getStart_address() + "/" + item.getGoods().getEnd_address());
            } else {
                helper.setText(R.id.tv_address, "");
            }
            // Type, length and model must all be non-empty. For example, type "T", length "9.6"
            // and model "M" give "T/9.6/M"; if any part is empty, the text is cleared.
            if (!TextUtils.isEmpty(item.getGoods().getGoods_type()) && !TextUtils.isEmpty(item.getGoods().getLength()) && !TextUtils.isEmpty(item.getGoods().getModel())) {
                helper.setText(R.id.tv_spec, item.getGoods().getGoods_type() + "/" + item.getGoods().getLength() + "/" + item.getGoods().getModel());
            } else {
                helper.setText(R.id.tv_spec, "");
            }
            // Category 0 selects the first label; any other value selects the second.
            helper.setText(R.id.tv_goods_type, item.getGoods().getCategory() == 0 ? "整" : "零");
        }
        // Registers these four ids so that a tap on one of them reaches the adapter's item-child
        // click listener together with this row's position.
        helper.addOnClickListener(R.id.item_my_order_call_phone_iv);
        helper.addOnClickListener(R.id.tv_rejust_btn);
        helper.addOnClickListener(R.id.tv_agree_btn);
        helper.addOnClickListener(R.id.iv_sms);
    }

    public static class MyHolder extends BaseViewHolder {
        @BindView(R.id.item_my_order_head_icon_iv)
        ImageView itemMyOrderHeadIconIv;
        @BindView(R.id.item_my_order_call_phone_iv)
        ImageView itemMyOrderCallPhoneIv;
        @BindView(R.id.item_my_order_username_ll)
        LinearLayout itemMyOrderUsernameLl;
        @BindView(R.id.tv_rejust_btn)
        TextView tvRejustBtn;
        @BindView(R.id.tv_agree_btn)
        TextView tvAgreeBtn;
        @BindView(R.id.item_order_bottom_ll)
        LinearLayout itemOrderBottomLl;
        @BindView(R.id.tv_yuyue_time)
        TextView tvYuyueTime;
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
            // Runs after super so the holder's view is already set. From here on, every annotated
            // field refers to its row view. The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
