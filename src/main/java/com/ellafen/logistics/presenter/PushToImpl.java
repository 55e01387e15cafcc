/*
 * Presenter that sends a push request through pushTo with the RequestBean body and shows progress
 * while it runs. The reply arrives on the main thread. Code "200" goes to pushSucc, any other
 * reply goes to the inherited fail(...), and a thrown error goes to handleNetException(...). The
 * indicator is hidden first in every case.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.contract.PushToContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PushToImpl extends MyBasePrestenerImpl<PushToContract.PushToView> implements PushToContract.PushToPresenter {

    public PushToImpl(PushToContract.PushToView pushToView) {
        super(pushToView);

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }


    @Override
    public void push(RequestBean bean) {
        mView.showProgress();

        Disposable mdisposable = ApiManager.getApiService().pushTo(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Only the code is checked. The BaseBean payload may be null and the call
                        // still counts as success.
                        if (baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")) {

                            mView.pushSucc(baseBeanResponseData);

                        } else {

                            fail(baseBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Stored so that unsubscribe() clears it along with any other pending request.
        mSubscriptions.add(mdisposable);

    }
}
