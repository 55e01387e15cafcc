/*
 * Gives home-screen map fragments shared filter drop-downs: three city pickers, plus lists for
 * vehicle type, vehicle length, star and round filters. The first call to a list's show method
 * fetches that list from a presenter and caches it in a field. A later call builds the popup from
 * the cached list, and the popup is reused after that. lazyLoad creates the two presenters, so the
 * show methods that request data rely on it having run, and onDestroyView unsubscribes both. Star
 * and round results reach subclasses through abstract hooks, while type and length results are
 * only stored.
 */
package com.ellafen.logistics.ui.activity.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseMapFragment;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.ICityModule;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ICityChooseImpl;
import com.ellafen.logistics.presenter.IGoodsImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.FilterPopWindow;
import com.ellafen.logistics.widget.MyCityPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeLocationFragment extends BaseMapFragment implements IHomeContract.IGoodsView {

    /**
     * Null until the matching presenter response arrives; while null, the show method sends a
     * request instead of showing a popup.
     */
    protected List<CarSpecBean> mListCarTypeFilter;
    protected List<CarSpecBean> mListCarLengthFilter;

    protected IGoodsImpl iGoodsImpl;
    /**
     * Each city popup is created on first use and kept, so its listener is the one passed on that
     * first call and listeners passed later are ignored.
     */
    protected MyCityPopWindow cityPopWindow1;
    protected MyCityPopWindow cityPopWindow2;
    protected MyCityPopWindow cityPopWindow3;

    protected FilterPopWindow filterPopWindowCarType;//车型过滤弹出框
    protected FilterPopWindow filterPopWindowCarLength;//车长过滤弹出框
    protected FilterPopWindow filterPopWindowstarList;
    protected FilterPopWindow filterPopWindowroundList;
     ICityModule.ICityPresenter iCityPresenter;
    private  List<ScreenBean> starlist;
    private  List<ScreenBean> roundlist;

    public void showCityFilterPop1(View view, MyCityPopWindow.OnCancleItemClickListener listener) {
        if (cityPopWindow1 == null) {
            cityPopWindow1 = new MyCityPopWindow((BaseActivity) mActivity);
            cityPopWindow1.setOnCancleItemClickListener(listener);
        }
        // Shown 20 pixels below the anchor view with no horizontal shift; every popup in this
        // class uses the same offsets.
        cityPopWindow1.showAsDropDown(view, 0, 20);
    }
    public void showCityFilterPop2(View view, MyCityPopWindow.OnCancleItemClickListener listener) {
        if (cityPopWindow2 == null) {
            cityPopWindow2 = new MyCityPopWindow((BaseActivity) mActivity);
            cityPopWindow2.setOnCancleItemClickListener(listener);
            // The second city popup differs from the other two only by this setVisNum(false) call.
            cityPopWindow2.setVisNum(false);
        }
        cityPopWindow2.showAsDropDown(view, 0, 20);
    }

    public void showCityFilterPop3(View view, MyCityPopWindow.OnCancleItemClickListener listener) {
        if (cityPopWindow3 == null) {
            cityPopWindow3 = new MyCityPopWindow((BaseActivity) mActivity);
            cityPopWindow3.setOnCancleItemClickListener(listener);
        }
        cityPopWindow3.showAsDropDown(view, 0, 20);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // The presenters are created here rather than at construction. The show methods that fetch
        // data call them, so those calls need lazyLoad to have run first.
        iGoodsImpl = new IGoodsImpl(this);
        iCityPresenter = new ICityChooseImpl(new MyCityImplView());
    }
    /**
     * Receives city-presenter results for the fragment. Star and round lists are cached in the
     * outer fields and then passed on to the subclass hooks.
     */
    private class MyCityImplView implements ICityModule.ICityView {


        @Override
        public void getCitySucc(ResponseData<List<CityChooseBean>> responseData) {

        }

        @Override
        public void getRoundSucc(ResponseData<List<ScreenBean>> responseData) {
                // Caching before calling the hook means that, when the response carries a list, a
                // subclass calling showRoudPopW from updateRoudDataSucc gets the popup rather than
                // another request.
                roundlist = responseData.getData();
                updateRoudDataSucc();
        }

        @Override
        public void getStarSucc(ResponseData<List<ScreenBean>> responseData) {
                starlist = responseData.getData();
               updateStarDataSucc();
        }

        @Override
        public void setPresenter(ICityModule.ICityPresenter presenter) {

        }

        @Override
        public void fail(String msg) {
         ToastUtil.showToast(mActivity,msg);
        }

        @Override
        public void loadfail(int... type) {

        }

        @Override
        public void showProgress() {
            // Shows the progress dialog with an empty message while a request runs.
            showProgressDialog("");
        }

        @Override
        public void hideProgress() {
            closeProgressDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These null checks cover a view destroyed before lazyLoad ran, when the presenters were
        // never created.
        if (iGoodsImpl != null) {
            iGoodsImpl.unsubscribe();
        }
        if (iCityPresenter != null) {
            iCityPresenter.unsubscribe();
        }
    }

    /**
     * The first call only sends a request and shows nothing. setCarType stores the result without
     * showing anything, so the popup appears on the next call. Each entry uses a CarSpecBean's
     * name as its label and the bean itself as its data. The popup and its item listener are fixed
     * on the call that builds it.
     */
    public void showCarTypePopW(View view, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (mListCarTypeFilter == null) {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", 1);
            iGoodsImpl.getCarType(requestBean, true);
        } else {
            if (filterPopWindowCarType == null) {
                filterPopWindowCarType = new FilterPopWindow(mActivity);
                List<SelectRoleBean> datas = new ArrayList<>();
                for (CarSpecBean carSpecBean : mListCarTypeFilter) {
                    SelectRoleBean selectRoleBean = new SelectRoleBean();
                    selectRoleBean.setName(carSpecBean.getName());
                    selectRoleBean.setData(carSpecBean);
                    datas.add(selectRoleBean);
                }
                filterPopWindowCarType.setData(datas, onItemClickListener);
            }
            filterPopWindowCarType.showAsDropDown(view, 0, 20);
        }
    }
    /**
     * Follows the same lazy pattern as showCarTypePopW, but the request goes through the city
     * presenter with no parameters, and its success handler calls updateStarDataSucc.
     */
    public void showStarPopW(View view, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (starlist == null) {
            RequestBean requestBean = new RequestBean();
            iCityPresenter.getStar(requestBean, true);
        } else {
            if (filterPopWindowstarList == null) {
                filterPopWindowstarList = new FilterPopWindow(mActivity);
                List<SelectRoleBean> datas = new ArrayList<>();
                for (ScreenBean carSpecBean : starlist) {
                    SelectRoleBean selectRoleBean = new SelectRoleBean();
                    selectRoleBean.setName(carSpecBean.getName());
                    selectRoleBean.setData(carSpecBean);
                    datas.add(selectRoleBean);
                }
                filterPopWindowstarList.setData(datas, onItemClickListener);
            }
            filterPopWindowstarList.showAsDropDown(view, 0, 20);
        }
    }
    /**
     * Mirrors showStarPopW for the round list, whose success handler calls updateRoudDataSucc.
     */
    public void showRoudPopW(View view, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (roundlist == null) {
            RequestBean requestBean = new RequestBean();
            iCityPresenter.getRound(requestBean, true);
        } else {
            if (filterPopWindowroundList == null) {
                filterPopWindowroundList = new FilterPopWindow(mActivity);
                List<SelectRoleBean> datas = new ArrayList<>();
                for (ScreenBean carSpecBean : roundlist) {
                    SelectRoleBean selectRoleBean = new SelectRoleBean();
                    selectRoleBean.setName(carSpecBean.getName());
                    selectRoleBean.setData(carSpecBean);
                    datas.add(selectRoleBean);
                }
                filterPopWindowroundList.setData(datas, onItemClickListener);
            }
            filterPopWindowroundList.showAsDropDown(view, 0, 20);
        }
    }
    /**
     * These hooks run after the star or round list has been cached, so subclasses can refresh or
     * reopen that filter.
     */
    public abstract void updateStarDataSucc();
    public abstract void updateRoudDataSucc();
    public abstract void updateCityDataSucc();




    /**
     * Works like showCarTypePopW, but asks the goods presenter for lengths with id 2 instead of 1
     * and caches them in mListCarLengthFilter.
     */
    public void showCarLengthPopW(View view, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (mListCarLengthFilter == null) {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", 2);
            iGoodsImpl.getCarLength(requestBean, true);
        } else {
            if (filterPopWindowCarLength == null) {
                filterPopWindowCarLength = new FilterPopWindow(mActivity);
                List<SelectRoleBean> datas = new ArrayList<>();
                for (CarSpecBean carSpecBean : mListCarLengthFilter) {
                    SelectRoleBean selectRoleBean = new SelectRoleBean();
                    selectRoleBean.setName(carSpecBean.getName());
                    selectRoleBean.setData(carSpecBean);
                    datas.add(selectRoleBean);
                }
                filterPopWindowCarLength.setData(datas, onItemClickListener);
            }
            filterPopWindowCarLength.showAsDropDown(view, 0, 20);
        }
    }

    @Override
    public void setCarLength(ResponseData responseData) {
        // The untyped response is cast to a CarSpecBean list; the element type is checked only
        // when showCarLengthPopW iterates the entries.
        mListCarLengthFilter = (List<CarSpecBean>) responseData.getData();
    }

    @Override
    public void setCarType(ResponseData responseData) {
        mListCarTypeFilter = (List<CarSpecBean>) responseData.getData();
    }
}
