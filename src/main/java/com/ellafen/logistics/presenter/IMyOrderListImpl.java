/*
 * Drives an order list screen: it loads orders and sends cancel, arrive and confirm actions, each
 * as a network call through the shared API service with results delivered to the view on the
 * Android main thread. Loading can run without a progress indicator, while the three actions
 * always show one. Failed responses go to the inherited fail(), thrown errors go to
 * handleNetException(), and every subscription is kept in mSubscriptions so unsubscribe() can
 * cancel it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.OrderBean;
import com.ellafen.logistics.contract.IMyOrderListModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IMyOrderListImpl extends MyBasePrestenerImpl<IMyOrderListModule.IMyOrderListView> implements IMyOrderListModule.IMyOrderListPresenter {

    public IMyOrderListImpl(IMyOrderListModule.IMyOrderListView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    /**
     * Cancels the requests in flight; the container stays usable, so the list can load again.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.clear();

    }

    @Override
    public void getMyOrder(RequestBean requestBean, boolean isShowLoading) {
        // isShowLoading false lets a refresh run without the spinner; hideProgress() still runs in
        // both callbacks.
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().
                getMyOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<OrderBean>>>() {
            @Override
            public void accept(@NonNull ResponseData<List<OrderBean>> responseData) throws Exception {
                mView.hideProgress();
                // "200".equals(...) tolerates a null code; success also needs non-null data, so a
                // "200" with an empty body goes to fail().
                if (responseData != null && "200".equals(responseData.getCode()) && responseData.getData() != null) {
                    mView.setOrderData(responseData);
                } else {
                    fail(responseData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Hiding first keeps the spinner from staying up when the request throws.
                mView.hideProgress();
                handleNetException(throwable);
            }
        });
        // Kept so unsubscribe() can cancel the load; since unsubscribe() only clears, later
        // requests can still be added.
        mSubscriptions.add(disposable);
    }

    @Override
    public void cancelOrder(RequestBean requestBean) {
        // Actions always show the spinner, unlike getMyOrder.
        mView.showProgress();
        Disposable disposable = ApiManager.getApiService().
                cancelOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
            @Override
            public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                mView.hideProgress();
                // Only the code is checked here; data may be null and still reach
                // cancelOrderSucc().
                if (baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")) {
                    mView.cancelOrderSucc(baseBeanResponseData);
                } else {
                    fail(baseBeanResponseData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress();
                handleNetException(throwable);
            }
        });
        // Each action's subscription is tracked like the load, so a screen that unsubscribes
        // cancels it too.
        mSubscriptions.add(disposable);
    }

    @Override
    public void arriveOrder(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable = ApiManager.getApiService().
                arriveOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
            @Override
            public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                mView.hideProgress();
                if (baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")) {
                    // Arrive and confirm share the view callback confirmOrderSucc(), so the view
                    // cannot tell from the callback which action finished.
                    mView.confirmOrderSucc(baseBeanResponseData);
                } else {
                    fail(baseBeanResponseData);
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
    public void confirmOrder(RequestBean requestBean) {
        mView.showProgress();
        // confirmTo answers with a single BaseBean rather than a list, which is why its consumer
        // type differs from arriveOrder's.
        Disposable disposable = ApiManager.getApiService().
                confirmTo(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<BaseBean>>() {
            @Override
            public void accept(@NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                mView.hideProgress();
                // As with the other actions, a "200" is success whatever the data holds; any other
                // code goes to fail().
                if (baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")) {
                    mView.confirmOrderSucc(baseBeanResponseData);
                } else {
                    fail(baseBeanResponseData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Thrown errors end here: the spinner is hidden before handleNetException()
                // reports the error.
                mView.hideProgress();
                handleNetException(throwable);
            }
        });
        mSubscriptions.add(disposable);
    }
}
