/*
 * Shows banner images in a ViewPager it creates itself, one ImageView per page, loaded with Glide.
 * setList copies the data into the view's own list, sets the height from the width, rebuilds the
 * pages and goes back to the first one; the adapter reads that list for every page it builds.
 * Subclasses reach the pager through the protected field to change its look.
 */
package com.ellafen.logistics.widget.MybannerView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of full-width pictures that the user pages through; a tap on a picture reports its
 * position to OnBannerItemClickListener.
 */
public class MyBannerView extends FrameLayout {

    protected ViewPager viewPager;
    /**
     * Owned by this view; the adapter's page count and its pages come only from this list.
     */
    private List<BannerBean> list = new ArrayList<>();
    private OnBannerItemClickListener listener;
    // setList makes the height the width divided by this: 2 here, 3 for ScalBannerView.
    private final int heightDivisor;

    public MyBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 2);
    }

    protected MyBannerView(Context context, AttributeSet attrs, int heightDivisor) {
        super(context, attrs);
        this.heightDivisor = heightDivisor;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // adapter is declared further down, but as a field initializer it is already set before
        // this constructor body runs.
        viewPager.setAdapter(adapter);
    }

    /**
     * Shows the pictures; the banner's height becomes the given width divided by heightDivisor.
     */
    public void setList(List<BannerBean> data, int width) {
        // Copying into the view's own list means later changes to the caller's list do not reach
        // the pager; null shows no pages.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        // Without layout params, or with a width of 0 or less, the height is left as it is; a
        // width of 1080 gives 540 here and 360 with a divisor of 3.
        if (getLayoutParams() != null && width > 0) {
            getLayoutParams().height = width / heightDivisor;
            setLayoutParams(getLayoutParams());
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerItemClickListener {
        void onClick(int position);
    }

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide shows the loading picture until the image arrives, and the fail picture if it
            // cannot be loaded.
            Glide.with(getContext()).load(list.get(position).getImg())
                    .placeholder(R.mipmap.company_loading).error(R.mipmap.company_fail)
                    .into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the page's index in the list, fixed at the time the page was
                        // built.
                        listener.onClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilds every page when the list changes.
            return POSITION_NONE;
        }
    };
}
