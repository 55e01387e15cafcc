/*
 * Shows collected goods listings in adapter_fragement_goods_item rows. Each row has a selectable
 * checkbox backed by the bean's check and show flags, and shows the route, category,
 * type/length/model spec, and the poster's avatar, username, rating and role. Checkbox changes are
 * written back to the bean found in the view's tag, so the list itself records which rows are
 * selected. Rows use DriverGoodsHolder, whose view fields ButterKnife fills in its constructor.
 */
package com.ellafen.logistics.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalGoodsCollectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 收藏的货源列表的adapter
 */
public class MyCollectGoodsListAdapter extends BaseQuickAdapter<PersonalGoodsCollectBean, MyCollectGoodsListAdapter.DriverGoodsHolder> {
    public MyCollectGoodsListAdapter() {
        super(R.layout.adapter_fragement_goods_item);
    }


    @Override
    protected void convert(DriverGoodsHolder helper, final PersonalGoodsCollectBean item) {
        // 先移除复用 holder 上的旧监听，避免 setChecked 时改写上一个对象
        helper.imageChecked.setOnCheckedChangeListener(null);
        // The box is set from isCheck while no listener is attached, so this write does not reach
        // any bean.
        if (item.isCheck()) {
            helper.imageChecked.setChecked(true);
        } else {
            helper.imageChecked.setChecked(false);
        }
        if (item.isShow()) {
            helper.imageChecked.setVisibility(View.VISIBLE);
        } else {
            helper.imageChecked.setVisibility(View.GONE);
        }

        // 此处的 tag 设置是为了当 holder 复用时，不会被最后设置的那个对象覆盖
        helper.setTag(R.id.image_checked, R.id.tv, item);
        // The listener reads the bean from the view's tag instead of capturing item, so it always
        // updates the bean now bound to this row.
        helper.setOnCheckedChangeListener(R.id.image_checked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PersonalGoodsCollectBean item = ((PersonalGoodsCollectBean) buttonView.getTag(R.id.tv));
                item.setCheck(isChecked);
            }
        });
        // Both addresses have every comma removed, e.g. start "A,B" and end "C" give "AB-C".
        helper.address_tv.setText(item.getStart_address().replace(",", "") + "-" + item.getEnd_address().replace(",", ""));
        // Category 0 shows the first label; every other value shows the second.
        helper.category_tv.setText(item.getCategory() == 0 ? "整" : "零");
        // Parts are joined with slashes as given, so a null part appears as the text "null".
        helper.type_tv.setText(item.getGoods_type() + "/" + item.getLength() + "/" + item.getModel());
        // Avatar, name, rating and role are written only when userinfo is present; otherwise these
        // views keep what this holder last showed.
        if (item.getUserinfo() != null) {
            Glide.with(mContext).load(item.getUserinfo().getHeader()).dontAnimate().placeholder(R.mipmap.head)
                    .error(R.mipmap.head).into(helper.header_iv);
            helper.username_tv.setText(item.getUserinfo().getUsername());
            helper.ratingBar.setRating(item.getUserinfo().getStar());

            // PERSONAL, DRIVER and LINE get their own icon and label; every other role value,
            // including an unknown code, falls through to the company icon and label.
            int role = item.getUserinfo().getRole();
            if (role == BaseFragment.RoleType.PERSONAL) {
                helper.role_iv.setImageResource(R.drawable.icon_role_geren);
                helper.role_name_tv.setText("个人");
            } else if (role == BaseFragment.RoleType.DRIVER) {
                helper.role_iv.setImageResource(R.drawable.icon_role_siji);
                helper.role_name_tv.setText("司机");
            } else if (role == BaseFragment.RoleType.LINE) {
                helper.role_iv.setImageResource(R.drawable.icon_role_ganxian);
                helper.role_name_tv.setText("干线");
            } else {
                helper.role_iv.setImageResource(R.drawable.icon_role_qiye);
                helper.role_name_tv.setText("企业");
            }

        }


    }

    /**
     * Holder whose view fields ButterKnife fills in its constructor; convert reads them directly
     * and relies on them being set.
     */
    final class DriverGoodsHolder extends BaseViewHolder {
        @BindView(R.id.image_checked)
        CheckBox imageChecked;
        @BindView(R.id.adapter_item_goods_address_tv)
        TextView address_tv;
        @BindView(R.id.adapter_item_goods_category_tv)
        TextView category_tv;
        @BindView(R.id.tv_spec)
        TextView type_tv;
        @BindView(R.id.iv_header)
        ImageView header_iv;
        @BindView(R.id.adapter_item_goods_username_tv)
        TextView username_tv;
        @BindView(R.id.adapter_item_goods_role_iv)
        ImageView role_iv;
        @BindView(R.id.adapter_item_goods_role_name_tv)
        TextView role_name_tv;
        @BindView(R.id.adapter_item_goods_rating_srb)
        SimpleRatingBar ratingBar;

        public DriverGoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
