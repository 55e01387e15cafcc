/*
 * Lets the user pick a point on the map and returns it to the caller as longitude and latitude
 * string extras. Two sources feed select(): a tap on the map and the first successful location
 * fix. select() keeps selectLatLng, the single marker and both coordinate labels in step. The
 * confirm button only reads selectLatLng, so nothing can be returned until one of those sources
 * has fired.
 */
package com.ellafen.logistics.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.ui.activity.FindLocationActivity;
import com.ellafen.logistics.utils.ToastUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 设置地图位置：先定位到自己的位置，点地图可改选别处，显示所选位置的经纬度；
 * 点确定把经纬度作为结果返回（"longitude"、"latitude"，字符串）。
 * 定位和地图的生命周期在 FindLocationActivity。
 */
public class SettingMapLocationActivity extends FindLocationActivity {
    @BindView(R.id.tv_jingdu)
    TextView tvJingdu;
    @BindView(R.id.tv_weidu)
    TextView tvWeidu;
    @BindView(R.id.btn_loc)
    TextView btnLoc;

    /**
     * Created on the first selection and only moved afterwards, so this class puts at most one
     * marker on the map.
     */
    private Marker marker;
    //所选位置，还没有时为 null
    private LatLng selectLatLng;

    @Override
    public void initView() {
        super.initView();
        topbar.setTitle("设置位置");
        btnLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tap and no location fix yet, confirming only shows a hint and keeps the
                // page open.
                if (selectLatLng == null) {
                    ToastUtil.showToast(activity, "请先在地图上选择位置");
                    return;
                }
                Intent intent = new Intent();
                // Doubles become strings by concatenation, e.g. 113.25 becomes "113.25", so the
                // caller has to parse them back.
                intent.putExtra("longitude", selectLatLng.longitude + "");
                intent.putExtra("latitude", selectLatLng.latitude + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initMap() {
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                select(latLng);
            }
        });
        locate();
    }

    /**
     * 标出所选位置并显示经纬度
     */
    private void select(LatLng latLng) {
        selectLatLng = latLng;
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            marker.setPosition(latLng);
        }
        tvJingdu.setText("经度：" + latLng.longitude);
        tvWeidu.setText("纬度：" + latLng.latitude);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_map_location;
    }

    /**
     * 定位成功后地图移到自己的位置，还没选过位置时选中它
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        // A point is picked only when the fix succeeded (error code 0) and nothing is selected
        // yet, so a later fix never overwrites a spot the user has tapped.
        if (selectLatLng == null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            select(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        }
    }
}
