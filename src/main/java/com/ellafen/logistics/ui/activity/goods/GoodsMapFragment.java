/*
 * Draws the goods the list page currently holds as markers on an AMap map and lets the user open
 * one. The list page pushes data through onDataChange, and addMap turns each goods item into a map
 * point that carries the item. A marker tap fills the bottom panel through setGoods, which stores
 * the goods id as the panel's tag, and a tap on the panel opens the detail screen with that id.
 * Data arriving before initView has fetched the map waits in goodsList and is drawn at the end of
 * initView.
 */
package com.ellafen.logistics.ui.activity.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseMapFragment;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源地图：把货源列表页的货源画成标记，点标记在底部显示该货源，点底部打开货源详情
 */
public class GoodsMapFragment extends BaseMapFragment implements GoodsListFragment.DataChangeListener,
        GoodsListActivity.ChangeParamMapListener {

    @BindView(R.id.mv_goods)
    MapView mapView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_carlength)
    TextView tvCarlength;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    //地图还没建好时收到的货源，建好后再画
    private List<GoodsListBean> goodsList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mapView must already be bound when super.onCreateView returns; MapView needs this
        // onCreate call, with the saved state, before it is used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        mAMap = mapView.getMap();
        llBottom.setVisibility(View.GONE);
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag 为所点货源的 id，没点过标记时为空
                if (v.getTag() != null) {
                    Bundle bundle = new Bundle();
                    // Unboxes the id that setGoods put in the tag; for example, 42 is passed to
                    // the detail screen under the key "id".
                    bundle.putInt("id", (Integer) v.getTag());
                    ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);
                }
            }
        });
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof GoodsListBean) {
                    llBottom.setVisibility(View.VISIBLE);
                    setGoods((GoodsListBean) marker.getObject());
                }
                // Returning false lets the map also run its own default handling for the tapped
                // marker.
                return false;
            }
        });
        // Draws goods that onDataChange delivered while mAMap was still null.
        if (goodsList != null) {
            addMap(goodsList);
        }
    }

    private void setGoods(GoodsListBean goodsListBean) {
        llBottom.setTag(goodsListBean.getId());
        // Start and end addresses are joined by a dash; for example, A and B give "A-B".
        tvCompanyName.setText(StringUtils.getAddress(goodsListBean.getStart_address())
                + "-" + StringUtils.getAddress(goodsListBean.getEnd_address()));
        tvTime.setText("" + goodsListBean.getCreate_time());
        tvCarnum.setText("" + goodsListBean.getTitle());
        tvCarlength.setText(goodsListBean.getGoods_type() + "/" + goodsListBean.getLength() + "/" + goodsListBean.getModel());
        GoodsListBean.UserinfoBean userinfoBean = goodsListBean.getUserinfo();
        // Without user info, the name and avatar keep the values of the goods shown before.
        if (userinfoBean != null) {
            tvName.setText("" + userinfoBean.getUsername());
            // The avatar URL is the image base URL plus the header path; default1 shows while
            // loading and on failure.
            Glide.with(mActivity).load(BaseUrl.BASEIMGURL + userinfoBean.getHeader()).dontAnimate()
                    .placeholder(R.mipmap.default1).error(R.mipmap.default1).into(ivHead);
        }
    }

    /**
     * 每个货源一个标记，放在货源的经纬度上，标记带着货源本身
     */
    private void addMap(List<GoodsListBean> dataList) {
        // The list is stored before the readiness check, so initView can draw it later.
        goodsList = dataList;
        if (mAMap == null) {
            return;
        }
        // 数据换了，之前所点的货源可能已不在地图上
        llBottom.setVisibility(View.GONE);
        // setMapData is called with null before the new points are built, so a null list ends
        // right after this call.
        setMapData(null);
        if (dataList == null) {
            return;
        }
        List<MapPointBean> mapPointBeanList = new ArrayList<>();
        for (GoodsListBean goodsListBean : dataList) {
            // Longitude goes first; each point gets the goods icon, the item itself as its object
            // and the start address.
            MapPointBean<GoodsListBean> mapPointBean = new MapPointBean<>(goodsListBean.getLongitude(), goodsListBean.getLatitude());
            mapPointBean.setResImgId(R.mipmap.icon_map_huoyuan);
            mapPointBean.setModuleBean(goodsListBean);
            mapPointBean.setAddress(StringUtils.getAddress(goodsListBean.getStart_address()));
            mapPointBeanList.add(mapPointBean);
        }
        setMapData(mapPointBeanList);
    }

    /**
     * 列表页每次拿到数据后调用，地图显示列表当前的全部货源
     */
    @Override
    public void onDataChange(List<GoodsListBean> listData, String city) {
        // The city goes into the base class's cityName before the markers are redrawn.
        cityName = city;
        addMap(listData);
    }

    /**
     * GoodsListActivity 不调用它：地图上的货源都来自列表页（onDataChange）
     */
    @Override
    public void onChangeMapParam(RequestBean requestBean) {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_goods_map;
    }

    @Override
    protected void lazyLoad() {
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
        // mapView can be null here, for example once the binding's unbind has cleared it.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
