/*
 * Handles the forgot-password flow: one method sends the SMS code request and the other submits
 * the password reset, each through the shared API service. Both show progress if asked, run the
 * call on the IO scheduler and hide progress on the main thread. They then give the view the full
 * response when the code is "200" and otherwise defer to the base fail or network-error handler.
 * Requests are collected in mSubscriptions.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.ForgetPwdBean;
import com.ellafen.logistics.bean.SmsBean;
import com.ellafen.logistics.contract.ILoginModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IForgetPwdImpl extends MyBasePrestenerImpl<ILoginModule.ForgetPwdView> implements ILoginModule.ForgetPwdPresenter {

    public IForgetPwdImpl(ILoginModule.ForgetPwdView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    /**
     * clear disposes every tracked request but leaves the composite usable, so requests started
     * after this are still tracked and cancellable.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void forgetPwd(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // The reset call returns a list of ForgetPwdBean. Only the response code decides success,
        // so a "200" with null or empty data still reaches forgetPwdSucc.
        Disposable disposable = ApiManager.getApiService().forgetPwd(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<ForgetPwdBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<ForgetPwdBean>> responseData) throws Exception {
                                   mView.hideProgress();
                                   // Any non-"200" code, or a null response, goes to the base
                                   // presenter's fail.
                                   if (responseData != null && responseData.getCode().equals("200")) {
                                       mView.forgetPwdSucc(responseData);
                                   } else {
                                       fail(responseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   // Errors from the call or parsing bypass the success branch;
                                   // progress is hidden and the throwable goes to the shared
                                   // handler.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(disposable);
    }

    @Override
    public void sendCode(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Requests the verification code that the reset step needs; the reply carries a single
        // SmsBean.
        Disposable disposable = ApiManager.getApiService().getCode(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<SmsBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<SmsBean> responseData) throws Exception {
                                   mView.hideProgress();
                                   // As with the reset, a "200" code alone is enough for
                                   // sendCodeSucc, whatever the payload holds.
                                   if (responseData != null && responseData.getCode().equals("200")) {
                                       mView.sendCodeSucc(responseData);
                                   } else {
                                       fail(responseData);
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
        // Tracking the disposable lets unsubscribe stop a code request that is still pending.
        mSubscriptions.add(disposable);
    }

}
