/*
 * Shows trunk-line entries as markers on an AMap 2D map, with a bottom info panel for the tapped
 * marker. Callers pass a list of LineListBean to updateData or setNewData. Each entry becomes a
 * MapPointBean at its company's coordinates, carrying the bean itself, and the base fragment's
 * setMapData draws the points. Tapping a marker fills the panel from its bean and stores the
 * bean's id in the panel's tag; tapping the panel then opens LineDetailActivity with that id. The
 * MapView's lifecycle runs by forwarding the fragment's own callbacks to it.
 */
package com.ellafen.logistics.ui.activity.line;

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

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseMapFragment;
import com.ellafen.logistics.bean.LineListBean;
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

public class LineMapFragment extends BaseMapFragment {
    @BindView(R.id.company_map_mapview)
    MapView mapView;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_map_info)
    LinearLayout ll_map_info;

    @Override
    protected void initView() {
        // mAMap, held by the base, must be set here before the listeners below are attached to it.
        mAMap = mapView.getMap();

        ll_map_info.setVisibility(View.GONE);
        ll_map_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The tag is null until a line marker has been tapped, so the panel opens no
                // detail screen until a line is chosen.
                if (view.getTag() != null) {
                    bundle.putInt("id", (Integer) view.getTag());
                    ActivityUtils.startActivity(LineDetailActivity.class, bundle);
                }
            }
        });

        //点击marker的回调
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers whose object is not a LineListBean are ignored, and the panel keeps
                // whatever it showed before.
                if (marker.getObject() instanceof LineListBean) {
                    ll_map_info.setVisibility(View.VISIBLE);
                    LineListBean lineListBean = (LineListBean) marker.getObject();
                    ll_map_info.setTag(lineListBean.getId());
                    // An empty company or address leaves the text from the previously tapped
                    // marker in place; an empty header likewise keeps the previous image.
                    if (!TextUtils.isEmpty(lineListBean.getAuthentication().getCompany())) {
                        tvName.setText(lineListBean.getAuthentication().getCompany());
                    }
                    if (!TextUtils.isEmpty(lineListBean.getAuthentication().getAddress())) {
                        tvAddress.setText(lineListBean.getAuthentication().getAddress());
                    }
                    if (!TextUtils.isEmpty(lineListBean.getHeader())) {
                        // The header is a relative path appended to BaseUrl.BASEIMGURL;
                        // R.mipmap.head shows while loading and on failure, and dontAnimate skips
                        // the fade-in.
                        Glide.with(mActivity).load(BaseUrl.BASEIMGURL + lineListBean.getHeader())
                                .dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into(ivImg);
                    }
                }
                // Returning false leaves the event unconsumed, so the map's default marker
                // handling still runs after the panel is filled.
                return false;
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.line_map_fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mapView is used right after super.onCreateView returns, so it must already be bound by
        // then; MapView.onCreate receives the saved state so the map can restore itself.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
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
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    public void updateData(List<LineListBean> beens, String cityName) {
        this.cityName = cityName;
        // Clearing the old points first means a null list leaves the map empty rather than still
        // showing the previous data.
        setMapData(null);
        if (beens != null) {
            ll_map_info.setVisibility(View.GONE);//当数据更新的时候隐藏公司信息
            List<MapPointBean> mapPointBeanList = new ArrayList<>();

            for (LineListBean lineListBean : beens) {
                // Each entry is placed at its company's position, with longitude passed before
                // latitude, and carries its own bean so the marker click handler can read it back.
                MapPointBean<LineListBean> mapPointBean = new MapPointBean<>(lineListBean.getCompany().getLongitude(), lineListBean.getCompany().getLatitude());
                mapPointBean.setResImgId(R.mipmap.icon_map_ganxian);
                mapPointBean.setModuleBean(lineListBean);

                // The point's address is the authentication address as formatted by
                // StringUtils.getAddress.
                mapPointBean.setAddress(StringUtils.getAddress(lineListBean.getAuthentication().getAddress()));

                mapPointBeanList.add(mapPointBean);
            }

            setMapData(mapPointBeanList);

        }
    }

    /**
     * Builds the points exactly as updateData does but does not hide the info panel, so a panel
     * opened for an earlier marker can stay visible over the new points.
     */
    public void setNewData(List<LineListBean> beens, String string) {
        this.cityName = string;
        setMapData(null);

        if (beens != null) {
            List<MapPointBean> mapPointBeanList = new ArrayList<>();
            for (LineListBean lineListBean : beens) {
                MapPointBean<LineListBean> mapPointBean = new MapPointBean<>(lineListBean.getCompany().getLongitude(), lineListBean.getCompany().getLatitude());
                mapPointBean.setResImgId(R.mipmap.icon_map_ganxian);
                mapPointBean.setModuleBean(lineListBean);
                mapPointBean.setAddress(StringUtils.getAddress(lineListBean.getAuthentication().getAddress()));

                mapPointBeanList.add(mapPointBean);
            }
            setMapData(mapPointBeanList);

        }

    }
}
