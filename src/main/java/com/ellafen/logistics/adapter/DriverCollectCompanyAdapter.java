/*
 * Lists the companies a driver has collected, using DriverCompanyHolder rows. convert sets each
 * row's checkbox from the bean's check and show flags and keeps the bean on the checkbox as a tag.
 * Toggling the box writes the new state back into that bean, so the bean list holds the current
 * selection. The row also shows the company details, the header image loaded from the image base
 * URL, a fixed company role and the star rating.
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
import com.ellafen.logistics.bean.PersonalCompanyCollectBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 司机-个人：收藏企业
 */

public class DriverCollectCompanyAdapter extends BaseQuickAdapter<PersonalCompanyCollectBean, DriverCollectCompanyAdapter.DriverCompanyHolder> {


    public DriverCollectCompanyAdapter() {
        super(R.layout.adapter_fragment_line_item);
    }

    @Override
    protected void convert(DriverCompanyHolder helper, PersonalCompanyCollectBean item) {
        // The old listener is removed first. Otherwise setChecked on a reused row would fire the
        // previous binding's listener and change the previous item's check flag.
        helper.imageChecked.setOnCheckedChangeListener(null);
        if (item.isCheck()) {
            helper.imageChecked.setChecked(true);
        } else {
            helper.imageChecked.setChecked(false);
        }
        // The checkbox appears only while the item's show flag is set, and GONE removes it from
        // the layout.
        if (item.isShow()) {
            helper.imageChecked.setVisibility(View.VISIBLE);
        } else {
            helper.imageChecked.setVisibility(View.GONE);
        }
        // The current bean is stored on the checkbox under key R.id.tv. The listener reads it back
        // from the button, so a toggle always updates the bean bound to that row now.
        helper.setTag(R.id.image_checked,R.id.tv,item);
        // The listener is attached after the checked state is set, so only user toggles reach it.
        helper.setOnCheckedChangeListener(R.id.image_checked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PersonalCompanyCollectBean item = (PersonalCompanyCollectBean) buttonView.getTag(R.id.tv);
                item.setCheck(isChecked);
            }
        });
        // Each item must have a non-null authentication, since its fields are read here without a
        // check.
        helper.tvCompanyName.setText(item.getAuthentication().getCompany());
        helper.tvAddress.setText(item.getAuthentication().getAddress());
        // The header path is appended to BaseUrl.BASEIMGURL. The default head is shown while
        // loading and on error.
        Glide.with(mContext)
                .load(BaseUrl.BASEIMGURL + item.getAuthentication().getHeader())
                .dontAnimate()
                .placeholder(R.mipmap.head)
                .error(R.mipmap.head)
                .into(helper.imageHeader);
        helper.tvName.setText(item.getAuthentication().getName());
        //角色（1:个人；2:司机；3:干线司机；4:企业;）
        helper.imageRole.setImageResource(R.drawable.icon_role_qiye);
        // Every row shows the company role icon and text whatever the item holds.
        helper.tvRole.setText("企业");

        helper.ratingBar.setRating(item.getStar());
    }

    final class DriverCompanyHolder extends BaseViewHolder {
        @BindView(R.id.image_checked)
        CheckBox imageChecked;
        @BindView(R.id.adapter_item_company_name_tv)
        TextView tvCompanyName;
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

        public DriverCompanyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
