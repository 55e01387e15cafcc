/*
 * Fetches a list of lines for a line listing screen and passes the response to the view. lineList
 * optionally shows progress, runs the request on an IO thread and returns to the main thread to
 * hide progress. It then calls lineListSuccess on a "200" code or fail otherwise; the Disposable
 * is kept in mSubscriptions so unsubscribe can cancel it.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.contract.IHomeLineModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IHomeLineImpl extends MyBasePrestenerImpl<IHomeLineModule.IHomeLineView> implements IHomeLineModule.IHomeLinePresenter {
    public IHomeLineImpl(IHomeLineModule.IHomeLineView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels the tracked request so its callbacks stop reaching the view, then empties the
        // container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void lineList(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading)
            mView.showProgress();
        Disposable disposable = ApiManager.getApiService().lineList(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData<List<LineListBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<LineListBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Only the code is tested, so a "200" response whose data is null still
                        // goes to lineListSuccess, and the view must handle that case; there is no
                        // login branch here.
                        if (listResponseData != null && "200".equals(listResponseData.getCode())) {
                            mView.lineListSuccess(listResponseData);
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
