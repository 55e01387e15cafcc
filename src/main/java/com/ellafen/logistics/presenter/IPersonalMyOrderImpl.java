/*
 * Drives the booking screens through seven request methods: two list loads (bookMeList and
 * mutualBook), an add call, three calls that all hit the same cancelBook endpoint, and a delete
 * call, each handing its reply to its own IPersonalMyOrderView setter. Every method has one shape:
 * it may show the spinner, runs the request on an RxJava IO thread, observes on the Android main
 * thread, hides the spinner, then treats the reply as a success only when the code is "200" and
 * getData() is non-null. Other replies go to handLogin() when isLogined() accepts them and to
 * fail() otherwise, and network errors go to handleNetException(). Nothing here calls loadfail(),
 * and every Disposable is pooled in mSubscriptions, so unsubscribe() cancels all pending calls at
 * once.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.bean.YuYueBean;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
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
 * Keeps no fields of its own; it relies on mView and mSubscriptions from MyBasePrestenerImpl,
 * which is given the view in the constructor.
 */
public class IPersonalMyOrderImpl extends MyBasePrestenerImpl<IPersonalMyOrderModule.IPersonalMyOrderView> implements IPersonalMyOrderModule.IPersonalMyOrderPresenter {
    public IPersonalMyOrderImpl(IPersonalMyOrderModule.IPersonalMyOrderView mView) {
        super(mView);
    }

    /**
     * Nothing is requested on attach; each screen triggers its own call.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels every pending booking request so no consumer updates a view that is gone, then
        // clears the container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    /**
     * Loads the list from bookMeList() and delivers it to setMyOrderData().
     */
    @Override
    public void getMyOrder(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // The IO thread runs the call and the main thread receives the result, so the consumer
        // below can update the view.
        Disposable disposable = ApiManager.getApiService().bookMeList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalMyOrderBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalMyOrderBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs both code "200" and non-null data. For example, a reply
                        // with code "200" and null data is not a success and goes to isLogined(),
                        // then to handLogin() or fail().
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setMyOrderData(listResponseData);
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
                                // No error state is shown, only fail(), so whatever the view
                                // already displays stays on screen.
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // hideProgress() runs here too, so the spinner never stays visible after a
                        // network error.
                        handleNetException(throwable);
                    }
                });
        // Adding the Disposable lets unsubscribe() cancel this load if the screen closes first.
        mSubscriptions.add(disposable);
    }

    /**
     * Same shape as getMyOrder(), but loads from mutualBook() and delivers to setOrderMyData().
     */
    @Override
    public void getOrderMy(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().mutualBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalMyOrderBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalMyOrderBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // The same two-part success test: code "200" and a non-null list.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setOrderMyData(listResponseData);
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
                                // A rejected reply that isLogined() does not accept ends in fail()
                                // alone.
                                fail(listResponseData);
                            }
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

    /**
     * Sends the booking through addOrder(), whose reply is a list of BaseBean, and reports success
     * through setOrderSucc().
     */
    @Override
    public void getOrder(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().addOrder(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // setOrderSucc() is reached only when the reply is "200" and its list is
                        // not null; a "200" reply with null data goes down the failure path.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setOrderSucc(listResponseData);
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
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Network errors on the add call go only to the spinner and
                        // handleNetException().
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }

    /**
     * Calls cancelBook() and reports through setOrderCancel(); getMyOrderCancel() and
     * getAnMyOrder() call the same endpoint and differ only in the view setter they use.
     */
    @Override
    public void getOrderCancel(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().cancelBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<YuYueBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<YuYueBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // As with every method here, a null reply, a code other than "200" or null
                        // data all fall to the login or failure branch.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setOrderCancel(listResponseData);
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
                                fail(listResponseData);
                            }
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

    /**
     * Same cancelBook() request as getOrderCancel(), but its result goes to setMyOrderCancel(), so
     * the caller picks a method by the view callback it needs.
     */
    @Override
    public void getMyOrderCancel(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().cancelBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<YuYueBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<YuYueBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Success requires the non-null list of YuYueBean as well as code "200".
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setMyOrderCancel(listResponseData);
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
                                fail(listResponseData);
                            }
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

    /**
     * A third entry point to cancelBook(), with the reply delivered to setAnMyOrder().
     */
    @Override
    public void getAnMyOrder(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().cancelBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<YuYueBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<YuYueBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // A reply that fails this test goes to the same login and failure handling
                        // as the two other cancelBook() methods.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setAnMyOrder(listResponseData);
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
                                fail(listResponseData);
                            }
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

    /**
     * Deletes through delMyBook(), whose reply carries a single BaseBean rather than a list, and
     * reports through setOrderDelete().
     */
    @Override
    public void getOrderDelete(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().delMyBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Because getData() must be non-null, a "200" delete reply with no data
                        // body counts as a failure and goes to isLogined() and fail().
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setOrderDelete(listResponseData);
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
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Hides the spinner before handleNetException(), as every error consumer
                        // in this class does.
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // The last registration; unsubscribe() cancels a pending delete along with any other
        // pending request.
        mSubscriptions.add(disposable);
    }
}
