/*
 * Shows lines on an AMap map for the selected city and lets the user filter them. initView creates
 * the line presenter, wires marker and bottom-card clicks and calls request(). request() builds
 * one shared RequestBean on first use and sends it. The success callback turns each returned
 * LineListBean into a MapPointBean for setMapData. The star, periphery, origin and destination
 * handlers update that same RequestBean and call request() again, so filter values persist across
 * later queries. The lifecycle overrides pass the fragment's resume, pause, save and destroy calls
 * on to the map view.
 */
package com.ellafen.logistics.ui.activity.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.contract.IHomeLineModule;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeLineImpl;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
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

/***
 * 线路地图
 */

public class HomeLineMapFragment extends BaseHomeLocationFragment {

    @BindView(R.id.line_list_shaixuan_ll)
    LinearLayout lineListShaixuanLl;
    @BindView(R.id.list_topbar_list_btn)
    Button listTopbarListBtn;
    @BindView(R.id.list_topbar_map_btn)
    Button listTopbarMapBtn;
    @BindView(R.id.list_topbar_ll)
    LinearLayout listTopbarLl;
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
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.home_line_map_mapview)
    MapView mapView;
    /**
     * Set in onCreateView and released in onDestroyView; it is null until onCreateView has run.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Presenter created in initView; its view callbacks send results to setNewData and errors to a
     * toast.
     */
    private IHomeLineImpl iHomeLine;


    @Override
    public void request() {
        super.request();
        // The RequestBean is built only once and later calls reuse it, so values set by the filter
        // handlers are kept. The defaults are an empty destination, the origin from the saved city
        // selection, empty star and periphery filters, map set to 1, and the user id. cityName is
        // read back from the stored fromCity value, so it matches what is sent.
        if (requestBean == null) {
            requestBean = new RequestBean();
            requestBean.addParams("toCity", "");
            requestBean.addParams("fromCity", StringUtils.getSelectCityParam(mActivity));
            cityName = requestBean.getBody().get("fromCity").toString();
            requestBean.addParams("star", "");
            requestBean.addParams("periphery", "");
            requestBean.addParams("map", 1);
            requestBean.addParams("uid", getUID());
        }
        // Every call resends the whole shared parameter set; a successful result arrives in
        // lineListSuccess.
        iHomeLine.lineList(requestBean, false);
    }

    /**
     * setMapData is called with null first; if the list is null nothing more is set. Otherwise
     * each line becomes one point at its company's longitude and latitude, with the
     * icon_map_ganxian icon, the bean attached and the authentication address. An empty list
     * yields an empty point list.
     */
    public void setNewData(List<LineListBean> lineListBeens, String cityName) {
        this.cityName = cityName;
        setMapData(null);
        List<MapPointBean> mapPointBeanList;
        if (lineListBeens != null) {
            mapPointBeanList = new ArrayList<>();
            for (LineListBean lineListBean : lineListBeens) {
                MapPointBean mapPointBean = new MapPointBean<>(lineListBean.getCompany().getLongitude(), lineListBean.getCompany().getLatitude());
                mapPointBean.setResImgId(R.mipmap.icon_map_ganxian);
                mapPointBean.setModuleBean(lineListBean);
                mapPointBean.setAddress(StringUtils.getAddress(lineListBean.getAuthentication().getAddress()));
                mapPointBeanList.add(mapPointBean);
            }
            setMapData(mapPointBeanList);
        }
    }


    @Override
    protected void initView() {
        // Success feeds setNewData with the current cityName, fail shows the message, and the
        // progress calls toggle the shared dialog; setPresenter and loadfail do nothing.
        iHomeLine = new IHomeLineImpl(new IHomeLineModule.IHomeLineView() {
            @Override
            public void setPresenter(IHomeLineModule.IHomeLinePresenter presenter) {

            }

            @Override
            public void lineListSuccess(ResponseData<List<LineListBean>> body) {
                setNewData(body.getData(), cityName);
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void loadfail(int... id) {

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
//        初始化地图
        mAMap = mapView.getMap();
        // The detail card stays hidden until a marker carrying a line is clicked.
        llBottom.setVisibility(View.GONE);
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the id of the last clicked line and is null before any marker
                // click, so the card does nothing then. The id goes to LineDetailActivity under
                // the key id.
                if (v.getTag() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", (int) v.getTag());
                    ActivityUtils.startActivity(LineDetailActivity.class, bundle);
                }
            }
        });
//        点击点相应的交互
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers whose object is a LineListBean fill the card; clicks on other
                // markers leave it unchanged.
                if (marker.getObject() instanceof LineListBean) {
//                    点击某个点显示值
                    llBottom.setVisibility(View.VISIBLE);
                    LineListBean lineListBean = (LineListBean) marker.getObject();
                    llBottom.setTag(lineListBean.getId());
                    // Name and address are written only when non-empty, so an empty value leaves
                    // the previous marker's text in place.
                    if (!TextUtils.isEmpty(lineListBean.getAuthentication().getCompany())) {
                        tvName.setText(lineListBean.getAuthentication().getCompany());
                    }
                    if (!TextUtils.isEmpty(lineListBean.getAuthentication().getAddress())) {
                        tvAddress.setText(lineListBean.getAuthentication().getAddress());
                    }

                    // The avatar URL is BaseUrl.BASEIMGURL followed by the line's header path; the
                    // head image shows while loading and on failure.
                    Glide.with(mActivity)
                            .load(BaseUrl.BASEIMGURL + lineListBean.getHeader())
                            .dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head)
                            .into(ivHead);
                }

                // Returning false leaves the click unconsumed, so the map's own marker handling
                // still runs.
                return false;
            }
        });
