/*
 * Issues two independent requests, jPush and myInfo, and reports each result to the view. Each
 * call shows progress unconditionally, runs on the IO scheduler, and hides progress on the Android
 * main thread in both its response and error consumers. Disposables are collected in
 * mSubscriptions, and unsubscribe clears them to cancel pending calls. The two methods share no
 * state beyond the view and that container.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.JPushBean;
import com.ellafen.logistics.bean.MyInfoBean;
import com.ellafen.logistics.contract.JPushContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JPushImpl extends MyBasePrestenerImpl<JPushContract.JPushView> implements JPushContract.JPushPresenter {


    public JPushImpl(JPushContract.JPushView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing cancels whichever of the two requests is still pending.
        mSubscriptions.clear();
    }

    @Override
    public void changeJPush(RequestBean requestBean) {
        mView.showProgress();
        // The response carries a list of JPushBean items, which is passed to the view unchanged
        // inside the ResponseData wrapper.
        Disposable disposable = ApiManager.getApiService().jPush(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<JPushBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<JPushBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Any non-null response, whatever its code and even with a null or empty
                        // list, is treated as success. Only a null response reaches fail, so fail
                        // always receives null here.
                        if (listResponseData!=null){
                            mView.changeJPushSucc(listResponseData);
                        }else {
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
    public void getMyInfo(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable=ApiManager.getApiService().myInfo(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<MyInfoBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<MyInfoBean> myInfoBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // The order of checks matters: null data short-circuits before getCode is
                        // read, so only a non-null body with code "200" reaches getMyInfoSucc.
                        if (myInfoBeanResponseData!=null&&myInfoBeanResponseData.getData()!=null&&myInfoBeanResponseData.getCode().equals("200")){
                            mView.getMyInfoSucc(myInfoBeanResponseData);
                        }else {
                            fail(myInfoBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Network failures, and exceptions thrown by the response consumer above,
                        // both end up here after progress is hidden.
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }
}
