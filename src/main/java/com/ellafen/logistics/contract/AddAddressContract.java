/*
 * Pairs an address view with its presenter. The presenter's addAddress and editMyAddress each take
 * a RequestBean, and the view declares one callback for each that takes the ResponseData.
 * BaseView's type parameter binds the view to this presenter.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 添加地址 修改地址 协议
 */
public interface AddAddressContract {

    interface AddAddressView extends BaseView<AddAddressPresenter> {

        void addAddressSucc(ResponseData data);

        //修改地址
        void editMyAddressSucc(ResponseData data);
    }

    interface AddAddressPresenter extends BasePresenter {

        void addAddress(RequestBean bean);

        //修改地址
        void editMyAddress(RequestBean bean);
    }

}
