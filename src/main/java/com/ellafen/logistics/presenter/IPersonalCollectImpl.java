/*
 * Loads four collection lists from the line, car, company and goods endpoints and cancels a
 * collected entry, passing each result to the MyCollectView. Each request method follows the same
 * path: it may show the spinner, runs the call on an RxJava IO thread, switches back to the
 * Android main thread, hides the spinner, then sends a code "200" reply to the matching view
 * setter. Any other reply goes to handLogin() or fail(), both inherited from MyBasePrestenerImpl.
 * Every request's Disposable goes into the shared mSubscriptions, so unsubscribe() stops them
 * together.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.PersonalCarCollectBean;
import com.ellafen.logistics.bean.PersonalCompanyCollectBean;
import com.ellafen.logistics.bean.PersonalGoodsCollectBean;
import com.ellafen.logistics.bean.PersonalLineCollectBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IPersonalModule;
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
 * Holds no state of its own: mView and mSubscriptions come from the base class, which receives the
 * view through the constructor.
 */
public class IPersonalCollectImpl extends MyBasePrestenerImpl<IPersonalModule.MyCollectView> implements IPersonalModule.MyCollectPresenter {


    public IPersonalCollectImpl(IPersonalModule.MyCollectView mView) {
        super(mView);
    }

    /**
     * Empty, so nothing loads on attach; data arrives only when the view calls one of the request
     * methods below.
     */
    @Override
    public void subscribe() {

    }
    @Override
    public void unsubscribe() {
        // Disposing cancels every pending request, so no consumer calls into mView after the view
        // has gone away; clear() then empties the container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    /**
     * Loads the collected lines. A non-200 code that isLogined() accepts goes to handLogin(); any
     * other non-200 code reaches loadfail(BaseView.ERROR) and fail().
     */
    @Override
    public void getData(RequestBean requestBean, boolean isShowLoading) {
        // Only showing the spinner depends on isShowLoading; both consumers call hideProgress()
        // whichever way it was set.
        if (isShowLoading) {
            mView.showProgress();
        }
        // subscribeOn puts the network call on an IO thread and observeOn delivers the reply or
        // the error on the Android main thread, which is why the consumers may touch mView
        // directly.
        Disposable disposable = ApiManager.getApiService().getMyCollectLineList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalLineCollectBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalLineCollectBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Writing "200".equals(...) keeps a null code from throwing. Success needs
                        // only that code, so a "200" reply with null data still reaches
                        // setDataLine(), unlike the order presenter, which also requires non-null
                        // data.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setDataLine(listResponseData);
                        } else {
                            // A null response also reaches this branch and is passed to
                            // isLogined() as it is.
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String msg) {

                                    }
                                });
                            } else {
                                // The view is put in its error state first, and fail() then
                                // handles the rejected response.
                                mView.loadfail(BaseView.ERROR);
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Without this error consumer, a network error would have no handler and
                    // RxJava would pass it to its global error handler. Here it ends the same way
                    // as a server failure, with the spinner hidden and loadfail(BaseView.ERROR).
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.loadfail(BaseView.ERROR);
                        // The view is updated before handleNetException() sees the error, so the
                        // spinner is hidden even if that handler throws.
                        handleNetException(throwable);
                    }
                });
        // The Disposable is registered only after subscribe() returns, so unsubscribe() can cancel
        // this request from then on.
        mSubscriptions.add(disposable);
    }

    /**
     * Same flow as getData(), but against the car collection endpoint and delivering to
     * setDataCar().
     */
    @Override
    public void getDataCar(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().getMyCollectCarList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalCarCollectBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalCarCollectBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // As in getData(), only the code is checked, so a "200" reply with a null
                        // list is still handed to setDataCar().
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setDataCar(listResponseData);

                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String msg) {

                                    }
                                });
                            } else {
                                // Car load failures end like the other list loads, with
                                // loadfail(BaseView.ERROR) followed by fail().
                                mView.loadfail(BaseView.ERROR);
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Hides the spinner and shows the error state, matching the server failure
                        // branch.
                        mView.hideProgress();
                        mView.loadfail(BaseView.ERROR);
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }

    /**
     * Same flow as getData() against the company collection endpoint, delivering to
     * setDataCompany().
     */
    @Override
    public void getDataCompany(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().getMyCollectCompanyList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalCompanyCollectBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalCompanyCollectBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Code "200" alone means success; a null response fails the null check
                        // first, so getCode() is never called on null.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setDataCompany(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String msg) {

                                    }
                                });
                            } else {
                                // Error state first, then fail(), as in the other list loads.
                                mView.loadfail(BaseView.ERROR);
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.loadfail(BaseView.ERROR);
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }

    /**
     * Same flow as getData() against the goods collection endpoint, delivering to setDataGoods().
     */
    @Override
    public void getDataGoods(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().getMyCollectGoodsList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalGoodsCollectBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalGoodsCollectBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // A response whose code is anything but "200", including a null code, goes
                        // to the login check below.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setDataGoods(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String msg) {

                                    }
                                });
                            } else {
                                mView.loadfail(BaseView.ERROR);
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network errors on the goods list end in the same error state as a
                        // rejected reply.
                        mView.hideProgress();
                        mView.loadfail(BaseView.ERROR);
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }

    /**
     * Removes a collected entry through cacelCollection(), whose reply carries a single BaseBean
     * rather than a list. Unlike the four loads, neither branch calls loadfail(), so the view
     * keeps its current list and only cancelCollect() reacts to a successful reply.
     */
    @Override
    public void requestCancelCollect(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().cacelCollection(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // The code alone decides success; the view's cancelCollect() gets the
                        // whole response, data included or not.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.cancelCollect(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String msg) {

                                    }
                                });
                            } else {
                                // Only fail() runs here, with no error state shown, because the
                                // list on screen is still valid after a cancel that failed.
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Hides the spinner but leaves the view's content alone, for the same
                        // reason as the server failure branch.
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Registered like the loads, so leaving the screen also cancels a pending cancel request.
        mSubscriptions.add(disposable);
    }
}
