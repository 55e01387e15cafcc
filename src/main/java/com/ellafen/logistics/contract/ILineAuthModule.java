/*
 * Holds the line authorization contract as public nested interfaces of a class; the explicit
 * public is what makes them visible outside this package.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import okhttp3.RequestBody;

public class ILineAuthModule {

    public interface ILineAuthView extends BaseView<LineAuthPresenter> {
        void authSucc(ResponseData response);

        void uploadImgSucc(ResponseData response, int order);
    }

    public interface LineAuthPresenter extends BasePresenter {

        void authline(RequestBean request, boolean isShow);

        /**
         * Takes an okhttp3 RequestBody directly rather than a RequestBean, so the caller builds
         * the upload body itself and passes an int order alongside it.
         */
        void uploadImg(RequestBody requestBody, boolean isShow,int order);
    }
}
