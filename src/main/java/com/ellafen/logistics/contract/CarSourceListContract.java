/*
 * Declares a single request, getCarSourceList, which takes a RequestBean, and a view callback of
 * matching name that takes the ResponseData. BaseView's type parameter ties the view to this
 * presenter.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 车源列表
 */
public interface CarSourceListContract {
    interface CarSourceListView extends BaseView<CarSourceListPresenter> {
        void getCarSourceListSucc(ResponseData data);
    }

    interface CarSourceListPresenter extends BasePresenter {
        void getCarSourceList(RequestBean bean);
    }
}
