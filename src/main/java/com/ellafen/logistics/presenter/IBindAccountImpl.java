/*
 * Binds an account in two steps: first it requests a verification code, then it submits the
 * binding, each time sending the request body through the shared API service and passing the reply
 * to the bound view. Both methods follow the same path. They optionally show progress, run the
 * call on an IO thread and deliver the result on the Android main thread. They then hide progress
 * and pick a view callback from the response code and payload. Each request's Disposable is kept
 * in mSubscriptions, so unsubscribe can cancel whatever is still in flight.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BindMsgBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ILoginModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IBindAccountImpl extends MyBasePrestenerImpl<ILoginModule.BindAccountView> implements ILoginModule.BindAccountPresenter {

    public IBindAccountImpl(ILoginModule.BindAccountView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    /**
     * Disposes every pending request so no callback reaches the view afterwards; in RxJava a
     * disposed CompositeDisposable also disposes anything added to it later.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getMsm(RequestBean requestBean, boolean isShowLoading) {
        // Progress is shown only on request, but both consumers call hideProgress regardless, so
        // the view must accept a hide with no matching show.
        if (isShowLoading) {
            mView.showProgress();
        }
        // subscribeOn puts the network call on the IO scheduler and observeOn brings both
        // consumers back to the main thread, where the view may be touched.
        Disposable disposable = ApiManager.getApiService().getBindCode(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BindMsgBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<BindMsgBean> listResponseData) throws Exception {
                                   mView.hideProgress();
                                   // The literal comes first in the comparison, so a null code
                                   // falls to the later branches instead of throwing; a "200"
                                   // reply with no data is also not treated as success.
                                   if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                       BindMsgBean bindMsgBean = listResponseData.getData();
                                       // Status 1 goes to setMsmSucc; any other status, for
                                       // example 0, goes to setUnRegister, and both receive the
                                       // whole response rather than just the bean.
                                       if (bindMsgBean.getStatus() == 1) {
                                           mView.setMsmSucc(listResponseData);
                                       } else {
                                           mView.setUnRegister(listResponseData);
                                       }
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
                                       // Everything else, including a null response, goes to the
                                       // base presenter's fail.
                                       fail(listResponseData);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   mView.hideProgress();
                                   // Transport or parsing errors arrive here instead of in the
                                   // success consumer; progress is hidden before the base handler
                                   // takes the throwable.
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(disposable);
    }

    @Override
    public void getBindAccount(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().bind(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UserBean>>() {
                               @Override
                               public void accept(@NonNull ResponseData<UserBean> listResponseData) throws Exception {
                                   mView.hideProgress();
                                    LogUtils.e("zns","333333333333333333333333");
                                   // Binding counts as done only with code "200" and a non-null
                                   // UserBean; unlike getMsm there is no status field to branch
                                   // on.
                                   if (listResponseData != null && "200".equals(listResponseData.getCode()) && listResponseData.getData() != null) {
                                       mView.setBindAccount(listResponseData);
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
                                   LogUtils.e("zns","44444444444444444444444444444");
                                   handleNetException(throwable);
                               }
                           }
                );
        mSubscriptions.add(disposable);
    }

}
