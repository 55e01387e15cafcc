/*
 * Shows the goods hall as a two-page pager: page 0 lists goods and page 1 shows them on a map,
 * with four filter labels above for city, goods type, vehicle model and vehicle length. Each
 * filter pick writes one key ("address", "type", "model" or "width") into the list fragment's
 * shared requestBean and reloads from page 1. After each load the list fragment passes its items
 * to the map fragment. Goods types are fetched on the first tap through the inherited iGoodsImpl;
 * setGoodsType caches the reply and reopens the picker. onDestroy unsubscribes that presenter.
 */
package com.ellafen.logistics.ui.activity.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.GoodsTypeBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.FilterPopWindow;
import com.ellafen.logistics.widget.ListTopBar;
import com.ellafen.logistics.widget.MyCityPopWindow;
import com.ellafen.logistics.widget.NoScrollViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
* 货源大厅,所有货源列表
* */
public class GoodsListActivity extends BaseGoodsListActivity {
    @BindView(R.id.company_list_topbar)
    ListTopBar topBar;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.tv_carlength)
    TextView tvCarlength;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;

    @BindView(R.id.tv_map_city)
    TextView tvMapCity;
    @BindView(R.id.tv_map_location)
    TextView tvMapLocation;
    @BindView(R.id.tv_map_star)
    TextView tvMapStar;
    @BindView(R.id.ll_goods_map)
    LinearLayout llGoodsMap;
    /**
     * Created in initView; the click handlers below assume initView has already run, because they
     * read goodsListFragment without a null check.
     */
    GoodsListFragment goodsListFragment;
    GoodsMapFragment goodsMapFragment;
    private String[] mTitles = {"列表", "地图"};
    private ChangeParamListener changeParamListener;//切换条件监听
    private ChangeParamMapListener changeParamMapListener;
    private FilterPopWindow filterTypePopWindow;
    /**
     * Null until the first setGoodsType response arrives; while it is null, tapping the type label
     * starts a fetch instead of opening the picker.
     */
    private List<GoodsTypeBean> mListGooods;

    @OnClick(R.id.tv_city)
    public void clickCity() {
        showCityPopW();
    }

    /**
     * Opens the inherited city picker anchored on tvCity. The two callbacks below do the same
     * work: they store the picked value under "address", show the picked name and reload the list
     * from page 1.
     */
    private void showCityPopW() {
        showCityFilterPop1(tvCity, new MyCityPopWindow.OnCancleItemClickListener() {
            @Override
            public void onCancleClick(String lat, String text) {

                // requestBean stays null until the list fragment's lazyLoad runs. In that case
                // request() builds its own default request, so the picked value is not part of it.
                if (goodsListFragment.requestBean != null) {
                    goodsListFragment.requestBean.addParams("address", lat);
                }
                tvCity.setText(text);
                goodsListFragment.request(goodsListFragment.requestBean);
                // Clears the inherited popup reference so the next tap builds a fresh city picker.
                cityPopWindow = null;
            }

            @Override
            public void onClickArea(String lat, String mPxcity) {
                if (goodsListFragment.requestBean != null) {
                    goodsListFragment.requestBean.addParams("address", lat);
                }
                tvCity.setText(mPxcity);
                goodsListFragment.request(goodsListFragment.requestBean);
                cityPopWindow = null;
            }

        });
    }

    @OnClick(R.id.tv_type)
    public void clickType() {
        showGoodsTypePop(mListGooods);
    }
    /**
     * Two-step flow. With no cached types, it asks the presenter and returns; setGoodsType later
     * calls back in here with the list. With a list, it builds the popup once, then only re-shows
     * it on later taps.
     */
    public void showGoodsTypePop(List<GoodsTypeBean> mListGooods){
        if (mListGooods == null) {
            RequestBean requestBean = new RequestBean();
            iGoodsImpl.getGoodsType(requestBean, true);
        } else {
            // The popup and its rows are built only on the first call. A later change to
            // mListGooods does not rebuild the rows shown.
            if (filterTypePopWindow == null) {
                List<SelectRoleBean> datas = new ArrayList<>();
                // Each type becomes an unselected row that keeps the original bean, so the click
                // handler can read the bean's name back through getData().
                for (GoodsTypeBean goodsTypeBean : mListGooods) {
                    SelectRoleBean<GoodsTypeBean> selectRoleBean = new SelectRoleBean();
                    selectRoleBean.setName(goodsTypeBean.getName());
                    selectRoleBean.setSelect(false);
                    selectRoleBean.setData(goodsTypeBean);
                    datas.add(selectRoleBean);
                }
                filterTypePopWindow = new FilterPopWindow(this, ActivityUtils.getTop() / 2);
                filterTypePopWindow.setData(datas, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SelectRoleBean<GoodsTypeBean> selectRoleBean = (SelectRoleBean<GoodsTypeBean>) adapter.getItem(position);
                        tvType.setText(selectRoleBean.getName() + "");
                        filterTypePopWindow.dismiss();
                        if (goodsListFragment.requestBean != null) {
                            // The type's name, not its display label, is sent as the "type"
                            // filter. Setting it and reloading happen only when requestBean
                            // exists; the label text changes either way.
                            goodsListFragment.requestBean.addParams("type", selectRoleBean.getData().getName());
                            goodsListFragment.request(goodsListFragment.requestBean);
                        }
                    }
                });
            }
            // The yoff argument of 18 drops the popup 18 pixels below tvType.
            filterTypePopWindow.showAsDropDown(tvType, 0, 18);
        }
    }


    @OnClick(R.id.tv_cartype)
    public void clickCarType() {
        // The inherited car-type picker calls back here with the chosen row. The chosen spec's
        // name is sent as "model", and the list reloads from page 1.
        showCarTypePopW(tvCartype, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean<CarSpecBean> selectRoleBean = (SelectRoleBean<CarSpecBean>) adapter.getItem(position);
                if (goodsListFragment.requestBean != null) {
                    goodsListFragment.requestBean.addParams("model", selectRoleBean.getData().getName());
                    goodsListFragment.request(goodsListFragment.requestBean);
                }
                tvCartype.setText(selectRoleBean.getName() + "");
                filterPopWindowCarType.dismiss();
            }
        });

    }

    @OnClick(R.id.tv_carlength)
    public void clickCarLength() {
        // Same flow as the car-type picker, but the chosen spec's name is sent under the "width"
        // key.
        showCarLengthPopW(tvCarlength, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleBean<CarSpecBean> selectRoleBean = (SelectRoleBean<CarSpecBean>) adapter.getItem(position);
                if (goodsListFragment.requestBean != null) {
                    goodsListFragment.requestBean.addParams("width", selectRoleBean.getData().getName());
                    goodsListFragment.request(goodsListFragment.requestBean);
                }
                tvCarlength.setText(selectRoleBean.getName() + "");
                filterPopWindowCarLength.dismiss();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods after super.onCreate. Any code that
        // touches these views must run after this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Asks for runtime permissions before the fragments are created.
        mRequestPermission();
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListActivity.this.finish();
            }
        });
        // Swiping does not switch pages here; the top bar's list and map buttons select page 0 or
        // 1 directly.
        topBar.setListBtnListener(new ListTopBar.listBtnClickListener() {
            @Override
            public void onClick() {
                vpContent.setCurrentItem(0);
            }
        });
        topBar.setMapBtnListener(new ListTopBar.mapBtnClickListener() {
            @Override
            public void onClick() {
                vpContent.setCurrentItem(1);
            }
        });
        // Starts with the list filter bar shown and the map info bar hidden.
        llGoodsMap.setVisibility(View.GONE);
        llGoodsList.setVisibility(View.VISIBLE);
        List<Fragment> mFragments = new ArrayList<>();
        goodsListFragment = new GoodsListFragment();
        setChangeParamListener(goodsListFragment);
        goodsMapFragment = new GoodsMapFragment();
        // The map fragment listens to the list fragment, so every list load also updates the map
        // with the same items and city.
        goodsListFragment.setDataChangeListener(goodsMapFragment);
        setChangeParamMapListener(goodsMapFragment);
        mFragments.add(goodsListFragment);
        mFragments.add(goodsMapFragment);
        // The fragment order must match mTitles: index 0 is the list ("列表") and index 1 is the map
        // ("地图"), which the top-bar buttons rely on.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpContent.setAdapter(myPagerAdapter);
        vpContent.setScrollContainer(false);
        vpContent.setScroll(false);
        // Shows the saved city name at start. The matching request parameter is set separately in
        // the list fragment's lazyLoad.
        tvCity.setText(StringUtils.getSelectCity(this));

    }

    @Override
    public void setPresenter(IHomeContract.IGoodsPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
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

    /**
     * Left empty: the goods list data goes to GoodsListFragment, which uses its own presenter.
     */
    @Override
    public void setData(ResponseData responseData) {
    }

    /**
     * After the superclass handles the length data, clickCarLength runs again so the picker opens
     * with what just arrived.
     */
    @Override
    public void setCarLength(ResponseData responseData) {
        super.setCarLength(responseData);

        clickCarLength();
    }

    @Override
    public void setCarType(ResponseData responseData) {
        super.setCarType(responseData);
        clickCarType();
    }

    @Override
    public void setGoodsType(ResponseData responseData) {
        // Caches the reply, so later taps reuse the list and do not call the presenter again.
        mListGooods = (List<GoodsTypeBean>) responseData.getData();
        showGoodsTypePop(mListGooods);
    }

    /**
     * Serves fragment instances created up front. getPageTitle indexes titles by page position, so
     * titles must have at least as many entries as fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Called from initView with the list fragment, which implements this interface by reloading
     * with the given request.
     */
    public void setChangeParamListener(ChangeParamListener changeParamListener) {
        this.changeParamListener = changeParamListener;
    }

    public void setChangeParamMapListener(ChangeParamMapListener changeParamMapListener) {
        this.changeParamMapListener = changeParamMapListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iGoodsImpl != null) {
            // iGoodsImpl is inherited and may be null, so the check stops a crash on teardown.
            iGoodsImpl.unsubscribe();
        }
    }

    /**
     * Callback that hands a complete RequestBean to the list page; GoodsListFragment answers by
     * reloading from page 1.
     */
    public interface ChangeParamListener {
        void onChangeParam(RequestBean requestBean);
    }

    public interface ChangeParamMapListener {
        void onChangeMapParam(RequestBean requestBean);
    }
}
