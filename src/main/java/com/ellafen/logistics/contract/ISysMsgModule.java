/*
 * Declares three separate view/presenter pairs, for system messages, system notices and banners.
 * Each pair has one RequestBean request and one raw ResponseData callback.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface ISysMsgModule {

    /**
     * 系统消息列表  view
     */
    interface SysMsgView extends BaseView<SysMsgPresenter> {
        void getDataSucc(ResponseData responseData);
    }

    /**
     * 系统消息列表  Presenter
     */
    interface SysMsgPresenter extends BasePresenter {
        void getData(RequestBean request, boolean isShow);
    }

    /**
     * 系统通知列表  view
     */
    interface SysMsgDetailView extends BaseView<SysMsgDetailPresenter> {
        /**
         * SysMsgView declares the same getDataSucc signature, and the two presenters share
         * getData, so one class implementing both views or both presenters could not handle the
         * two differently.
         */
        void getDataSucc(ResponseData responseData);
    }

    /**
     * 系统通知列表  Presenter
     */
    interface SysMsgDetailPresenter extends BasePresenter {
        void getData(RequestBean request, boolean isShow);
    }


    /**
     * banner列表  view
     */
    interface MyBannerView extends BaseView<MyBannerPresenter> {
        void setBannerData(ResponseData response);
    }

    /**
     * banner列表  Presenter
     */
    interface MyBannerPresenter extends BasePresenter {
        void getBannerData(RequestBean request, boolean isShow);
    }
}
