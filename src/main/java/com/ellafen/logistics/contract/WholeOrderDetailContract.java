/*
 * Declares a one-request contract: getOrderDetail takes a RequestBean and a show flag, and the
 * view declares setOrderDetailSucc for the raw ResponseData result.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface WholeOrderDetailContract {

    interface WholeOrderDetailView extends BaseView<WholeOrderDetailPresenter> {
        void setOrderDetailSucc(ResponseData responseData);
    }

    interface WholeOrderDetailPresenter extends BasePresenter {
        void getOrderDetail(RequestBean requestBean,boolean isShow);
    }
}
