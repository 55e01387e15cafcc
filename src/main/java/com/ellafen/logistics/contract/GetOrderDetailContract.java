/*
 * Declares four order requests, each taking a RequestBean: fetching the detail, confirming,
 * cancelling and agreeing to a cancellation. The view has a callback of matching name ending in
 * Succ for each, which receives the ResponseData. BaseView types the view to this presenter.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 描述：获取订单详情的协议
 */
public interface GetOrderDetailContract {
    interface GetOrderDetailView extends BaseView<GetOrderDetailPresenter> {
        void getOrderDetailSucc(ResponseData data);
        void confirmOrderSucc(ResponseData data);
        void cancelOrderSucc(ResponseData data);
        void agreeCancelOrderSucc(ResponseData data);
    }

    interface GetOrderDetailPresenter extends BasePresenter {
        void getOrderDetail(RequestBean bean);
        void confirmOrder(RequestBean bean);
        void cancelOrder(RequestBean bean);
        void agreeCancelOrder(RequestBean bean);
    }
}
