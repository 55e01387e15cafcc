/*
 * Shows goods listings as markers on a 2D AMap map and lets the user filter them by city, goods
 * type, vehicle model and vehicle length. initView sets up the map, the marker-click handler and
 * the bottom detail panel, then calls request(). request() builds the shared requestBean once and
 * hands it to IGoodsImpl, and the result comes back through setData as MapPointBeans for
 * setMapData. Each filter popup writes one key into that same requestBean and calls request()
 * again, so choices add up across filters. Tapping a marker fills the bottom panel and stores the
 * goods id as its tag, which a later panel tap passes to GoodsDetailActivity.
 */
package com.ellafen.logistics.ui.activity.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.GoodsTypeBean;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IGoodsImpl;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.FilterPopWindow;
import com.ellafen.logistics.widget.MyCityPopWindow;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图界面
 */

public class HomeGoodsMapFragment extends BaseHomeLocationFragment implements AMapLocationListener, LocationSource {


    @BindView(R.id.mv_goods)
    MapView mapView;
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
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.role_rating)
    SimpleRatingBar roleRating;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;

    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Created in initView with this fragment as its view, so every data and filter request made
     * before initView would hit a null reference.
     */
    IGoodsImpl iGoodsImpl;

    /**
     * 点击地图标记时在底部显示对应货源信息
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The panel is shown for any marker, but it is only refilled when the marker carries a
            // GoodsListBean; otherwise the previous text and tag stay on screen.
            ll_bottom.setVisibility(View.VISIBLE);
            if (marker.getObject() instanceof GoodsListBean) {
                GoodsListBean goodsListBean = (GoodsListBean) marker.getObject();
                // The goods id is kept as an Integer tag, and the ll_bottom click listener unboxes
                // it with an int cast to open the detail screen.
                ll_bottom.setTag(Integer.valueOf(goodsListBean.getId()));
                // The headline is the shortened start address and end address joined by "-", for
                // example "A-B".
                tvCompanyName.setText(StringUtils.getAddress(goodsListBean.getStart_address())
                        + "-" + StringUtils.getAddress(goodsListBean.getEnd_address()));
                // Concatenating with "" always hands setText a String, so a null create time is
                // shown as the text "null" rather than failing.
                tvTime.setText("" + goodsListBean.getCreate_time());
                tvCarlength.setText(goodsListBean.getGoods_type() + "/"
                        + goodsListBean.getLength() + "/" + goodsListBean.getModel());
                tvCarnum.setText("" + goodsListBean.getTitle());
                GoodsListBean.UserinfoBean userinfoBean = goodsListBean.getUserinfo();
                // The name and avatar are only replaced when userinfo is present, so without it
                // the previous listing's user stays visible.
                if (userinfoBean != null) {
                    tvName.setText("" + userinfoBean.getUsername());
                    Glide.with(mActivity)
                            .load(BaseUrl.BASEIMGURL + userinfoBean.getHeader()).dontAnimate()
                            .placeholder(R.mipmap.default1).error(R.mipmap.default1)
                            .into(ivHead);
                }
                // The role icon and role label are both looked up from the same user_type value.
                ivRole.setImageResource(StringParamUtils.getRoleResId(goodsListBean.getUser_type()));
                tvRoleName.setText(StringParamUtils.getRoleName(goodsListBean.getUser_type()));
            }
            // Returning false leaves the tap unconsumed, so AMap still runs its default marker
            // handling after the panel is filled.
            return false;
        }
    };

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Keeps the listener that AMap passes in once the location layer is enabled, and
        // deactivate clears it again.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void setPresenter(IHomeContract.IGoodsPresenter presenter) {
    }


    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void loadfail(int... msg) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    public void setData(ResponseData data) {
        // Unchecked cast: this response's payload is treated as a list of GoodsListBean.
        List<GoodsListBean> dataList = (List<GoodsListBean>) data.getData();
        // setMapData gets null before the early return, so it is reset even when the response has
        // no list or the map is not ready.
        setMapData(null);
        if (dataList == null || mAMap == null) {
            return;
        }
        List<MapPointBean> mMapPointBeanList = new ArrayList<>();
        for (GoodsListBean goodsListBean : dataList) {
            // Longitude is passed before latitude; every goods item gets the same goods-source
            // icon and its shortened start address.
            MapPointBean<GoodsListBean> mapPointBean = new MapPointBean<>(goodsListBean.getLongitude(),
                    goodsListBean.getLatitude());
            mapPointBean.setResImgId(R.mipmap.icon_map_huoyuan);
            mapPointBean.setModuleBean(goodsListBean);
            mapPointBean.setAddress(StringUtils.getAddress(goodsListBean.getStart_address()));
            mMapPointBeanList.add(mapPointBean);
        }
        setMapData(mMapPointBeanList);
    }

    /**
     * After the base class handles the length data, the length popup opens at once, so a spec
     * response ends with the popup on screen.
     */
    @Override
    public void setCarLength(ResponseData data) {
        super.setCarLength(data);
        clickCarLength();
    }

    @Override
    public void setCarType(ResponseData data) {
        super.setCarType(data);
        clickCarType();
    }

    @Override
    public void setGoodsType(ResponseData data) {
        // Caching the list lets later taps on tv_type skip the request. On the first tap the list
        // is null, so showGoodsTypePop requests the types and returns; this callback then stores
        // them and calls clickType again, which builds the popup.
        mListGooods = (List<GoodsTypeBean>) data.getData();
        clickType();
    }


    /**
     * Set by activate and cleared by deactivate. onLocationChanged never forwards a fix to it.
     */
    LocationSource.OnLocationChangedListener mListener;
    /**
     * Null until the first goods-type response arrives. Its null state is what makes
     * showGoodsTypePop send a request instead of opening the popup.
     */
    private List<GoodsTypeBean> mListGooods;
    /**
     * Built once from the first non-null type list. Later calls reuse it and ignore any newer list
     * they are given.
     */
    private FilterPopWindow filterTypePopWindow;
    StringBuilder stringBuilderCity;


    /**
     * 开始请求数据
     */
    @Override
    public void request() {
        // The bean is only built on the first call. Later calls resend the same object, so filter
        // values written by the popups persist between requests.
        if (requestBean == null) {
            requestBean = new RequestBean();
            requestBean.addParams("address", StringUtils.getSelectCityParam(mActivity));
            // cityName is read back from the request body, so it matches the address parameter
            // that was just stored.
            cityName = requestBean.getBody().get("address").toString();
            requestBean.addParams("type", "");
            requestBean.addParams("model", "");
            requestBean.addParams("width", "");
            requestBean.addParams("width", "");
            requestBean.addParams("map", 1);
            requestBean.addParams("uid", getUID());
        }
        iGoodsImpl.getDataList(requestBean, true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state, and mapView is already bound
        // once super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        iGoodsImpl = new IGoodsImpl(this);
        // mAMap is shared with setData, which does nothing with markers while it is null.
        mAMap = mapView.getMap();
        UiSettings mUiSettings = mAMap.getUiSettings();
        // Registering this fragment as the location source is what routes AMap's activate and
        // deactivate calls here.
        mAMap.setLocationSource(this);// 设置定位监听

        mUiSettings.setMyLocationButtonEnabled(false);// 是否显示定位按钮
        mAMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase

        // 定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        mAMap.setMyLocationStyle(myLocationStyle);

        mAMap.setOnMarkerClickListener(markerClickListener);

        // The panel stays hidden until the first marker tap fills it.
        ll_bottom.setVisibility(View.GONE);
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is null until a GoodsListBean marker has been tapped. The check avoids
                // unboxing null in the int cast.
                if (v.getTag() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", (int) v.getTag());
                    ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);

                }
            }
        });
        // The first load uses the city saved in the app's selection, before any filter is chosen.
        request();

        tvCity.setText(StringUtils.getSelectCity(mActivity));
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_goods_map;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @OnClick(R.id.tv_city)
    public void clickCity() {
        // Both callbacks store the chosen address, update the label, request again and drop
        // cityPopWindow1 so it is rebuilt next time. If requestBean does not exist yet, request()
        // builds it from the stored city selection rather than from param.
        showCityFilterPop1(tvCity, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String param, String text) {
                if (requestBean != null) {
                    requestBean.addParams("address", param);
                }
                tvCity.setText(text);
                request();
                cityPopWindow1 = null;
            }

            @Override
            public void onClickArea(String param, String text) {
                if (requestBean != null) {
                    requestBean.addParams("address", param);
                }
                tvCity.setText(text);
                request();
                cityPopWindow1 = null;
            }
        });
    }

    @Override
    public void updateCityDataSucc() {

    }

    @Override
    public void updateStarDataSucc() {

    }

    @Override
    public void updateRoudDataSucc() {

    }

    private void showCityPopW() {

    }

    /**
     * 显示货物类型筛选弹窗，尚无类型数据时先请求
     *
     * @param list
     */
    public void showGoodsTypePop(List<GoodsTypeBean> list) {

        // A null list means the types are not loaded yet. An empty request is sent, and
        // setGoodsType reopens this popup once they arrive.
        if (list == null) {
            RequestBean requestBean = new RequestBean();
            iGoodsImpl.getGoodsType(requestBean, true);
            return;
        }
        if (filterTypePopWindow == null) {
            List<SelectRoleBean> typeList = new ArrayList<>();
            for (GoodsTypeBean type : list) {
                SelectRoleBean<GoodsTypeBean> selectRoleBean = new SelectRoleBean<>();
                selectRoleBean.setName(type.getName());
                selectRoleBean.setSelect(false);
                selectRoleBean.setData(type);
                typeList.add(selectRoleBean);
            }
            filterTypePopWindow = new FilterPopWindow(mActivity, ActivityUtils.getTop() / 2);
            filterTypePopWindow.setData(typeList, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectRoleBean<GoodsTypeBean> item = (SelectRoleBean<GoodsTypeBean>) adapter.getItem(position);
                    tvType.setText(item.getName() + "");
                    filterTypePopWindow.dismiss();
                    // A choice only triggers a reload when requestBean exists. The type filter is
                    // sent as the type's name, not an id.
                    if (requestBean != null) {
                        requestBean.addParams("type", item.getData().getName());
                        request();
                    }
                }
            });
        }
        // The popup drops below tvType, offset 18 pixels down.
        filterTypePopWindow.showAsDropDown(tvType, 0, 18);
    }

    @OnClick(R.id.tv_type)
    public void clickType() {
        showGoodsTypePop(mListGooods);

    }

    @OnClick(R.id.tv_cartype)
    public void clickCarType() {
        showCarTypePopW(tvCartype, new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The model filter is sent as the chosen spec's name under the "model" key.
                SelectRoleBean<CarSpecBean> item = (SelectRoleBean<CarSpecBean>) adapter.getItem(position);//CarSpecBean
                if (requestBean != null) {
                    requestBean.addParams("model", item.getData().getName());
                    request();
                }
                tvCartype.setText(item.getName() + "");
                filterPopWindowCarType.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_carlength)
    public void clickCarLength() {
        showCarLengthPopW(tvCarlength, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean<CarSpecBean> item = (SelectRoleBean<CarSpecBean>) adapter.getItem(position);
                if (requestBean != null) {
                    // The chosen length is stored under the "width" key, replacing the empty value
                    // set in request().
                    requestBean.addParams("width", item.getData().getName());
                    request();
                }
                tvCarlength.setText(item.getName() + "");
                filterPopWindowCarLength.dismiss();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // AMap's MapView only draws and pauses correctly when each fragment lifecycle call is
        // forwarded to it.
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
        // mapView is set to null when the view bindings are cleared, so it is checked before use.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same null guard applies here, since the bindings may already have been cleared at
        // this point.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
