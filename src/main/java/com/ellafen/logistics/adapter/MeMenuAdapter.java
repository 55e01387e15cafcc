/*
 * Shows each menu entry of the list passed in at construction as an icon and a name.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.MeMenuBean;

import java.util.List;

/**
 * 我的 页菜单: each entry's icon and name.
 */
public class MeMenuAdapter extends BaseQuickAdapter<MeMenuBean, BaseViewHolder> {

    public MeMenuAdapter(@LayoutRes int layoutResId, @Nullable List<MeMenuBean> data) {
        // A null list is passed on as it is to BaseQuickAdapter.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeMenuBean item) {
        // getResId must be a drawable resource id, because it is set directly as the icon.
        helper.setImageResource(R.id.iv_menu, item.getResId());
        helper.setText(R.id.tv_menu, item.getName());
    }
}
