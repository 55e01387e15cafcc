/*
 * Fetches a list of SystemMsgBean entries from the notice endpoint and hands the whole
 * ResponseData to the view's getDataSucc. The call runs on the IO scheduler and its callbacks run
 * on the main thread, each hiding progress first. Failed replies pass through isLogined to either
 * handLogin or fail, and stream errors go to handleNetException. Requests are tracked in
 * mSubscriptions so unsubscribe can cancel any still pending.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.SystemMsgBean;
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

public class ISysMsgImpl extends MyBasePrestenerImpl<ISysMsgModule.SysMsgView> implements ISysMsgModule.SysMsgPresenter{
    public ISysMsgImpl(ISysMsgModule.SysMsgView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes the tracked list requests so that late replies do not reach the view.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getData(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading){
            mView.showProgress();
        }
        Disposable disposable= ApiManager.getApiService().notice(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<SystemMsgBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<SystemMsgBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Unlike the detail presenters, this check ignores the data, so a "200"
                        // reply with a null or empty list still goes to getDataSucc and the view
                        // must handle that case.
                        if (listResponseData!=null&&"200".equals(listResponseData.getCode())){
                              mView.getDataSucc(listResponseData);
                        }else {
                            // Failed replies that isLogined flags start handLogin with a callback
                            // that does nothing, so the list is not reloaded; all other failures
                            // go to fail.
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
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Registered so that unsubscribe can cancel it.
        mSubscriptions.add(disposable);
    }
}
