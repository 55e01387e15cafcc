package com.ellafen.logistics.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 设置地图位置：先定位到自己的位置，点地图可改选别处，显示所选位置的经纬度；
 * 点确定把经纬度作为结果返回（"longitude"、"latitude"，字符串）。
 */
public class SettingMapLocationActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.findloc_mapview)
    MapView findlocMapview;
    @BindView(R.id.tv_jingdu)
    TextView tvJingdu;
    @BindView(R.id.tv_weidu)
    TextView tvWeidu;
    @BindView(R.id.btn_loc)
    TextView btnLoc;

    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private Marker marker;
    //所选位置，还没有时为 null
    private LatLng selectLatLng;

    @Override
    public void initView() {
        topbar.setTitle("设置位置");
        topbar.setRightTextGone();
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectLatLng == null) {
                    ToastUtil.showToast(activity, "请先在地图上选择位置");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("longitude", selectLatLng.longitude + "");
                intent.putExtra("latitude", selectLatLng.latitude + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView 要先收到 onCreate 才能用地图
        findlocMapview.onCreate(savedInstanceState);
        aMap = findlocMapview.getMap();
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                select(latLng);
            }
        });
        mRequestPermission();
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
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

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 定位结果：成功时地图移到自己的位置，还没选过位置时选中它
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(aMapLocation);
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            if (selectLatLng == null) {
                select(latLng);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        findlocMapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        findlocMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        findlocMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deactivate();
        findlocMapview.onDestroy();
    }
}
