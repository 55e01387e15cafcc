/*
 * Shows a list of companies, one row per CompanyListBean, using the MyVH holder whose views are
 * bound when it is constructed. For each row, convert copies the company name, address, contact
 * name and header picture from the bean's authentication record into the holder's views. Any empty
 * or missing value is replaced with placeholder text or the default head image. The star rating is
 * set on every non-null item.
 */
package com.ellafen.logistics.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CompanyListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 企业列表
 */

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean, CompanyListAdapter.MyVH> {

    /**
     * Rows inflate company_list_item, which must contain every id MyVH binds. The activity
     * argument is not stored.
     */
    public CompanyListAdapter(Activity mAct) {
        super(R.layout.company_list_item);
    }

    @Override
    protected void convert(MyVH viewHolder, CompanyListBean item) {
        // A null item leaves every view as the recycled row left it; a null authentication resets
        // the name, address, person and header views to placeholders and still sets the rating.
        if (item != null) {
            if (item.getAuthentication()!=null) {
                // TextUtils.isEmpty is true for both null and "", so either one shows the
                // placeholder text instead of clearing the view. The same rule applies to the
                // address and the name.
                if (!TextUtils.isEmpty(item.getAuthentication().getCompany())) {
                    viewHolder.tvComanyName.setText(item.getAuthentication().getCompany());
                } else {
                    viewHolder.tvComanyName.setText("暂无数据");
                }
                if (!TextUtils.isEmpty(item.getAuthentication().getAddress())) {
                    viewHolder.tvAddress.setText(item.getAuthentication().getAddress());
                } else {
                    viewHolder.tvAddress.setText("暂无数据");
                }
                if (!TextUtils.isEmpty(item.getAuthentication().getName())) {
                    viewHolder.tvPersonName.setText(item.getAuthentication().getName());
                } else {
                    viewHolder.tvPersonName.setText("暂无数据");
                }
                if (!TextUtils.isEmpty(item.getAuthentication().getHeader())) {
                    // The header string is passed to Glide as it is. The default head is shown
                    // while loading and if loading fails, and dontAnimate makes the result appear
                    // without a fade.
                    Glide.with(mContext)
                            .load(item.getAuthentication().getHeader())
                            .dontAnimate()
                            .error(R.mipmap.head)
                            .placeholder(R.mipmap.head)
                            .into(viewHolder.ivHeader);
                } else {
                    // Setting the default image here keeps a reused row from showing the picture
                    // of the item it displayed before.
                    viewHolder.ivHeader.setImageResource(R.mipmap.head);
                }
            } else {
                viewHolder.tvComanyName.setText("暂无数据");
                viewHolder.tvAddress.setText("暂无数据");
                viewHolder.tvPersonName.setText("暂无数据");
                viewHolder.ivHeader.setImageResource(R.mipmap.head);
            }
            // getStar is applied whether or not authentication exists, so the rating is refreshed
            // for every non-null item.
            viewHolder.simpleRatingBar.setRating(item.getStar());
        }
    }

    /**
     * The holder's fields are package-visible so that its binding class can assign and clear them.
     */
    public static class MyVH extends BaseViewHolder {
        @BindView(R.id.company_list_item_name_tv)
        TextView tvComanyName;
        @BindView(R.id.company_list_item_address_tv)
        TextView tvAddress;
        @BindView(R.id.company_item_person_url)
        ImageView ivHeader;
        @BindView(R.id.company_item_person_name)
        TextView tvPersonName;
        @BindView(R.id.company_item_rating)
        SimpleRatingBar simpleRatingBar;

        public MyVH(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before convert reads it.
            // The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
