/*
 * Renders car-source rows with BaseQuickAdapter, which inflates fragment_car_item and calls
 * convert for each CarSourceBean. convert fills the route, plate, creation date, length and spec,
 * avatar, name and star rating. Each text field it sets falls back to the no_data string when its
 * value is empty, so a recycled row never shows the previous item's text there. Views are reached
 * through fields that ButterKnife binds in the holder.
 */
package com.ellafen.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class CarResourceAdapter extends BaseQuickAdapter<CarSourceBean, CarResourceAdapter.CarResourceHolder> {

    public CarResourceAdapter() {
        // Only the layout is given; the item list is supplied through BaseQuickAdapter's own data
        // methods.
        super(R.layout.fragment_car_item);
    }

    @Override
    protected void convert(CarResourceHolder helper, CarSourceBean item) {
        // A null item leaves the row as it was last bound.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getStartAddress()) && !TextUtils.isEmpty(item.getEndAddress())) {
                // Both ends are needed. Each end goes through StringUtils.getAddress, and the two
                // results are joined with "-".
                helper.tvDestination.setText(StringUtils.getAddress(item.getStartAddress()) + "-" + StringUtils.getAddress(item.getEndAddress()));
            } else {
                helper.tvDestination.setText(R.string.no_data);
            }
            if (!TextUtils.isEmpty(item.getCarCode())) {
                helper.tvLicence.setText(item.getCarCode());
            } else {
                helper.tvLicence.setText(R.string.no_data);
            }

            if (!TextUtils.isEmpty(item.getCreate_time())) {
                // The creation time is reformatted by DateUtils with the pattern yyyy-MM-dd, and
                // the result is turned into a string by concatenation.
                helper.tvDate.setText(DateUtils.getFormatByStringDate(item.getCreate_time() + "", "yyyy-MM-dd") + "");
            } else {
                helper.tvDate.setText(R.string.no_data);
            }
            if (!TextUtils.isEmpty(item.getLength()) && !TextUtils.isEmpty(item.getSpec())) {
                // Shown as "length/spec", e.g. length "9.6" and spec "4" give "9.6/4", and only
                // when both are present.
                helper.tvSpec.setText(item.getLength() + "/" + item.getSpec());
            } else {
                helper.tvSpec.setText(R.string.no_data);
            }
            if (!TextUtils.isEmpty(item.getHeader())) {
                // The head image is shown while loading and if loading fails; dontAnimate stops a
                // fade into the recycled view.
                Glide.with(mContext).load(item.getHeader())
                        .dontAnimate()
                        .error(R.mipmap.head)
                        .placeholder(R.mipmap.head)
                        .into(helper.ivHeader);
            } else {
                helper.ivHeader.setImageResource(R.mipmap.head);
            }
            if (!TextUtils.isEmpty(item.getName())) {
                helper.tvName.setText(item.getName());
            } else {
                helper.tvName.setText(R.string.no_data);
            }
            // The star value is set with no empty check, unlike the text fields.
            helper.simBarRating.setRating(item.getStar());
        }
    }

    /**
     * Holds the row views as typed fields filled by ButterKnife.bind in the constructor.
     */
    protected static final class CarResourceHolder extends BaseViewHolder {
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_licence)
        TextView tvLicence;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.image_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image_renzhen)
        ImageView ivRenzhen;
        @BindView(R.id.image_car)
        ImageView ivCar;
        @BindView(R.id.tv_name_siji)
        TextView tvSiji;
        @BindView(R.id.car_item_rating)
        SimpleRatingBar simBarRating;

        public CarResourceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
