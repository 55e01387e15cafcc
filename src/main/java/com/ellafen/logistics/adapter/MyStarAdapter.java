/*
 * Binds one rating row: the rater's avatar, name, role icon and label, the star count, the comment
 * text, and the date and minute of the comment.
 */
package com.ellafen.logistics.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.MyStarBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 星级评价: who rated, their role, the stars, the comment and its date.
 */
public class MyStarAdapter extends BaseQuickAdapter<MyStarBean.ListBean, BaseViewHolder> {

    public MyStarAdapter() {
        // The row layout is fixed, so callers pass nothing.
        super(R.layout.adapter_my_star_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStarBean.ListBean item) {
        // The avatar path is appended to the image base URL, and the head mipmap covers both
        // loading and failure.
        Glide.with(mContext)
                .load(BaseUrl.BASEIMGURL + item.getHeader())
                .dontAnimate()
                .placeholder(R.mipmap.head)
                .error(R.mipmap.head)
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.getName());
        //评价人角色（1：个人，2：司机，3：干线，4：企业）
        helper.setImageResource(R.id.iv_role, StringParamUtils.getRoleResId(item.getType()));
        helper.setText(R.id.tv_role, StringParamUtils.getRoleName(item.getType()));
        ((SimpleRatingBar) helper.getView(R.id.srb_star)).setRating(item.getStar());
        helper.setText(R.id.tv_content, item.getContent());
        // Unlike the goods list, this date keeps hours and minutes.
        helper.setText(R.id.tv_date, DateUtils.getFormatByStringDate(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
