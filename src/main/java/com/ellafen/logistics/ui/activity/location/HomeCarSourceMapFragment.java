/*
 * Shows car-source listings as markers on an AMap 2D map and lets the user narrow them by
 * departure city, vehicle model and a "width" value picked from pop-ups that come from the base
 * fragment. Each filter change writes one parameter into the shared requestBean and calls
 * request(), which sends that bean through CarSourceListImpl. The success callback turns each
 * CarSourceBean into a MapPointBean and passes the list to setMapData. Tapping a marker fills the
 * bottom info panel and tags it with the source id, and tapping the panel opens CarDetailActivity
 * with that id. The fragment forwards its lifecycle calls to the MapView.
 */
package com.ellafen.logistics.ui.activity.location;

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
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.CarSourceListContract;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CarSourceListImpl;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.MyCityPopWindow;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeCarSourceMapFragment extends BaseHomeLocationFragment {
    @BindView(R.id.mv_car_resource)
    MapView mapView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_models)
    TextView tvModels;
    @BindView(R.id.ll_models)
    LinearLayout llModels;
    @BindView(R.id.tv_commander)
    TextView tvCommander;
    @BindView(R.id.ll_commander)
    LinearLayout llCommander;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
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
    @BindView(R.id.rl_bottom_info)
    RelativeLayout rlBottomInfo;
    /**
     * Presenter that fetches car sources. It is created in initView, so request() dereferences
     * null if it runs before initView.
     */
    private CarSourceListImpl carSourceListImpl;

    /**
     * Both pop-up callbacks, cancel and area pick, make the same update: they store cityParam as
     * "fromCity", show areaName, remember it in cityName, refetch, and then set cityPopWindow1 to
     * null.
     */
    @OnClick(R.id.ll_city)
    public void goCityList() {
        showCityFilterPop1(tvCity, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String cityParam, String areaName) {
                // requestBean stays null until the first request(). In that case the picked city
                // is only displayed, and request() builds the bean with the saved selected city
                // rather than cityParam.
                if (requestBean != null) {
                    requestBean.addParams("fromCity", cityParam);
                }
                tvCity.setText(areaName);
                cityName = areaName;
                request();
                cityPopWindow1 = null;
            }

            @Override
            public void onClickArea(String cityParam, String areaName) {
                if (requestBean != null) {
                    requestBean.addParams("fromCity", cityParam);
                }
                tvCity.setText(areaName);
                cityName = areaName;
                request();
                cityPopWindow1 = null;
            }
        });
    }

    @OnClick(R.id.ll_models)
    public void goModelsPopWindow() {
        showCarTypePopW(tvModels, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item wraps a CarSpecBean. The request gets the wrapped bean's name, while
                // the label shows the wrapper's own name, and the two can differ.
                SelectRoleBean<CarSpecBean> selectRoleBean = (SelectRoleBean<CarSpecBean>) adapter.getItem(position);
                if (requestBean != null) {
                    requestBean.addParams("model", selectRoleBean.getData().getName());
                }
                tvModels.setText("" + selectRoleBean.getName());
                filterPopWindowCarType.dismiss();
                request();
            }
        });
    }

    @OnClick(R.id.tv_commander)
    public void goCommanderPopWindow() {
        // This filter is bound to clicks on tvCommander, not on llCommander, and its value is sent
        // as the "width" parameter.
        showCarLengthPopW(tvCommander, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean<CarSpecBean> selectRoleBean = (SelectRoleBean<CarSpecBean>) adapter.getItem(position);
                if (requestBean != null) {
                    requestBean.addParams("width", selectRoleBean.getData().getName());
                }
                tvCommander.setText("" + selectRoleBean.getName());
                filterPopWindowCarLength.dismiss();
                request();
            }
        });
    }

    @Override
    public void updateCityDataSucc() {

    }

    @Override
    public void setCarLength(ResponseData responseData) {
        // After the base class handles the length response, the pop-up is opened again, so it is
        // shown once the data has arrived.
        super.setCarLength(responseData);
        goCommanderPopWindow();
    }

    @Override
    public void setCarType(ResponseData responseData) {
        // This does the same as setCarLength but for vehicle types and the model pop-up.
        super.setCarType(responseData);
        goModelsPopWindow();
    }

    @Override
    public void updateStarDataSucc() {

    }

    @Override
    public void updateRoudDataSucc() {

    }

    @Override
    public void request() {
        super.request();
        // The bean is built only once, with the selected city, empty model and width, map set to 1
        // and the user id. Later calls resend that same bean together with any filters added to it
        // since.
        if (requestBean == null) {
            requestBean = new RequestBean();
            requestBean.addParams("fromCity", StringUtils.getSelectCityParam(mActivity));
            requestBean.addParams("model", "");
            requestBean.addParams("width", "");
            requestBean.addParams("map", 1);
            requestBean.addParams("uid", getUID());
        }
        carSourceListImpl.getCarSourceList(requestBean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base inflates and binds the layout. mapView must be bound before mapView.onCreate
        // can be forwarded, so this order is required.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        return view;
    }

    public void setCarSourData(List<CarSourceBean> carSourceBeans) {
        // setMapData(null) runs first on every response, so a null list or an unset mAMap ends
        // with that call alone. Otherwise a second call passes one point per source, and an empty
        // list passes an empty list.
        setMapData(null);
        if (carSourceBeans != null && mAMap != null) {
            List<MapPointBean> mapPointBeanList = new ArrayList<>();
            for (CarSourceBean carSourceBean : carSourceBeans) {
                MapPointBean mapPointBean = new MapPointBean(carSourceBean.getLongitude(), carSourceBean.getLatitude());
                // The source bean is attached here. The marker click listener in initView reads a
                // CarSourceBean back from marker.getObject().
                mapPointBean.setModuleBean(carSourceBean);
                mapPointBean.setResImgId(R.mipmap.icon_map_car);
                mapPointBean.setAddress(StringUtils.getAddress(carSourceBean.getStartAddress()));
                mapPointBeanList.add(mapPointBean);
            }
            setMapData(mapPointBeanList);
        }
    }

    @Override
    protected void initView() {
        tvCity.setText(StringUtils.getSelectCity(mActivity));
        cityName = StringUtils.getSelectCity(mActivity);
        mAMap = mapView.getMap();
        rlBottomInfo.setVisibility(View.GONE);
        rlBottomInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set only by the marker handler, as the source id. Before the first
                // tap it is null, so a tap on the panel does nothing.
                if (null != view.getTag()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", (Integer) view.getTag());
                    ActivityUtils.startActivity(CarDetailActivity.class,bundle);
                }
            }
        });
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers whose object is not a CarSourceBean are ignored. Returning false leaves
                // the event to the map's default marker handling.
                if(marker.getObject() instanceof  CarSourceBean){
                    rlBottomInfo.setVisibility(View.VISIBLE);
                    CarSourceBean carSourceBean= (CarSourceBean) marker.getObject();
                    rlBottomInfo.setTag(carSourceBean.getId());
                    setCarSource(carSourceBean);
                }
                return false;
            }
        });
        carSourceListImpl = new CarSourceListImpl(new CarSourceListContract.CarSourceListView() {
            @Override
            public void getCarSourceListSucc(ResponseData responseData) {
                // This is an unchecked cast. It expects the response data to be a List of
                // CarSourceBean, and a null value reaches setCarSourData as null.
                List<CarSourceBean> data = (List<CarSourceBean>) responseData.getData();
                setCarSourData(data);
            }

            @Override
            public void setPresenter(CarSourceListContract.CarSourceListPresenter presenter) {

            }

            @Override
            public void fail(String msg) {
                // Presenter failures are shown as a toast, while loadfail error codes are ignored.
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void loadfail(int... errorCode) {

            }

            @Override
            public void showProgress() {
                HomeCarSourceMapFragment.this.showProgressDialog("");
            }

            @Override
            public void hideProgress() {
                HomeCarSourceMapFragment.this.closeProgressDialog();
            }
        });
        request();


    }

    /**
     * Each field is overwritten only when the new value is non-empty, so a blank value in a newly
     * tapped source leaves the previous source's text showing. Spec is written only when both
     * parts are present: length "9.6" and spec "box" give "9.6/box".
     */
    private void setCarSource(CarSourceBean carsourcebean) {
        if (carsourcebean != null) {
            if (!TextUtils.isEmpty(carsourcebean.getTitle())) {
                tvDestination.setText(carsourcebean.getTitle());
            }
            if (!TextUtils.isEmpty(carsourcebean.getPlate())) {
                tvLicence.setText(carsourcebean.getPlate());
            }
            if (!TextUtils.isEmpty(carsourcebean.getLength()) && !TextUtils.isEmpty(carsourcebean.getSpec())) {
                tvSpec.setText(carsourcebean.getLength() + "/" + carsourcebean.getSpec());
            }
            if (!TextUtils.isEmpty(carsourcebean.getHeader())) {
                // The placeholder shows while loading and the error image on failure. With an
                // empty header URL, the previous image stays.
                Glide.with(mActivity).load(carsourcebean.getHeader()).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into(imageHeader);
            }
            if (!TextUtils.isEmpty(carsourcebean.getName())) {
                tvName.setText(carsourcebean.getName());
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_car_map;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * The resume, pause and save hooks pass each call on to mapView after the fragment's own
     * handling.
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
        // This null check guards against a mapView field that the binding's unbind() sets to null.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    @Override
    public void onDestroyView() {
        // This hook forwards destroy to the map when the view goes away, with the same null check.
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void setPresenter(IHomeContract.IGoodsPresenter presenter) {

    }

    /**
     * These are the home contract's view callbacks. Errors become toasts, and progress uses the
     * base dialog with empty text.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void loadfail(int... errorCode) {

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
    public void setData(ResponseData responseData) {

    }

    @Override
    public void setGoodsType(ResponseData responseData) {

    }


}
