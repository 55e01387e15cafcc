/*
 * Declares the order-list contract: the presenter fetches orders and sends cancel, arrive and
 * confirm requests, and the view declares one callback for each of these four.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface IMyOrderListModule {

    /**
     * 我的订单列表   View
     */
    interface IMyOrderListView extends BaseView<IMyOrderListPresenter> {

        void setOrderData(ResponseData response);
        void cancelOrderSucc(ResponseData response);
        void arriveOrderSucc(ResponseData response);
        void confirmOrderSucc(ResponseData response);
    }

    /**
     * 我的订单列表   Presenter
     */
    interface IMyOrderListPresenter extends BasePresenter {

        void getMyOrder(RequestBean request, boolean isShow);
        /**
         * Unlike getMyOrder, the three action methods take only a RequestBean, with no show flag.
         */
        void cancelOrder(RequestBean request);
        void arriveOrder(RequestBean request);
        void confirmOrder(RequestBean request);
    }

}
