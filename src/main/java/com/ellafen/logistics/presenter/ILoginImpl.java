/*
 * Presenter for the login screen that sends a login request and a bind-check request and reports
 * each outcome to the view it was built with. Each request method can show a progress indicator,
 * runs the call on the IO scheduler, handles the reply on the Android main thread, and stores the
 * subscription in the inherited mSubscriptions so unsubscribe can cancel it. A reply counts as a
 * success only when its code is the string "200" and its data is non-null. Other replies go
 * through the inherited isLogined check to handLogin or fail, and thrown errors go to
 * handleNetException.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ILoginModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * ================================================
 * des:登陆
 * ================================================
 */
public class ILoginImpl extends MyBasePrestenerImpl<ILoginModule.LoginView> implements ILoginModule.LoginPresenter {
    public ILoginImpl(ILoginModule.LoginView mView) {
        // Passes the view to the base class; the callbacks below reach it through the inherited
        // mView field.
        super(mView);
    }

    /**
     * Left empty, so no request starts here; requests start only when login or getIsBind is
     * called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposing the shared container cancels requests still pending from login and getIsBind,
        // so their replies no longer reach the view; clear then empties it.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void login(RequestBean requestBean, boolean isShowLoading) {
        // The flag only controls showing the indicator. Both callbacks hide it in every case, so
        // hideProgress can run without a matching showProgress.
        if (isShowLoading) {
            mView.showProgress();
        }
        // Only the request body is sent. subscribeOn runs the network call on the IO scheduler,
        // and observeOn brings the reply back to the main thread so the view can be updated
        // directly.
        Disposable disposable = ApiManager.getApiService().login(requestBean.getBody())
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<ResponseData<UserBean>>() {
                            @Override
                            public void accept(@NonNull ResponseData<UserBean> listResponseData) throws Exception {
                                mView.hideProgress();
                                // The constant is on the left of equals, so a null code fails the
                                // test instead of throwing. A "200" reply with null data is still
                                // treated as a failure.
                                if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                    mView.loginSucc(listResponseData);
                                } else {
                                    if (isLogined(listResponseData)) {//token失效了 重新登录
                                        // Both callback methods are empty, so nothing more happens
                                        // here after handLogin and the login request is not resent
                                        // from this presenter.
                                        handLogin(new LoginCallBack() {
                                            @Override
                                            public void loginSucc(UserBean userBean) {

                                            }

                                            @Override
                                            public void loginFail(String message) {

                                            }
                                        });
                                    } else {
                                        // Reached by any reply that is not a success and that the
                                        // isLogined check rejects, including a null reply.
                                        fail(listResponseData);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.hideProgress();
                                // Transport and parsing errors arrive here, not in the first
                                // consumer. Progress is hidden first so the indicator does not
                                // stay on screen.
                                handleNetException(throwable);
                            }
                        });
        // Adding the disposable here is what lets unsubscribe cancel this request along with the
        // others.
        mSubscriptions.add(disposable);
    }

    @Override
    public void getIsBind(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().checkBind(requestBean.getBody())
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<ResponseData<UserBean>>() {
                            @Override
                            public void accept(@NonNull ResponseData<UserBean> listResponseData) throws Exception {
                                mView.hideProgress();
                                if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                    mView.setBindSucc(listResponseData);
                                } else if (listResponseData != null && "201".equals(listResponseData.getCode())) {//未绑定
                                    // Code "201" is tested only after the success test fails. A
                                    // "201" reply reaches setUnBind even when its data is null,
                                    // but a "200" reply with null data matches neither branch and
                                    // falls into the else chain.
                                    mView.setUnBind(listResponseData);
                                } else {
                                    if (isLogined(listResponseData)) {//token失效了 重新登录
                                        handLogin(new LoginCallBack() {
                                            @Override
                                            public void loginSucc(UserBean userBean) {

                                            }

                                            @Override
                                            public void loginFail(String message) {

                                            }
                                        });
                                    } else {
                                        fail(listResponseData);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.hideProgress();
                                handleNetException(throwable);
                            }
                        });
        mSubscriptions.add(disposable);
    }
}
