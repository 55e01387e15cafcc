/*
 * Presenter with two requests. supplyGoods loads a MyPersonalGoodsBean through getMyGoods, and
 * order posts through addBook and receives a list of BaseBean. Both follow the same path: show
 * progress, run on an IO thread, then hide progress on the main thread. Each then needs a non-null
 * reply with non-null data and code "200" before it calls the view's success method. Any other
 * reply goes to the inherited fail(...), and a thrown error goes to handleNetException(...).
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.contract.SupplyGoodsContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SupplyGoodsImpl extends MyBasePrestenerImpl<SupplyGoodsContract.SupplyGoodsView> implements SupplyGoodsContract.SupplyGoodsPresenter {

    public SupplyGoodsImpl(SupplyGoodsContract.SupplyGoodsView supplyGoodsView) {
        super(supplyGoodsView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void supplyGoods(RequestBean bean) {
        mView.showProgress();
        Disposable mdisposable = ApiManager.getApiService().getMyGoods(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<MyPersonalGoodsBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<MyPersonalGoodsBean> myPersonalGoodsBeanResponseData) throws Exception {
                        mView.hideProgress();


                        // The null checks run before getCode(), so a null reply or missing data
                        // short-circuits and goes to fail(...).
                        if (myPersonalGoodsBeanResponseData != null && myPersonalGoodsBeanResponseData.getData() != null && myPersonalGoodsBeanResponseData.getCode().equals("200")) {

                            mView.supplyGoodsSucc(myPersonalGoodsBeanResponseData);

                        } else {

                            fail(myPersonalGoodsBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(mdisposable);

    }

    /**
     * For addBook, an empty list is non-null and passes the data check. Only a null list is
     * treated as a failure.
     */
    @Override
    public void order(RequestBean bean) {
        mView.showProgress();

        Disposable mdisposable = ApiManager.getApiService().addBook(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<List<BaseBean>> listResponseData) throws Exception {
                        mView.hideProgress();


                        if (listResponseData != null && listResponseData.getData() != null && listResponseData.getCode().equals("200")) {

                            mView.orderSucc(listResponseData);

                        } else {

                            fail(listResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Added with the supplyGoods request so that one unsubscribe() call releases both.
        mSubscriptions.add(mdisposable);
    }

}
