/*
 * Declares a one-request contract: the presenter's judgeOthers takes only a RequestBean, and the
 * view declares judgeOthersSucc for the raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface JudgeContract {

    interface JudgeView extends BaseView<JugePresenter> {
        void judgeOthersSucc(ResponseData response);
    }

    interface JugePresenter extends BasePresenter {
        void judgeOthers(RequestBean request);
    }
}
