/*
 * Loads the goods order detail list for the view. getOrderDetail sends the request body on an IO
 * thread and handles the reply on the main thread. A good reply goes to setOrderDetailSucc, a bad
 * one to the base class's fail and an error to handleNetException. Each request's Disposable joins
 * mSubscriptions, which unsubscribe disposes.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.WholeOrderDetailBean;
import com.ellafen.logistics.contract.WholeOrderDetailContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 整车订单的货物列表
 */
public class WholeOrderDetailImpl extends MyBasePrestenerImpl<WholeOrderDetailContract.WholeOrderDetailView> implements WholeOrderDetailContract.WholeOrderDetailPresenter {

    public WholeOrderDetailImpl(WholeOrderDetailContract.WholeOrderDetailView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposing cancels requests still running, so no reply reaches the view after
        // unsubscribe.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getOrderDetail(RequestBean requestBean, boolean isShowLoading) {
        // Loading is shown only when asked for, but both result paths call hideProgress either
        // way.
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().goodsOrderDetail(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<WholeOrderDetailBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<WholeOrderDetailBean>> responseData) throws Exception {
                        mView.hideProgress();
                        // Success needs a reply, code 200 and non-null data; an empty list still
                        // counts as success.
                        if (responseData != null && "200".equals(responseData.getCode()) && responseData.getData() != null) {
                            mView.setOrderDetailSucc(responseData);
                        } else {
                            // responseData may be null here as well as carrying another code.
                            fail(responseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Network and conversion errors come here instead of to the success
                        // consumer.
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }
}
