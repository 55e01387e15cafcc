/*
 * Presenter for the goods detail screen that runs five requests (detail, add collection, cancel
 * collection, add book, use score), all built the same way. Each method can show progress, then
 * sends requestBean.getBody() through ApiManager's service on an io thread and observes on the
 * Android main thread. The success consumer hides progress and passes a code "200" response to the
 * matching view setter. Otherwise it calls handLogin when isLogined returns true for the response,
 * or fail with the response. The error consumer hides progress and hands the Throwable to
 * handleNetException, and every subscription goes into the shared mSubscriptions.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.GoodsDetailBean;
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

public class IGoodsDetailImpl extends MyBasePrestenerImpl<IHomeContract.IGoodsDetailView> implements IHomeContract.IGoodsDetailPresenter {


    public IGoodsDetailImpl(IHomeContract.IGoodsDetailView mView) {
        super(mView);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposing the container cancels requests added below that are still running, so their
        // consumers no longer call mView once the view is torn down.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    /**
     * 获取货源详情
     *
     * @param requestBean
     * @param isShowProgress
     */
    @Override
    public void getData(RequestBean requestBean, boolean isShowProgress) {
        // The flag only decides whether the indicator is shown; both consumers call hideProgress
        // either way, so a call made with false still calls hideProgress when it finishes.
        if (isShowProgress) {
            mView.showProgress();
        }
        // subscribeOn moves the network call off the caller's thread, and observeOn delivers both
        // consumers on the main thread, so mView is only called there.
        Disposable disposable = ApiManager.getApiService().goodsDetail(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<GoodsDetailBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<GoodsDetailBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs all three checks: a non-null response, a code exactly
                        // equal to "200" (the literal goes first, so a null code is just false)
                        // and non-null data. A "200" response with null data therefore takes the
                        // else branch and ends in handLogin or fail.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setData(listResponseData);
                        } else {
                            // When isLogined returns true for the response, handLogin runs with
                            // callbacks whose bodies are empty. This request is not sent again,
                            // and the view gets neither setData nor fail from this branch.
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean user) {

                                    }

                                    @Override
                                    public void loginFail(String fail) {

                                    }
                                });
                            } else {
                                // Responses that neither succeed nor satisfy isLogined go to fail.
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Errors from the request come here rather than to the success consumer,
                        // and progress is hidden before handleNetException runs so the indicator
                        // does not stay up.
                        handleNetException(throwable);
                    }
                });
        // Tracking the Disposable is what lets unsubscribe cancel this request; an untracked
        // request would keep calling mView after unsubscribe.
        mSubscriptions.add(disposable);
    }

    @Override
    public void getCollect(RequestBean requestBean, boolean isShowProgress) {
        if (isShowProgress) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().collect(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AddCollectionBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<AddCollectionBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Unlike getData, data is not checked here, so a "200" response with null
                        // data still reaches setCollectSucc; getCollectCancel and addBook follow
                        // the same rule.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setCollectSucc(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean user) {

                                    }

                                    @Override
                                    public void loginFail(String fail) {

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

    @Override
    public void getCollectCancel(RequestBean requestBean, boolean isShowProgress) {
        if (isShowProgress) {
            mView.showProgress();
        }
        // The wildcard response type means only the code is inspected; the body goes to
        // setCollectCancel as received.
        Disposable disposable = ApiManager.getApiService().cacelCollection(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<?>>() {
                    @Override
                    public void accept(@NonNull ResponseData<?> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setCollectCancel(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean user) {

                                    }

                                    @Override
                                    public void loginFail(String fail) {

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


    @Override
    public void addBook(RequestBean requestBean, boolean isShowProgress) {
        if (isShowProgress) {
            mView.showProgress();
        }
        // Same flow as getCollect: only the code decides between setBookSucc and the login or fail
        // paths.
        Disposable disposable = ApiManager.getApiService().addBook(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<?>>() {
                    @Override
                    public void accept(@NonNull ResponseData<?> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setBookSucc(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean user) {

                                    }

                                    @Override
                                    public void loginFail(String fail) {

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


    @Override
    public void getScorePhone(RequestBean requestBean, boolean isShowLoading) {
        // The parameter is named isShowLoading here, but it plays the same role as isShowProgress
        // in the other methods.
        if (isShowLoading) {
            mView.showProgress();
        }

        Disposable disposable = ApiManager.getApiService().useScore(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Like getData, this needs non-null data as well as code "200" before
                        // setScorePhone is called.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setScorePhone(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean user) {

                                    }

                                    @Override
                                    public void loginFail(String fail) {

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
}
