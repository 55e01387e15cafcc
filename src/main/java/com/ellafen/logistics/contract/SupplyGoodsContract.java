/*
 * Declares a contract whose presenter sends supplyGoods and order requests, each with only a
 * RequestBean, and whose view has one raw ResponseData callback for each.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface SupplyGoodsContract {


    interface SupplyGoodsView extends BaseView<SupplyGoodsPresenter> {
        void supplyGoodsSucc(ResponseData responseData);
        void orderSucc(ResponseData response);
    }

    interface SupplyGoodsPresenter extends BasePresenter {
        void supplyGoods(RequestBean request);
        void order(RequestBean request);
    }
}
