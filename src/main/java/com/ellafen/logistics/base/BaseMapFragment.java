/*
 * Turns a list of map points into markers on the AMap that a subclass supplies, then frames the
 * camera on them. setMapData is the entry point, and getLatLng filters out points without usable
 * coordinates. When no point is left, moveToCity geocodes cityName asynchronously and moves the
 * map there. mAMap is shared state that is null before the subclass sets it and after
 * onDestroyView, and every path here checks it first.
 */
package com.ellafen.logistics.base;

import android.text.TextUtils;

import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

/**
 * 地图页面的基类。子类在 initView 里把自己 MapView 的 AMap 赋给 mAMap，并把 MapView 的生命周期
 * (onCreate/onResume/onPause/onSaveInstanceState/onDestroy) 转发给它；这里把 MapPointBean 列表画成标记，
 * 标记的 object 是点所代表的列表项，子类的标记点击监听从 marker.getObject() 读回。
 */
public abstract class BaseMapFragment extends BaseFragment {

    //子类 MapView 的地图
    protected AMap mAMap;
    //当前城市名，列表里没有带坐标的点时地图移到这个城市
    protected String cityName;
    //当前筛选条件，第一次 request 时由子类建立
    protected RequestBean requestBean;

    /**
     * 按当前筛选条件请求地图数据，由子类实现
     */
    public void request() {
    }

    /**
     * 先清掉地图上的标记，再按列表画标记；null 只清空。
     * 有坐标的点画完后地图缩放到把这些点都框进来（只有一个点时移到它），一个都没有时移到 cityName 所指的城市。
     */
    protected void setMapData(List<MapPointBean> mapPointBeans) {
        // The call is ignored before the subclass assigns the map and after the view is destroyed.
        if (mAMap == null) {
            return;
        }
        // Clearing first means each call replaces the old markers instead of adding to them.
        mAMap.clear();
        if (mapPointBeans == null) {
            return;
        }
        // The builder receives only points that got a marker, so the frame matches what is drawn.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        LatLng last = null;
        int count = 0;
        for (MapPointBean pointBean : mapPointBeans) {
            LatLng latLng = getLatLng(pointBean);
            if (latLng == null) {
                continue;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(pointBean.getAddress());
            // A resImgId of 0 means no custom icon, so AMap's default marker is used.
            if (pointBean.getResImgId() != 0) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(pointBean.getResImgId()));
            }
            Marker marker = mAMap.addMarker(markerOptions);
            // Click listeners get the list item back from the marker.
            marker.setObject(pointBean.getModuleBean());
            bounds.include(latLng);
            last = latLng;
            count++;
        }
        // Example: five points with two lacking coordinates give count 3 and a bounds frame with
        // 80 pixels of padding. A single point instead gets zoom 10 centred on it.
        if (count == 1) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last, 10));
        } else if (count > 1) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
        } else {
            // With nothing drawable, the map falls back to the current city.
            moveToCity(cityName);
        }
    }

    /**
     * 点的经纬度，缺少或不是数字时为 null（这个点不画）；FindLocationActivity 也用它
     */
    public static LatLng getLatLng(MapPointBean pointBean) {
        if (pointBean == null || TextUtils.isEmpty(pointBean.getLatitude()) || TextUtils.isEmpty(pointBean.getLongitude())) {
            return null;
        }
        try {
            // LatLng takes latitude first. Text that does not parse as a number throws, and the
            // point is dropped.
            return new LatLng(Double.parseDouble(pointBean.getLatitude()), Double.parseDouble(pointBean.getLongitude()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 地理编码城市名，结果回来后把地图移到该城市；没有城市或"全国"时地图不动
     */
    private void moveToCity(String city) {
        // GeocodeSearch needs a context, and getActivity is null once the fragment is detached.
        if (TextUtils.isEmpty(city) || "全国".equals(city) || getActivity() == null) {
            return;
        }
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // 1000 为成功，取第一个结果
                if (rCode == 1000 && mAMap != null && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
                    // Uses the same zoom 10 as the single-point case.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 10));
                }
            }
        });
        // The second argument is the city to search in, set to the same name.
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(city, city));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the map here makes a late geocode result and any later setMapData do nothing.
        mAMap = null;
    }
}
