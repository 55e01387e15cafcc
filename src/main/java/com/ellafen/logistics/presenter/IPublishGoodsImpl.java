/*
 * Sends the publish-goods form body to the publishGoods endpoint on the IO scheduler and handles
 * the reply on the main thread. The progress indicator is hidden on every outcome. A reply with
 * code "200" and non-null data goes to publishGoodsSucc, any other reply to the base fail handler,
 * and stream errors to handleNetException. The Disposable is kept in mSubscriptions so unsubscribe
 * can cancel the request.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.PublishGoodsBean;
import com.ellafen.logistics.contract.IPublishModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IPublishGoodsImpl extends MyBasePrestenerImpl<IPublishModule.IPublishGoodsView> implements IPublishModule.IPublishGoodsPresenter {
    public IPublishGoodsImpl(IPublishModule.IPublishGoodsView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels a publish request still pending, so its reply never reaches a view that has gone
        // away.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void publishGoods(RequestBean requestBean, boolean isShowLoading) {
        // Skipping the show does not skip the hide below, so hideProgress may be called without a
        // prior show.
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable subscribe = ApiManager.getApiService().publishGoods(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<PublishGoodsBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<PublishGoodsBean> responseData) throws Exception {
                        mView.hideProgress();
                        // Putting the literal first sends a null code to fail, as it does a "200"
                        // reply whose data is null.
                        if (responseData != null && "200".equals(responseData.getCode()) && responseData.getData() != null) {
                            mView.publishGoodsSucc(responseData);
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
        mSubscriptions.add(subscribe);
    }
}
