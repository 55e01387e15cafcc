/*
 * Declares one request, goodsToOrder, which takes a RequestBean and a boolean isShow. Its view
 * callback is setDataSucc, whose name does not match the request's.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface GoodsToOrderModule {
    interface GoodsToOrderView extends BaseView<GoodsToOrderPresenter> {
        void setDataSucc(ResponseData data);
    }

    interface GoodsToOrderPresenter extends BasePresenter {
        void goodsToOrder(RequestBean bean,boolean isShow);
    }
}
