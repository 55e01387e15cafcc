/*
 * Presenter for the goods-message screen that loads a notice list and the option lists fetched by
 * getGoodsType, getCarType and getCarLength, passing each to its own view setter. Every request
 * method follows the same path: an optional progress indicator, the call on the IO scheduler, the
 * reply on the main thread, and the subscription kept in the inherited mSubscriptions so
 * unsubscribe can cancel it. A success needs code "200" and non-null data, and the three option
 * lists must also be non-empty. Other replies go through the inherited isLogined check to
 * handLogin or fail, and thrown errors go to handleNetException.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.GoodsTypeBean;
import com.ellafen.logistics.bean.SystemMsgBean;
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
 * ================================================
 * des:货物消息
 * ================================================
 */
public class IMsgGoodsImpl extends MyBasePrestenerImpl<IHomeContract.IGoodsView> implements IHomeContract.IGoodsPresenter {
    public IMsgGoodsImpl(IHomeContract.IGoodsView mView) {
        // Hands the view to the base class; every callback reaches it through the inherited mView.
        super(mView);
    }

    /**
     * Empty, so nothing loads until one of the get methods is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels pending requests from all four get methods, so a late reply cannot update the
        // view after this; clear then empties the container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getDataList(RequestBean requestBean, boolean isShowLoading) {
        // The flag only controls showing the indicator. The callbacks hide it in every case,
        // including when it was never shown.
        if (isShowLoading) {
            mView.showProgress();
        }
        // Only the body is sent. subscribeOn runs the call on the IO scheduler, and observeOn
        // delivers the reply on the main thread, where the view may be touched.
        Disposable disposable = ApiManager.getApiService().noticeGoods(requestBean.getBody())
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<ResponseData<List<SystemMsgBean>>>() {
                            @Override
                            public void accept(@NonNull ResponseData<List<SystemMsgBean>> listResponseData) throws Exception {
                                mView.hideProgress();
                                // Unlike the three option-list methods, an empty notice list still
                                // counts as a success here, so the view gets a zero-item list
                                // rather than a failure.
                                if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                    mView.setData(listResponseData);
                                } else {
                                    if (isLogined(listResponseData)) {//token失效了 重新登录
                                        // Both callbacks are empty, so after handLogin the list is
                                        // not reloaded from this presenter.
                                        handLogin(new LoginCallBack() {
                                            @Override
                                            public void loginSucc(UserBean userBean) {

                                            }

                                            @Override
                                            public void loginFail(String message) {

                                            }
                                        });
                                    } else {
                                        // Reached by a null reply and by any other failed reply
                                        // that the isLogined check rejects.
                                        fail(listResponseData);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.hideProgress();
                                // Network and parsing errors end up here instead of in the first
                                // consumer. Progress is hidden first so the indicator does not
                                // stay on screen.
                                handleNetException(throwable);
                            }
                        });
        // Adding the disposable ties this request to unsubscribe; a request not added here could
        // not be cancelled with the rest.
        mSubscriptions.add(disposable);
    }

    @Override
    public void getGoodsType(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().getGoodsType(requestBean.getBody())
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<ResponseData<List<GoodsTypeBean>>>() {
                            @Override
                            public void accept(@NonNull ResponseData<List<GoodsTypeBean>> listResponseData) throws Exception {
                                mView.hideProgress();
                                // The size check makes an empty list a failure. A "200" reply
                                // carrying [] skips setGoodsType and goes through isLogined and
                                // possibly fail, so the view never receives an empty goods-type
                                // list.
                                if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null && listResponseData.getData().size()>0) {
                                    mView.setGoodsType(listResponseData);
                                } else {
                                    if (isLogined(listResponseData)) {//token失效了 重新登录
                                        handLogin(new LoginCallBack() {
                                            @Override
                                            public void loginSucc(UserBean userBean) {

                                            }

                                            @Override
                                            public void loginFail(String message) {

                                            }
                                        });
                                    } else {
                                        // Also reached by a "200" reply with an empty list when
                                        // isLogined rejects it.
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
    public void getCarType(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Uses the same goCarSpec endpoint as getCarLength. Only the request body passed in tells
        // the two calls apart.
        Disposable disposable = ApiManager.getApiService().goCarSpec(requestBean.getBody())
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<ResponseData<List<CarSpecBean>>>() {
                            @Override
                            public void accept(@NonNull ResponseData<List<CarSpecBean>> listResponseData) throws Exception {
                                mView.hideProgress();
                                // The goods-type rule applies here too: the reply must hold at
                                // least one entry, or it falls to the isLogined and fail chain.
                                if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null && listResponseData.getData().size()>0) {
                                    // On the success path, calling setCarType is the only
                                    // difference from getCarLength.
                                    mView.setCarType(listResponseData);
                                } else {
                                    if (isLogined(listResponseData)) {//token失效了 重新登录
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
    public void getCarLength(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Shares goCarSpec with getCarType; only the body passed in and the setter used on success
        // differ.
        Disposable disposable = ApiManager.getApiService().goCarSpec(requestBean.getBody())
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<ResponseData<List<CarSpecBean>>>() {
                            @Override
                            public void accept(@NonNull ResponseData<List<CarSpecBean>> listResponseData) throws Exception {
                                mView.hideProgress();
                                if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null && listResponseData.getData().size()>0) {
                                    // A non-empty reply goes to setCarLength. An empty one is
                                    // handled like any other failure.
                                    mView.setCarLength(listResponseData);
                                } else {
                                    if (isLogined(listResponseData)) {//token失效了 重新登录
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
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.hideProgress();
                                // Errors are handled the same way as in the other three methods.
                                handleNetException(throwable);
                            }
                        });
        // Kept with the other subscriptions so unsubscribe cancels this request too.
        mSubscriptions.add(disposable);
    }
}
