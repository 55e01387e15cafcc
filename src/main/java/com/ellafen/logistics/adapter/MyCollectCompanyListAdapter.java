/*
 * Shows collected companies in adapter_fragment_line_item rows. Each row has a checkbox driven by
 * the item's check and show flags, and shows the company name, address, contact name, avatar and
 * star rating. Ticking a box writes the new state back into the bean, so the list's beans hold the
 * current selection for whoever reads them. Rows use DriverCompanyHolder, whose fields ButterKnife
 * fills when the holder is built.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 收藏的企业列表的adapter
 */
public class MyCollectCompanyListAdapter extends BaseQuickAdapter<PersonalCompanyCollectBean, MyCollectCompanyListAdapter.DriverCompanyHolder> {
    public MyCollectCompanyListAdapter() {
        super(R.layout.adapter_fragment_line_item);
    }


    @Override
    protected void convert(DriverCompanyHolder helper, final PersonalCompanyCollectBean item) {
        // 先移除复用 holder 上的旧监听，避免 setChecked 时改写上一个对象
        helper.imageChecked.setOnCheckedChangeListener(null);
        // The box is set from isCheck while no listener is attached, so this write does not reach
        // any bean.
        if (item.isCheck()){
            helper.imageChecked.setChecked(true);
        }else {
            helper.imageChecked.setChecked(false);
        }
        // isShow only hides the box with GONE; the stored check state is left as it is.
        if (item.isShow()){
            helper.imageChecked.setVisibility(View.VISIBLE);
        }else {
            helper.imageChecked.setVisibility(View.GONE);
        }

        // 此处的 tag 设置是为了当 holder 复用时，不会被最后设置的那个对象覆盖
        helper.setTag(R.id.image_checked,R.id.tv, item);
        // The listener reads the bean from the view's tag rather than capturing item, so it always
        // updates the bean currently bound to this row.
        helper.setOnCheckedChangeListener(R.id.image_checked, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PersonalCompanyCollectBean item=((PersonalCompanyCollectBean) buttonView.getTag(R.id.tv));
                item.setCheck(isChecked);
            }
        });
        // Name, address, avatar and username all come from getAuthentication(); only the rating
        // comes from the bean itself.
        helper.company_name_tv.setText(item.getAuthentication().getCompany());
        helper.address_tv.setText(item.getAuthentication().getAddress());
        Glide.with(mContext).load(item.getAuthentication().getHeader()).dontAnimate().placeholder(R.mipmap.head)
                .error(R.mipmap.head).into(helper.header_iv);

        helper.username_tv.setText(item.getAuthentication().getName());
        helper.ratingBar.setRating(item.getStar());
    }

    /**
     * Holder whose view fields are filled by ButterKnife in its constructor; convert reads these
     * fields directly and relies on them being set.
     */
    final class DriverCompanyHolder extends BaseViewHolder {
        @BindView(R.id.image_checked)
        CheckBox imageChecked;
        @BindView(R.id.adapter_item_company_name_tv)
        TextView company_name_tv;
        @BindView(R.id.tv_spec)
        TextView address_tv;
        @BindView(R.id.adapter_item_company_rating)
        SimpleRatingBar ratingBar;
        @BindView(R.id.adapter_item_company_header_iv)
        ImageView header_iv;
        @BindView(R.id.adapter_item_company_username_tv)
        TextView username_tv;
        public DriverCompanyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
