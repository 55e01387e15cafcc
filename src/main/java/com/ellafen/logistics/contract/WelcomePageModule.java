/*
 * Declares a one-request contract: getPageData takes a RequestBean and a show flag, and the view's
 * getPageSucc receives ResponseData typed with WelcomePageBean rather than a raw type.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.WelcomePageBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface WelcomePageModule {

    interface WelcomePageView extends BaseView<WelcomePagePresenter> {
        void getPageSucc(ResponseData<WelcomePageBean> response);
    }

    interface WelcomePagePresenter extends BasePresenter {
        void getPageData(RequestBean request, boolean isShow);
    }
}
