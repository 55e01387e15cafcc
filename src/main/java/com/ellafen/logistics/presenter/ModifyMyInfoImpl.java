/*
 * Sends the modify request and reports the outcome to the view. Progress is shown before the call
 * and hidden in both the response consumer and the error consumer. Only code "200" is passed to
 * modifyMyInfoSucc; any other response goes to fail and thrown errors go to handleNetException.
 * The Disposable is kept in mSubscriptions so unsubscribe can clear it if the view goes away
 * first.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.ModifyMyInfoBean;
import com.ellafen.logistics.contract.ModifyMyInfoContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ModifyMyInfoImpl extends MyBasePrestenerImpl<ModifyMyInfoContract.ModifyMyInfoView> implements ModifyMyInfoContract.ModifyMyInfoPresenter {

    public ModifyMyInfoImpl(ModifyMyInfoContract.ModifyMyInfoView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing the container cancels a modify request that has not answered yet.
        mSubscriptions.clear();
    }

    @Override
    public void modifyMyInfo(RequestBean requestBean) {
        // Progress is shown on every call, unlike saveInfo in IUploadImgImpl, which sends the same
        // modify request without showing progress.
        mView.showProgress();
        Disposable disposable = ApiManager.getApiService().modify(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<ModifyMyInfoBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<ModifyMyInfoBean> modifyMyInfoBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // Success depends only on code "200", so a null data field
                                   // still reaches modifyMyInfoSucc. A null code throws and is
                                   // routed by RxJava to the error consumer below.
                                   if (modifyMyInfoBeanResponseData != null && modifyMyInfoBeanResponseData.getCode().equals("200")) {
                                       mView.modifyMyInfoSucc(modifyMyInfoBeanResponseData);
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
        // Adding the Disposable is what allows unsubscribe to cancel this request.
        mSubscriptions.add(disposable);

    }
}
