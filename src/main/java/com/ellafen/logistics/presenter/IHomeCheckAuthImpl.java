/*
 * Presenter that sends the checkAuth request and routes the result. Code "200" with non-null data
 * goes to checkAuthSuccess, a response for which isLogined returns true goes to handLogin,
 * anything else goes to fail, and request errors go to handleNetException. The request runs on an
 * io thread and its result arrives on the main thread. Its Disposable is tracked in mSubscriptions
 * so unsubscribe can dispose it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CheckAuthBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IHomeCheckAuth;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IHomeCheckAuthImpl extends MyBasePrestenerImpl<IHomeCheckAuth.IHomeCheckAuthView> implements IHomeCheckAuth.IHomeCheckAuthPresenter {


    public IHomeCheckAuthImpl(IHomeCheckAuth.IHomeCheckAuthView mView) {
        super(mView);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposing cancels a check still in flight, so checkAuthSuccess or fail is not called on
        // a view that is gone.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void checkAuth(RequestBean requestBean, boolean isShowLoading) {
        // The flag only decides whether showProgress is called; both consumers call hideProgress
        // either way.
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().checkAuth(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CheckAuthBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<CheckAuthBean> checkAuthBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Both the code and the data must be present: a "200" response without
                        // data is treated like a failure and goes through isLogined or fail.
                        if (checkAuthBeanResponseData != null && "200".equals(checkAuthBeanResponseData.getCode()) && checkAuthBeanResponseData.getData() != null) {
                            mView.checkAuthSuccess(checkAuthBeanResponseData);
                        } else {
                            if (isLogined(checkAuthBeanResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean user) {

                                    }

                                    @Override
                                    public void loginFail(String fail) {

                                    }
                                });
                            } else {
                                fail(checkAuthBeanResponseData);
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
