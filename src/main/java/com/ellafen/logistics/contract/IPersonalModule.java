/*
 * Declares the collection-screen contract. The presenter has five requests (getData, goods,
 * company, car and requestCancelCollect), and the view receives goods, line, car and company data
 * plus the cancelCollect result, all as raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface IPersonalModule {

    interface MyCollectView extends BaseView<MyCollectPresenter> {
        void setDataGoods(ResponseData response);
        void setDataLine(ResponseData response);
        void setDataCar(ResponseData response);
        void setDataCompany(ResponseData response);
        void cancelCollect(ResponseData response);
    }

    interface MyCollectPresenter extends BasePresenter {
        void getData(RequestBean request, boolean isShow);
        void getDataGoods(RequestBean request, boolean isShow);
        void getDataCompany(RequestBean request, boolean isShow);
        void getDataCar(RequestBean request, boolean isShow);
        void requestCancelCollect(RequestBean request, boolean isShow);
    }
}
