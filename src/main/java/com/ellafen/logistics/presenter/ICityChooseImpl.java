/*
 * Fetches three lists for the city-choice screen, namely cities, a "round" list and a "star" list,
 * and hands each to its own view callback. The three methods share one shape. Each optionally
 * shows progress, calls the API on the IO scheduler and observes on the main thread. It then hides
 * progress and calls the success method only when the reply holds a non-empty list. Failures go to
 * the base presenter's fail or handleNetException, and all requests are tracked in mSubscriptions
 * for cancellation.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.contract.ICityModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ICityChooseImpl extends MyBasePrestenerImpl<ICityModule.ICityView> implements ICityModule.ICityPresenter {
    public ICityChooseImpl(ICityModule.ICityView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    /**
     * Disposing the composite cancels all three kinds of pending list requests at once, so none
     * can report to the view after it goes away.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getCity(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // The city list comes back as a list of CityChooseBean inside one response; the consumers
        // run on the main thread.
        Disposable disposable = ApiManager.getApiService().getCity(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CityChooseBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<CityChooseBean>> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // Success requires code "200" and at least one element. A "200"
                                   // reply with an empty list is routed to fail rather than to
                                   // getCitySucc, so the view never receives an empty city list.
                                   if (listResponseData != null && listResponseData.getCode().equals("200") && listResponseData.getData() != null && listResponseData.getData().size() > 0) {
                                       mView.getCitySucc(listResponseData);
                                   } else {
                                       // Null responses, other codes, null data and empty lists
                                       // all end up in fail.
                                       fail(listResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   // Errors raised by the call or while parsing land here;
                                   // progress is hidden before the shared exception handler runs.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(disposable);
    }

    @Override
    public void getRound(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // The round list uses ScreenBean items, the same element type as the star list below.
        Disposable disposable = ApiManager.getApiService().getRound(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<ScreenBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<ScreenBean>> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // As with cities, only a non-empty "200" list reaches
                                   // getRoundSucc; for example a reply of code "200" with zero
                                   // items goes to fail.
                                   if (listResponseData != null && listResponseData.getCode().equals("200") && listResponseData.getData() != null && listResponseData.getData().size() > 0) {
                                       mView.getRoundSucc(listResponseData);
                                   } else {
                                       fail(listResponseData);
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
        mSubscriptions.add(disposable);
    }

    @Override
    public void getStar(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // The star request follows the same pattern, with its own endpoint and its own success
        // callback.
        Disposable disposable = ApiManager.getApiService().getStar(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<ScreenBean>>>() {
                               @Override
                               public void accept(@NonNull ResponseData<List<ScreenBean>> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // An empty star list is treated as a failure, just like the
                                   // other two lists.
                                   if (listResponseData != null && listResponseData.getCode().equals("200") && listResponseData.getData() != null && listResponseData.getData().size() > 0) {
                                       mView.getStarSucc(listResponseData);
                                   } else {
                                       fail(listResponseData);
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
        // Adding to mSubscriptions lets unsubscribe cancel this request with the others.
        mSubscriptions.add(disposable);
    }
}
