/*
 * Declares a one-request contract: getMyStar takes only a RequestBean, and the view declares
 * getMyStarSucc for the raw ResponseData result.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface MyStarContract {

    interface MyStarView extends BaseView<MyStarPresenter> {
        void getMyStarSucc(ResponseData responseData);
    }

    interface MyStarPresenter extends BasePresenter {
        void getMyStar(RequestBean requestBean);
    }
}
