/*
 * Runs the password-change screen's two requests: changePwd and sendSms each show the view's
 * progress indicator, send the request body through ApiManager's service on an IO thread, and
 * handle the reply on the Android main thread. Both consumers hide the indicator first. They then
 * call a success method on the view or the view's fail with a message. Each request's Disposable
 * joins the shared mSubscriptions, which unsubscribe clears when the view goes away.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.ForgetPwdBean;
import com.ellafen.logistics.bean.SmsBean;
import com.ellafen.logistics.contract.ChangePwdContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePwdIml extends MyBasePrestenerImpl<ChangePwdContract.ChangePwdView> implements ChangePwdContract.ChangePwdPresenter {
    public ChangePwdIml(ChangePwdContract.ChangePwdView mView) {
        super(mView);
    }

    /**
     * Empty because nothing starts when the view subscribes; requests begin only from the explicit
     * calls below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // This one call covers every request changePwd and sendSms started, because each adds its
        // Disposable to mSubscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void changePwd(RequestBean requestBean) {
        mView.showProgress();
        // subscribeOn moves the network call onto an IO thread, and observeOn brings both
        // consumers back to the main thread, so the view is updated from the thread Android
        // requires for UI work.
        Disposable subscribe = ApiManager.getApiService()
                .changePwd(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<ForgetPwdBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<ForgetPwdBean> t) throws Exception {
                        mView.hideProgress();
                        // Success needs code "200" and non-null data. For example, code "200" with
                        // null data reaches fail through the inner else, while code "500" reaches
                        // the outer else.
                        if(t != null && t.getCode().equals("200")){
                            if(t.getData() != null){
                                mView.changePwdSucc(t);
                            }else {
                                mView.fail(t.getMsg());
                            }
                        }else {
                            // Concatenating an empty string passes fail a String even when getMsg
                            // returns null, which then reads "null".
                            mView.fail(t.getMsg()+"");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // A thrown error such as a network failure never shows server text; the
                        // view gets a fixed Chinese message saying the change failed.
                        mView.fail("修改失败");
                    }
                });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void sendSms(RequestBean requestBean) {
        mView.showProgress();
        Disposable subscribe = ApiManager.getApiService()
                .getCode(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<SmsBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<SmsBean> stringResponseData) throws Exception {
                        mView.hideProgress();
                        // A "200" reply reaches the view as success; any other code reports the
                        // server message as a failure.
                        if (stringResponseData != null && stringResponseData.getCode().equals("200")) {
                            mView.sendSmsSucc(stringResponseData);
                        } else {
                            mView.fail(stringResponseData.getMsg() + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Transport errors get a fixed Chinese message saying the SMS could not be
                        // sent, not the server's message.
                        mView.fail("发送短信失败");
                    }
                });
        mSubscriptions.add(subscribe);
    }
}
