/*
 * Declares image upload and supplier authentication requests with matching view callbacks. loadImg
 * takes a raw okhttp3 RequestBody rather than a RequestBean, so the caller builds the request body
 * itself. Both requests also take a boolean isShow.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import okhttp3.RequestBody;

/**
 * 描述：供应商认证
 */
public interface CompanyAuthContract {
    interface CompanyAuthView extends BaseView<CompanyAuthPresenter> {
        void loadImgSucc(ResponseData data);
        void supplyAuthSucc(ResponseData data);

    }

    interface CompanyAuthPresenter extends BasePresenter {
        void loadImg(RequestBody body,boolean isShow);
        void supplyAuth(RequestBean bean,boolean isShow);
    }
}
