/*
 * Declares a one-request contract: getDetail takes a RequestBean and a show flag, and the view
 * receives the result through setData as raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface OtherGoodsDetailContract {

    interface OtherGoodsDetailView extends BaseView<OtherGoodsDetailPresenter> {
        void setData(ResponseData responseData);
    }

    interface OtherGoodsDetailPresenter extends BasePresenter {
        void getDetail(RequestBean request, boolean isShow);
    }
}
