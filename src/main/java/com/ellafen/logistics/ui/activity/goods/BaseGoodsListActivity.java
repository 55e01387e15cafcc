/*
 * Gives goods list screens a shared goods presenter and three drop-down filters: city, vehicle
 * type and vehicle length. The vehicle filters work in two steps. While no list is held, a tap
 * only asks the presenter for the data, and the presenter answers through setCarType or
 * setCarLength. Only a later tap builds the popup from the stored list and shows it. Each popup is
 * built once and reused, so the data and click listener it gets on first build stay in place for
 * the activity's lifetime.
 */
package com.ellafen.logistics.ui.activity.goods;

import android.os.Bundle;
import android.view.View;

import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.SelectRoleBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IGoodsImpl;
import com.ellafen.logistics.widget.FilterPopWindow;
import com.ellafen.logistics.widget.MyCityPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源列表页的基类：货源 presenter 与城市、车型、车长筛选弹出框。
 * 车型、车长第一次点击只请求数据，数据到了 setCarType / setCarLength 存下，子类再打开弹出框。
 */
public abstract class BaseGoodsListActivity extends BaseActivity implements IHomeContract.IGoodsView {

    protected IGoodsImpl iGoodsImpl;
    protected MyCityPopWindow cityPopWindow;
    protected FilterPopWindow filterPopWindowCarType;//车型过滤弹出框
    protected FilterPopWindow filterPopWindowCarLength;//车长过滤弹出框
    protected List<CarSpecBean> mListCarTypeFilter;
    protected List<CarSpecBean> mListCarLengthFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView (run inside super.onCreate) may already need the presenter
        iGoodsImpl = new IGoodsImpl(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 城市弹出框，第一次用时建立并记下监听
     */
    public void showCityFilterPop1(View view, MyCityPopWindow.OnCancleItemClickListener listener) {
        // The listener is attached only when the popup is first built; a listener passed on later
        // calls is ignored.
        if (cityPopWindow == null) {
            cityPopWindow = new MyCityPopWindow(this);
            cityPopWindow.setOnCancleItemClickListener(listener);
        }
        cityPopWindow.showAsDropDown(view, 0, 20);
    }

    /**
     * 车型筛选，id 1 为车型
     */
    public void showCarTypePopW(View view, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // With no type list yet, this sends the request and shows nothing, so the user must tap
        // again after setCarType has stored the reply.
        if (mListCarTypeFilter == null) {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", 1);
            iGoodsImpl.getCarType(requestBean, true);
        } else {
            // The popup is built only once, so a type list stored after the first build does not
            // reach it.
            if (filterPopWindowCarType == null) {
                filterPopWindowCarType = new FilterPopWindow(this);
                filterPopWindowCarType.setData(toSelectList(mListCarTypeFilter), onItemClickListener);
            }
            filterPopWindowCarType.showAsDropDown(view, 0, 20);
        }
    }

    /**
     * 车长筛选，id 2 为车长
     */
    public void showCarLengthPopW(View view, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // Uses the same two-step flow as the type filter, with setCarLength storing the reply.
        if (mListCarLengthFilter == null) {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", 2);
            iGoodsImpl.getCarLength(requestBean, true);
        } else {
            if (filterPopWindowCarLength == null) {
                filterPopWindowCarLength = new FilterPopWindow(this);
                filterPopWindowCarLength.setData(toSelectList(mListCarLengthFilter), onItemClickListener);
            }
            filterPopWindowCarLength.showAsDropDown(view, 0, 20);
        }
    }

    /**
     * Wraps each spec in a SelectRoleBean that carries its name for display and the spec itself
     * for the click handler; three specs in give three entries out, in the same order.
     */
    private List<SelectRoleBean> toSelectList(List<CarSpecBean> list) {
        List<SelectRoleBean> datas = new ArrayList<>();
        for (CarSpecBean carSpecBean : list) {
            SelectRoleBean<CarSpecBean> selectRoleBean = new SelectRoleBean<>();
            selectRoleBean.setName(carSpecBean.getName());
            selectRoleBean.setData(carSpecBean);
            datas.add(selectRoleBean);
        }
        return datas;
    }

    @Override
    public void setCarLength(ResponseData responseData) {
        // The reply is cast without a check; if it carries no data, the field stays null and the
        // next tap requests again.
        mListCarLengthFilter = (List<CarSpecBean>) responseData.getData();
    }

    @Override
    public void setCarType(ResponseData responseData) {
        mListCarTypeFilter = (List<CarSpecBean>) responseData.getData();
    }
}
