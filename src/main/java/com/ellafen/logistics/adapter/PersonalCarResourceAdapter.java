/*
 * Fills rows of a list of PersonalCarCollectBean items, with BaseQuickAdapter inflating the item
 * layout, building a CarResourceHolder and calling convert for each position. convert first resets
 * the row's checkbox from the bean's check and show flags. It then attaches the bean to the
 * checkbox as a tag, so the change listener writes each tap back into the bean the row shows now.
 * The beans' check flags are thus the selection state other code can read from the adapter's data.
 * The rest of convert writes route, plate, name, date, rating and length/spec text and loads the
 * header image with Glide.
 */
package com.ellafen.logistics.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.PersonalCarCollectBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PersonalCarResourceAdapter extends BaseQuickAdapter<PersonalCarCollectBean,PersonalCarResourceAdapter.CarResourceHolder> {
    public PersonalCarResourceAdapter( ) {
        // Rows are inflated from this layout; each id the holder binds must be in it, or creating
        // the holder throws.
        super(R.layout.adapter_fragment_car_item_edit );
    }
    @Override
    protected void convert(CarResourceHolder helper, PersonalCarCollectBean item) {
        // The listener must be removed before the checkbox state is touched, or a recycled
        // row would write its old listener's change into another bean.
        helper.setOnCheckedChangeListener(R.id.ckb_item, null);
        // Both branches set the box, because a recycled row still holds the previous bean's
        // checked state.
        if (item.isCheck()) {
            helper.ckbItem.setChecked(true);
        }else {
            helper.ckbItem.setChecked(false);
        }
        // Visibility is likewise set both ways; GONE also takes the box out of the row's layout.
        if (item.isShow()) {
            helper.ckbItem.setVisibility(View.VISIBLE);
        }else {
            helper.ckbItem.setVisibility(View.GONE);
        }
        // The bean is stored on the checkbox under key R.id.tv, so the listener below looks it up
        // from the view that fired rather than from the convert call.
        helper.setTag(R.id.ckb_item, R.id.tv, item);
        helper.setOnCheckedChangeListener(R.id.ckb_item, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cast relies on the tag set just above; writing isChecked back keeps the
                // bean's check flag equal to what the user sees.
                final PersonalCarCollectBean data = (PersonalCarCollectBean) buttonView.getTag(R.id.tv);
                data.setCheck(isChecked);
            }
        });
        // Each end is passed through StringUtils.getAddress and the two are joined with a hyphen.
        helper.tvDestination.setText( StringUtils.getAddress(item.getStartAddress()) + "-" + StringUtils.getAddress(item.getEndAddress()) );
        // Concatenating with an empty string turns a non-String value into its text form before it
        // is set.
        helper.tvLicence.setText( item.getCarCode()+"" );
        helper.tvName.setText( item.getName()+"" );
        // The create time is reformatted by DateUtils to year-month-day.
        helper.tvDate.setText("" + DateUtils.getFormatByStringDate(item.getCreate_time(), "yyyy-MM-dd"));
        helper.carItemRating.setRating( item.getStar() );
        // Length and spec are joined with a slash, for example a length L and spec S show as L/S.
        helper.tvSpec.setText( item.getLength()+"/"+item.getSpec() );

        // The URL is BaseUrl.BASEIMGURL followed by the bean's header path; the default head icon
        // shows while loading and on error, and dontAnimate skips Glide's fade-in.
        Glide.with( mContext ).load( BaseUrl.BASEIMGURL+item.getHeader())
            .dontAnimate( )
            .placeholder( R.mipmap.icon_default_head )
            .error( R.mipmap.icon_default_head)
            .into( helper.imageHeader );
    }
    /**
     * Row holder whose fields are filled at construction and then used directly by convert instead
     * of id lookups.
     */
    final class CarResourceHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public CarResourceHolder(View view) {
            super(view);
            // Binding runs after super so every @BindView field is set before the adapter first
            // calls convert with this holder.
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_licence)
        TextView tvLicence;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.image_header)
        ImageView imageHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image_renzhen)
        ImageView imageRenzhen;
        @BindView(R.id.ll_name)

        LinearLayout llName;
        @BindView(R.id.image_car)
        ImageView imageCar;
        @BindView(R.id.tv_name_siji)
        TextView tvNameSiji;
        @BindView(R.id.car_item_rating)
        SimpleRatingBar carItemRating;
        @BindView(R.id.ll_siji)
        LinearLayout llSiji;

        /**
         * Checkbox whose checked state mirrors the bean's check flag through the listener set in
         * convert.
         */
        @BindView(R.id.ckb_item)
        CheckBox ckbItem;
    }
}
