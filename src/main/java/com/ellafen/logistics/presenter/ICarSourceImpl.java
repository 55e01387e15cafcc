/*
 * Loads, adds and deletes the user's cars through the shared API service and reports each outcome
 * to the bound car-source view. Each method shows progress if asked, runs the call on the IO
 * scheduler and handles the reply on the main thread. It hides progress first and then chooses
 * between a success callback, a view error state or the base fail handler. Every request is added
 * to mSubscriptions so unsubscribe can cancel them together.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.CommonCarBean;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.ellafen.logistics.contract.ICarSourceModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ICarSourceImpl extends MyBasePrestenerImpl<ICarSourceModule.ICarSourceView> implements ICarSourceModule.ICarSourcePresenter {
    public ICarSourceImpl(ICarSourceModule.ICarSourceView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    /**
     * Disposing cancels every in-flight car request so late replies never reach a view that is
     * gone; the composite stays disposed, so it disposes at once anything added after this.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getCarData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // The list call returns one response carrying a list of car-source beans; the consumers
        // below run on the main thread because of observeOn.
        Disposable disposable = ApiManager.getApiService().getCarSourceList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CommonCarSourceBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<CommonCarSourceBean>> carSourceBeanResponseData) throws Exception {
                                   mView.hideProgress();

                                   // Success needs a non-null response, a non-null list and code
                                   // "200". An empty list still counts, so setCarData may receive
                                   // zero items.
                                   if (carSourceBeanResponseData != null && carSourceBeanResponseData.getData() != null && carSourceBeanResponseData.getCode().equals("200")) {

                                       mView.setCarData(carSourceBeanResponseData);
                                   } else if (carSourceBeanResponseData != null && carSourceBeanResponseData.getData() != null && carSourceBeanResponseData.getCode().equals("201")) {
                                       mView.loadfail(BaseView.ERROR);

                                   } else {
                                       // Any other reply, including a null response or a "200"
                                       // with null data, is handed to the base presenter's fail.
                                       fail(carSourceBeanResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   // Network or parsing errors skip the success consumer entirely;
                                   // progress is hidden and the throwable goes to the shared
                                   // handler.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(disposable);
    }

    @Override
    public void addCarData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Adding a car returns a single CommonCarBean in the response.
        Disposable disposable = ApiManager.getApiService().addMyUseCar(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CommonCarBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<CommonCarBean> carSourceBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // Only the code is checked here, not the payload, so a "200"
                                   // with null data still reaches setAddCarSucc.
                                   if (carSourceBeanResponseData != null && carSourceBeanResponseData.getCode().equals("200")) {

                                       mView.setAddCarSucc(carSourceBeanResponseData);
                                   } else {
                                       fail(carSourceBeanResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(disposable);
    }

    @Override
    public void deleteCarData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Deleting returns a BaseBean, and the view gets the whole response on success.
        Disposable disposable = ApiManager.getApiService().delMyUseCar(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<BaseBean> carSourceBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // As with adding, a "200" code alone is enough for success;
                                   // every other code goes to fail.
                                   if (carSourceBeanResponseData != null && carSourceBeanResponseData.getCode().equals("200")) {

                                       mView.setDeleteCarSucc(carSourceBeanResponseData);
                                   } else {
                                       fail(carSourceBeanResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   handleNetException(throwable);
                               }
                           }
                );
        // Tracking the disposable is what allows unsubscribe to stop a delete that is still
        // running.
        mSubscriptions.add(disposable);
    }

}
