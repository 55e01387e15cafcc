/*
 * Declares one request, checkAuth, which takes a RequestBean and a boolean isShow. Its view
 * callback, checkAuthSuccess, receives a ResponseData typed to carry a single CheckAuthBean rather
 * than a list.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CheckAuthBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 描述：验证是否认证
 */
public interface IHomeCheckAuth {
    interface IHomeCheckAuthView extends BaseView<IHomeCheckAuthPresenter> {
        void checkAuthSuccess(ResponseData<CheckAuthBean> data);
    }

    interface IHomeCheckAuthPresenter extends BasePresenter {
        void checkAuth(RequestBean bean,boolean isShow);
    }
}
