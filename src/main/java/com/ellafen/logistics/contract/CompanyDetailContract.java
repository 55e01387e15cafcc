/*
 * Binds a company-detail view to its presenter. The presenter fetches the detail and adds or
 * cancels a collection, each from a RequestBean. The view has one callback per request, taking the
 * ResponseData, and is typed to this presenter through BaseView.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 公司详情 协议
 */
public interface CompanyDetailContract {

    interface CompanyDetailView extends BaseView<CompanyDetailPresenter> {

        void getCompanyDetailSucc(ResponseData data);

        void addCollectionSucc(ResponseData data);

        void cancelCollectSucc(ResponseData data);
    }

    interface CompanyDetailPresenter extends BasePresenter {

        void getCompanyDetail(RequestBean bean);

        void addCollection(RequestBean bean);

        void cancelCollect(RequestBean bean);

    }
}
