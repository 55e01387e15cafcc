/*
 * Declares one request, getReportPosition, which takes a RequestBean, and a view callback of
 * matching name that receives the ResponseData. BaseView's type parameter ties the view to this
 * presenter.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 描述：获取位置的协议
 */
public interface DriverReportPositionContract {
    interface DriverReportView extends BaseView<DriverReportPresenter> {
        void getReportPositionSucc(ResponseData data);
    }

    interface DriverReportPresenter extends BasePresenter {
        void getReportPosition(RequestBean bean);
    }
}
