/*
 * Lists the cargo sources a driver has collected, using DriverGoodsHolder rows. Like the
 * collected-company list, convert sets the selection checkbox from the bean's check and show
 * flags, and a listener writes each toggle back into the bean stored as the checkbox tag. Each row
 * then shows the route, a category label, a spec line, and, when user info exists, the poster's
 * header, name, role and rating.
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
import com.ellafen.logistics.net.base.BaseUrl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 司机-个人：收藏货源
 */

public class DriverCollectGoodsAdapter extends BaseQuickAdapter<PersonalGoodsCollectBean, DriverCollectGoodsAdapter.DriverGoodsHolder> {

    public DriverCollectGoodsAdapter() {
        super(R.layout.adapter_fragement_goods_item);
    }

    @Override
    protected void convert(DriverGoodsHolder helper, PersonalGoodsCollectBean item) {
        // The listener is detached before setChecked, so restoring state on a reused row cannot
        // flip the check flag of the item it showed before.
        helper.imageChecked.setOnCheckedChangeListener(null);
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
        // The tag under key R.id.tv holds the current bean, and the listener looks it up so each
        // toggle updates the right item.
        helper.setTag(R.id.image_checked,R.id.tv,item);
        helper.setOnCheckedChangeListener(R.id.image_checked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PersonalGoodsCollectBean item = (PersonalGoodsCollectBean) buttonView.getTag(R.id.tv);
                item.setCheck(isChecked);
            }
        });
        // The route is start and end joined by a dash, for example "A" and "B" give "A-B". A null
        // address appears as the text "null" through string concatenation.
        helper.tvLocation.setText(item.getStart_address() + "-" + item.getEnd_address());
        //类型（0:整车；1:零担）
        if (item.getCategory() == 0) {   //0:整车；
            helper.tvZheng.setText("整");
        } else if (item.getCategory() == 1) {   //1:零担；
            helper.tvZheng.setText("零");
        }

        // The spec is goods type, length and model joined by slashes, for example "x/y/z".
        helper.tvSpec.setText(item.getGoods_type() + "/" + item.getLength() + "/" + item.getModel());
        //用户信息
        if (item.getUserinfo() != null) {
            Glide.with(mContext)
                    .load(BaseUrl.BASEIMGURL + item.getUserinfo().getHeader())
                    .dontAnimate()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .into(helper.ivHeader);
            helper.tvName.setText(item.getUserinfo().getUsername());
            //角色（1：个人，2：司机，3：干线司机，4：企业）
            if (item.getUserinfo().getRole() == BaseFragment.RoleType.PERSONAL) {
                helper.imageRole.setImageResource(R.drawable.icon_role_geren);
                helper.tvRole.setText("个人");
            } else if (item.getUserinfo().getRole() == BaseFragment.RoleType.DRIVER) {
                helper.imageRole.setImageResource(R.drawable.icon_role_siji);
                helper.tvRole.setText("司机");
            } else if (item.getUserinfo().getRole() == BaseFragment.RoleType.LINE) {
                helper.imageRole.setImageResource(R.drawable.icon_role_ganxian);
                helper.tvRole.setText("干线");
            } else if (item.getUserinfo().getRole() == BaseFragment.RoleType.COMPANY) {
                helper.imageRole.setImageResource(R.drawable.icon_role_qiye);
                helper.tvRole.setText("企业");
            }
            // The rating comes from the poster's user info, not from the goods item.
            helper.ratingBar.setRating(item.getUserinfo().getStar());
        }
    }

    /**
     * This is a non-static inner holder whose fields are assigned by its binding class when it is
     * constructed.
     */
    final class DriverGoodsHolder extends BaseViewHolder {
        @BindView(R.id.image_checked)
        CheckBox imageChecked;
        @BindView(R.id.adapter_item_goods_address_tv)
        TextView tvLocation;
        @BindView(R.id.adapter_item_goods_category_tv)
        TextView tvZheng;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.adapter_item_goods_username_tv)
        TextView tvName;
        @BindView(R.id.adapter_item_goods_role_iv)
        ImageView imageRole;
        @BindView(R.id.adapter_item_goods_role_name_tv)
        TextView tvRole;
        @BindView(R.id.adapter_item_goods_rating_srb)
        SimpleRatingBar ratingBar;

        public DriverGoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
