/*
 * Fetches the goods-to-order list and hands it to the view. goodsToOrder shows progress if asked
 * and sends requestBean's body through ApiManager's goodsToOrder call on the IO scheduler, then
 * handles the reply on the main thread. The reply goes to setDataSucc only when its data is
 * non-null and its code is "200", and to the inherited fail otherwise; network errors go to
 * handleNetException. The request's Disposable is held in mSubscriptions, which unsubscribe
 * clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.WholeGoodsOrderBean;
import com.ellafen.logistics.contract.GoodsToOrderModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsToOrderImpl extends MyBasePrestenerImpl<GoodsToOrderModule.GoodsToOrderView> implements GoodsToOrderModule.GoodsToOrderPresenter {
    public GoodsToOrderImpl(GoodsToOrderModule.GoodsToOrderView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing the container reaches any goodsToOrder request still pending when the view
        // detaches.
        mSubscriptions.clear();
    }

    @Override
    public void goodsToOrder(RequestBean requestBean, boolean isShowLoading) {
        // With isShowLoading false no progress is shown, yet hideProgress still runs in both
        // consumers below.
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().goodsToOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread())
                .subscribe
                        (new Consumer<ResponseData<List<WholeGoodsOrderBean>>>() {
                            @Override
                            public void accept(@NonNull ResponseData<List<WholeGoodsOrderBean>> listResponseData) throws Exception {
                                mView.hideProgress();
                                // Data is checked before the code. For example, a "200" reply with
                                // null data goes to fail, so setDataSucc always receives a list.
                                if (listResponseData == null || listResponseData.getData() == null || !listResponseData.getCode().equals("200")) {
                                    fail(listResponseData);
                                    return;
                                }
                                mView.setDataSucc(listResponseData);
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
