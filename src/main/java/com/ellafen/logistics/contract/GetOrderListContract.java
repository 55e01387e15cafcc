/*
 * Declares seven presenter requests covering booking detail, order lists and a goods-detail order
 * list, plus agreeing to, cancelling or deleting entries. The view has one callback of matching
 * name ending in Succ for each, taking the ResponseData. BaseView's type parameter binds the view
 * to this presenter.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 *
 * 获取订单列表 其中包括了个人中心订单的协议
 */
public interface GetOrderListContract {

    interface GetOrderListView extends BaseView<GetOrderListPresenter> {

        void getBookDetailSucc(ResponseData data);

        void getOrderListSucc(ResponseData data);

        void getMyOrderListSucc(ResponseData data);

        void getMyGoodsDetailOrderListSucc(ResponseData data);

        void agreeOrderSucc(ResponseData data);

        void cancelOrderSucc(ResponseData data);
        void delBookSucc(ResponseData data);
    }

    interface GetOrderListPresenter extends BasePresenter {

        /**
         * getBookDetail and delBook take only a RequestBean, while the other five requests also
         * take a boolean isShow.
         */
        void getBookDetail(RequestBean bean);

        void getOrderList(RequestBean bean,boolean isShow);

        void getMyOrderList(RequestBean bean,boolean isShow);

        void getMyGoodsDetailOrderList(RequestBean bean,boolean isShow);

        void agreeOrder(RequestBean bean,boolean isShow);

        void cancelOrder(RequestBean bean,boolean isShow);
        void delBook(RequestBean bean);
    }
}
