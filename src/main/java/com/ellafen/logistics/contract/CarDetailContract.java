/*
 * Binds a car-detail view to its presenter through BaseView's type parameter. The presenter makes
 * four RequestBean requests: detail, add collection, cancel collection and order. Each request has
 * a view method of matching name ending in Succ that takes a ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 车辆详情 协议
 */
public interface CarDetailContract {

    interface CarDetailView extends BaseView<CarDetailPresenter> {

        void getCarDetailSucc(ResponseData data);

        void addCollectionSucc(ResponseData data);

        void cancelCollectSucc(ResponseData data);

        void orderSucc(ResponseData data);
    }

    interface CarDetailPresenter extends BasePresenter {

        void getCarDetail(RequestBean bean);

        void addCollection(RequestBean bean);

        void cancelCollect(RequestBean bean);

        void order(RequestBean bean);
    }
}
