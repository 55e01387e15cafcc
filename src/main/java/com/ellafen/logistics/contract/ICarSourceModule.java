/*
 * Declares get, delete and add requests for car data, each taking a RequestBean and a boolean
 * isShow, with one view callback each. Only setCarData types its ResponseData, as a list of
 * CommonCarSourceBean. The delete and add callbacks take it raw.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import java.util.List;

public interface ICarSourceModule {
    interface ICarSourceView extends BaseView<ICarSourcePresenter> {
        void setCarData(ResponseData<List<CommonCarSourceBean>> data);
        void setDeleteCarSucc(ResponseData data);
        void setAddCarSucc(ResponseData data);
    }

    interface ICarSourcePresenter extends BasePresenter {
        void getCarData(RequestBean bean,boolean isShow);
        void deleteCarData(RequestBean bean,boolean isShow);
        void addCarData(RequestBean bean,boolean isShow);
    }
}
