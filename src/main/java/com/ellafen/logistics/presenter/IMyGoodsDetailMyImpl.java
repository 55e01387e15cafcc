/*
 * Loads one goods item's detail and sends a take-down request for goods, each as an RxJava call
 * through the shared API service whose result is handed back to the detail view. Both requests
 * follow the same path: an optional progress indicator, then the network call on an IO thread,
 * then callbacks on the Android main thread. Each callback ends in a view success method, in
 * fail() or in handleNetException(). Every subscription goes into the inherited mSubscriptions so
 * unsubscribe() can cancel requests still running.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.GoodsDetailBean;
import com.ellafen.logistics.contract.IMyGoodsModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IMyGoodsDetailMyImpl extends MyBasePrestenerImpl<IMyGoodsModule.IMyGoodsDetailViewMy> implements IMyGoodsModule.IMyGoodsDetailPresenterMy {

    public IMyGoodsDetailMyImpl(IMyGoodsModule.IMyGoodsDetailViewMy mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // dispose() cancels every request still tracked, so no late callback touches the view; the
        // clear() after it empties the set.
        mSubscriptions.dispose();
        mSubscriptions.clear();

    }

    @Override
    public void getGoodsDetailData(RequestBean requestBean, boolean isShowLoading) {
        // With isShowLoading false no spinner is shown, yet both callbacks still call
        // hideProgress().
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().
                myGoodsDetail(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<GoodsDetailBean>>() {
            @Override
            public void accept(@NonNull ResponseData<GoodsDetailBean> responseData) throws Exception {
                mView.hideProgress();
                // Only code "200" with non-null data counts as success; a "200" with null data, or
                // any other code, goes to fail() with the whole response.
                if (responseData != null && responseData.getCode().equals("200")
                        && responseData.getData() != null) {
                    mView.setGoodsDetailData(responseData);
                } else {
                    fail(responseData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress();
                handleNetException(throwable);
            }
        });
        // Tracking the disposable lets unsubscribe() cancel the request.
        mSubscriptions.add(disposable);
    }

    @Override
    public void getDownGoods(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().
                downGoods(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<BaseBean>>() {
            @Override
            public void accept(@NonNull ResponseData<BaseBean> responseData) throws Exception {
                mView.hideProgress();
                // Same success rule as the detail request: code "200" and non-null data, else
                // fail().
                if (responseData != null && responseData.getCode().equals("200")
                        && responseData.getData() != null) {
                    mView.setDownGoods(responseData);
                } else {
                    fail(responseData);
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
