/*
 * Presenter that loads a list of car sources for its view. It shows progress, runs the carSource
 * request on an io thread and handles the reply on the main thread. A "200" response with a
 * non-null list goes to getCarSourceListSucc, any other response goes to fail, and thrown errors
 * go to handleNetException.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.contract.CarSourceListContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarSourceListImpl extends MyBasePrestenerImpl<CarSourceListContract.CarSourceListView>
        implements CarSourceListContract.CarSourceListPresenter {

    public CarSourceListImpl(CarSourceListContract.CarSourceListView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clears the subscription added by getCarSourceList, so a list that arrives after the view
        // closes is not delivered.
        mSubscriptions.clear();
    }

    @Override
    public void getCarSourceList(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable  = ApiManager.getApiService().carSource(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CarSourceBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<CarSourceBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // An empty list is still non-null data and counts as success; only a null
                        // list or a non-"200" code goes to fail.
                        if(listResponseData != null && listResponseData.getCode().equals("200") && listResponseData.getData() != null){
                            mView.getCarSourceListSucc(listResponseData);
                        }else{
                            fail(listResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Registered after subscribing; unsubscribe relies on this to drop the pending response.
        mSubscriptions.add(disposable);
    }
}
