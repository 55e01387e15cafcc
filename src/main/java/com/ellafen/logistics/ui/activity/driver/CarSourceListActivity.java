/*
 * Shows available vehicles as a list or on a map, filtered by departure city, vehicle model and
 * vehicle length. Each filter change calls GetFirstPageData, which resets page to 1 and asks
 * CarSourceListImpl for results; the presenter answers through the view callbacks here.
 * getCarSourceListSucc then replaces or extends carSourceBean, and setData pushes that one list
 * into both fragments. The city filter is a three-level popup (province, city, area) driven by the
 * ide level counter and lists loaded by initData. The model and length filters share one pattern:
 * load the options on the first tap, then reuse the popup. initView must run first, since it
 * creates the presenter, the lists and the fragments that every later callback uses.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.CityListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.CarSourceListContract;
import com.ellafen.logistics.contract.CarSpecContract;
import com.ellafen.logistics.contract.ICityModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CarSourceListImpl;
import com.ellafen.logistics.presenter.CarSpecImpl;
import com.ellafen.logistics.presenter.ICityChooseImpl;
import com.ellafen.logistics.ui.fragment.CarSourceListFragment;
import com.ellafen.logistics.ui.fragment.CarSourceMapFragment;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.CityPopWindow;
import com.ellafen.logistics.widget.FilterPopWindow;
import com.ellafen.logistics.widget.ListTopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the car-source list view: the presenter calls back into fail, loadfail, showProgress,
 * hideProgress and getCarSourceListSucc.
 */
public class CarSourceListActivity extends BaseActivity implements CarSourceListContract.CarSourceListView {

