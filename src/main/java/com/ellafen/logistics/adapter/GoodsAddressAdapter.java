/*
 * Shows one address entry per row in a single text view, picking the field by the entry's level: 0
 * gives province, 1 city, 2 area and 3 name.
 */
package com.ellafen.logistics.adapter;

import android.view.View;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.GoodsAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsAddressAdapter extends BaseQuickAdapter<GoodsAddress, GoodsAddressAdapter.MyViewHolder> {
    public GoodsAddressAdapter() {
        super(R.layout.adapter_tag_layout);
    }

    @Override
    protected void convert(MyViewHolder helper, GoodsAddress item) {
        // For a level outside 0 to 3 no branch runs and the text view is left as it was.
        if (item.getLevel() == 0) {
            helper.setText(R.id.tv_name_city, item.getProvince());
        } else if (item.getLevel() == 1) {
            helper.setText(R.id.tv_name_city, item.getCity());
        } else if (item.getLevel() == 2) {
            helper.setText(R.id.tv_name_city, item.getArea());
        } else if (item.getLevel() == 3) {
            helper.setText(R.id.tv_name_city, item.getName());
        }
    }

    static class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
