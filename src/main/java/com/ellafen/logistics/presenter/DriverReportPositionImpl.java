/*
 * Sends the driver's position report to the server and passes the outcome to the driver-report
 * view. getReportPosition shows progress and sends the request body through ApiManager's report
 * call on the IO scheduler, then handles the reply on the Android main thread. A reply with code
 * "200" goes to getReportPositionSucc; any other reply goes to the inherited fail handler, and
 * network errors go to handleNetException. Each request's Disposable is kept in the inherited
 * mSubscriptions, which unsubscribe clears. subscribe does nothing, so no request starts until
 * getReportPosition is called.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.contract.DriverReportPositionContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DriverReportPositionImpl extends MyBasePrestenerImpl<DriverReportPositionContract.DriverReportView> implements DriverReportPositionContract
        .DriverReportPresenter {
    public DriverReportPositionImpl(DriverReportPositionContract.DriverReportView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing mSubscriptions reaches every report request this presenter has started,
        // including any still waiting for a reply.
        mSubscriptions.clear();
    }

    @Override
    public void getReportPosition(RequestBean requestBean) {
        // Progress is shown on the caller's thread before the request is built. Both consumers
        // below hide it again, so each completed request ends with a hideProgress.
        mView.showProgress();
        // subscribeOn moves the network call off the caller's thread. observeOn returns the result
        // to the main thread, so both consumers can touch the view directly.
        Disposable disposable = ApiManager.getApiService().report(requestBean.getBody()).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                              Consumer<ResponseData<BaseBean>>() {
                                                                                                  @Override
                                                                                                  public void accept(@NonNull ResponseData<BaseBean>
                                                                                                                             baseBeanResponseData) throws
                                                                                                          Exception {
                                                                                                      mView.hideProgress();
                                                                                                      // Only the code string decides success here and the
                                                                                                      // payload is not checked, so a "200" reply with null
                                                                                                      // data still reaches getReportPositionSucc. If
                                                                                                      // getCode() returned null, equals would throw inside
                                                                                                      // this consumer, and RxJava would pass that
                                                                                                      // exception to the error consumer below.
                                                                                                      if (baseBeanResponseData == null ||
                                                                                                              !baseBeanResponseData.getCode().equals
                                                                                                                      ("200")) {
                                                                                                          fail(baseBeanResponseData);
                                                                                                          return;
                                                                                                      }
                                                                                                      mView.getReportPositionSucc
                                                                                                              (baseBeanResponseData);
                                                                                                  }
                                                                                              },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // This runs for network failures and also for exceptions thrown by
                                // the success consumer. In that second case hideProgress is called
                                // a second time for the same request.
                                mView.hideProgress();
                                handleNetException(throwable);
                            }
                        });
        // Registering the Disposable lets unsubscribe reach this request even while it is still in
        // flight.
        mSubscriptions.add(disposable);
    }
}
