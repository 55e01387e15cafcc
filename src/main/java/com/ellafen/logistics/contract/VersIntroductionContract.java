/*
 * Declares a one-request contract: verIntro takes only a RequestBean, with no show flag, and the
 * view declares verIntroSucc taking raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface VersIntroductionContract {

    interface VersIntroductionView extends BaseView<VersIntroductionPresenter> {
        void verIntroSucc(ResponseData responseData);
    }

    interface VersIntroductionPresenter extends BasePresenter {
        void verIntro(RequestBean requestBean);
    }
}
