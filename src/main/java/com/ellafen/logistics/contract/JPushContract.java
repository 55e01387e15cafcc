/*
 * Declares a contract whose presenter sends changeJPush and getMyInfo requests, neither with a
 * show flag, and whose view receives each result as raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface JPushContract {

    interface JPushView extends BaseView<JPushPresenter> {
        void changeJPushSucc(ResponseData response);
        void getMyInfoSucc(ResponseData response);
    }

    interface JPushPresenter extends BasePresenter {
        void changeJPush(RequestBean request);
        void getMyInfo(RequestBean request);
    }
}
