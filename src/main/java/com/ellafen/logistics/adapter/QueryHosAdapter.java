/*
 * Fills each row of a list of PersonalOrderDetailBean orders from the query_hos_item layout. Each
 * row shows the order number, a start-to-end route, the goods type, length and model, and the
 * authenticated user's name and avatar. Taps on the row's delete view go to the adapter's
 * item-child click callback, so the hosting screen decides what removal means.
 */
package com.ellafen.logistics.adapter;

import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QueryHosAdapter extends BaseQuickAdapter<PersonalOrderDetailBean,BaseViewHolder> {

    public QueryHosAdapter() {
        // BaseQuickAdapter inflates this layout for every row, and convert then fills in the row's
        // views.
        super(R.layout.query_hos_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalOrderDetailBean item) {
        helper.setText(R.id.query_item_order_number,item.getOrder_sn());
        // Registering the id here is what makes delete taps reach the item-child click listener
        // set on this adapter; without it those taps are ignored.
        helper.addOnClickListener(R.id.query_item_delete);
        helper.setText(R.id.query_item_lines, StringUtils.getAddress(item.getGoods().getStart_address())+"-"+
                StringUtils.getAddress(item.getGoods().getEnd_address()));
        helper.setText(R.id.query_item_car,item.getGoods().getGoods_type()+"/"+
                item.getGoods().getLength()+"/"+
                item.getGoods().getModel());
        helper.setText(R.id.query_item_name,item.getUserInfo().getAuthentication().getName());
        // The avatar path is appended to the image base URL. The same default image shows while
        // loading and on failure, and dontAnimate stops a fade when a recycled row gets a new
        // image.
        Glide.with(mContext).load(BaseUrl.BASEIMGURL+item.getUserInfo().getHeader())
                .error(R.mipmap.default1)
                .dontAnimate().placeholder(R.mipmap.default1).into((ImageView) helper.getView(R.id.query_item_photo));
    }
}
