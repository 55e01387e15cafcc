/*
 * Declares a one-request contract: costScore takes a RequestBean and a show flag, and the view
 * declares costScoreSucc for the raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface ScorePhoneModule {

    interface ScorePhoneView extends BaseView<ScorePhonePresenter>{
        void costScoreSucc(ResponseData response);
    }

    interface ScorePhonePresenter extends BasePresenter{
        void costScore(RequestBean request,boolean isShow);
    }
}
