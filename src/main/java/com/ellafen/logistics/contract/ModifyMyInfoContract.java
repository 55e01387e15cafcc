/*
 * Declares a one-request contract: modifyMyInfo takes only a RequestBean, with no show flag, and
 * the view declares modifyMyInfoSucc taking raw ResponseData.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface ModifyMyInfoContract {

    interface ModifyMyInfoView extends BaseView<ModifyMyInfoPresenter> {
        void modifyMyInfoSucc(ResponseData responseData);
    }

    interface ModifyMyInfoPresenter extends BasePresenter {
        void modifyMyInfo(RequestBean requestBean);
    }
}
