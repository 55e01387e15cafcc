/*
 * Fills each company search result row with company name, address, contact name and avatar from
 * the bean's authentication data, then sets the star rating. Any empty field falls back to
 * placeholder text and the avatar falls back to the default head image, so a row never keeps text
 * or an avatar from an earlier bean.
 */
package com.ellafen.logistics.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.SearchCompanyBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class HomeCompanyListAdapter extends BaseQuickAdapter<SearchCompanyBean, BaseViewHolder> {
    public HomeCompanyListAdapter() {
        super(R.layout.company_list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchCompanyBean item) {

        // Without authentication the name, address, person and avatar views show the placeholders.
        if (item.getAuthentication() != null) {

            // TextUtils.isEmpty treats null and an empty string alike, so both show the
            // placeholder.
            if (!TextUtils.isEmpty(item.getAuthentication().getCompany())) {
                helper.setText(R.id.company_list_item_name_tv, item.getAuthentication().getCompany());

            } else {
                helper.setText(R.id.company_list_item_name_tv, "暂无数据");
            }
            if (!TextUtils.isEmpty(item.getAuthentication().getAddress())) {
                helper.setText(R.id.company_list_item_address_tv, item.getAuthentication().getAddress());
            } else {
                helper.setText(R.id.company_list_item_address_tv, "暂无数据");

            }
            if (!TextUtils.isEmpty(item.getAuthentication().getName())) {
                helper.setText(R.id.company_item_person_name, item.getAuthentication().getName());
            } else {
                helper.setText(R.id.company_item_person_name, "暂无数据");
            }
            // The header value goes to Glide as is, with no base URL added; a null or failing load
            // shows the default head image.
            Glide.with(mContext).load(item.getAuthentication().getHeader()).dontAnimate().error(R.mipmap.head)
                    .placeholder(R.mipmap.head)
                    .into((ImageView) helper.getView(R.id.company_item_person_url));
        } else {
            helper.setText(R.id.company_list_item_name_tv, "暂无数据");
            helper.setText(R.id.company_list_item_address_tv, "暂无数据");
            helper.setText(R.id.company_item_person_name, "暂无数据");
            // Loading a null model still routes through Glide, so any earlier request on this
            // recycled ImageView is replaced and the head image shows instead of a stale avatar.
            Glide.with(mContext).load((String) null).dontAnimate().error(R.mipmap.head)
                    .placeholder(R.mipmap.head)
                    .into((ImageView) helper.getView(R.id.company_item_person_url));
        }

        ((SimpleRatingBar) helper.getView(R.id.company_item_rating)).setRating(item.getStar());
    }
}
