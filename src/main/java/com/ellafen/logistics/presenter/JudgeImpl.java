/*
 * Sends one judge request with the body taken from the RequestBean and reports the result to the
 * view. Progress is shown before the call and hidden in both consumers. Code "200" leads to
 * judgeOthersSucc, any other response goes to fail, and thrown errors go to handleNetException.
 * The Disposable is stored in mSubscriptions so unsubscribe can clear it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.contract.JudgeContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class JudgeImpl extends MyBasePrestenerImpl<JudgeContract.JudgeView> implements JudgeContract.JugePresenter {

    public JudgeImpl(JudgeContract.JudgeView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing cancels a judge request that has not completed.
        mSubscriptions.clear();
    }

    @Override
    public void judgeOthers(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable = ApiManager.getApiService().judge(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Only the code decides success, and the BaseBean data is never checked. A
                        // response with a null code throws here, and RxJava passes that exception
                        // to the error consumer.
                        if (baseBeanResponseData!=null&&baseBeanResponseData.getCode().equals("200")){
                            mView.judgeOthersSucc(baseBeanResponseData);
                        }else {
                            fail(baseBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Progress is hidden before the error is handed on, so the indicator is
                        // always closed on this path.
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }
}
