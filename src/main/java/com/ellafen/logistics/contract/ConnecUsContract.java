/*
 * Declares a request, connec, that takes no arguments at all, and a view callback, connecSucc,
 * that receives the ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 描述：联系我们
 */
public interface ConnecUsContract {
    interface ConnecUsView extends BaseView<ConnecUsPresenter> {
        void connecSucc(ResponseData data);

    }

    interface ConnecUsPresenter extends BasePresenter {
        void connec();
    }
}
