/*
 * Declares two requests and their view callbacks. getCarSpec and getCarSpecSucc both carry an int
 * type, so the value given with a request can travel back with its result. getGoodsType takes a
 * boolean isShow instead.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

/**
 * 描述：车辆专项获取
 */
public interface CarSpecContract {
    interface CarSpecView extends BaseView<CarSpecPresenter> {
        void getCarSpecSucc(ResponseData data,int type);
        void getGoodsTypeSucc(ResponseData data);

    }

    interface CarSpecPresenter extends BasePresenter {
        void getCarSpec(RequestBean bean,int type);
        void getGoodsType(RequestBean bean,boolean isShow);
    }
}
