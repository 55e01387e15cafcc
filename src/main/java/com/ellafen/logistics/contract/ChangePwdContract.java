/*
 * Declares a presenter with two RequestBean requests, sendSms and changePwd. The view has a
 * callback of matching name for each that takes the ResponseData, and it is typed to this
 * presenter through BaseView.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 *
 * 描述：忘记密码 或者 修改密码 共用一个类
 */
public interface ChangePwdContract {

    interface ChangePwdView extends BaseView<ChangePwdPresenter> {

        void sendSmsSucc(ResponseData data);

        void changePwdSucc(ResponseData data);
    }

    interface ChangePwdPresenter extends BasePresenter {

        void sendSms(RequestBean bean);

        void changePwd(RequestBean bean);

    }

}