    @BindView(R.id.topbar_CarSource)
    ListTopBar topBarCarSource;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_models)
    TextView tvModels;
    @BindView(R.id.tv_commander)
    TextView tvCommander;
    private CarSourceListFragment listFragment;
    private CarSourceMapFragment mapFragment;
    /**
     * Created in initView with this activity as its view, so its results come back through
     * getCarSourceListSucc.
     */
    private CarSourceListImpl carSourceListImpl; //获取车源列表

    //分页相关
    private int page = 1;
    /**
     * The province, city and area names picked in the city popup. An empty string means that level
     * has not been chosen, and stepping back in the popup clears the level that was left.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    /**
     * Null until the popup confirms a choice. It is then the chosen names joined with commas, for
     * example "P,C,A". While it is empty, requests fall back to address and then to the built-in
     * default city.
     */
    private String fromCity; //在城市弹窗中选择的出发城市

    /**
     * This one field is reused: the list requests build their parameters in it, and the spec
     * requests overwrite it with their own.
     */
    private RequestBean requestBean;
    /**
     * Collects results across pages. The same list object is handed to both fragments by setData.
     */
    private List<CarSourceBean> carSourceBean;
    /**
     * Null until the first spec response with items arrives. While it stays null, each tap on the
     * filter fetches the options again.
     */
    private List<CarSpecBean> carBean;
    private List<CarSpecBean> lengthBean;

    private FilterPopWindow modelsPopWindow;
    private FilterPopWindow commaderPopWindow;
    private CityPopWindow cityPopWindow;
    /**
     * The fromCity value resolved for the latest list request. The map fragment receives it
     * together with the data.
     */
    private String mCityName; // 地图返回，选择的城市
    /**
     * Sent as the "model" and "width" request parameters, and only when they are not empty.
     */
    private String modelsName;
    private String commaderName;
    /**
     * Comes from the intent extra "address". It stays null when there are no extras.
     */
    private String address;
    /**
     * Option rows for the model and length popups. They are filled only when the matching popup is
     * first created.
     */
    private List<SelectRoleBean> mList, lList;
    private List<CityChooseBean> dataProvince; //省级列表
    private List<CityChooseBean> dataCity; //市级列表
    private List<CityChooseBean> dataArea; //区、县级列表

    /**
     * Current level of the city popup: 1 is province, 2 is city, 3 is area. It is raised as soon
     * as an item is tapped, before the child list arrives.
     */
    private int ide;

    /**
     * A static reference to the running activity, set in initView.
     */
    public static Activity instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_source;
    }

    @Override
    public void initView() {
        instance = this;
        mList = new ArrayList<>();
        lList = new ArrayList<>();
        dataProvince = new ArrayList<>();
        dataCity = new ArrayList<>();
        dataArea = new ArrayList<>();
        topBarCarSource.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //从Activity带过来的地址
        try {
            // getExtras may return null. The resulting exception is caught and logged, and address
            // is left null.
            address = getIntent().getExtras().getString("address");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        // Label precedence is area, then city, then province, then address, then the default. On a
        // fresh instance the three names are still empty, so the label comes from address or the
        // default.
        if (!TextUtils.isEmpty(areaName)) {
            tvCity.setText(areaName);
        } else if (!TextUtils.isEmpty(cityName)) {
            tvCity.setText(cityName);
        } else if (!TextUtils.isEmpty(provinceName)) {
            tvCity.setText(provinceName);
        } else if (TextUtils.isEmpty(address)) {
            tvCity.setText("上海");
        } else {
            tvCity.setText(address);
        }
        topBarCarSource.setRightTextGone();
        // The presenter and the result list must exist before GetFirstPageData runs.
        // selectFragment(0) runs first so that listFragment exists when the first response
        // arrives.
        carSourceListImpl = new CarSourceListImpl(this);
        carSourceBean = new ArrayList<>();
        selectFragment(0);
        GetFirstPageData();
        // Switching between the list and map tabs re-sends the current data, so the view being
        // shown matches the other one.
        topBarCarSource.setListBtnListener(new ListTopBar.listBtnClickListener() {
            @Override
            public void onClick() {
                selectFragment(0);
                setData();
            }
        });
        topBarCarSource.setMapBtnListener(new ListTopBar.mapBtnClickListener() {
            @Override
            public void onClick() {
                selectFragment(1);
                setData();
            }
        });
        // Loads the province list (type 1, parent id 0), which the city popup shows at its top
        // level.
        initData(1, 0);
    }

    /**
     * Starts a fresh query at page 1. Departure city precedence is fromCity, then address, then
     * the default; for example, with fromCity null and address "X" the request sends fromCity=X.
     * The "map" flag is always 0 here.
     */
    public void GetFirstPageData() {
        page = 1;
        requestBean = new RequestBean();
        requestBean.addParams("page", page);
        if (TextUtils.isEmpty(fromCity)) {
            if (TextUtils.isEmpty(address)) {
                requestBean.addParams("fromCity", "上海");
            } else {
                requestBean.addParams("fromCity", address);
            }
        } else {
            requestBean.addParams("fromCity", fromCity);
        }
        // Reads back the resolved city from the request body, so mCityName always matches what was
        // actually sent.
        mCityName = requestBean.getBody().get("fromCity").toString();
        if (!TextUtils.isEmpty(modelsName)) {
            requestBean.addParams("model", modelsName);
        }
        if (!TextUtils.isEmpty(commaderName)) {
            requestBean.addParams("width", commaderName);
        }
        requestBean.addParams("map", 0);
        carSourceListImpl.getCarSourceList(requestBean);
    }

    /**
     * Requests the next page by raising page before the call. If the request fails, fail() lowers
     * page again; an empty response does the same through getCarSourceListSucc. So a failed page 3
     * leaves page at 2, and the next call asks for 3 again.
     */
    public void GetPageData() {
        page++;
        requestBean = new RequestBean();
        requestBean.addParams("page", page);
        if (TextUtils.isEmpty(fromCity)) {
            if (TextUtils.isEmpty(address)) {
                requestBean.addParams("fromCity", "上海");
            } else {
                requestBean.addParams("fromCity", address);
            }
        } else {
            requestBean.addParams("fromCity", fromCity);
        }
        mCityName = requestBean.getBody().get("fromCity").toString();
        if (!TextUtils.isEmpty(modelsName)) {
            requestBean.addParams("model", modelsName);
        }
        if (!TextUtils.isEmpty(commaderName)) {
            requestBean.addParams("width", commaderName);
        }
        requestBean.addParams("map", 0);
        carSourceListImpl.getCarSourceList(requestBean);
    }

    /**
     * 获取城市列表
     *
     * @param type     类型
     * @param selectId id
     */
    private void initData(final int type, final int selectId) {
        // type chooses the target list: 1 is provinces, 2 is cities, 3 is areas. Cities and areas
        // are also pushed into the popup if it exists. A response with no items changes nothing.
        ICityChooseImpl iCityChoose = new ICityChooseImpl(new ICityModule.ICityView() {
            @Override
            public void getCitySucc(ResponseData<List<CityChooseBean>> data) {
                if (data.getData() != null && data.getData().size() > 0) {
                    if (type == 1) {
                        dataProvince.clear();
                        dataProvince.addAll(data.getData());
                    } else if (type == 2) {
                        dataCity.clear();
                        dataCity.addAll(data.getData());
                        if (cityPopWindow != null) {
                            cityPopWindow.setData(dataCity);
                        }
                    } else if (type == 3) {
                        dataArea.clear();
                        dataArea.addAll(data.getData());
                        if (cityPopWindow != null) {
                            cityPopWindow.setData(dataArea);
                        }
                    }
                }
            }

            @Override
            public void getRoundSucc(ResponseData<List<ScreenBean>> data) {

            }

            @Override
            public void getStarSucc(ResponseData<List<ScreenBean>> data) {

            }

            @Override
            public void setPresenter(ICityModule.ICityPresenter presenter) {

            }

            @Override
            public void fail(String error) {
                ToastUtil.showToast(CarSourceListActivity.this, error);
                // An empty or failed load leaves the shown list as it is, so ide, already raised
                // for this level, steps back to it.
                if (type > 1 && ide == type && cityPopWindow != null) {
                    ide = type - 1;
                    cityPopWindow.setReturnTextData(ide);
                }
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
        // selectId is the parent region id, with 0 for the top level. The second argument to
        // getCity is false only for that top-level request.
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", selectId);
        requestBean.addParams("type", 2);
        if (selectId == 0) {
            iCityChoose.getCity(requestBean, false);
        } else {
            iCityChoose.getCity(requestBean, true);
        }
    }

    /**
     * 选择fragment
     *
     * @param index 位置
     */
    private void selectFragment(int index) {
        // Adds both fragments once to the same container, then shows one and hides the other. For
        // example, index 1 shows the map and hides the list. Any other index leaves both hidden,
        // because hidtFragment hid them first.
        FragmentManager fm = getSupportFragmentManager();
        // After a restore both views come back under their tags; they are taken up, not added again.
        if (listFragment == null) listFragment = (CarSourceListFragment) fm.findFragmentByTag("car_list");
        if (mapFragment == null) mapFragment = (CarSourceMapFragment) fm.findFragmentByTag("car_map");
        FragmentTransaction ft = fm.beginTransaction();
        hidtFragment(ft);
        if (listFragment == null) {
            listFragment = new CarSourceListFragment();
            ft.add(R.id.fl_car_source, listFragment, "car_list");
        }
        if (mapFragment == null) {
            mapFragment = new CarSourceMapFragment();
            ft.add(R.id.fl_car_source, mapFragment, "car_map");
        }
        switch (index) {
            case 0:
                ft.show(listFragment);
                ft.hide(mapFragment);
                break;
            case 1:
                ft.show(mapFragment);
                ft.hide(listFragment);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if this runs after the activity state has been
        // saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     *
     * @param fragmentTransaction
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        // Each fragment is hidden only if it already exists. On the very first call both are still
        // null, so nothing is hidden.
        if (listFragment != null) {
            fragmentTransaction.hide(listFragment);
        }
        if (mapFragment != null) {
            fragmentTransaction.hide(mapFragment);
        }
    }

    @Override
    public void setPresenter(CarSourceListContract.CarSourceListPresenter presenter) {

    }

    /**
     * 选择城市
     */
    @OnClick(R.id.tv_city)
    public void goCityList() {
        // A new popup is built on every tap. It always opens at the province level with ide reset
        // to 1, while the names chosen before are kept until they are overwritten or cleared.
        if (cityPopWindow != null) {
            cityPopWindow = null;
        }
        if (cityPopWindow == null) {
            cityPopWindow = new CityPopWindow(this);
            cityPopWindow.setData(dataProvince);
            ide = 1;
            cityPopWindow.setReturnItemClickListener(new CityPopWindow.OnReturnItemClickListener() {
                @Override
                public void onClick() {
                    // The back control moves up one level, shows the parent list that is already
                    // loaded, and clears the name of the level that was left.
                    if (ide == 1) {
                        ToastUtil.showToast(getActivity(), "已到最高一级");
                    } else if (ide == 2) {
                        ide = 1;
                        cityPopWindow.setData(dataProvince);
                        cityPopWindow.setReturnTextData(ide);
                        provinceName = "";
                    } else if (ide == 3) {
                        ide = 2;
                        cityPopWindow.setData(dataCity);
                        cityPopWindow.setReturnTextData(ide);
                        cityName = "";
                    }
                }
            });
            cityPopWindow.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Going down a level records the tapped name and loads its children by id. One
                    // specific province short name has no lower levels, so it is applied at once.
                    // At level 3 the full path is joined, for example "P,C,A", then saved and
                    // queried through getData.
                    if (ide == 1) {
                        ide = 2;
                        cityPopWindow.setTextData(ide, dataProvince.get(position).getShortname());
                        provinceName = dataProvince.get(position).getShortname();
                        if (provinceName.equals("钓鱼岛")) {
                            fromCity = provinceName;
                            GetFirstPageData();
                            cityPopWindow.dismiss();
                            tvCity.setText(provinceName);
                        } else {
                            initData(2, dataProvince.get(position).getId());
                        }
                    } else if (ide == 2) {
                        ide = 3;
                        cityPopWindow.setTextData(ide, dataCity.get(position).getShortname());
                        cityName = dataCity.get(position).getShortname();
                        initData(3, dataCity.get(position).getId());
                    } else if (ide == 3) {
                        cityPopWindow.dismiss();
                        tvCity.setText(dataArea.get(position).getShortname());
                        areaName = dataArea.get(position).getShortname();
                        fromCity = provinceName + ',' + cityName + ',' + areaName;
                        getData();
                    }
                }
            });
            cityPopWindow.setOnCancleItemClickListener(new CityPopWindow.OnCancleItemClickListener() {
                @Override
                public void onCancleClick() {
                    // Confirming stops at the current depth. At level 2 only the province is
                    // known, so the query uses the province alone. At level 3 it uses
                    // "province,city". At level 1 the popup just closes.
                    SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (ide == 1) {
                        cityPopWindow.dismiss();
                    } else if (ide == 2) {
                        cityName = "";
                        areaName = "";
                        cityPopWindow.dismiss();
                        tvCity.setText(provinceName);
                        fromCity = provinceName;
                        GetFirstPageData();
                    } else if (ide == 3) {
                        areaName = "";
                        cityPopWindow.dismiss();
                        tvCity.setText(cityName);
                        fromCity = provinceName + ',' + cityName;
                        GetFirstPageData();
                    }
                    // The three names are saved to the "data" preferences on every confirm,
                    // including the level-1 case, where the stored values are whatever they were
                    // before.
                    editor.putString("provinceName", provinceName);
                    editor.putString("cityName", cityName);
                    editor.putString("areaName", areaName);
                    editor.commit();
                }
            });
        }
        // Drops the popup 20 pixels below the city label.
        cityPopWindow.showAsDropDown(tvCity, 0, 20);
    }

    /**
     * Saves the chosen names to the "data" preferences before starting the page-1 query. commit
     * writes them synchronously.
     */
    private void getData() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("provinceName", provinceName);
        editor.putString("cityName", cityName);
        editor.putString("areaName", areaName);
        editor.commit();
        GetFirstPageData();
    }

    /**
     * 选择车型
     */
    @OnClick(R.id.tv_models)
    public void goModelsPopWindow() {
        // The first tap fetches model options (id 1). The popup is created and shown only if items
        // come back, with the first option preselected. Later taps reuse the popup and its rows.
        // Choosing an option sets modelsName and restarts at page 1.
        if (carBean == null) {
            final CarSpecImpl carSpecImpl = new CarSpecImpl(new CarSpecContract.CarSpecView() {
                @Override
                public void getCarSpecSucc(ResponseData data, int type) {
                    if (data != null && data.getData() != null && ((List) data.getData()).size() > 0) {
                        carBean = (List<CarSpecBean>) data.getData();
                        if (modelsPopWindow == null) {
                            for (CarSpecBean bean : carBean) {
                                SelectRoleBean roleBean = new SelectRoleBean();
                                roleBean.setData(bean.getId());
                                roleBean.setName(bean.getName());
                                mList.add(roleBean);
                            }
                            mList.get(0).setSelect(true);
                            modelsPopWindow = new FilterPopWindow(getActivity());
                            modelsPopWindow.setData(mList, new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    SelectRoleBean bean = (SelectRoleBean) adapter.getItem(position);
                                    tvModels.setText(bean.getName().toString());
                                    modelsName = bean.getName().toString();
                                    GetFirstPageData();
                                    modelsPopWindow.dismiss();
                                }
                            });
                        }
                        modelsPopWindow.showAsDropDown(tvCity, 0, 20);
                    }
                }

                @Override
                public void getGoodsTypeSucc(ResponseData data) {

                }

                @Override
                public void setPresenter(CarSpecContract.CarSpecPresenter presenter) {

                }

                @Override
                public void fail(String error) {

                }

                @Override
                public void loadfail(int... type) {

                }

                @Override
                public void showProgress() {

                }

                @Override
                public void hideProgress() {

                }
            });
            // A failed or empty spec response leaves carBean null, so the next tap sends this
            // request again.
            requestBean = new RequestBean();
            requestBean.addParams("id", 1);
            carSpecImpl.getCarSpec(requestBean, 1);
        } else {
            modelsPopWindow.showAsDropDown(tvCity, 0, 20);
            modelsPopWindow.setData(mList);
        }
    }

    /**
     * 选择车长
     */
    @OnClick(R.id.tv_commander)
    public void goCommanderPopWindow() {
        // Mirrors the model filter, but with spec id 2. The chosen name is stored in commaderName
        // and sent as the "width" parameter. This popup is also anchored under the city label.
        if (lengthBean == null) {
            final CarSpecImpl carSpecImpl = new CarSpecImpl(new CarSpecContract.CarSpecView() {
                @Override
                public void getCarSpecSucc(ResponseData data, int type) {
                    if (data != null && data.getData() != null && ((List) data.getData()).size() > 0) {
                        lengthBean = (List<CarSpecBean>) data.getData();
                        if (commaderPopWindow == null) {
                            for (CarSpecBean bean : lengthBean) {
                                SelectRoleBean roleBean = new SelectRoleBean();
                                roleBean.setData(bean.getId());
                                roleBean.setName(bean.getName());
                                lList.add(roleBean);
                            }
                            lList.get(0).setSelect(true);
                            commaderPopWindow = new FilterPopWindow(getActivity());
                            commaderPopWindow.setData(lList, new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    SelectRoleBean bean = (SelectRoleBean) adapter.getItem(position);
                                    tvCommander.setText(bean.getName().toString());
                                    commaderName = bean.getName().toString();
                                    GetFirstPageData();
                                    commaderPopWindow.dismiss();
                                }
                            });
                        }
                        commaderPopWindow.showAsDropDown(tvCity, 0, 20);
                    }
                }

                @Override
                public void getGoodsTypeSucc(ResponseData data) {

                }

                @Override
                public void setPresenter(CarSpecContract.CarSpecPresenter presenter) {

                }

                @Override
                public void fail(String error) {
                }

                @Override
                public void loadfail(int... type) {

                }

                @Override
                public void showProgress() {

                }

                @Override
                public void hideProgress() {

                }
            });
            requestBean = new RequestBean();
            requestBean.addParams("id", 2);
            carSpecImpl.getCarSpec(requestBean, 2);
        } else {
            commaderPopWindow.showAsDropDown(tvCity, 0, 20);
            commaderPopWindow.setData(lList);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Closes the dialog and undoes the page increment from GetPageData, so the same page is
     * requested next time. Page 1 is never lowered.
     */
    @Override
    public void fail(String error) {
        ToastUtil.showToast(getActivity(), error);
        closeProgressDialog();
        if (page > 1) {
            page = page - 1;
        }
    }

    /**
     * Only the first code is checked. Network errors and no-data states are forwarded to the list
     * fragment only.
     */
    @Override
    public void loadfail(int... type) {
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                listFragment.netError();
            }
            if (type[0] == BaseView.NODATA) {
                listFragment.noData();
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    /**
     * A non-empty first page replaces the list, and a later page appends to it; both then refresh
     * the views. An empty later page only rolls page back and keeps what is shown. In every empty
     * case the server message is shown as a toast.
     */
    @Override
    public void getCarSourceListSucc(ResponseData object) {
        if (object != null && object.getData() != null && ((List) object.getData()).size() > 0) {
            if (page > 1) {
                carSourceBean.addAll((List) object.getData());
                setData();
            } else {
                carSourceBean.clear();
                carSourceBean.addAll((List) object.getData());
                setData();
            }
        } else {
            if (page > 1) {
                page = page - 1;
            } else {
                // setData runs before the clear, so the fragments receive the same list object
                // that is emptied right after. The list fragment then shows its no-data state.
                setData();
                listFragment.noData();
                carSourceBean.clear();
                if (object.getData() != null) {
                    carSourceBean.addAll((List) object.getData());
                }

            }
            ToastUtil.showToast(getActivity(), object.getMsg());
        }
    }

    /**
     * Either fragment may still be null. The map fragment also receives the city that the data was
     * queried for.
     */
    private void setData() {
        if (listFragment != null) {
            listFragment.setCarSourData(carSourceBean);
        }
        if (mapFragment != null) {
            mapFragment.setCarSourData(carSourceBean, mCityName);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed and any open popups are dismissed before super.onDestroy,
        // so no popup window outlives the activity.
        if (carSourceListImpl != null) {
            carSourceListImpl.unsubscribe();
        }
        if (cityPopWindow != null) {
            cityPopWindow.dismiss();
        }
        if (modelsPopWindow != null) {
            modelsPopWindow.dismiss();
        }
        if (commaderPopWindow != null) {
            commaderPopWindow.dismiss();
        }
        super.onDestroy();
    }
}
