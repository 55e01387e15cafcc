/*
 * Drives the order-detail screen with one call that loads an order's detail and five calls that
 * send state changes: cancelOrder, noCancelOrder, arriveOrder, confirmOrder and agreeCancelOrder.
 * Every method follows the same path: show progress, send requestBean's body through the matching
 * ApiManager call on the IO scheduler, observe on the main thread, then hide progress. A response
 * with code "200" then goes to a view success callback, and any other response goes to the
 * inherited fail. Network errors and exceptions thrown in a success consumer go to
 * handleNetException. Each Disposable joins the inherited mSubscriptions, which unsubscribe
 * clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.contract.GetOrderDetailContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetOrderDetailImpl extends MyBasePrestenerImpl<GetOrderDetailContract.GetOrderDetailView> implements GetOrderDetailContract
        .GetOrderDetailPresenter {
    public GetOrderDetailImpl(GetOrderDetailContract.GetOrderDetailView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // A single clear covers every request started by any of the six methods, because they all
        // register in this one container.
        mSubscriptions.clear();
    }

    @Override
    public void getOrderDetail(RequestBean requestBean) {
        // Progress is shown synchronously before subscribing. The matching hideProgress comes
        // later on the main thread from whichever consumer finishes the request.
        mView.showProgress();
        Disposable disposable = ApiManager.getApiService().orderDetail(requestBean.getBody())
                .subscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<PersonalOrderDetailBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<PersonalOrderDetailBean> personalOrderDetailBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // This check is stricter than the one in the state-changing calls, so
                        // getOrderDetailSucc only ever receives a response with non-null data. For
                        // example, code "200" with null data goes to fail, and code "500" with
                        // data present also goes to fail. Data is tested before getCode, so a
                        // reply with no data never reaches equals.
                        if (personalOrderDetailBeanResponseData == null || personalOrderDetailBeanResponseData.getData() == null || !personalOrderDetailBeanResponseData
                                .getCode().equals("200")) {
                            fail(personalOrderDetailBeanResponseData);
                            return;
                        }
                        mView.getOrderDetailSucc(personalOrderDetailBeanResponseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Transport failures and exceptions from the success consumer both end
                        // here, after the progress indicator is hidden.
                        handleNetException(throwable);
                    }
                });
        // The Disposable is added only after subscribe returns, so the request is already running
        // by the time it is registered.
        mSubscriptions.add(disposable);
    }

    @Override
    public void cancelOrder(RequestBean requestBean) {
        mView.showProgress();
        // The cancel endpoint's reply is typed as a list of BaseBean, but only its code is
        // examined before the view is notified.
        Disposable disposable = ApiManager.getApiService().cancelOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<BaseBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         // Unlike getOrderDetail, data is not checked here,
                                                         // so a "200" reply with null data still reaches
                                                         // cancelOrderSucc.
                                                         if (baseBeanResponseData == null || !baseBeanResponseData.getCode().equals("200")) {
                                                             fail(baseBeanResponseData);
                                                             return;
                                                         }
                                                         mView.cancelOrderSucc(baseBeanResponseData);
                                                     }
                                                 }, new
                                                 Consumer<Throwable>() {
                                                     @Override
                                                     public void accept(@NonNull Throwable throwable) throws Exception {
                                                         mView.hideProgress();
                                                         handleNetException(throwable);
                                                     }
                                                 });
        mSubscriptions.add(disposable);
    }

    public void noCancelOrder(RequestBean requestBean) {
        mView.showProgress();
        // This uses the same pipeline and checks as cancelOrder but sends to the noCancelOrder
        // endpoint. Success is reported through confirmOrderSucc rather than through a callback of
        // its own.
        Disposable disposable = ApiManager.getApiService().noCancelOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<BaseBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         if (baseBeanResponseData == null || !baseBeanResponseData.getCode().equals("200")) {
                                                             fail(baseBeanResponseData);
                                                             return;
                                                         }
                                                         // confirmOrderSucc is shared by noCancelOrder,
                                                         // arriveOrder and confirmOrder. The view gets
                                                         // nothing beyond the response itself to tell which
                                                         // of the three requests finished.
                                                         mView.confirmOrderSucc(baseBeanResponseData);
                                                     }
                                                 }, new
                                                 Consumer<Throwable>() {
                                                     @Override
                                                     public void accept(@NonNull Throwable throwable) throws Exception {
                                                         mView.hideProgress();
                                                         handleNetException(throwable);
                                                     }
                                                 });
        mSubscriptions.add(disposable);

    }

    public void arriveOrder(RequestBean requestBean) {
        mView.showProgress();
        // This sends to the arriveOrder endpoint with the same list-typed reply and code-only
        // check as noCancelOrder. Success also goes to confirmOrderSucc.
        Disposable disposable = ApiManager.getApiService().arriveOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<BaseBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         if (baseBeanResponseData == null || !baseBeanResponseData.getCode().equals("200")) {
                                                             fail(baseBeanResponseData);
                                                             return;
                                                         }
                                                         mView.confirmOrderSucc(baseBeanResponseData);
                                                     }
                                                 }, new
                                                 Consumer<Throwable>() {
                                                     @Override
                                                     public void accept(@NonNull Throwable throwable) throws Exception {
                                                         mView.hideProgress();
                                                         handleNetException(throwable);
                                                     }
                                                 });
        mSubscriptions.add(disposable);
    }


    @Override
    public void confirmOrder(RequestBean requestBean) {
        mView.showProgress();
        // This sends to the confirmTo endpoint, whose reply carries a single BaseBean rather than
        // a list. So confirmOrderSucc must accept both ResponseData<BaseBean> and
        // ResponseData<List<BaseBean>> for this class to compile.
        Disposable disposable = ApiManager.getApiService().confirmTo(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<BaseBean>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         // Only the code decides success. A null data field
                                                         // on a "200" reply is passed on unchanged.
                                                         if (baseBeanResponseData == null || !baseBeanResponseData.getCode().equals("200")) {
                                                             fail(baseBeanResponseData);
                                                             return;
                                                         }
                                                         mView.confirmOrderSucc(baseBeanResponseData);
                                                     }
                                                 }, new
                                                 Consumer<Throwable>() {
                                                     @Override
                                                     public void accept(@NonNull Throwable throwable) throws Exception {
                                                         mView.hideProgress();
                                                         handleNetException(throwable);
                                                     }
                                                 });
        mSubscriptions.add(disposable);
    }

    @Override
    public void agreeCancelOrder(RequestBean requestBean) {
        mView.showProgress();
        // Agreeing to a cancellation goes through the okCancelOrder endpoint. The reply is
        // list-typed and is judged only by its code before it reaches agreeCancelOrderSucc.
        Disposable disposable = ApiManager.getApiService().okCancelOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<BaseBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<BaseBean>> listResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         if (listResponseData == null || !listResponseData.getCode().equals("200")) {
                                                             fail(listResponseData);
                                                             return;
                                                         }
                                                         mView.agreeCancelOrderSucc(listResponseData);
                                                     }
                                                 }, new
                                                 Consumer<Throwable>() {
                                                     @Override
                                                     public void accept(@NonNull Throwable throwable) throws Exception {
                                                         mView.hideProgress();
                                                         handleNetException(throwable);
                                                     }
                                                 });
        // Like every other call in this class, this request is registered so that unsubscribe can
        // reach it.
        mSubscriptions.add(disposable);
    }
}
