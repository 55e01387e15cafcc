/*
 * Submits personal authentication data and uploads a file body, each as a network call through the
 * shared API service with results delivered on the Android main thread. A successful response goes
 * to the view; otherwise isLogined() decides whether the inherited handLogin() runs or fail()
 * reports the response. Thrown errors go to handleNetException(), and each subscription is kept in
 * mSubscriptions so unsubscribe() can cancel it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.PersonalAuthBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IPersonalAuthModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class IPersonalAuthImpl extends MyBasePrestenerImpl<IPersonalAuthModule.IPersonalAuthView> implements IPersonalAuthModule.PersonalAuthPresenter {

    public IPersonalAuthImpl(IPersonalAuthModule.IPersonalAuthView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // dispose() cancels every request still tracked so no callback reaches a view that is
        // gone.
        mSubscriptions.dispose();
        mSubscriptions.clear();

    }

    @Override
    public void authpersonal(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().
                personAuthentication(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<PersonalAuthBean>>>() {
            @Override
            public void accept(@NonNull ResponseData<List<PersonalAuthBean>> responseData) throws Exception {
                mView.hideProgress();
                // Success needs code "200" and non-null data; the null-safe equals also covers a
                // missing code.
                if (responseData != null && "200".equals(responseData.getCode()) && responseData.getData() != null) {
                    mView.authSucc(responseData);
                } else {
                    // When isLogined() returns true, handLogin() runs instead of fail(); its
                    // callbacks are empty, so the view gets neither authSucc() nor an error from
                    // this request, and the request is not sent again.
                    if (isLogined(responseData)) {
                        handLogin(new LoginCallBack() {
                            @Override
                            public void loginSucc(UserBean userBean) {

                            }

                            @Override
                            public void loginFail(String msg) {

                            }
                        });
                    } else {
                        fail(responseData);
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

    @Override
    public void uploadImg(RequestBody requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // The RequestBody is passed as is to uploadFile(); unlike in authpersonal, it is not
        // unwrapped from a RequestBean.
        Disposable disposable = ApiManager.getApiService().
                uploadFile(requestBean).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<UploadFileBean>>() {
            @Override
            public void accept(@NonNull ResponseData<UploadFileBean> responseData) throws Exception {
                mView.hideProgress();
                // Same success rule as authpersonal, reporting to uploadImgSucc().
                if (responseData != null && "200".equals(responseData.getCode()) && responseData.getData() != null) {
                    mView.uploadImgSucc(responseData);
                } else {
                    // Same login branch: after handLogin() the upload is not retried and the view
                    // is not told.
                    if (isLogined(responseData)) {
                        handLogin(new LoginCallBack() {
                            @Override
                            public void loginSucc(UserBean userBean) {

                            }

                            @Override
                            public void loginFail(String msg) {

                            }
                        });
                    } else {
                        fail(responseData);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // The spinner is hidden before handleNetException(), so it does not stay up after
                // an exception.
                mView.hideProgress();
                handleNetException(throwable);
            }
        });
        // Tracked so unsubscribe() can cancel an upload still running.
        mSubscriptions.add(disposable);
    }
}
