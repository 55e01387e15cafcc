/*
 * Shows companies as markers on an AMap 2D map and lets the user narrow them by city, star rating
 * and surrounding area. The first request builds one RequestBean with default filter parameters
 * and keeps it. Each later filter choice overwrites a single parameter on that bean and calls
 * request again. The presenter's success callback passes the returned list to addMap, which turns
 * each company into a map point for setMapData. Tapping a company marker fills a bottom panel
 * whose tag holds the company id used to open the detail screen. The MapView gets its lifecycle
 * calls forwarded from the matching fragment callbacks.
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
import com.ellafen.logistics.bean.CompanyBean;
import com.ellafen.logistics.bean.CompanyListBean;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.CompanyListContract;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CompanyListImpl;
import com.ellafen.logistics.ui.activity.company.CompanyDetailActivity;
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

public class HomeCompanyMapFragment extends BaseHomeLocationFragment {
    @BindView(R.id.company_map_mapview)
    MapView mapView;

    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_licence)
    TextView tvLicence;
    @BindView(R.id.tv_spec)
    TextView tvSpec;

    /**
     * request dereferences this presenter, so it must be assigned in initView before the first
     * request runs.
     */
    private CompanyListImpl companyListImpl;

    @BindView(R.id.image_header)
    ImageView imageHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_renzhen)
    ImageView imageRenzhen;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.line_select_adress_tv)
    TextView lineSelectAdressTv;
    @BindView(R.id.line_select_adress_ll)
    LinearLayout lineSelectAdressLl;
    @BindView(R.id.line_select_tvcarstye_tv)
    TextView lineSelectTvcarstyeTv;
    @BindView(R.id.line_select_carstye_ll)
    LinearLayout lineSelectCarstyeLl;
    @BindView(R.id.line_select_tvcarlong_tv)
    TextView lineSelectTvcarlongTv;
    @BindView(R.id.line_select_carlong_ll)
    LinearLayout lineSelectCarlongLl;
    @BindView(R.id.rl_bottom_info)
    RelativeLayout rl_bottom_info;

    StringBuilder stringBuilderCity;
    @Override
    public void request(){
        super.request();
        if (requestBean==null){
            requestBean = new RequestBean();
            requestBean.addParams("fromCity",StringUtils.getSelectCityParam(mActivity));
            // The current city name is read back from the "fromCity" value just put into the
            // request body.
            cityName=requestBean.getBody().get("fromCity").toString();
            requestBean.addParams("periphery","");
            requestBean.addParams("star","");
            // The map flag and the user id are added once here and never changed by the filter
            // handlers.
            requestBean.addParams("map",1);
            requestBean.addParams("uid",getUID());
        }

        companyListImpl.getCarList(requestBean);
    }

    @Override
    protected void initView(){
        lineSelectAdressTv.setText(StringUtils.getSelectCity(mActivity));
        mAMap = mapView.getMap();
        // The panel stays hidden until a company marker is tapped, since only the marker listener
        // makes it visible.
        rl_bottom_info.setVisibility(View.GONE);
        rl_bottom_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only by the marker listener to the company id, so a tap on the
                // panel before any marker tap does nothing.
                if (v.getTag()!=null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",(int)v.getTag());
                    ActivityUtils.startActivity(CompanyDetailActivity.class,bundle);
                }
            }
        });
        // Returning false at the end leaves the map's own marker handling to run after the panel
        // has been filled.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers whose object is not a CompanyListBean leave the panel unchanged.
                if (marker.getObject() instanceof CompanyListBean){
                    rl_bottom_info.setVisibility(View.VISIBLE);
                    CompanyListBean companyBean= (CompanyListBean) marker.getObject();
                    rl_bottom_info.setTag(companyBean.getId());

                    // Name and address are replaced only when non-empty. If the company tapped
                    // next has an empty address, the panel keeps showing the previous company's
                    // address.
                    if (!TextUtils.isEmpty(companyBean.getAuthentication().getCompany())) {
                        tvName.setText(companyBean.getAuthentication().getCompany());
                    }
                    if (!TextUtils.isEmpty(companyBean.getAuthentication().getAddress())) {
                       tvDestination.setText(companyBean.getAuthentication().getAddress() );
                    }

                    // The header path is relative and gets the base image URL prefixed. The
                    // default head image covers loading and errors, and nothing is loaded when the
                    // path is empty.
                    if (!TextUtils.isEmpty(companyBean.getHeader())) {
                        Glide.with(mActivity)
                                .load(BaseUrl.BASEIMGURL + companyBean.getHeader())
                                .dontAnimate()
                                .error(R.mipmap.head)
                                .placeholder(R.mipmap.head)
                                .into(imageHeader);
                    }


                }
                return false;
            }
        });
        companyListImpl = new CompanyListImpl(new CompanyListContract.CompanyListView() {
            @Override
            public void getCarListSucc(ResponseData responseData) {
                // The response data is cast unchecked to a list of CompanyListBean before being
                // handed to addMap.
                List<CompanyListBean> data = (List<CompanyListBean>) responseData.getData();
                        addMap(data);
            }

            @Override
            public void setPresenter(CompanyListContract.CompanyListPresenter presenter) {

            }

            @Override
            public void fail(String msg) {
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void loadfail(int... type) {

            }

            @Override
            public void showProgress() {
                showProgressDialog("");
            }

            @Override
            public void hideProgress() {
                closeProgressDialog();
            }
        });

        // The presenter must exist before this first load, because request calls getCarList on it.
        request();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_company_map;
    }

    @Override
    public void updateCityDataSucc() {

    }

    @Override
    public void updateStarDataSucc() {
        // Once the star options have arrived, the star popup is opened just as a tap on its
        // selector would open it.
        clickstar_ll();
    }

    @Override
    public void updateRoudDataSucc() {
        // Once the area options have arrived, the area popup is opened through the same handler as
        // a tap on its selector.
        clickRound();
    }

    /**
     * The map is cleared before any check, so a null list or a missing map leaves no stale
     * markers. For example, a city with three companies yields three points, each carrying its
     * bean, the company icon and a formatted address.
     */
    public void addMap(List<CompanyListBean> list) {
        setMapData(null);
        if (list == null)
            return;

        if (mAMap == null)
            return;

        List<MapPointBean> mapPointBeanList = new ArrayList<>();
        for (CompanyListBean companyBean : list) {
            // Longitude and latitude come from the nested company object, not from the
            // authentication object the panel reads.
            MapPointBean mapPointBean = new MapPointBean(companyBean.getCompany().getLongitude(), companyBean.getCompany().getLatitude());
            mapPointBean.setResImgId(R.mipmap.icon_map_company);
            mapPointBean.setModuleBean(companyBean);
            mapPointBean.setAddress(StringUtils.getAddress(companyBean.getCompany().getAddress()));
            mapPointBeanList.add(mapPointBean);
        }

        setMapData(mapPointBeanList);
    }



    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map view's onCreate runs after the superclass has produced the view, and it receives
        // the saved state so the map can restore itself.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        return view;
    }

    /**
     * Stores the chosen ScreenBean's id as "star", shows the label, reloads and closes the popup.
     */
    @OnClick(R.id.line_select_carlong_ll)
    public void clickstar_ll() {//星级
        showStarPopW(lineSelectCarlongLl, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean selectRoleBean = (SelectRoleBean) adapter.getItem(position);
                lineSelectTvcarlongTv.setText("" + selectRoleBean.getName());
                // Before the first request the bean is null, so the choice only changes the label.
                // The reload then builds the bean with an empty star value.
                if (requestBean!=null) {
                    requestBean.addParams("star", ((ScreenBean)selectRoleBean.getData()).getId());
                }
                request();
                filterPopWindowstarList.dismiss();
            }
        });
    }

    @OnClick(R.id.line_select_carstye_ll)
    public void clickRound(){
        // Unlike the star filter, the "periphery" parameter takes the ScreenBean's name rather
        // than its id.
        showRoudPopW(lineSelectCarstyeLl, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean selectRoleBean = (SelectRoleBean) adapter.getItem(position);
                lineSelectTvcarstyeTv.setText("" + selectRoleBean.getName());
                if (requestBean!=null) {
                    requestBean.addParams("periphery", ((ScreenBean)selectRoleBean.getData()).getName());
                }
                request();
                filterPopWindowroundList.dismiss();
            }
        });

    }
    /**
     * 筛选选择城市
     */
    @OnClick(R.id.line_select_adress_ll)
    public void clickAddress() {
        // Both callbacks set "fromCity" to the selected code, show its name and reload. They then
        // drop the popup reference.
        showCityFilterPop1(lineSelectAdressTv, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String strs, String strsname) {
                if (requestBean!=null) {
                    requestBean.addParams("fromCity",strs);
                }
                lineSelectAdressTv.setText(strsname);
                request();
                cityPopWindow1=null;
            }
            @Override
            public void onClickArea(String strid, String strsname) {
                if (requestBean!=null) {
                    requestBean.addParams("fromCity",strid);
                }
                lineSelectAdressTv.setText(strsname);
                request();
                cityPopWindow1=null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the host's resume and pause calls forwarded to start and stop its
        // rendering.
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
        // Map state is written into the same bundle that onCreateView later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView can be null once the view bindings are cleared, so both destroy paths check it
        // first.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }



    @Override
    public void setPresenter(IHomeContract.IGoodsPresenter presenter) {

    }

    @Override
    public void setData(ResponseData responseData) {

    }

    @Override
    public void setGoodsType(ResponseData responseData) {
    }



    /**
     * Errors reported through the home contract are shown as a toast, the same way as presenter
     * errors.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

}
