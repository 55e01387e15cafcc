/*
 * Shows a paged list of companies that can switch between a list fragment and a map fragment,
 * filtered by departure city, a periphery option and a star rating. Each filter change or refresh
 * calls GetFirstPageData, which rebuilds the request from addressParam, round and starId and hands
 * it to CompanyListImpl. Load-more calls GetPageData for the next page. Results arrive in
 * getCarListSucc, which keeps one shared companyListBean list and pushes it to whichever fragments
 * exist through setData. The periphery and star options are fetched through ICityChooseImpl on the
 * first tap and kept, with their pop-up windows, for later taps.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.CompanyListBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.CompanyListContract;
import com.ellafen.logistics.contract.ICityModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CompanyListImpl;
import com.ellafen.logistics.presenter.ICityChooseImpl;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.FilterPopWindow;
import com.ellafen.logistics.widget.ListTopBar;
import com.ellafen.logistics.widget.MyCityPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseActivity implements CompanyListContract.CompanyListView {
    @BindView(R.id.company_list_topbar)
    ListTopBar topBar;
    private CompanyListFragment companyListFragment;
    private CompanyMapFragment companyMapFragment;
    /**
     * Set back to null after each city pick, so the next tap builds a new window with a new
     * listener.
     */
    MyCityPopWindow cityPopWindow;
    /**
     * Page last requested. GetFirstPageData sets it to 1 and GetPageData raises it; it is lowered
     * again when a later page fails or comes back empty.
     */
    private int page;
    private CompanyListImpl companyListImpl;
    /**
     * One list shared by reference with both fragments. It is only cleared and refilled, never
     * reassigned after initView, so the fragments holding it see the same content.
     */
    private List<CompanyListBean> companyListBean;
    @BindView(R.id.company_map_select_tvadress)
    TextView tvCity;
    @BindView(R.id.company_map_select_tvRoundStyle)
    TextView tvRound;
    @BindView(R.id.company_map_select_tvCarStar)
    TextView tvStar;
    private FilterPopWindow roundPopWindow;
    private FilterPopWindow starWindow;
    /**
     * Name text of the chosen periphery option, sent as the periphery parameter; null or empty
     * leaves that filter off.
     */
    private String round;
    private List<ScreenBean> perBean;
    private List<ScreenBean> starBean;
    /**
     * Periphery options for the pop-up, built once from the first non-empty fetch; xList below
     * does the same for star options.
     */
    private List<SelectRoleBean> zList;
    private List<SelectRoleBean> xList;
    private String star;
    /**
     * Id of the chosen star option. It must parse as an int, because both page requests convert it
     * with Integer.parseInt.
     */
    private String starId;
    /**
     * City id picked in the pop-up. While it is null, requests and the map fall back to the saved
     * city from StringUtils.getSelectCityParam.
     */
    String addressParam = null;
    private RequestBean requestBean;

    /**
     * Creates the city pop-up on first use and registers the listener only at that point, then
     * drops it 20 pixels below the anchor. It does nothing while the pop-up is already showing.
     */
    public void showCityFilterPop1(View anchor, MyCityPopWindow.OnCancleItemClickListener onCancleItemClickListener) {
        if (cityPopWindow == null || !cityPopWindow.isShowing()) {
            if (cityPopWindow == null) {
                cityPopWindow = new MyCityPopWindow(this);
                cityPopWindow.setOnCancleItemClickListener(onCancleItemClickListener);
            }
            cityPopWindow.showAsDropDown(anchor, 0, 20);
        }
    }

    @OnClick(R.id.company_map_select_adress)
    public void selectAdress() {
        // Same showing check as inside showCityFilterPop1, so a second tap while the pop-up is
        // open is ignored.
        if (cityPopWindow == null || !cityPopWindow.isShowing())
        showCityFilterPop1(tvCity, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String addId, String addName) {
                // Picking a city and cancelling act the same: store the id, relabel the city text
                // and reload from page 1.
                addressParam = addId;
                tvCity.setText(addName);
                GetFirstPageData();
                // Dropping the reference makes the next tap create a new window instead of
                // reshowing this one.
                cityPopWindow = null;
            }

            @Override
            public void onClickArea(String addId, String addName) {
                addressParam = addId;
                tvCity.setText(addName);
                GetFirstPageData();
                cityPopWindow = null;
            }
        });
    }

    @OnClick(R.id.company_map_select_periphery)
    public void selectCarType() {
            // Options are fetched only while perBean is null. An empty or failed response leaves
            // it null, so the next tap fetches again.
            if (perBean == null) {
                ICityChooseImpl iCityChoose = new ICityChooseImpl(new ICityModule.ICityView() {

                    @Override
                    public void getCitySucc(ResponseData<List<CityChooseBean>> data) {
                    }

                    @Override
                    public void getRoundSucc(ResponseData<List<ScreenBean>> data) {
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            perBean = data.getData();
                            // Only the first successful response fills zList and builds the
                            // window, so options are not added twice.
                            if (roundPopWindow == null) {
                                for (ScreenBean cityChooseBean : perBean) {
                                    SelectRoleBean screenBean = new SelectRoleBean();
                                    screenBean.setData(cityChooseBean.getId());
                                    screenBean.setName(cityChooseBean.getName());
                                    zList.add(screenBean);
                                }
                                // Marks the first option as selected by default; the size check
                                // above guarantees at least one entry.
                                zList.get(0).setSelect(true);
                                roundPopWindow = new FilterPopWindow(getActivity());
                                roundPopWindow.setData(zList, new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        SelectRoleBean item = (SelectRoleBean) adapter.getItem(position);
                                        // The option's name, not its id, becomes the periphery
                                        // filter.
                                        tvRound.setText(item.getName().toString());
                                        round = item.getName().toString();
                                        GetFirstPageData();
                                        roundPopWindow.dismiss();
                                    }
                                });
                            }
                            roundPopWindow.showAsDropDown(tvCity, 0, 20);

                        }
                    }

                    @Override
                    public void getStarSucc(ResponseData<List<ScreenBean>> data) {

                    }

                    @Override
                    public void setPresenter(ICityModule.ICityPresenter presenter) {

                    }

                    @Override
                    public void showProgress() {

                    }

                    @Override
                    public void hideProgress() {

                    }

                    @Override
                    public void fail(String msg) {

                    }

                    @Override
                    public void loadfail(int... type) {

                    }
                });
                // No parameters are added before asking for the periphery options.
                requestBean = new RequestBean();
                iCityChoose.getRound(requestBean,true);
            } else {
                // perBean is set only in the callback that also builds roundPopWindow, so the
                // window exists on this branch.
                roundPopWindow.setData(zList);
                roundPopWindow.showAsDropDown(tvCity,0,0);
            }


    }

    @OnClick(R.id.company_map_select_star)
    public void selectCarLong() {
        // Same fetch-once pattern as selectCarType, applied to star ratings and xList.
        if (starBean == null) {

            ICityChooseImpl iCityChoose = new ICityChooseImpl(new ICityModule.ICityView() {

                @Override
                public void getCitySucc(ResponseData<List<CityChooseBean>> data) {
                }

                @Override
                public void getRoundSucc(ResponseData<List<ScreenBean>> data) {

                }

                @Override
                public void getStarSucc(ResponseData<List<ScreenBean>> data) {
                    if (data != null && data.getData() != null && data.getData().size() > 0) {
                        starBean = data.getData();
                        if (starWindow == null) {
                            for (ScreenBean cityChooseBean : starBean) {
                                SelectRoleBean screenBean = new SelectRoleBean();
                                screenBean.setData(cityChooseBean.getId());
                                screenBean.setName(cityChooseBean.getName());
                                xList.add(screenBean);
                            }
                            xList.get(0).setSelect(true);
                            starWindow = new FilterPopWindow(getActivity());
                            starWindow.setData(xList, new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    SelectRoleBean item = (SelectRoleBean) adapter.getItem(position);
                                    tvStar.setText(item.getName().toString());
                                    star = item.getName().toString();
                                    // Unlike the periphery filter, the star filter sends the
                                    // option's id, taken from the item's data as a String.
                                    starId = (String) item.getData();
                                    GetFirstPageData();
                                    starWindow.dismiss();
                                }
                            });
                        }
                        starWindow.showAsDropDown(tvCity, 0, 0);
                    }
                }

                @Override
                public void setPresenter(ICityModule.ICityPresenter presenter) {

                }

                @Override
                public void showProgress() {

                }

                @Override
                public void hideProgress() {

                }

                @Override
                public void fail(String msg) {

                }

                @Override
                public void loadfail(int... type) {

                }
            });
            requestBean = new RequestBean();
            iCityChoose.getStar(requestBean,true);
        } else {
            starWindow.setData(xList);
            starWindow.showAsDropDown(tvCity,0,0);
        }

    }

    @Override
    public void initView() {
        // The presenter and lists are created here, before the first request, so the callbacks
        // have lists to fill.
        companyListImpl = new CompanyListImpl(this);
        companyListBean = new ArrayList<>();
        zList = new ArrayList<>();
        xList = new ArrayList<>();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switching views sends the current list again, so the newly shown fragment is filled
        // without a new request.
        topBar.setListBtnListener(new ListTopBar.listBtnClickListener() {
            @Override
            public void onClick() {
                selectFragment(0);
                setData();

            }
        });
        topBar.setMapBtnListener(new ListTopBar.mapBtnClickListener() {
            @Override
            public void onClick() {
                selectFragment(1);
                setData();
            }
        });
        // Starts with the saved city and the list view, then loads page 1.
        tvCity.setText(StringUtils.getSelectCity(this));
        selectFragment(0);
        GetFirstPageData();
    }

    /**
     * Resets to page 1 and rebuilds the request from the current filters; used at start, after
     * every filter change and on pull-to-refresh. Example: with no city picked, round set to a
     * name and starId "3", it sends page 1, the saved city, that name as periphery and star 3.
     */
    public void GetFirstPageData() {
        page = 1;
        requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("fromCity", addressParam == null ? StringUtils.getSelectCityParam(this) : addressParam);
        if (!TextUtils.isEmpty(round)) {
            requestBean.addParams("periphery", round);
        }
        if (!TextUtils.isEmpty(starId)) {
            int id = Integer.parseInt(starId);
            requestBean.addParams("star", id);
        }
        companyListImpl.getCarList(requestBean);
    }

    /**
     * Asks for the next page with the same filters. page is raised before the call and lowered by
     * fail or an empty reply, so if page 2 fails, page returns to 1 and the next load-more asks
     * for 2 again.
     */
    public void GetPageData() {
        page = page + 1;
        requestBean = new RequestBean();
        requestBean.addParams("page", page);
        requestBean.addParams("fromCity", addressParam == null ? StringUtils.getSelectCityParam(this) : addressParam);
        if (!TextUtils.isEmpty(round)) {
            requestBean.addParams("periphery", round);
        }
        if (!TextUtils.isEmpty(starId)) {
            int id = Integer.parseInt(starId);
            requestBean.addParams("star", id);
        }
        companyListImpl.getCarList(requestBean);
    }

    /**
     * selectState 0 shows the list fragment and 1 shows the map fragment; any other value only
     * hides both.
     */
    public void selectFragment(int selectState) {
        FragmentManager fManager = getSupportFragmentManager();
        // After a restore the views come back under their tags; they are taken up, not added again.
        if (companyListFragment == null) companyListFragment = (CompanyListFragment) fManager.findFragmentByTag("company_list");
        if (companyMapFragment == null) companyMapFragment = (CompanyMapFragment) fManager.findFragmentByTag("company_map");
        FragmentTransaction transaction = fManager.beginTransaction();
        // Both are hidden first, so only the chosen fragment is visible after the switch.
        hidtFragment(transaction);
        switch (selectState) {
            case 0:

                if (companyListFragment == null) {
                    companyListFragment = new CompanyListFragment();
                    transaction.add(R.id.company_list_container, companyListFragment, "company_list");
                } else {
                    transaction.show(companyListFragment);
                }
                break;
            case 1:

                if (companyMapFragment == null) {
                    companyMapFragment = new CompanyMapFragment();
                    transaction.add(R.id.company_list_container, companyMapFragment, "company_map");
                } else {
                    transaction.show(companyMapFragment);
                }
                break;
        }
        // commitNow applies the transaction before it returns, so the setData call that follows in
        // the top bar listeners already finds the fragment added.
        transaction.commitNow();
    }

    private void hidtFragment(FragmentTransaction transaction) {
        if (companyListFragment != null) {
            transaction.hide(companyListFragment);
        }
        if (companyMapFragment != null) {
            transaction.hide(companyMapFragment);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    public void setPresenter(CompanyListContract.CompanyListPresenter presenter) {

    }

    /**
     * Undoes the increment of a failed load-more so that the same page is asked for again; page 1
     * stays 1.
     */
    @Override
    public void fail(String msg) {
        closeProgressDialog();
        ToastUtil.showToast(activity, msg);
        if (page > 1) {
            page = page - 1;
        }
    }

    /**
     * Replaces the list fragment's rows with an empty view: NETERROR shows a network-error image
     * and NODATA a no-data image. Tapping either view starts a refresh, which reloads page 1
     * through the fragment's refresh listener. Only the list fragment gets this view.
     */
    @Override
    public void loadfail(int... type) {
        if (type.length > 0) {
            if (type[0] == BaseView.NETERROR) {
                View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                iv.setImageResource(R.mipmap.img_neterror);
                TextView tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                tv.setText("断网了~T.T~ 请检查网络");
                // The rows are cleared first so that the adapter shows the empty view.
                companyListFragment.companyListAdapter.setNewData(null);
                companyListFragment.companyListAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (companyListFragment != null) {
                            companyListFragment.refreshLayout.startRefresh();
                        }
                    }
                });

            }
            if (type[0] == BaseView.NODATA) {
                View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                LinearLayout empty_view_ll = (LinearLayout) emptyview.findViewById(R.id.empty_view_ll);
                ImageView iv = (ImageView) emptyview.findViewById(R.id.empty_view_iv);
                iv.setImageResource(R.mipmap.img_no_data);
                TextView tv = (TextView) emptyview.findViewById(R.id.empty_view_tv);
                tv.setText("~T.T~ 没有数据");
                companyListFragment.companyListAdapter.setNewData(null);
                companyListFragment.companyListAdapter.setEmptyView(emptyview);
                empty_view_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (companyListFragment != null) {
                            companyListFragment.refreshLayout.startRefresh();
                        }
                    }
                });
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
     * Page 1 replaces the shared list and later pages append to it. An empty reply on a later page
     * rolls page back so the same page is tried again. On page 1 it clears the list and shows the
     * no-data view. Both empty cases show the server message. Example: page 3 returns nothing, so
     * page goes back to 2.
     */
    @Override
    public void getCarListSucc(ResponseData data) {
        if (data != null && data.getData() != null && ((List) data.getData()).size() > 0) {
            if (page > 1) {
                companyListBean.addAll(((List) data.getData()));
                setData();
            } else {
                companyListBean.clear();
                companyListBean.addAll((List<CompanyListBean>) data.getData());
                setData();
            }
        } else {
            if (page > 1) {
                page -= 1;
            } else {
                companyListBean.clear();
                if (data != null && data.getData() != null) {
                    companyListBean.addAll((List<CompanyListBean>) data.getData());
                }
                setData();
                loadfail(BaseView.NODATA);
            }
            if (data != null) {
                ToastUtil.showToast(getActivity(), data.getMsg());
            }
        }
    }

    /**
     * fragment 和 activity 传递数据
     */
    private void setData() {
        // Both fragments get the same list. The map also gets the city id, with the same fallback
        // to the saved city that the requests use.
        if (companyListFragment != null) {
            companyListFragment.setCarSourData(companyListBean);
        }
        if (companyMapFragment != null) {
            companyMapFragment.setCarSourData(companyListBean, addressParam == null ? StringUtils.getSelectCityParam(this) : addressParam);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter and dismisses any pop-ups, so none stays attached to the
        // finished activity.
        if (companyListImpl != null) {
            companyListImpl.unsubscribe();
        }
        if (cityPopWindow != null) {
            cityPopWindow.dismiss();
        }
        if (roundPopWindow != null) {
            roundPopWindow.dismiss();
        }
        if (starWindow != null) {
            starWindow.dismiss();
        }
    }
}
