/*
 * Shows car sources as markers on an AMap 2D map and, when a marker holding a CarSourceBean is
 * tapped, fills in and shows an info panel. Tapping that panel opens CarDetailActivity with the
 * car's id. setCarSourData turns each bean into a MapPointBean and hands the list to the base
 * class's setMapData, but it does nothing until initView has set mAMap. The fragment forwards its
 * lifecycle callbacks to the MapView.
 */
package com.ellafen.logistics.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseMapFragment;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源地图
 */

public class CarSourceMapFragment extends BaseMapFragment{
    /**
     * Map view that receives this fragment's lifecycle callbacks; initView reads its AMap into the
     * base-class field mAMap.
     */
    @BindView(R.id.mv_car_resource)
    MapView mapView;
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
     * Info panel for the tapped car marker. Its tag holds the car id that the click listener
     * reads.
     */
    @BindView(R.id.ll_map_info)
    RelativeLayout ll_map_info;

    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // setCarSourData returns early while mAMap is null, so markers can only be added after
        // this assignment.
        mAMap = mapView.getMap();
        ll_map_info.setVisibility(View.GONE);
        ll_map_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the marker listener sets the tag, so tapping a panel that was never filled
                // from a marker opens nothing. The tag is unboxed as an Integer to build the "id"
                // extra.
                if (view.getTag()!=null){
                    Bundle bundle=new Bundle();
                    bundle.putInt("id", (Integer) view.getTag());
                    ActivityUtils.startActivity(CarDetailActivity.class,bundle);
                }

            }
        });


        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers whose attached object is not a CarSourceBean leave the panel as it is.
                // Returning false does not consume the event, so the map's default marker handling
                // still runs.
                if (marker.getObject() instanceof CarSourceBean){
                    ll_map_info.setVisibility(View.VISIBLE);
                    CarSourceBean carSourceBean=(CarSourceBean)marker.getObject();
                    ll_map_info.setTag(carSourceBean.getId());
                    setCarSource(carSourceBean);
                }
                return false;
            }
        });
        carItemRating.setVisibility(View.GONE);
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_car_map;
    }
    @Override
    protected void lazyLoad() {

    }
    /**
     * Fills the panel from one bean and writes 暂无数据 into the route, date, plate and name fields
     * when their source is empty. The route is built from both addresses through
     * StringUtils.getAddress, joined as "start-end". The creation time is reformatted to
     * yyyy-MM-dd. A null bean changes nothing.
     */
    private void  setCarSource(CarSourceBean carsourcebean)   {
        if (carsourcebean != null) {
            if (!TextUtils.isEmpty(carsourcebean.getStartAddress()) && !TextUtils.isEmpty(carsourcebean.getEndAddress())) {
                tvDestination.setText(StringUtils.getAddress(carsourcebean.getStartAddress()) + "-" + StringUtils.getAddress(carsourcebean.getEndAddress()));
            } else {
                tvDestination.setText("暂无数据");
            }

            if (!TextUtils.isEmpty(carsourcebean.getCreate_time())) {
                tvDate.setText("" + DateUtils.getFormatByStringDate("" + carsourcebean.getCreate_time(), "yyyy-MM-dd"));
            } else {
                tvDate.setText("暂无数据");
            }


            if (!TextUtils.isEmpty(carsourcebean.getCarCode())) {
                tvLicence.setText(carsourcebean.getCarCode());
            } else {
                tvLicence.setText("暂无数据");
            }

            // The spec is shown as "length/spec" only when both are present; otherwise tvSpec
            // keeps whatever text it already had.
            if (!TextUtils.isEmpty(carsourcebean.getLength()) && !TextUtils.isEmpty(carsourcebean.getSpec())) {
                tvSpec.setText(carsourcebean.getLength() + "/" + carsourcebean.getSpec());
            }
            // Glide shows the head image while loading and on error; an empty header path shows
            // the same image directly.
            if (!TextUtils.isEmpty(carsourcebean.getHeader())) {
                Glide.with(mActivity).load(carsourcebean.getHeader()).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into(imageHeader);
            } else {
                imageHeader.setImageResource(R.mipmap.head);
            }
            if (!TextUtils.isEmpty(carsourcebean.getName())) {
                tvName.setText(carsourcebean.getName());
            } else {
                tvName.setText("暂无数据");
            }

        }
    }
    /**
     * The AMap MapView needs each host lifecycle event forwarded to it so it can manage its
     * rendering and saved state.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView!= null) {
            mapView.onDestroy();
        }
    }
    /**
     * The city name goes into the base-class field before the null checks, so it is kept even when
     * no markers are drawn. A null list or an unset map leaves the current markers untouched.
     */
    public void setCarSourData(List<CarSourceBean> carList, String cityName){
        this.cityName = cityName;
        if(carList==null||mAMap==null){
            return;
        }
        // Hides the panel so it does not keep showing a car from the previous list.
        ll_map_info.setVisibility(View.GONE);
        List<MapPointBean> list =new ArrayList<>();
        for (CarSourceBean bean:carList){
            // Each point is placed at the bean's longitude and latitude, labelled with its end
            // address, and carries the bean itself together with the car icon.
            MapPointBean pointBean = new MapPointBean(bean.getLongitude(), bean.getLatitude());
            pointBean.setAddress(bean.getEndAddress());
            pointBean.setModuleBean(bean);
            pointBean.setResImgId(R.mipmap.icon_map_car);
            list.add(pointBean);
        }
        setMapData(list);
    }
    /**
     * Unbinding nulls every ButterKnife-bound view field, so no view field may be used after this
     * point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
        unbinder.unbind();
    }
}
