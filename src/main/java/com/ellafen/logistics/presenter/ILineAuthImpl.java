/*
 * Sends line authentication requests and uploads image files for the line authentication screen.
 * Both methods show progress if asked, run their call on an IO thread and deliver on the main
 * thread. A good result goes to authSucc or uploadImgSucc; other results go to the login handler
 * or fail, and thrown errors go to handleNetException. Each Disposable is kept in the inherited
 * mSubscriptions, which unsubscribe disposes and clears.
 */
package com.ellafen.logistics.presenter;

import android.annotation.SuppressLint;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.LineAuthBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ILineAuthModule;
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

public class ILineAuthImpl extends MyBasePrestenerImpl<ILineAuthModule.ILineAuthView> implements ILineAuthModule.LineAuthPresenter {
    public ILineAuthImpl(ILineAuthModule.ILineAuthView mView) {
        super(mView);
    }

    /**
     * Empty, so nothing is sent until authline or uploadImg is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes and then clears the shared container, which covers both the authentication and
        // the upload requests.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void authline(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().lineAuthentication(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<LineAuthBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<LineAuthBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs a non-null response, a code of exactly "200" and non-null
                        // data. Anything else goes to the login check and then fail.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.authSucc(listResponseData);
                        } else if (isLogined(listResponseData)) {
                            // The login callbacks are empty, so after a login the authentication
                            // is not sent again from here.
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
    public void uploadImg(RequestBody requestBean, boolean isShowLoading,int uploadType) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().uploadFile(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UploadFileBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<UploadFileBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            // uploadType comes back unchanged with the result, so the view can
                            // tell which of several uploads finished. For example, a call with 2
                            // arrives at uploadImgSucc with 2.
                            mView.uploadImgSucc(listResponseData,uploadType);
                        } else if (isLogined(listResponseData)) {
                            handLogin(new LoginCallBack() {
                                @Override
                                public void loginSucc(UserBean userBean) {

                                }

                                @Override
                                public void loginFail(String message) {

                                }
                            });
                        } else {
                            // An upload that is neither a success nor a login case goes to fail,
                            // and uploadImgSucc is not called.
                            fail(listResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Thrown errors hide progress and go to handleNetException; uploadType is
                        // not passed along on this path.
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Registered so that unsubscribe also stops a pending upload.
        mSubscriptions.add(disposable);
    }
}
