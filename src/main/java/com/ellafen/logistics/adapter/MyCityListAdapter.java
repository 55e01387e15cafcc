package com.ellafen.logistics.adapter;

import android.app.Activity;
import android.view.View;

import com.ellafen.logistics.bean.CityChooseBean;

/**
 * CityListAdapter for MyCityPopWindow: a click reports the place itself and its position.
 */
public class MyCityListAdapter extends CityListAdapter {

    /**
     * isVisNum: whether the number of listings of a place is shown (see CityListAdapter's
     * isHideCount).
     */
    public MyCityListAdapter(Activity activity, boolean isVisNum) {
        // isVisNum is inverted, because the parent stores isHideCount.
        super(activity, !isVisNum);
    }

    /**
     * This overload takes this class's own listener type. It wraps it so the click turns the
     * position back into the place.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // data must still hold the item at this position when the click arrives.
                listener.onItemClick(data.get(position), position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(CityChooseBean city, int position);
    }
}
