/*
 * Loads three things for the order search screen through the API service: search results, banner
 * images and order log history. Each method shows progress if asked, runs its call on an IO
 * thread, delivers on the main thread, and sends a good result to its own view setter: setData,
 * setImgData or setHisData. Other results go to the login handler or to fail. All Disposables go
 * into the inherited mSubscriptions so unsubscribe can cancel them. getHisData also reports a load
 * error to the view with BaseView.ERROR on failure paths.
 */
package com.ellafen.logistics.presenter;

import android.annotation.SuppressLint;

import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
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

public class IHomeSearchOrderImpl extends MyBasePrestenerImpl<IHomeContract.IHomeSearchOrderView> implements IHomeContract.IHomeSearchOrderPresenter {
    public IHomeSearchOrderImpl(IHomeContract.IHomeSearchOrderView mView) {
        super(mView);
    }

    /**
     * Empty; loading starts only through the three request methods.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes and then clears the container that all three request methods add to.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().searchOrders(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // A good result needs a non-null response, code "200" and non-null data; a
                        // null code fails the test without an exception.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setData(listResponseData);
                        } else if (isLogined(listResponseData)) {
                            // The login callbacks are empty, so a login triggered here does not
                            // reload the orders.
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
    @SuppressLint("CheckResult")
    @Override
    public void getImgData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().scBanner(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BannerBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BannerBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            // Only a full success reaches setImgData; other results leave the
                            // banner as it was.
                            mView.setImgData(listResponseData);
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
    @SuppressLint("CheckResult")
    @Override
    public void getHisData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().serachOrderLog(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalOrderDetailBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalOrderDetailBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setHisData(listResponseData);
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
                            // loadfail(BaseView.ERROR) runs before fail, so the view can show its
                            // error state as well as whatever fail does. The login branch above
                            // does not call loadfail.
                            mView.loadfail(BaseView.ERROR);
                            fail(listResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On a thrown error, the view is told the load failed before progress is
                        // hidden and the throwable goes to handleNetException.
                        mView.loadfail(BaseView.ERROR);
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Registered like the other two, so unsubscribe also cancels the history request.
        mSubscriptions.add(disposable);
    }
}
