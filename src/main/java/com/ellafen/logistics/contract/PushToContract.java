/*
 * Declares a one-request contract: push takes only a RequestBean, and the view declares pushSucc
 * taking raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface PushToContract {


    interface PushToView extends BaseView<PushToPresenter> {
        void pushSucc(ResponseData request);
    }

    interface PushToPresenter extends BasePresenter {
       void push(RequestBean request);
    }
}
