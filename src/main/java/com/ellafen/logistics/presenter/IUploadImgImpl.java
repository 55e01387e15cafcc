/*
 * Sends four server requests (uploadFile, modify, myInfo and outBindTo) and reports each outcome
 * to the view it was built with. Every request is subscribed on the RxJava IO scheduler and
 * observed on the Android main thread. One consumer takes the parsed response and a second takes
 * any thrown error, so all view calls happen on the UI thread. Each Disposable goes into the
 * inherited mSubscriptions, which lets unsubscribe cancel requests still in flight. What counts as
 * success differs by method: uploadImg needs code "200" and non-null data, saveInfo needs only
 * "200", getMyInfo needs both, and outBind accepts any non-null response.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.ModifyMyInfoBean;
import com.ellafen.logistics.bean.MyInfoBean;
import com.ellafen.logistics.bean.OutBindBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IUploadImgModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class IUploadImgImpl extends MyBasePrestenerImpl<IUploadImgModule.IUploadImgView> implements IUploadImgModule.IUploadImgPresenter {

    public IUploadImgImpl(IUploadImgModule.IUploadImgView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposing first stops any pending request from reaching the consumers, so no view
        // callback runs after the view is torn down. Clearing afterwards also removes the held
        // Disposables. The other presenters here only call clear.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void uploadImg(RequestBody requestBean, boolean isShowLoading){
        // Progress is shown only on request, but both consumers below call hideProgress
        // unconditionally, so the view must tolerate hiding a progress indicator it never showed.
        if (isShowLoading) {
            mView.showProgress();
        }
        // The RequestBody is handed straight to uploadFile, while the other methods pass
        // requestBean.getBody(); the caller must build the full upload body itself.
        Disposable disposable = ApiManager.getApiService().uploadFile(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UploadFileBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<UploadFileBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Putting the constant first means a null code simply fails this test
                        // instead of throwing. For example, code "200" with null data is not a
                        // success and falls through to the isLogined check.
                        if (listResponseData!=null&&"200".equals(listResponseData.getCode())&&listResponseData.getData()!=null){
                            mView.uploadSucc(listResponseData);
                        }else if (isLogined(listResponseData)){
                            // Both callback bodies are empty, so this path ends after handLogin
                            // without calling the view or repeating the upload.
                            handLogin(new LoginCallBack() {
                                @Override
                                public void loginSucc(UserBean userBean) {
                                }

                                @Override
                                public void loginFail(String message) {
                                }
                            });
                        }else {
                            // Every remaining case, including a null response, is handed to fail.
                            fail(listResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Besides transport and parsing errors, RxJava 2 routes any exception
                        // thrown inside the success consumer here, and that error then goes to
                        // handleNetException.
                        handleNetException(throwable);
                    }
                });
        // Registering the Disposable lets unsubscribe cancel this upload if it is still running.
        mSubscriptions.add(disposable);
    }

    @Override
    public void saveInfo(RequestBean requestBean, boolean isShowLoading) {
        // isShowLoading is not read here and showProgress is never called, yet both consumers
        // below call hideProgress.
        Disposable disposable = ApiManager.getApiService().modify(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<ModifyMyInfoBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<ModifyMyInfoBean> modifyMyInfoBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // Only the code is checked, so a "200" with null data still
                                   // reaches saveInfoSucc. A null code makes getCode().equals
                                   // throw, and RxJava then sends that exception to the error
                                   // consumer instead of fail.
                                   if (modifyMyInfoBeanResponseData != null && modifyMyInfoBeanResponseData.getCode().equals("200")) {
                                       mView.saveInfoSucc(modifyMyInfoBeanResponseData);
                                   } else {
                                       fail(modifyMyInfoBeanResponseData);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.hideProgress();
                                handleNetException(throwable);
                            }
                        });
        mSubscriptions.add(disposable);

    }

    @Override
    public void getMyInfo(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable=ApiManager.getApiService().myInfo(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<MyInfoBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<MyInfoBean> myInfoBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Data is checked before the code. A null data field therefore goes to
                        // fail without getCode being read, and only a non-null body with code
                        // "200" reaches getMyInfoSucc.
                        if (myInfoBeanResponseData!=null&&myInfoBeanResponseData.getData()!=null&&myInfoBeanResponseData.getCode().equals("200")){
                            mView.getMyInfoSucc(myInfoBeanResponseData);
                        }else {
                            fail(myInfoBeanResponseData);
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
    public void outBind(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable=ApiManager.getApiService().outBindTo(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<OutBindBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<OutBindBean> outBindBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Any non-null response counts as success whatever its code, so
                        // outBindSucc must inspect the code itself. The else branch is reached
                        // only with null, so fail receives null.
                        if (outBindBeanResponseData!=null){
                            mView.outBindSucc(outBindBeanResponseData);
                        }else {
                            fail(outBindBeanResponseData);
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
