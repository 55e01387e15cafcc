/*
 * Sends the home-screen search requests to the API service and hands the results back to the view
 * held by the base presenter. getData picks one of four search endpoints by an integer type, and
 * getCountData fetches counts. Both follow the same steps: show progress if asked, run the call on
 * an IO thread, deliver on the Android main thread, then send the response to the view, the login
 * handler or the failure handler. Each request's Disposable goes into the inherited
 * mSubscriptions, which unsubscribe disposes and clears.
 */
package com.ellafen.logistics.presenter;

import android.annotation.SuppressLint;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.bean.CountBean;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.bean.SearchCompanyBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The view given to the constructor is kept by the base class as mView and receives every callback
 * below.
 */
public class IHomeSearchImpl extends MyBasePrestenerImpl<IHomeContract.IHomeSearchView> implements IHomeContract.IHomeSearchPresenter {
    public IHomeSearchImpl(IHomeContract.IHomeSearchView mView) {
        super(mView);
    }

    /**
     * Does nothing, so no request starts until getData or getCountData is called.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Cancels this presenter's work through the shared container that every request method adds
     * its Disposable to.
     */
    @Override
    public void unsubscribe() {
        // Disposes first and clears second, so the container is emptied once its entries have been
        // disposed.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getData(RequestBean requestBean, boolean isShowLoading, int type) {
        // Progress is shown only on request, but hideProgress runs on every result and error path,
        // so callers doing a quiet refresh pass false.
        if (isShowLoading) {
            mView.showProgress();
        }
        if(type==1){
            // subscribeOn(io) keeps the network call off the main thread, and
            // observeOn(mainThread) makes the consumers below touch mView on the UI thread.
            Disposable disposable = ApiManager.getApiService().searchListLines(requestBean.getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseData<List<LineListBean>>>() {
                        @Override
                        public void accept(@NonNull ResponseData<List<LineListBean>> listResponseData) throws Exception {
                            // Hidden before branching so the indicator clears whichever of the
                            // three outcomes follows.
                            mView.hideProgress();
                            // Success needs all three checks: a non-null response, a code string
                            // equal to "200", and non-null data. Writing "200".equals(...) means a
                            // null code fails the test instead of throwing. A response with code
                            // "200" but null data falls through to the login check and then fail.
                            if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                mView.setData(listResponseData);
                            } else if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
                            } else {
                                // Every other response that is not a success and not a login case
                                // goes to the base presenter's fail.
                                fail(listResponseData);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            mView.hideProgress();
                            handleNetException(throwable);
                        }
                    });
            // Registering the Disposable is what lets unsubscribe reach this request.
            mSubscriptions.add(disposable);
        }else if(type==2){
            // Same flow as type 1; only the endpoint and the element type, SearchCompanyBean,
            // differ.
            Disposable disposable = ApiManager.getApiService().searchListCompany(requestBean.getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseData<List<SearchCompanyBean>>>() {
                        @Override
                        public void accept(@NonNull ResponseData<List<SearchCompanyBean>> listResponseData) throws Exception {
                            mView.hideProgress();
                            // Same three-part success test as the lines branch.
                            if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                mView.setData(listResponseData);
                            } else if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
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
                    });
            mSubscriptions.add(disposable);
        }else if(type==3){
            // Goods search: same flow, with GoodsListBean results still delivered through setData.
            Disposable disposable = ApiManager.getApiService().searchListGoods(requestBean.getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseData<List<GoodsListBean>>>() {
                        @Override
                        public void accept(@NonNull ResponseData<List<GoodsListBean>> listResponseData) throws Exception {
                            mView.hideProgress();
                            if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                mView.setData(listResponseData);
                            } else if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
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
                    });
            mSubscriptions.add(disposable);
        }else if(type==4){
            // Car search: same flow, with CarSourceBean results.
            Disposable disposable = ApiManager.getApiService().searchListCars(requestBean.getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseData<List<CarSourceBean>>>() {
                        @Override
                        public void accept(@NonNull ResponseData<List<CarSourceBean>> listResponseData) throws Exception {
                            mView.hideProgress();
                            if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                mView.setData(listResponseData);
                            } else if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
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
                    });
            mSubscriptions.add(disposable);
        }

    }
    @SuppressLint("CheckResult")
    @Override
    public void getCountData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
            Disposable disposable = ApiManager.getApiService().searchListCount(requestBean.getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseData<List<CountBean>>>() {
                        @Override
                        public void accept(@NonNull ResponseData<List<CountBean>> listResponseData) throws Exception {
                            mView.hideProgress();
                            // Same success test; on success only setCountData is called, and the
                            // list shown by setData is left alone.
                            if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                mView.setCountData(listResponseData);
                            } else if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
                            } else {
                                fail(listResponseData);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // As in getData, errors hide progress and then go to
                            // handleNetException.
                            mView.hideProgress();
                            handleNetException(throwable);
                        }
                    });
            // Added to the same container as the search requests, so one unsubscribe covers both
            // kinds.
            mSubscriptions.add(disposable);
    }
}
