/*
 * Shows a map that marks the point passed as loc, or, when that gives no position, locates the
 * device once and centres on it. onCreate hands the saved state to the MapView and calls initMap.
 * The map calls activate and deactivate to start and stop the AMap location client, whose result
 * comes back to onLocationChanged. Lifecycle callbacks are forwarded to the MapView, and aMap,
 * initMap and locate are protected for a subclass.
 */
package com.ellafen.logistics.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseMapFragment;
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
 * 定位和 MapView 的生命周期也给 SettingMapLocationActivity 用。
 */
public class FindLocationActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    //public：子类 SettingMapLocationActivity 的绑定类在另一个包里给它们赋值
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.findloc_mapview)
    public MapView findlocMapview;

    /**
     * Usable only after onCreate has called getMap.
     */
    protected AMap aMap;
    /**
     * Set by activate and cleared by deactivate; a result that arrives while it is null is
     * dropped.
     */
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
        initMap();
    }

    /**
     * 有 "loc" 时标出它，没有时提示并定位自己
     */
    protected void initMap() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle passes null to getLatLng; a null result takes the locate branch.
        LatLng latLng = BaseMapFragment.getLatLng(bundle == null ? null : (MapPointBean) bundle.getSerializable("loc"));
        if (latLng != null) {
            aMap.addMarker(new MarkerOptions().position(latLng));
            // The camera jumps to the marker without animation, at zoom level 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            ToastUtil.showToast(activity, "暂无位置信息");
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            locate();
        }
    }

    /**
     * 打开定位层，地图随即调 activate 开始定位
     */
    protected void locate() {
        mRequestPermission();
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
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
        // A second activate while a client exists only swaps the listener, so location starts once
        // per client.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per client: after the first result no more updates come until deactivate and
            // activate run again.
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
            // Nulled so the next activate builds a fresh client.
            mLocationClient = null;
        }
    }

    /**
     * 定位结果：成功时在地图上显示自己的位置
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success; failed fixes and results after deactivate are ignored and
        // leave the camera where it was.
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
        // Stops and destroys the location client before the MapView, so no result arrives for a
        // destroyed map.
        deactivate();
        findlocMapview.onDestroy();
    }
}
