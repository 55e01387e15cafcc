/*
 * Loads a list of companies: getCarList sends the request body to the service's companySource call
 * on an IO thread and handles the reply on the Android main thread. Progress is shown before the
 * call and hidden in both consumers. A "200" reply with non-null data goes to getCarListSucc,
 * other replies go to the base class's fail, and thrown errors go to handleNetException. The
 * Disposable joins mSubscriptions, which unsubscribe clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CompanyListBean;
import com.ellafen.logistics.contract.CompanyListContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CompanyListImpl extends MyBasePrestenerImpl<CompanyListContract.CompanyListView> implements CompanyListContract.CompanyListPresenter {
    public CompanyListImpl(CompanyListContract.CompanyListView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    /**
     * Despite its name, this calls companySource and delivers a List of CompanyListBean.
     */
    @Override
    public void getCarList(RequestBean requestBean) {
        mView.showProgress();
        Disposable subscribe = ApiManager.getApiService()
                .companySource(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CompanyListBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<CompanyListBean>> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // A "200" reply with a null list goes to fail, so
                                   // getCarListSucc always receives non-null data; an empty list
                                   // still counts as success.
                                   if (listResponseData != null && listResponseData.getCode().equals("200") && listResponseData.getData() != null) {
                                       mView.getCarListSucc(listResponseData);
                                   } else {
                                       fail(listResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   // Transport errors are passed to the base class rather than
                                   // shown directly.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(subscribe);
    }
}
