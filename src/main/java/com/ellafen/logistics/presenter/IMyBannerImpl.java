/*
 * Presenter that loads the user's banner list for its view. getBannerData can show progress,
 * fetches the list on the IO scheduler, and on the main thread passes it to setBannerData when the
 * code is "200" and the data is non-null. Other replies go through the inherited isLogined check
 * to handLogin or fail, and thrown errors go to handleNetException. The subscription is kept in
 * the inherited mSubscriptions so unsubscribe can cancel it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.MyBannerBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ISysMsgModule;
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
 * des:banner
 * ================================================
 */
public class IMyBannerImpl extends MyBasePrestenerImpl<ISysMsgModule.MyBannerView> implements ISysMsgModule.MyBannerPresenter {
    public IMyBannerImpl(ISysMsgModule.MyBannerView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels a pending banner request so its reply cannot reach the view after this, then
        // empties the container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getBannerData(RequestBean requestBean, boolean isShowLoading) {
        // Both callbacks hide the indicator whether or not it was shown here.
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().userBanner(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<MyBannerBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<MyBannerBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // An empty banner list still passes, since only null data is rejected.
                        if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                            mView.setBannerData(listResponseData);
                        } else {
                            if (isLogined(listResponseData)) {//token失效了 重新登录
                                // Both callbacks are empty, so the banners are not reloaded from
                                // here after handLogin.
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
}
