/*
 * Binds each PersonalLineCollectBean to one row of a driver's collected lines. The row shows a
 * checkbox whose checked state and visibility come from the bean, the company name and address, an
 * avatar loaded by Glide from the image base URL, the contact name, a fixed role icon and label,
 * and the star rating. Checkbox changes are written back into whichever bean the row shows, so the
 * beans' check flags hold the selection.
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
import com.ellafen.logistics.bean.PersonalLineCollectBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

//司机收藏路线
public class DriverCollectLineAdapter extends BaseQuickAdapter<PersonalLineCollectBean, DriverCollectLineAdapter.DriverLineHolder> {

    public DriverCollectLineAdapter() {
        // The holder fields are looked up by ButterKnife in the DriverLineHolder constructor, so
        // this layout must contain every id the holder binds or building a holder throws.
        super(R.layout.adapter_fragment_line_item);
    }

    @Override
    protected void convert(DriverLineHolder helper, final PersonalLineCollectBean item) {
        helper.imageChecked.setOnCheckedChangeListener(null);
        if (item.isCheck()) {
            helper.imageChecked.setChecked(true);
        } else {
            helper.imageChecked.setChecked(false);
        }
        // Visibility follows isShow, so a bean whose show flag is false gets a row with no
        // checkbox at all.
        if (item.isShow()) {
            helper.imageChecked.setVisibility(View.VISIBLE);
        } else {
            helper.imageChecked.setVisibility(View.GONE);
        }

        // Stores the bean on the checkbox under key R.id.tv, which the listener below reads back;
        // the key only has to match that getTag call.
        helper.setTag(R.id.image_checked, R.id.tv, item);
        helper.setOnCheckedChangeListener(R.id.image_checked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reading the item from the tag means the change lands on whatever item is bound
                // now; the listener is removed before setChecked above, so re-binding a recycled
                // row writes to no item.
                PersonalLineCollectBean item = (PersonalLineCollectBean) buttonView.getTag(R.id.tv);
                item.setCheck(isChecked);
            }
        });
        // 公司 地址
        helper.tvLineName.setText(item.getAuthentication().getCompany());
        // getAuthentication is dereferenced without a null check here and below, so every bean
        // shown must carry authentication data.
        helper.tvAddress.setText(item.getAuthentication().getAddress());
        // 头像 名字
        Glide.with(mContext).load(BaseUrl.BASEIMGURL + item.getHeader()).dontAnimate()
                .placeholder(R.mipmap.head).error(R.mipmap.head)
                .into(helper.imageHeader);
        helper.tvName.setText(item.getAuthentication().getName());

        // 角色
        helper.imageRole.setImageResource(R.drawable.icon_role_ganxian);
        helper.tvRole.setText("干线");
        //五角星
        helper.ratingBar.setRating(item.getStar());

    }

    final class DriverLineHolder extends BaseViewHolder {
        @BindView(R.id.image_checked)
        CheckBox imageChecked;
        @BindView(R.id.adapter_item_company_name_tv)
        TextView tvLineName;
        @BindView(R.id.tv_spec)
        TextView tvAddress;
        @BindView(R.id.adapter_item_company_header_iv)
        ImageView imageHeader;
        @BindView(R.id.adapter_item_company_username_tv)
        TextView tvName;
        @BindView(R.id.company_item_role_iv)
        ImageView imageRole;
        @BindView(R.id.company_item_role_tv)
        TextView tvRole;
        @BindView(R.id.adapter_item_company_rating)
        SimpleRatingBar ratingBar;

        public DriverLineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
