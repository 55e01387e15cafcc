/*
 * Binds LineListBean items to line list rows: company name and address, avatar, rating, contact
 * name, distance and a route summary from the first road's start and end places. All binding sits
 * in one try block, so an exception leaves the row partly filled and only prints the stack trace.
 * geocodeSearch separately starts an asynchronous AMap geocode of a place name.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.LineListBean;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class LineListAdapter extends BaseQuickAdapter<LineListBean, BaseViewHolder> {
    /**
     * The layout comes from the caller and must hold every view id that convert sets.
     */
    public LineListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LineListBean item) {

        try {
            // A missing company or a null name shows the placeholder; an empty string is shown as
            // is.
            helper.setText(R.id.line_list_item_name_tv, item.getCompany() != null && item.getCompany().getName() != null ? item.getCompany().getName() : "暂无数据");
            helper.setText(R.id.line_list_item_address_tv, item.getCompany() != null && item.getCompany().getAddress() != null ? item.getCompany().getAddress() : "暂无数据");

            Glide.with(mContext).load(item.getHeader())
                    .error(R.mipmap.head).placeholder(R.mipmap.head)
                    .into((ImageView) helper.getView(R.id.line_list_item_person_url));


            ((SimpleRatingBar) helper.getView(R.id.line_list_item_rating)).setRating(item.getStar());


            // getAuthentication is not null-checked, so a null there stops binding at this point
            // through the catch below.
            if (TextUtils.isEmpty(item.getAuthentication().getRealname())) {
                helper.setText(R.id.line_list_item_person_name, item.getAuthentication().getName() == null ? "" : item.getAuthentication().getName());
            } else {
                helper.setText(R.id.line_list_item_person_name, item.getAuthentication().getRealname() == null ? "" : item.getAuthentication().getRealname());
            }
            helper.setText(R.id.line_list_item_distance_tv, item.getDistance() == null ? "" : item.getDistance());

            // Builds "start-end" with commas removed from each place, adding "..." when there is
            // more than one road; e.g. start "A,B" and end "C" with two roads gives "AB-C...".
            // With no roads both sides show the placeholder.
            helper.setText(R.id.line_list_item_route_line_tv, (item.getAuthentication().getRoad() != null && item.getAuthentication().getRoad().size() != 0 ? item.getAuthentication().getRoad().get(0).getStartPlace().replace(",", "") : "暂无数据") + "-"
                    + (item.getAuthentication().getRoad() != null && item.getAuthentication().getRoad().size() != 0 ? item.getAuthentication().getRoad().get(0).getEndPlace().replace(",", "") : "暂无数据") + (item.getAuthentication().getRoad() != null && item.getAuthentication().getRoad().size() > 1 ? "..." : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void geocodeSearch(String adress) {
        // A null address or the nationwide entry is replaced with Beijing before querying.
        if (adress == null || adress.equals("全国")) {
            adress = "北京";
        }
        //地址编码
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            //逆向编码
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }

            //编码
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // rCode 1000是正常
                if (rCode == 1000 && geocodeResult != null) {
                    // Only the first match is read, and only when the list is non-null and
                    // non-empty.
                    if (geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        LatLonPoint latLongPoTIont = address.getLatLonPoint();
                        double Lat = latLongPoTIont.getLatitude();  //获取纬度
                        double Lon = latLongPoTIont.getLongitude();  //获取经度

                        LatLng ll = new LatLng(Lat, Lon);

                    }
                }
            }
        });

        // name表示地址GeocodeQuery name, String city
        final GeocodeQuery query = new GeocodeQuery(adress, adress);
        // The address is used as both place name and city; the result arrives later on the
        // listener above, not from this call.
        geocodeSearch.getFromLocationNameAsyn(query);
    }
}
