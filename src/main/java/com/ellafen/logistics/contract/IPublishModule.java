/*
 * Declares two contracts: publishing goods, with one request and one callback, and publishing a
 * car. The car presenter adds getCarInfo, which, unlike publishCar, takes no show flag.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public interface IPublishModule {

    interface IPublishGoodsView extends BaseView<IPublishGoodsPresenter> {
        void publishGoodsSucc(ResponseData response);
    }

    interface IPublishGoodsPresenter extends BasePresenter {
        void publishGoods(RequestBean request, boolean isShow);
    }


    interface IPublishCarView extends BaseView<IPublishCarPresenter> {

        void getCarInfoSucc(ResponseData response);
        void publishCarSucc(ResponseData response);
    }

    interface IPublishCarPresenter extends BasePresenter {
        /**
         * getCarInfo takes only a RequestBean; its view counterpart list has two callbacks,
         * getCarInfoSucc and publishCarSucc.
         */
        void getCarInfo(RequestBean request);
        void publishCar(RequestBean request, boolean isShow);
    }


}
