/*
 * Binds collected-line entries to rows that show a selection checkbox, a head image, a name, a
 * company, an address, a rating and a fixed role. The checkbox is tied to its bean through a view
 * tag, and its listener writes each toggle back into the bean. Selection state therefore lives in
 * the data list rather than in recycled views. isShow decides whether the checkbox is visible at
 * all.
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
import com.ellafen.logistics.utils.StringParamUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PersonalMyCollectLineListAdapter extends BaseQuickAdapter<PersonalLineCollectBean, PersonalMyCollectLineListAdapter.MyVH> {

    public PersonalMyCollectLineListAdapter() {
        super(R.layout.adapter_personal_mycollect_company_list_item);
    }

    @Override
    protected void convert(PersonalMyCollectLineListAdapter.MyVH helper, final PersonalLineCollectBean item) {
        // The listener must be removed before setChecked. The old listener still reads the tag of
        // the previously bound bean, so setting this bean's state would otherwise be written into
        // that other bean.
        helper.setOnCheckedChangeListener(R.id.ckb_item, null);
        if (item.isCheck()) {
            helper.ckbItem.setChecked(true);
        } else {
            helper.ckbItem.setChecked(false);
        }
        if (item.isShow()) {
            helper.ckbItem.setVisibility(View.VISIBLE);
        } else {
            helper.ckbItem.setVisibility(View.GONE);
        }
        // Stores the bean on the checkbox under the R.id.tv key; the listener reads the bean from
        // there instead of using the captured item.
        helper.setTag(R.id.ckb_item, R.id.tv, item);
        helper.setOnCheckedChangeListener(R.id.ckb_item, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PersonalLineCollectBean item = (PersonalLineCollectBean) buttonView.getTag(R.id.tv);
                item.setCheck(isChecked);
            }
        });
        // The head URL is BASEIMGURL followed by the header path. The default head icon shows
        // while the image loads and if the load fails.
        Glide.with(mContext).load(BaseUrl.BASEIMGURL + item.getHeader())
                .dontAnimate()
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head)
                .into(helper.companyItemPersonUrl);
        // Name, company and address are set only when authentication is present; otherwise they
        // are cleared.
        if (item.getAuthentication() != null) {
            helper.companyItemPersonName.setText(item.getAuthentication().getName() + "");
            helper.tvCompanyName.setText(item.getAuthentication().getCompany() + "");
            helper.tvCompanyAddress.setText(item.getAuthentication().getAddress() + "");
        } else {
            helper.companyItemPersonName.setText("");
            helper.tvCompanyName.setText("");
            helper.tvCompanyAddress.setText("");
        }
        helper.companyItemRating.setRating(item.getStar());
        // The role code is fixed at 3 for every row, so the label and icon do not depend on the
        // bean.
        helper.setText(R.id.tv_role, StringParamUtils.getRoleName(3));
        helper.setImageResource(R.id.iv_role, StringParamUtils.getRoleResId(3));
    }

    public static class MyVH extends BaseViewHolder {
        @BindView(R.id.ckb_item)
        CheckBox ckbItem;
        @BindView(R.id.company_item_person_url)
        ImageView companyItemPersonUrl;
        @BindView(R.id.company_item_person_name)
        TextView companyItemPersonName;
        @BindView(R.id.company_item_person_auth)
        ImageView companyItemPersonAuth;
        @BindView(R.id.company_item_rating)
        SimpleRatingBar companyItemRating;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_company_address)
        TextView tvCompanyAddress;

        public MyVH(View itemView) {
            super(itemView);
            // After bind, the checkbox and the other annotated fields refer to this row's views.
            ButterKnife.bind(this, itemView);
        }
    }
}
