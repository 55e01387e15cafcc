/*
 * Backs the company detail screen with three requests: loading the detail, calling the service's
 * collect, and calling its cacelCollection. Each one shows progress and runs ApiManager's service
 * on an IO thread. It handles the reply on the Android main thread and hides progress in both
 * consumers. A successful reply goes to that request's own view method, any other reply to the
 * base class's fail, and thrown errors to handleNetException. getCompanyDetail and addCollection
 * require non-null data for success, while cancelCollect checks only the code. All Disposables
 * join mSubscriptions, which unsubscribe clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.CompanyDetailBean;
import com.ellafen.logistics.contract.CompanyDetailContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanyDetailImpl extends MyBasePrestenerImpl<CompanyDetailContract.CompanyDetailView> implements CompanyDetailContract.CompanyDetailPresenter {
    public CompanyDetailImpl(CompanyDetailContract.CompanyDetailView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // One clear covers all three request types, because each method adds its Disposable to
        // mSubscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void getCompanyDetail(RequestBean requestBean) {
        mView.showProgress();
        // subscribeOn keeps the network call off the main thread; observeOn returns the consumers
        // to it so they can touch the view.
        Disposable subscribe = ApiManager.getApiService()
                .companyDetail(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CompanyDetailBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<CompanyDetailBean> companyDetailBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // The null check comes first so getCode is never read on a null
                                   // reply; then code "200" and non-null data must both hold. A
                                   // "200" reply with null data goes to fail, so
                                   // getCompanyDetailSucc always receives a response whose data is
                                   // present.
                                   if (companyDetailBeanResponseData != null && companyDetailBeanResponseData.getCode().equals("200") && companyDetailBeanResponseData.getData() != null) {
                                       mView.getCompanyDetailSucc(companyDetailBeanResponseData);
                                   } else {
                                       fail(companyDetailBeanResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   // Network and parsing errors go to the base class's
                                   // handleNetException instead of a fixed message.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(subscribe);
    }

    @Override
    public void addCollection(RequestBean requestBean) {
        mView.showProgress();
        // The request body goes to the service's collect call, and the reply carries an
        // AddCollectionBean.
        Disposable subscribe = ApiManager.getApiService()
                .collect(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AddCollectionBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<AddCollectionBean> addCollectionBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // The same three-part test as getCompanyDetail applies: a "200"
                                   // reply without data counts as a failure here.
                                   if (addCollectionBeanResponseData != null && addCollectionBeanResponseData.getCode().equals("200") && addCollectionBeanResponseData.getData() != null) {
                                       mView.addCollectionSucc(addCollectionBeanResponseData);
                                   } else {
                                       fail(addCollectionBeanResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(subscribe);
    }

    @Override
    public void cancelCollect(RequestBean requestBean) {
        mView.showProgress();
        // The service method is named cacelCollection, and its reply type is BaseBean.
        Disposable subscribe = ApiManager.getApiService()
                .cacelCollection(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                                   mView.hideProgress();
                                   // Unlike the two methods above, data is not checked, so a "200"
                                   // code with null data still reaches cancelCollectSucc.
                                   if (baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")) {
                                       mView.cancelCollectSucc(baseBeanResponseData);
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
                           }
                );
        mSubscriptions.add(subscribe);
    }
}
