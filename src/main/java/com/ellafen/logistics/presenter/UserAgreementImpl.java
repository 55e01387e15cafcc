/*
 * Presenter that loads the user agreement through goUserAgreement, which takes no request body,
 * and shows progress while the call runs. On the main thread, a code "200" reply with data goes to
 * userAgreementSucc. A "200" reply without data goes to the view's fail with a fixed literal, and
 * a thrown error gives the same literal. The inherited fail(...) and handleNetException(...) are
 * not used.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.UserAgreeBean;
import com.ellafen.logistics.contract.UserAgreementContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserAgreementImpl extends MyBasePrestenerImpl<UserAgreementContract.UserAgreementView> implements UserAgreementContract.UserAgreementPresenter {

    public UserAgreementImpl(UserAgreementContract.UserAgreementView userAgreementView) {
        super(userAgreementView);

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void userAgreement() {
        mView.showProgress();

        Disposable mdisposable = ApiManager.getApiService().goUserAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<UserAgreeBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<UserAgreeBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // A null reply, or one whose code is not "200", falls through both ifs.
                        // The indicator is hidden and the view gets no further call.
                        if (listResponseData != null && listResponseData.getCode().equals("200")) {

                            if (listResponseData.getData() != null) {

                                mView.userAgreementSucc(listResponseData);

                            } else {

                                mView.fail("加载失败..");
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();

                        // This is the same literal as in the missing-data branch, so the view
                        // receives identical text for both failures.
                        mView.fail("加载失败..");
                    }
                });
        // Kept in mSubscriptions so that unsubscribe() clears it.
        mSubscriptions.add(mdisposable);

    }
}