//        地图请求
        request();
//        默认地址
        lineSelectAdressTv.setText(StringUtils.getSelectCity(mActivity));
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_line_map;
    }

    @Override
    public void updateCityDataSucc() {

    }

    @Override
    public void updateStarDataSucc() {
        // Opens the same picker as tapping the star filter row.
        clickstar_ll();
    }

    @Override
    public void updateRoudDataSucc() {
        // Opens the same picker as tapping the periphery filter row.
        clickRound();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
//        在初始化前设置地图
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The map view gets onCreate with the saved state; mapView must already be set when
        // super.onCreateView returns, or this line fails.
        mapView.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.line_select_carlong_ll)
    public void clickstar_ll() {
        // Picking an option shows its name, stores the option's id as star, requeries and then
        // closes the popup.
        showStarPopW(lineSelectCarlongLl, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean<ScreenBean> selectRoleBean = (SelectRoleBean<ScreenBean>) adapter.getItem(position);
                lineSelectTvcarlongTv.setText(selectRoleBean.getName() + "");
                if (requestBean != null) {
                    requestBean.addParams("star", selectRoleBean.getData().getId());
                }
                request();
                filterPopWindowstarList.dismiss();
            }
        });
    }

    @OnClick(R.id.line_select_carstye_ll)
    public void clickRound() {
        // Same flow as the star picker, but the option's name, not its id, is sent as periphery.
        showRoudPopW(lineSelectCarstyeLl, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean<ScreenBean> selectRoleBean = (SelectRoleBean<ScreenBean>) adapter.getItem(position);
                lineSelectTvcarstyeTv.setText(selectRoleBean.getName() + "");
                if (requestBean != null) {
                    requestBean.addParams("periphery", selectRoleBean.getData().getName());
                }
                request();
                filterPopWindowroundList.dismiss();
            }
        });
    }

    @OnClick(R.id.line_select_adress_ll)
    public void clickAddress() {

        // Both callbacks behave alike. The chosen ids become fromCity and toCity is cleared.
        // cityName and the top label take the chosen names, and the start and end labels are
        // emptied before the requery. cityPopWindow1 is then set to null.
        showCityFilterPop1(lineSelectAdressTv, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String ids, String names) {
                if (requestBean != null) {
                    requestBean.addParams("fromCity", "");
                    requestBean.addParams("fromCity", ids);
                    requestBean.addParams("toCity", "");
                }
                cityName = names;
                lineSelectAdressTv.setText(names);
                tvStartAddress.setText("");
                tvEndAddress.setText("");
                request();
                cityPopWindow1 = null;
            }

            @Override
            public void onClickArea(String ids, String names) {
                if (requestBean != null) {
                    requestBean.addParams("fromCity", "");
                    requestBean.addParams("fromCity", ids);
                    requestBean.addParams("toCity", "");
                }
                cityName = names;
                lineSelectAdressTv.setText(names);
                tvStartAddress.setText("");
                tvEndAddress.setText("");
                request();
                cityPopWindow1 = null;
            }
        });
    }


    @OnClick(R.id.tv_end_address)
    public void tv_end_address() {

        // Only toCity changes; the origin and the other filters keep their values.
        showCityFilterPop2(tvEndAddress, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String ids, String names) {
                if (requestBean != null) {
                    requestBean.addParams("toCity", ids);
                }
                tvEndAddress.setText(names);
                request();
                cityPopWindow2 = null;
            }

            @Override
            public void onClickArea(String ids, String names) {
                if (requestBean != null) {
                    requestBean.addParams("toCity", ids);
                }
                tvEndAddress.setText(names);
                request();
                cityPopWindow2 = null;
            }
        });

    }

    @OnClick(R.id.tv_start_address)
    public void tv_start_address() {
        // A start selection writes the same ids to both area and fromCity and also updates the top
        // city label. cityName is not changed here, so lineListSuccess keeps passing the earlier
        // name.
        showCityFilterPop3(tvStartAddress, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String ids, String names) {
                if (requestBean != null) {
                    requestBean.addParams("area", ids);
                    requestBean.addParams("fromCity", ids);
                }
                lineSelectAdressTv.setText(names);
                tvStartAddress.setText(names);
                request();
                cityPopWindow3 = null;
            }

            @Override
            public void onClickArea(String ids, String names) {
                if (requestBean != null) {
                    requestBean.addParams("fromCity", ids);
                    requestBean.addParams("area", ids);
                }
                lineSelectAdressTv.setText(names);
                tvStartAddress.setText(names);
                request();
                cityPopWindow3 = null;
            }
        });
    }

    /**
     * @Description: 地图的强制生命周期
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
        // Lets the map store its own state in the bundle it later receives in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets mapView to null in onDestroyView, so by the time the fragment is destroyed
        // it may already be gone.
        if (mapView != null)
            mapView.onDestroy();
    }

    /**
     * Called when the fragment's view has been detached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null)
            mapView.onDestroy();
        // unbind nulls every bound field, mapView included, and throws if it has already been
        // called.
        unbinder.unbind();
    }

    /**
     * These view callbacks share the toast and progress dialog with the line presenter's
     * callbacks; setPresenter, setData and setGoodsType ignore their input.
     */
    @Override
    public void setPresenter(IHomeContract.IGoodsPresenter presenter) {

    }

    @Override
    public void setData(ResponseData responseData) {

    }

    @Override
    public void setGoodsType(ResponseData responseData) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void loadfail(int... id) {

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
