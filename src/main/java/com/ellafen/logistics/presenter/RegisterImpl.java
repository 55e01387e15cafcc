/*
 * Presenter for registration with two independent requests, sendSms through getCode and register.
 * Each runs on an IO thread, and its result is delivered on the main thread. Failures do not go
 * through the inherited fail(...) or handleNetException(...). Instead, text goes straight to the
 * view's fail(String): the server message, a constant, or a fixed literal for thrown errors. Both
 * Disposables go into mSubscriptions, which unsubscribe() clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.SmsBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.RegisterContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.base.Constants;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterImpl extends MyBasePrestenerImpl<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    public RegisterImpl(RegisterContract.RegisterView registerView) {
        super(registerView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void register(RequestBean bean) {
        mView.showProgress();

        Disposable mdisposable = ApiManager.getApiService().register(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UserBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<UserBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // The check has two levels. Code "200" with data is success, and code
                        // "200" without data shows Constants.ErrorToast_one. Otherwise the
                        // server's message is shown.
                        if (listResponseData != null && listResponseData.getCode().equals("200")) {

                            if (listResponseData.getData() != null) {

                                mView.registerSucc(listResponseData);
                            } else {

                                mView.fail(Constants.ErrorToast_one);
                            }

                        } else {

                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to the view.
                            mView.fail("" + listResponseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Every thrown error, whatever its cause, gives the same fixed literal
                        // message.
                        mView.fail("注册失败");
                    }
                });
        mSubscriptions.add(mdisposable);

    }

    @Override
    public void sendSms(RequestBean bean) {
        mView.showProgress();
        Disposable mdisposable = ApiManager.getApiService().getCode(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<SmsBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<SmsBean> stringResponseData) throws Exception {
                        mView.hideProgress();

                        // Only a "200" reply reaches the view here. Any other reply ends with the
                        // indicator hidden and no further callback.
                        if (stringResponseData != null && stringResponseData.getCode().equals("200")) {

                            mView.sendSmsSucc(stringResponseData);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // A thrown error gives a fixed literal here too, as in register().
                        mView.fail("发送短信失败");
                    }
                });
        mSubscriptions.add(mdisposable);

    }

}
