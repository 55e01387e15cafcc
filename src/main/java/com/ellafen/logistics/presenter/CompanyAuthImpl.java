/*
 * Submits company authentication data and uploads files for the company-auth screen, in both cases
 * through ApiManager's service with the call on an IO thread and the reply handled on the Android
 * main thread. Each method shows the progress indicator only when its flag is true, but both
 * consumers call hideProgress regardless. A "200" code passes the whole response to the view's
 * success method. Other codes go to the base class's fail, and thrown errors go to
 * handleNetException. Every Disposable joins mSubscriptions, which unsubscribe clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.contract.CompanyAuthContract;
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

public class CompanyAuthImpl extends MyBasePrestenerImpl<CompanyAuthContract.CompanyAuthView> implements CompanyAuthContract.CompanyAuthPresenter {
    public CompanyAuthImpl(CompanyAuthContract.CompanyAuthView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing here covers both supplyAuth and loadImg requests, since each adds its
        // Disposable to mSubscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void supplyAuth(RequestBean requestBean,boolean isShowing) {
        // A false flag skips showProgress, yet hideProgress still runs in both consumers below.
        if(isShowing){
            mView.showProgress();
        }
        Disposable subscribe = ApiManager.getApiService()
                .companyAuthentication(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<BaseBean>> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // Only the code is tested, not the data, so a "200" reply with
                                   // a null list still reaches supplyAuthSucc.
                                   if (listResponseData != null && listResponseData.getCode().equals("200")) {
                                       mView.supplyAuthSucc(listResponseData);
                                   }else {
                                       // Non-"200" replies go to the base class's fail with the
                                       // whole response, not a message string, so that base method
                                       // decides what the user sees.
                                       fail(listResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   // Transport errors are handed to the base class's
                                   // handleNetException rather than reported with a fixed message.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(subscribe);
    }

    @Override
    public void loadImg(RequestBody requestBean,boolean isShowing) {
        if(isShowing){
            mView.showProgress();
        }
        Disposable subscribe = ApiManager.getApiService()
                .uploadFile(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UploadFileBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<UploadFileBean> stringResponseData) throws Exception {
                                   mView.hideProgress();
                                   // As in supplyAuth, code "200" alone is success, even when
                                   // getData is null.
                                   if (stringResponseData != null && stringResponseData.getCode().equals("200")) {
                                       mView.loadImgSucc(stringResponseData);
                                   }else {
                                       fail(stringResponseData);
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
