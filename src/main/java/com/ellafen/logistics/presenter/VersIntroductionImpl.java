/*
 * Presenter that requests introductory content through introduce with a RequestBean body and
 * reports to VersIntroductionView on the main thread. Success needs code "200" and non-null data
 * and goes to verIntroSucc. Any other reply goes to the inherited fail(...), and a thrown error
 * goes to handleNetException(...). The reply type is UserAgreeBean, the same bean the
 * user-agreement request returns.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.UserAgreeBean;
import com.ellafen.logistics.contract.VersIntroductionContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VersIntroductionImpl extends MyBasePrestenerImpl<VersIntroductionContract.VersIntroductionView> implements VersIntroductionContract.VersIntroductionPresenter {

    public VersIntroductionImpl(VersIntroductionContract.VersIntroductionView versIntroductionView) {
        super(versIntroductionView);

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Here dispose() is called before clear(), while the other presenters call only clear().
        // Both calls act on the same mSubscriptions that verIntro adds to.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }


    @Override
    public void verIntro(RequestBean bean) {

        mView.showProgress();

        Disposable mdisposable = ApiManager.getApiService().introduce(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UserAgreeBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<UserAgreeBean> stringResponseData) throws Exception {
                        // The constant-first "200".equals(...) lets a null code fail the check and
                        // reach fail(...) without being dereferenced. The null-reply check still
                        // runs first.
                        if (stringResponseData != null && "200".equals(stringResponseData.getCode()) && stringResponseData.getData() != null) {

                            mView.verIntroSucc(stringResponseData);

                        } else {

                            fail(stringResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Registered so that unsubscribe() can release the pending request.
        mSubscriptions.add(mdisposable);

    }

}
