package com.ellafen.logistics.widget.ScalBannerView;

import android.content.Context;
import android.util.AttributeSet;

import com.ellafen.logistics.widget.MybannerView.MyBannerView;

/**
 * Banner of pictures as cards, the neighbours peeking in at the sides; the user pages through them
 * and a tap on a picture reports its position to OnBannerItemClickListener. Its height is a third
 * of the width given to setList.
 */
public class ScalBannerView extends MyBannerView {

    public ScalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 3);
        // Each page is narrower than the view, so the pages beside it show at the edges.
        int side = (int) (30 * getResources().getDisplayMetrics().density);
        viewPager.setPadding(side, 0, side, 0);
        // Without this, the neighbouring pages would be clipped at the padding and stay hidden.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(side / 3);
    }
}
