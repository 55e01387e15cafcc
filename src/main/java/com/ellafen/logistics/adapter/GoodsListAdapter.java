/*
 * Binds one goods listing per row. convert fills in the route, the load type, the spec and the
 * publish date. When a publisher is attached, it also fills in their avatar, name, role and star
 * rating. The route and the spec come from one of two field sets, and convert picks the set for
 * each item.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 货源列表: route, whole or part load, goods spec, publish date and the publisher.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout, and it must contain every view id that convert sets.
     */
    public GoodsListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        // Goods carried on a line have their line stations; the others have start and end places.
        if (TextUtils.isEmpty(item.getT_address()) && TextUtils.isEmpty(item.getX_address())) {
            // Example: start "A,B,C" and a null end show as "ABC-暂无数据", because showAddress drops
            // commas and replaces null.
            helper.setText(R.id.tv_location, showAddress(item.getStart_address()) + "-" + showAddress(item.getEnd_address()));
            // In this branch the spec joins goods type, length and model with slashes.
            helper.setText(R.id.tv_spec, item.getGoods_type() + "/" + item.getLength() + "/" + item.getModel());
        } else {
            // Items with either line station set use those stations for the route, even if the
            // other station is empty.
            helper.setText(R.id.tv_location, showAddress(item.getT_address()) + "-" + showAddress(item.getX_address()));
            // Line goods show weight and volume instead of type, length and model.
            helper.setText(R.id.tv_spec, item.getGoods_weight() + "/" + item.getGoods_volume());
        }
        //类型（0:整车；1:零担）
        helper.setText(R.id.tv_zhen, item.getCategory() == 0 ? "整" : "零");
        // Only the day part of the create time is shown.
        helper.setText(R.id.tv_date, DateUtils.getFormatByStringDate(item.getCreate_time(), "yyyy-MM-dd"));
        //发布人
        if (item.getUserinfo() != null) {
            // The avatar path is appended to the image base URL. The head mipmap shows while the
            // image loads and also if loading fails.
            Glide.with(mContext)
                    .load(BaseUrl.BASEIMGURL + item.getUserinfo().getHeader())
                    .dontAnimate()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .into((ImageView) helper.getView(R.id.iv_header));
            helper.setText(R.id.tv_name, item.getUserinfo().getUsername());
            // The icon and the label come from StringParamUtils by the same role value, so they
            // always match each other.
            helper.setImageResource(R.id.iv_role, StringParamUtils.getRoleResId(item.getUserinfo().getRole()));
            helper.setText(R.id.tv_role, StringParamUtils.getRoleName(item.getUserinfo().getRole()));
            ((SimpleRatingBar) helper.getView(R.id.srb_count)).setRating(item.getUserinfo().getStar());
        }
    }

    /**
     * Places come as "province,city,area"; the commas are dropped and a missing place shows the
     * placeholder.
     */
    private static String showAddress(String address) {
        // Example: "X,Y,Z" becomes "XYZ", and an empty string stays empty rather than showing the
        // placeholder.
        return address == null ? "暂无数据" : address.replace(",", "");
    }
}
