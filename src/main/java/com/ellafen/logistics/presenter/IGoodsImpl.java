/*
 * Presenter for a goods list screen that loads the goods list and three reference lists: goods
 * types, car types and car lengths. Each method can show progress, sends requestBean.getBody() on
 * an io thread, and hides progress on the main thread. It then chooses between a view setter,
 * handLogin (when isLogined returns true) and fail, while request errors go to handleNetException.
 * The list loader accepts any "200" response, but the three reference loaders also need a
 * non-empty list, and all Disposables are kept in mSubscriptions.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.GoodsTypeBean;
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

public class IGoodsImpl extends MyBasePrestenerImpl<IHomeContract.IGoodsView> implements IHomeContract.IGoodsPresenter {


    public IGoodsImpl(IHomeContract.IGoodsView mView) {
        super(mView);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() leaves the container reusable, so requests made after this point still arrive.
        mSubscriptions.clear();
    }

    /**
     * 获取所有的货源
     *
     * @param requestBean
     * @param isShowProgress
     */
    @Override
    public void getDataList(RequestBean requestBean, boolean isShowProgress) {
        if (isShowProgress) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().goods(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<GoodsListBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<GoodsListBean>> listResponseData) throws Exception {
                        // hideProgress runs before the code is checked, so the indicator goes away
                        // on every outcome, including the login and fail paths.
                        mView.hideProgress();
                        // Only the code is checked, so a "200" response with a null or empty list
                        // still reaches setData, and the view must handle both.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setData(listResponseData);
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
                        // Errors skip the code checks entirely; progress is hidden first so the
                        // indicator does not stay up when the request fails.
                        handleNetException(throwable);
                    }
                });
        // Each call adds a new Disposable, so calling getDataList again while an earlier call is
        // still running leaves both active. Their results reach setData in whatever order they
        // finish.
        mSubscriptions.add(disposable);
    }


    /**
     * 获取货物类型
     *
     * @param requestBean
     * @param isShowProgress
     */
    @Override
    public void getGoodsType(RequestBean requestBean, boolean isShowProgress) {
        if (isShowProgress) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().getGoodsType(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<GoodsTypeBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<GoodsTypeBean>> response) throws Exception {
                        mView.hideProgress();
                        // Success uses an early return instead of else, so only code "200" with a
                        // non-empty list reaches setGoodsType. Example: code "200" with an empty
                        // list skips the inner block and falls through to the isLogined check
                        // below, just like a non-200 code.
                        if (response != null && "200".equals(response.getCode())) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mView.setGoodsType(response);
                                return;
                            }
                        }
                        // Reached by every response that did not return above, including a
                        // successful code with null or empty data, so fail can be called for a
                        // "200" response.
                        if (isLogined(response)) {
                            handLogin(new LoginCallBack() {
                                @Override
                                public void loginSucc(UserBean user) {

                                }

                                @Override
                                public void loginFail(String fail) {

                                }
                            });
                        } else {
                            fail(response);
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
    public void getCarType(RequestBean requestBean, boolean isShowProgress) {
        if (isShowProgress) {
            mView.showProgress();
        }
        // getCarType and getCarLength call the same goCarSpec endpoint with the caller's body.
        // Which view setter gets the list depends only on which of the two methods was called.
        Disposable disposable = ApiManager.getApiService().goCarSpec(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CarSpecBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<CarSpecBean>> carTypeResponse) throws Exception {
                        mView.hideProgress();
                        if (carTypeResponse != null && "200".equals(carTypeResponse.getCode())) {
                            // Same non-empty rule as getGoodsType: an empty car-type list goes to
                            // isLogined or fail rather than to setCarType.
                            if (carTypeResponse.getData() != null && carTypeResponse.getData().size() > 0) {
                                mView.setCarType(carTypeResponse);
                                return;
                            }
                        }
                        if (isLogined(carTypeResponse)) {
                            handLogin(new LoginCallBack() {
                                @Override
                                public void loginSucc(UserBean user) {

                                }

                                @Override
                                public void loginFail(String fail) {

                                }
                            });
                        } else {
                            fail(carTypeResponse);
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
    public void getCarLength(RequestBean requestBean, boolean isShowProgress) {
        if (isShowProgress) {
            mView.showProgress();
        }
        // Same endpoint as getCarType; within this class the two requests differ only in the body
        // passed in, and here the result goes to setCarLength.
        Disposable disposable = ApiManager.getApiService().goCarSpec(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CarSpecBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<CarSpecBean>> carLengthResponse) throws Exception {
                        mView.hideProgress();
                        if (carLengthResponse != null && "200".equals(carLengthResponse.getCode())) {
                            if (carLengthResponse.getData() != null && carLengthResponse.getData().size() > 0) {
                                // Reached only for code "200" with at least one entry; the return
                                // then skips the failure handling below.
                                mView.setCarLength(carLengthResponse);
                                return;
                            }

                        }
                        if (isLogined(carLengthResponse)) {
                            handLogin(new LoginCallBack() {
                                @Override
                                public void loginSucc(UserBean user) {

                                }

                                @Override
                                public void loginFail(String fail) {

                                }
                            });
                        } else {
                            fail(carLengthResponse);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Like every method here, the Disposable is tracked so unsubscribe can drop it with the
        // others.
        mSubscriptions.add(disposable);
    }
}
