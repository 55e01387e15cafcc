/*
 * Presenter for a goods-detail screen that loads detail data and sends booking actions, each
 * reported to its own view setter. Every method shows progress if asked, runs its call on the IO
 * scheduler, handles the reply on the main thread, and stores the subscription in the inherited
 * mSubscriptions so unsubscribe can cancel it. getGoodsData sends any failed reply straight to
 * fail. The other four methods first run the inherited isLogined check and call handLogin when it
 * passes. getRejust and getCancel use the same cancelBook endpoint, getAgree calls the addOrder
 * endpoint, and the addOrder method calls addBook.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.bean.YuYueBean;
import com.ellafen.logistics.contract.IMyGoodsModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IMyGoodsDetailImpl  extends MyBasePrestenerImpl<IMyGoodsModule.IMyGoodsDetailView> implements IMyGoodsModule.IMyGoodsDetailPresenter {
    public IMyGoodsDetailImpl(IMyGoodsModule.IMyGoodsDetailView mView) {
        // Passes the view to the base class; the callbacks reach it through the inherited mView.
        super(mView);

    }

    /**
     * Empty, so nothing is fetched until a request method runs.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposing cancels pending requests from all five methods so late replies do not touch
        // the view; clear then empties the container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getGoodsData(RequestBean requestBean, boolean isShowLoading) {
        // The flag only controls showing the indicator; every callback hides it in every case.
        if (isShowLoading) {
            mView.showProgress();
        }
        // subscribeOn puts the call on the IO scheduler, and observeOn returns the reply to the
        // main thread, where view setters may run.
        Disposable disposable = ApiManager.getApiService().goodsDetailBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<PersonalMyOrderBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<PersonalMyOrderBean>> responseData) throws Exception {
                        mView.hideProgress();
                        // A success needs code "200" and non-null data. An empty list still passes
                        // and is handed to setGoodsData.
                        if (responseData != null && responseData.getCode().equals("200") && responseData.getData() != null) {
                                mView.setGoodsData(responseData);

                        } else {
                            // There is no isLogined check here. Every failed reply goes straight
                            // to fail, whatever its code.
                            fail(responseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Network and parsing errors land here, and progress is hidden first.
                        handleNetException(throwable);
                    }
                });
        // Adding the disposable lets unsubscribe cancel this request.
        mSubscriptions.add(disposable);
    }

    @Override
    public void getAgree(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // getAgree posts to the addOrder endpoint. Don't confuse it with this class's own addOrder
        // method, which calls addBook.
        Disposable disposable = ApiManager.getApiService().addOrder(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setAgree(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {//token失效了 重新登录
                                // Both callbacks are empty, so the action is not repeated from
                                // this presenter after handLogin.
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }

                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
                            } else {
                                // A reply that is neither a success nor accepted by isLogined ends
                                // here, including a null reply.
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
    public void getRejust(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Uses the same cancelBook endpoint as getCancel. Only the body sent and the setter used
        // on success, setRejust, tell the two apart.
        Disposable disposable = ApiManager.getApiService().cancelBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<YuYueBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<YuYueBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setRejust(listResponseData);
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
    public void getCancel(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Shares cancelBook with getRejust, but a success here goes to setCancel instead.
        Disposable disposable = ApiManager.getApiService().cancelBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<YuYueBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<YuYueBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setCancel(listResponseData);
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
    public void addOrder(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Calls addBook, not the addOrder endpoint used by getAgree. The payload type is left open
        // because the success test never reads the data.
        Disposable disposable = ApiManager.getApiService().addBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<?>>() {
                    @Override
                    public void accept(@NonNull ResponseData<?> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Only the code matters here: a "200" reply with null data still reaches
                        // setOrder, which no other method in this class allows.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.setOrder(listResponseData);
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
                                // As in the other methods, a null reply also ends up here.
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
        // Kept with the other subscriptions so unsubscribe cancels this request too.
        mSubscriptions.add(disposable);
    }
}
