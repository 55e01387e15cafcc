/*
 * Declares the registration contract: the presenter's register and sendSms each take only a
 * RequestBean, and the view has one raw ResponseData callback for each.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface RegisterContract  {

    interface RegisterView extends BaseView<RegisterPresenter> {
        void registerSucc(ResponseData responseData);
        void sendSmsSucc(ResponseData responseData);
    }

    interface RegisterPresenter extends BasePresenter {
        void register(RequestBean requestBean);
        void sendSms(RequestBean requestBean);
    }
}
