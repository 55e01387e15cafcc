/*
 * Loads notice detail through getData, which posts the request body to noticeDetail off the main
 * thread and handles the reply on it. A reply with code "200" and non-null data is passed to
 * getDataSucc. Otherwise the base class's isLogined decides between starting handLogin and
 * reporting through fail, and stream errors go to handleNetException. Each request's Disposable is
 * kept in mSubscriptions until unsubscribe cancels it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.MsgDetailBean;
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

public class ISysMsgDetailImpl extends MyBasePrestenerImpl<ISysMsgModule.SysMsgDetailView> implements ISysMsgModule.SysMsgDetailPresenter {
    public ISysMsgDetailImpl(ISysMsgModule.SysMsgDetailView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels outstanding detail requests, then clears the stored references.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getData(RequestBean requestBean,boolean isShowLoading) {
        if (isShowLoading){
            mView.showProgress();
        }
        // The network call runs on an IO thread and both callbacks on the main thread, where
        // calling the view is allowed.
        Disposable disposable= ApiManager.getApiService().noticeDetail(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<MsgDetailBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<MsgDetailBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // All three conditions must hold, so a "200" reply without data is not a
                        // success.
                        if (listResponseData!=null&&"200".equals(listResponseData.getCode())&&listResponseData.getData()!=null){
                            mView.getDataSucc(listResponseData);
                        }else {
                            // For a reply that isLogined flags, the callback given to handLogin
                            // does nothing on either outcome, so the detail is not requested again
                            // after login and the view gets no call.
                            if (isLogined(listResponseData)){
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }


                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
                            }else {
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Progress is hidden here too, so a failed request does not leave the
                        // indicator showing.
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });

        mSubscriptions.add(disposable);
    }
}
