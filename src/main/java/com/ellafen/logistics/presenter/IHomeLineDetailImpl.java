/*
 * Drives a line detail screen: it fetches the line's details, places a booking through addBook,
 * and adds or cancels a collection, reporting each result back to the view. All four requests
 * share one shape: optional progress, the request on an IO thread, results on the main thread,
 * progress hidden, then a success callback or fail. Each registers its Disposable in
 * mSubscriptions for unsubscribe to cancel. The success tests differ: lineDetail also demands
 * non-null data, while order, collect and collectCancel accept any "200" response, and only
 * collect and collectCancel have a handLogin branch.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.LineDetailBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IHomeLineModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IHomeLineDetailImpl extends MyBasePrestenerImpl<IHomeLineModule.IHomeLineDetailView> implements IHomeLineModule.IHomeLineDetailPresenter {
    public IHomeLineDetailImpl(IHomeLineModule.IHomeLineDetailView mView) {
        super(mView);
    }

    /**
     * Empty, so nothing loads until the view calls one of the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels every tracked request so no callback reaches the view after teardown, then
        // empties the container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void lineDetail(RequestBean requestBean, boolean isShowLoading) {
        // hideProgress runs in every callback regardless of this flag, so the view must handle a
        // hide without a prior show.
        if (isShowLoading)
            mView.showProgress();
        Disposable disposable = ApiManager.getApiService().lineDetail(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<LineDetailBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<LineDetailBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // A "200" code with null data counts as failure here and goes to fail.
                        // This method has no login branch, so a response that isLogined would
                        // accept still ends in fail.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.lineDetailSuccess(listResponseData);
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

    @Override
    public void order(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading)
            mView.showProgress();
        // The booking goes through addBook with the body from requestBean, so requestBean must not
        // be null.
        Disposable disposable = ApiManager.getApiService().addBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Only the code is checked here, not the data, so a "200" response with a
                        // null or empty list still reaches orderSucc.
                        if (baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")) {
                            mView.orderSucc(baseBeanResponseData);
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
                });
        mSubscriptions.add(disposable);
    }

    @Override
    public void collect(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading)
            mView.showProgress();
        Disposable disposable = ApiManager.getApiService().collect(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<AddCollectionBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<AddCollectionBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // The AddCollectionBean payload is not required: any "200" response counts
                        // as success, and collectSucc receives the whole response.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.collectSucc(listResponseData);
                        } else if (isLogined(listResponseData)) {
                            // Both login callback methods are empty, so after this branch the view
                            // gets neither collectSucc nor a fail call.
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
                    // Transport and parsing errors end here rather than in fail, so they are
                    // handled by handleNetException after progress is hidden.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });

        mSubscriptions.add(disposable);
    }

    @Override
    public void collectCancel(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading)
            mView.showProgress();
        Disposable disposable = ApiManager.getApiService().cacelCollection(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<?>>() {
                    @Override
                    public void accept(@NonNull ResponseData<?> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.coolectCancelSucc(listResponseData);
                        } else if (isLogined(listResponseData)) {
                            // As in collect, the empty login callback leaves the view without a
                            // success or fail call on this path.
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

        // Without this, unsubscribe could not stop the cancel request.
        mSubscriptions.add(disposable);
    }
}
