/*
 * Loads data for the welcome page through getWelcomePage and passes a response with code "200" to
 * the view. Any other response goes to fail, and thrown errors go to handleNetException. The
 * request runs on the IO scheduler, and both consumers run on the Android main thread. The
 * Disposable is kept in mSubscriptions so that unsubscribe can clear it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.WelcomePageBean;
import com.ellafen.logistics.contract.WelcomePageModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IWelcomePageImpl extends MyBasePrestenerImpl<WelcomePageModule.WelcomePageView> implements WelcomePageModule.WelcomePagePresenter {

    public IWelcomePageImpl(WelcomePageModule.WelcomePageView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing the container cancels a welcome-page request that has not yet answered, so its
        // consumers never touch the view afterwards.
        mSubscriptions.clear();
    }

    @Override
    public void getPageData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().getWelcomePage(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<WelcomePageBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<WelcomePageBean> welcomebean) throws Exception {
                        mView.hideProgress();
                        // The data field is not checked, so a "200" response with null data still
                        // reaches getPageSucc. A null code throws here and is handled by the error
                        // consumer.
                        if (welcomebean != null&&welcomebean.getCode().equals("200")) {
                            mView.getPageSucc(welcomebean);
                        }else{
                            fail(welcomebean);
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
