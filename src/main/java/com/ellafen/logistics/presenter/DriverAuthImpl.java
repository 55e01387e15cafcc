/*
 * Uploads files and submits the driver authentication application. Both methods call ApiManager's
 * service on an IO thread and handle replies on the Android main thread, showing progress only
 * when their flag is true. A reply succeeds only with code "200" and non-null data. Otherwise, if
 * the base class's isLogined accepts it, handLogin runs with empty callbacks; remaining replies go
 * to fail and thrown errors to handleNetException. Both Disposables join mSubscriptions, which
 * unsubscribe disposes and then clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.ApplyAuthBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.DriverAuthContract;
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

/**
 * 描述：认证信息提交
 */
public class DriverAuthImpl extends MyBasePrestenerImpl<DriverAuthContract.DriverAuthView> implements DriverAuthContract.DriverAuthPresenter {
    public DriverAuthImpl(DriverAuthContract.DriverAuthView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Unlike the other presenters' unsubscribe, this one calls dispose on mSubscriptions
        // before clearing it.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void loadImg(RequestBody requestBean, boolean isShowLoading) {
        // A false flag skips showProgress, but both consumers still call hideProgress.
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable subscribe = ApiManager.getApiService()
                .uploadFile(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UploadFileBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<UploadFileBean> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // With the constant first, a null code makes the test false
                                   // instead of throwing, and the reply moves on to the isLogined
                                   // check.
                                   if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                       mView.loadImgSucc(listResponseData);
                                   } else if (isLogined(listResponseData)) {
                                       // Both callback bodies are empty, so neither login outcome
                                       // reaches the view from here, and this branch never calls
                                       // fail.
                                       handLogin(new MyBasePrestenerImpl.LoginCallBack() {
                                           @Override
                                           public void loginSucc(UserBean userBean) {
                                           }

                                           @Override
                                           public void loginFail(String message) {
                                           }
                                       });
                                   } else {
                                       // Reached when the code is not "200" or the data is null,
                                       // and isLogined rejects the reply. For example, "200" with
                                       // null data lands here unless isLogined accepts it.
                                       fail(listResponseData);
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

    @Override
    public void supplyAuth(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable subscribe = ApiManager.getApiService()
                .apply(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<ApplyAuthBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<ApplyAuthBean>> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // The same three-way routing as loadImg applies: success needs
                                   // "200" and data, then comes the isLogined branch, then fail.
                                   if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                       mView.supplyAuthSucc(listResponseData);
                                   } else if (isLogined(listResponseData)) {
                                       handLogin(new MyBasePrestenerImpl.LoginCallBack() {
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
                                   // Transport errors go to the base class's handleNetException,
                                   // as in loadImg.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(subscribe);
    }

}
