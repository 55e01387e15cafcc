package com.ellafen.logistics.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.MapPointBean;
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
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 地图定位：在地图上标出订单对方（司机）的位置，extras 的 "loc" 为该位置的 MapPointBean。
 * 没有带坐标的位置时提示，地图显示自己的位置。
 */
public class FindLocationActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.findloc_mapview)
    MapView findlocMapview;

    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;

    @Override
    public void initView() {
        topbar.setTitle("地图定位");
        topbar.setRightTextGone();
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        Bundle bundle = getIntent().getExtras();
        LatLng latLng = getLatLng(bundle == null ? null : (MapPointBean) bundle.getSerializable("loc"));
        if (latLng != null) {
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            ToastUtil.showToast(activity, "暂无位置信息");
            mRequestPermission();
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
        }
    }

    /**
     * 位置的经纬度，缺少或不是数字时为 null
     */
    private LatLng getLatLng(MapPointBean pointBean) {
        if (pointBean == null || TextUtils.isEmpty(pointBean.getLatitude()) || TextUtils.isEmpty(pointBean.getLongitude())) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(pointBean.getLatitude()), Double.parseDouble(pointBean.getLongitude()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_location;
    }

    /**
     * 地图打开定位层时开始定位
     */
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
     * 定位结果：成功时在地图上显示自己的位置
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(aMapLocation);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15));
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
