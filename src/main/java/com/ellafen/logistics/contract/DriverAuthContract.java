/*
 * Follows the supplier authentication contract's shape with driver-side types. loadImg takes a
 * prebuilt okhttp3 RequestBody and supplyAuth takes a RequestBean, both with a boolean isShow. The
 * view has one ResponseData callback for each.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import okhttp3.RequestBody;

/**
 * 描述：司机认证
 */
public interface DriverAuthContract {
    interface DriverAuthView extends BaseView<DriverAuthPresenter> {
        void loadImgSucc(ResponseData data);
        void supplyAuthSucc(ResponseData data);

    }

    interface DriverAuthPresenter extends BasePresenter {
        void loadImg(RequestBody body,boolean isShow);
        void supplyAuth(RequestBean bean,boolean isShow);
    }
}
