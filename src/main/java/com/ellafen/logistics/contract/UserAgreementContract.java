/*
 * Declares a contract whose presenter's userAgreement takes no arguments, unlike every other
 * request here. The view declares userAgreementSucc for the raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.ResponseData;

public interface UserAgreementContract {

    interface UserAgreementView extends BaseView<UserAgreementPresenter> {
        void userAgreementSucc(ResponseData responseData);
    }

    interface UserAgreementPresenter extends BasePresenter {
        void userAgreement();
    }

}
