/*
 * Declares two view/presenter pairs for orders, and every request in both takes a RequestBean and
 * a show flag. The list pair has seven requests and seven callbacks. The detail pair has six
 * requests and six callbacks, covering detail, confirm, cancel, cancel agreement, arrival and
 * adding a contact. All callbacks receive raw ResponseData, so payload types are left to the
 * implementer.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface IPersonalMyOrderModule {
    /**
     * 我的订单列表   View
     */
    interface IPersonalMyOrderView extends BaseView<IPersonalMyOrderPresenter> {

        void setMyOrderCancel(ResponseData response);

        void setOrderMyData(ResponseData response);

        void setMyOrderData(ResponseData response);

        void setOrderDelete(ResponseData response);

        void setOrderCancel(ResponseData response);

        void setAnMyOrder(ResponseData response);

        void setOrderSucc(ResponseData response);
    }

    /**
     * 我的订单列表   Presenter
     */
    interface IPersonalMyOrderPresenter extends BasePresenter {

        /**
         * Every list request returns void, so any result has to reach the screen through the
         * view's callbacks rather than a return value.
         */
        void getOrderMy(RequestBean request, boolean isShow);

        void getMyOrder(RequestBean request, boolean isShow);

        void getOrder(RequestBean request, boolean isShow);

        void getMyOrderCancel(RequestBean request, boolean isShow);

        void getOrderCancel(RequestBean request, boolean isShow);

        void getOrderDelete(RequestBean request, boolean isShow);

        void getAnMyOrder(RequestBean request, boolean isShow);

    }


    /**
     * 接单订单  订单详情  View
     */
    interface IPersonalOrderDetailView extends BaseView<IPersonalOrderDetailPresenter> {

        void setOrderData(ResponseData response);

        void setOrderConfirm(ResponseData response);

        /**
         * IPersonalMyOrderView declares setOrderCancel with this same signature, so a class
         * implementing both views satisfies both with a single method.
         */
        void setOrderCancel(ResponseData response);

        void setOrderCancelAgree(ResponseData response);

        void setOrderConfimrArrive(ResponseData response);

        void addContactSucc(ResponseData response);


    }

    /**
     * 接单订单  订单详情  Presenter
     */
    interface IPersonalOrderDetailPresenter extends BasePresenter {

        void getOrderDetail(RequestBean request, boolean isShow);

        void getOrderConfirm(RequestBean request, boolean isShow);

        void getOrderCancelAgree(RequestBean request, boolean isShow);

        void getOrderCancel(RequestBean request, boolean isShow);

        void arriveOrder(RequestBean request, boolean isShow);

        void addContact(RequestBean request, boolean isShow);
    }

}
