/*
 * Fetches contact-us content: connec calls the service's connecUs with no request body on an IO
 * thread and handles the UserAgreeBean reply on the Android main thread. Progress is shown before
 * the call and hidden in both consumers. A "200" code goes to connecSucc, any other code goes to
 * the base class's fail, and thrown errors go to handleNetException. The Disposable joins
 * mSubscriptions for unsubscribe to clear.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.UserAgreeBean;
import com.ellafen.logistics.contract.ConnecUsContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ConnecUsImpl extends MyBasePrestenerImpl<ConnecUsContract.ConnecUsView> implements ConnecUsContract.ConnecUsPresenter {
    public ConnecUsImpl(ConnecUsContract.ConnecUsView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void connec() {
        mView.showProgress();
        Disposable subscribe = ApiManager.getApiService()
                .connecUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UserAgreeBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<UserAgreeBean> userAgreeBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // Only the code decides success, so connecSucc can receive a
                                   // response whose data is null.
                                   if (userAgreeBeanResponseData != null && userAgreeBeanResponseData.getCode().equals("200")) {
                                       mView.connecSucc(userAgreeBeanResponseData);
                                   } else {
                                       fail(userAgreeBeanResponseData);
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
        mSubscriptions.add(subscribe);
    }
}
