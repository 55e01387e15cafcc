/*
 * Declares a contract whose presenter calls uploadImg, getMyInfo, saveInfo and outBind, and whose
 * view has one success callback for each, taking raw ResponseData. The image goes up as a raw
 * okhttp3 RequestBody, and only uploadImg and saveInfo take a show flag.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import okhttp3.RequestBody;

public interface IUploadImgModule {
    interface IUploadImgView extends BaseView<IUploadImgPresenter> {
        void uploadSucc(ResponseData request);

        void saveInfoSucc(ResponseData request);

        void getMyInfoSucc(ResponseData request);

        void outBindSucc(ResponseData request);
    }

    interface IUploadImgPresenter extends BasePresenter {
        void uploadImg(RequestBody requestBody, boolean isShow);

        void getMyInfo(RequestBean requestBean);

        void saveInfo(RequestBean requestBody, boolean isShow);
        void outBind(RequestBean requestBean);
    }
}
