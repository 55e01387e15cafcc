/*
 * Loads the three data sets of a home screen (banners, notices and recommendations) from the API
 * service and hands each result to the view. Each load follows the same pattern. It optionally
 * shows progress, runs the request on an IO thread and switches back to the Android main thread.
 * It then hides progress and routes the response to a success call on the view, to handLogin when
 * isLogined accepts it, or to fail otherwise. Every request's Disposable goes into the shared
 * mSubscriptions so unsubscribe can cancel whatever is still pending; the three loads are
 * independent and may be in flight at once.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.NoticeBean;
import com.ellafen.logistics.bean.RecommendListBean;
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

public class IHomeImpl extends MyBasePrestenerImpl<IHomeContract.IHomeView> implements IHomeContract.IHomePresenter {
    /**
     * mView and mSubscriptions, used by every request below, are inherited from the base class
     * this view is passed to, not declared here.
     */
    public IHomeImpl(IHomeContract.IHomeView mView) {
        super(mView);
    }

    /**
     * Left empty, so no request starts on its own; the caller must invoke each load method itself.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposing cancels every request still tracked, so none of the callbacks below touches a
        // view that has been torn down; clear then drops the references.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }


    @Override
    public void getBannerList(boolean isShowLoading) {
        // When false no progress indicator is shown, yet hideProgress still runs in both callbacks
        // below, so the view must accept a hide without a matching show.
        if (isShowLoading)
            mView.showProgress();
        // subscribeOn moves the network call off the main thread, and observeOn delivers both
        // callbacks on the Android main thread, where view methods may be called.
        Disposable disposable = ApiManager.getApiService().getBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<BannerBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BannerBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs the code string "200" and non-null data; writing
                        // "200".equals keeps a null code from throwing. For example, code "200"
                        // with null data fails this test and falls through to the isLogined check,
                        // then to fail.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.getBannerListSuccess(listResponseData);
                        } else if (isLogined(listResponseData)) {
                            // Both callback methods are empty, so in this branch the view receives
                            // neither a success nor a fail call from this presenter.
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
                    // With this error consumer in place, transport and parsing failures reach
                    // handleNetException after the progress is hidden, instead of being reported
                    // by RxJava as unhandled errors.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });

        // Tracking the disposable is what lets unsubscribe cancel this request.
        mSubscriptions.add(disposable);
    }

    @Override
    public void getNoticeList(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading)
            mView.showProgress();
        // Same flow as getBannerList, but the request body comes from requestBean.getBody(), so
        // requestBean must not be null.
        Disposable disposable = ApiManager.getApiService().getNoticeList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<NoticeBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<NoticeBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.getNoticeSuccess(listResponseData);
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

    @Override
    public void getRecommendList(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading)
            mView.showProgress();
        // Same structure as the notice load, with the same success test, login branch and error
        // handling; only the endpoint and the view's success method differ.
        Disposable disposable = ApiManager.getApiService().homeRecommendList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<RecommendListBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<RecommendListBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.getRecommendListSuccess(listResponseData);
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
