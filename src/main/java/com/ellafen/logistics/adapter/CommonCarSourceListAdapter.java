/*
 * Fills common car-source rows from CommonCarSourceBean items using a layout given by the caller.
 * Each row shows the route, the plate/length/spec text, the avatar and the user name.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommonCarSourceListAdapter extends BaseQuickAdapter<CommonCarSourceBean, BaseViewHolder> {
    public CommonCarSourceListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCarSourceBean item) {
        // A null end shows "暂无数据" (no data), and commas are removed, e.g. start "A,B" and end
        // "C,D" give "AB-CD".
        helper.setText(R.id.adapter_item_common_car_source_address_tv, (item.getStartAddress() == null ? "暂无数据" : item.getStartAddress().replace(",", "")) + "-" + (item.getEndAddress() == null ? "暂无数据" : item.getEndAddress().replace(",", "")));
        // Joined with "/", e.g. plate "P1", length "9.6", spec "4" give "P1/9.6/4".
        helper.setText(R.id.adapter_item_common_car_source_type_tv, item.getPlate() + "/" + item.getLength() + "/" + item.getSpec());
        Glide.with(mContext).load(item.getHeader())
                .placeholder(R.mipmap.head)
                .error(R.mipmap.head)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.adapter_item_common_car_source_header_iv));
        helper.setText(R.id.adapter_item_common_car_source_username_tv, item.getName());
    }
}
