/*
 * Shows companies as markers on an AMap 2D map, with an info panel for the last tapped company.
 * Callers pass a company list through setCarSourData or addMap. Each entry becomes a MapPointBean
 * carrying the company's coordinates, marker icon, address and the bean itself, and the list goes
 * to the inherited setMapData. Tapping a company marker fills the panel and stores the company id
 * as the panel's tag, and tapping the panel then opens CompanyDetailActivity with that id. The
 * fragment forwards its lifecycle callbacks to the MapView so the map can create, pause, save and
 * release its state.
 */
package com.ellafen.logistics.ui.activity.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseMapFragment;
import com.ellafen.logistics.bean.CompanyBean;
import com.ellafen.logistics.bean.CompanyListBean;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CompanyMapFragment  extends BaseMapFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_map_info)
    LinearLayout ll_map_info;
    @BindView(R.id.company_map_mapview)
    MapView mapView;

    Unbinder unbinder;


    @Override
    protected void initView() {
        // mapView must already be bound when this runs; until mAMap is set, addMap returns without
        // drawing.
        mAMap = mapView.getMap();

        // The panel stays hidden until a company marker is tapped.
        ll_map_info.setVisibility(View.GONE);
        ll_map_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only by the marker listener below, so before any marker tap it is
                // null and a tap on the panel does nothing.
                if (v.getTag()!=null){
                    Bundle bundle = new Bundle();
                    // The cast needs the tag to be an Integer, which is what
                    // setTag(companyBean.getId()) stores.
                    bundle.putInt("id", (int)v.getTag());
                    ActivityUtils.startActivity(CompanyDetailActivity.class, bundle);
                }
            }
        });

        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers whose object is a CompanyListBean fill the panel; other markers leave
                // it as it was.
                if (marker.getObject() instanceof CompanyListBean){
                    ll_map_info.setVisibility(View.VISIBLE);
                    CompanyListBean companyBean = (CompanyListBean) marker.getObject();
                    ll_map_info.setTag(companyBean.getId());
                    // Name, address and image are each replaced only when non-empty, so an empty
                    // field keeps the value shown for the previously tapped company.
                    if (!TextUtils.isEmpty(companyBean.getAuthentication().getCompany())){
                        tvName.setText(companyBean.getAuthentication().getCompany());
                    }
                    if (!TextUtils.isEmpty(companyBean.getAuthentication().getAddress())){
                        tvAddress.setText(StringUtils.getAddress(companyBean.getAuthentication().getAddress()));
                    }
                    if (!TextUtils.isEmpty(companyBean.getHeader())) {
                        // The stored header path is appended to BaseUrl.BASEIMGURL, and the head
                        // drawable is shown while the image loads and if loading fails.
                        Glide.with(mActivity).load(BaseUrl.BASEIMGURL + companyBean.getHeader())
                                .dontAnimate()
                                .error(R.mipmap.head)
                                .placeholder(R.mipmap.head)
                                .into(ivImg);
                    }
                }
                // Returning false leaves the event unconsumed, so the map's default marker
                // handling also runs.
                return false;
            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.company_map_fragment;
    }

    @Override
    protected void lazyLoad() {

    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes from the base class; mapView.onCreate gets the saved state so the map can
        // restore what onSaveInstanceState stored.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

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
        // The null check keeps a save that happens without a bound map from failing.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


    /**
     * The map is cleared first, so a null list or a map that is not ready leaves it empty instead
     * of showing old markers. For example, passing three companies produces three points, each
     * drawn with icon_map_company.
     */
    public void addMap(List<CompanyListBean> mapList) {
        setMapData(null);
        if (mapList == null || mAMap == null)
            return;
        // Hides the panel because the previously tapped company may no longer be on the map.
        ll_map_info.setVisibility(View.GONE);
        List<MapPointBean> mapPointBeanList = new ArrayList<>();
        for (CompanyListBean item : mapList) {
            // Coordinates and the address come from getCompany(), while the panel text comes from
            // getAuthentication(). Longitude is passed first and latitude second.
            MapPointBean mapPointBean = new MapPointBean<>(item.getCompany().getLongitude(), item.getCompany().getLatitude());
            mapPointBean.setResImgId(R.mipmap.icon_map_company);
            mapPointBean.setAddress(StringUtils.getAddress(item.getCompany().getAddress()));
            // The whole CompanyListBean travels with the point, and the marker listener casts the
            // marker's object back to that type.
            mapPointBean.setModuleBean(item);
            mapPointBeanList.add(mapPointBean);
        }
        setMapData(mapPointBeanList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Stores the city name in the inherited cityName field, then draws the list through addMap.
     */
    public void setCarSourData(List<CompanyListBean> carSourceBean, String cityName) {
        this.cityName = cityName;
        addMap(carSourceBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map and the view references after the view is gone; onDestroy then finds
        // mapView already null.
        if (mapView != null) {
            mapView.onDestroy();
        }
        unbinder.unbind();
    }
}
