/*
 * Declares three requests, getCity, getStar and getRound, each taking a RequestBean and a boolean
 * isShow, with a typed view callback for each. The city callback receives a list of
 * CityChooseBean. The star and round callbacks both receive a list of ScreenBean, so those two
 * share one item type.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import java.util.List;

public interface ICityModule {
    interface ICityView extends BaseView<ICityPresenter> {
        void getCitySucc(ResponseData<List<CityChooseBean>> data);
        void getStarSucc(ResponseData<List<ScreenBean>> data);
        void getRoundSucc(ResponseData<List<ScreenBean>> data);

    }

    interface ICityPresenter extends BasePresenter {
        void getCity(RequestBean bean,boolean isShow);
        void getStar(RequestBean bean,boolean isShow);
        void getRound(RequestBean bean,boolean isShow);
    }
}
