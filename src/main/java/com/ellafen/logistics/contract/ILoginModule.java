/*
 * Declares three view/presenter pairs, for login, password reset and account binding, and every
 * presenter request takes a RequestBean and a show flag. Only ForgetPwdView types its results, as
 * a list of ForgetPwdBean and as an SmsBean. LoginView and BindAccountView each declare three
 * callbacks but have only two presenter methods.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.ForgetPwdBean;
import com.ellafen.logistics.bean.SmsBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import java.util.List;

public interface ILoginModule {

    interface LoginView extends BaseView<LoginPresenter> {
        void loginSucc(ResponseData request);

        void setBindSucc(ResponseData request);

        /**
         * Besides loginSucc, the login view has two more callbacks, setBindSucc and setUnBind, and
         * both take raw ResponseData.
         */
        void setUnBind(ResponseData response);
    }

    interface LoginPresenter extends BasePresenter {

        void login(RequestBean request, boolean isShow);

        void getIsBind(RequestBean request, boolean isShow);
    }

    interface ForgetPwdView extends BaseView<ForgetPwdPresenter> {
        void forgetPwdSucc(ResponseData<List<ForgetPwdBean>> response);
        void sendCodeSucc(ResponseData<SmsBean> response);


    }

    interface ForgetPwdPresenter extends BasePresenter {
                void forgetPwd(RequestBean request, boolean isshow);
                void sendCode(RequestBean request,boolean isShow);
    }

    interface BindAccountView extends BaseView<BindAccountPresenter> {
        void setBindAccount(ResponseData request);

        void setUnRegister(ResponseData request);

        void setMsmSucc(ResponseData response);
    }

    interface BindAccountPresenter extends BasePresenter {

        void getBindAccount(RequestBean request, boolean isShow);

        void getMsm(RequestBean request, boolean isShow);

    }
}
