/*
 * Declares one request, getCarList, which takes a RequestBean, and the view callback
 * getCarListSucc, which takes the ResponseData. BaseView's type parameter ties the view to this
 * presenter.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 *
 * 公司列表协议
 */
public interface CompanyListContract {

    interface CompanyListView extends BaseView<CompanyListPresenter> {

        void getCarListSucc(ResponseData data);
    }

    interface CompanyListPresenter extends BasePresenter {

        void getCarList(RequestBean bean);
    }

}
