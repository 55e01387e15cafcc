/*
 * Declares the address contract: the presenter lists addresses, deletes one and sets a default,
 * each with only a RequestBean. The view declares one raw ResponseData callback for each of the
 * three.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface MyAddressContract {

    interface  MyAddressView extends BaseView<MyAddressPresenter>{
        void getAddressListSucc(ResponseData responseData);
        void deleteMyAddressSucc(ResponseData responseData);
        void setMyDefaultAddressSucc(ResponseData responseData);
    }

    interface MyAddressPresenter extends BasePresenter{
        void getAddressList(RequestBean requestBean);
        void deleteMyAddress(RequestBean requestBean);
        void setMyDefaultAddress(RequestBean requestBean);
    }
}
