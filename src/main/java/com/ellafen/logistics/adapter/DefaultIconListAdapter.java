/*
 * Shows a grid or list of preset icons in which at most one entry is marked as chosen. changeData
 * rewrites the checked flag of every bean and refreshes the list. convert then loads each icon by
 * resource id and shows the check mark only on the chosen bean.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.DefaultIconBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DefaultIconListAdapter extends BaseQuickAdapter<DefaultIconBean,DefaultIconListAdapter.MyHolderView> {

    public DefaultIconListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * This is a single-choice selection. For example, with four items and pos 2, only item 2
     * becomes checked. A pos outside 0 to size-1 unchecks every item.
     */
    public void changeData(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            if (pos == i) {
                getData().get(i).setIschecked(true);
            } else {
                getData().get(i).setIschecked(false);
            }
        }
        // A full refresh is used because any row's check mark may have changed.
        notifyDataSetChanged();
    }



    @Override
    protected void convert(MyHolderView helper, DefaultIconBean item) {
        // The icon is a resource id loaded through Glide. The view is found by getView rather than
        // through the bound field.
        Glide.with(mContext).load(item.getResourceId()).into((ImageView)helper.getView(R.id.default_icon_iv));
        if(item.ischecked()){
            helper.setVisible(R.id.default_icon_checked_iv,true);
        }else{
            helper.setVisible(R.id.default_icon_checked_iv,false);
        }
    }

    public static class MyHolderView extends BaseViewHolder {
        @BindView(R.id.default_icon_checked_iv)
        ImageView default_checked_iv;
        @BindView(R.id.default_icon_iv)
        ImageView default_icon_iv;
        public MyHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
