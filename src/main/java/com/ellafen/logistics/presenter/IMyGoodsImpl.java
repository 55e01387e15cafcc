/*
 * Fetches a goods list through the shared API service and passes the response to the list view,
 * running the call on an IO thread and delivering results on the Android main thread. Requests are
 * tracked in the inherited mSubscriptions so unsubscribe() can cancel them.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.contract.IMyGoodsModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IMyGoodsImpl extends MyBasePrestenerImpl<IMyGoodsModule.IMyGoodsListView> implements IMyGoodsModule.IMyGoodsListPresenter {

    public IMyGoodsImpl(IMyGoodsModule.IMyGoodsListView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // dispose() cancels all requests still tracked before the view goes away.
        mSubscriptions.dispose();
        mSubscriptions.clear();

    }

    @Override
    public void getGoodsList(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Only the body of the request bean is sent to the API; the callbacks run on the main
        // thread because of observeOn.
        Disposable disposable = ApiManager.getApiService().
                getMyGoods(requestBean.getBody()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<MyPersonalGoodsBean>>() {
            @Override
            public void accept(@NonNull ResponseData<MyPersonalGoodsBean> responseData) throws Exception {
                mView.hideProgress();
                // Unlike the detail presenter, data is not checked for null here, so
                // setGoodsData() can get a "200" response with no data.
                if (responseData != null && responseData.getCode().equals("200")) {
                    mView.setGoodsData(responseData);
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
