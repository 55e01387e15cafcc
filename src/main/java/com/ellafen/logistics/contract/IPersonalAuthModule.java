/*
 * Holds the personal authentication contract as public nested interfaces of a class. The presenter
 * submits authpersonal and uploads an image as a raw okhttp3 RequestBody, and the view has one
 * success callback for each.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import okhttp3.RequestBody;

public class IPersonalAuthModule {

    public interface IPersonalAuthView extends BaseView<PersonalAuthPresenter> {
        void authSucc(ResponseData response);
        void uploadImgSucc(ResponseData response);
    }

    public interface PersonalAuthPresenter extends BasePresenter {
        void authpersonal(RequestBean request, boolean isShow);

        void uploadImg(RequestBody requestBody, boolean isShow);
    }
}
