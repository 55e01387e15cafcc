/*
 * Groups two view/presenter contract pairs. In the line-list pair, the presenter takes a
 * RequestBean and the view's one callback receives the result typed as a list of LineListBean. In
 * the line-detail pair, the presenter declares four requests (detail, collect, collectCancel,
 * order) and the view declares four callbacks. Each view names its own presenter type through
 * BaseView's parameter.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.LineDetailBean;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import java.util.List;

public interface IHomeLineModule  {

    interface IHomeLineView extends BaseView<IHomeLinePresenter> {

        void lineListSuccess(ResponseData<List<LineListBean>> request);
    }

    interface IHomeLinePresenter extends BasePresenter {
        void lineList(RequestBean request, boolean isShow);
    }

    interface IHomeLineDetailView extends BaseView<IHomeLineDetailPresenter> {

        /**
         * This callback is typed with LineDetailBean; the three callbacks below take raw
         * ResponseData, so their payload type is not checked by the compiler.
         */
        void lineDetailSuccess(ResponseData<LineDetailBean> response);

        void coolectCancelSucc(ResponseData response);

        void collectSucc(ResponseData response);

        void orderSucc(ResponseData response);
    }

    interface IHomeLineDetailPresenter extends BasePresenter {
        void lineDetail(RequestBean request, boolean isShow);

        void collectCancel(RequestBean request, boolean isShow);

        void collect(RequestBean request, boolean isShow);

        void order(RequestBean request, boolean isShow);
    }


}
