/*
 * Shows city names as tags, one MyCityListBean per adapter_tag_layout row, writing each name into
 * tv_name_city.
 */
package com.ellafen.logistics.adapter;

import android.view.View;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.MyCityListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityAdapter extends BaseQuickAdapter<MyCityListBean, CityAdapter.MyViewHolder> {


    public CityAdapter() {
        super(R.layout.adapter_tag_layout);
    }



    @Override
    protected void convert(MyViewHolder helper, MyCityListBean item) {
        // Sets the text through the holder's id lookup, since MyViewHolder declares no fields.
        helper.setText(R.id.tv_name_city, item.getName());
    }

    static class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
