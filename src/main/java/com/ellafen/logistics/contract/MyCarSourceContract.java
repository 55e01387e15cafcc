/*
 * Declares a contract whose presenter requests getMyCarSource and getCarSpec, each with only a
 * RequestBean, and whose view has one raw ResponseData callback for each.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface MyCarSourceContract {

    interface MyCarSourceView extends BaseView<MyCarSourcePresenter> {
        void getMyCarSourceSucc(ResponseData responseData);
        void getCarSpecSucc(ResponseData responseData);
    }

    interface MyCarSourcePresenter extends BasePresenter {
        void getMyCarSource(RequestBean requestBean);
        void getCarSpec(RequestBean requestBean);
    }
}
