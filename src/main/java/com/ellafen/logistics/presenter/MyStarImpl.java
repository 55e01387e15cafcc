/*
 * Presenter that runs the myStar request with a RequestBean body on an IO thread and reports to
 * MyStarView on the main thread. A reply with data goes to getMyStarSucc, any other reply goes to
 * the inherited fail(...), and a thrown error goes to handleNetException(...). The request's
 * Disposable stays in mSubscriptions until unsubscribe() clears it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.MyStarBean;
import com.ellafen.logistics.contract.MyStarContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyStarImpl extends MyBasePrestenerImpl<MyStarContract.MyStarView> implements MyStarContract.MyStarPresenter {

    public MyStarImpl(MyStarContract.MyStarView myStarView) {
        super(myStarView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getMyStar(RequestBean bean) {
        // The first step of both callbacks hides this indicator again.
        mView.showProgress();

        Disposable mdisposable = ApiManager.getApiService().myStar(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<MyStarBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<MyStarBean> myStarBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Only non-null data is checked here, not the code. A reply that carries
                        // data but has a code other than "200" is still passed on as a success.
                        if (myStarBeanResponseData != null && myStarBeanResponseData.getData() != null) {

                            mView.getMyStarSucc(myStarBeanResponseData);

                        } else {

                            fail(myStarBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Kept so that unsubscribe() can release the pending request.
        mSubscriptions.add(mdisposable);

    }

}
