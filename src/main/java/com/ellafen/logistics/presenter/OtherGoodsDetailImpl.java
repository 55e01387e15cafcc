/*
 * Presenter that fetches a goods detail through getScatterGoodsDetail and passes it to the view's
 * setData on the main thread. The caller chooses whether a progress indicator appears; a call with
 * false fetches without showing one. A reply needs code "200" and non-null data to count as
 * success. Any other reply goes to fail(...), and a thrown error goes to handleNetException(...).
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.ScatterGoodsDetailBean;
import com.ellafen.logistics.contract.OtherGoodsDetailContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OtherGoodsDetailImpl extends MyBasePrestenerImpl<OtherGoodsDetailContract.OtherGoodsDetailView> implements OtherGoodsDetailContract.OtherGoodsDetailPresenter {

    public OtherGoodsDetailImpl(OtherGoodsDetailContract.OtherGoodsDetailView otherGoodsDetailView) {
        super(otherGoodsDetailView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }


    @Override
    public void getDetail(RequestBean bean, boolean showLoading) {
        // When showLoading is false no indicator is shown, yet both callbacks still call
        // hideProgress(). The view's hideProgress must therefore cope with being called when
        // nothing is showing.
        if (showLoading){
            mView.showProgress();
        }
        Disposable mdisposable = ApiManager.getApiService().getScatterGoodsDetail(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<ScatterGoodsDetailBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<ScatterGoodsDetailBean> detailBeanResponseData) throws Exception {
                        mView.hideProgress();


                        // The null checks come before getCode(). A null reply or a missing payload
                        // short-circuits the && chain and goes to fail(...).
                        if (detailBeanResponseData != null && detailBeanResponseData.getData() != null && detailBeanResponseData.getCode().equals("200")) {
                            mView.setData(detailBeanResponseData);

                        } else {

                            fail(detailBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Kept in mSubscriptions so that unsubscribe() releases it along with any other request.
        mSubscriptions.add(mdisposable);
    }
}
