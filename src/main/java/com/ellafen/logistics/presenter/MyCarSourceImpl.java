/*
 * Presenter for the car-source screen: each request method sends the RequestBean body through the
 * API service, runs the call on an RxJava IO thread and handles the reply on the Android main
 * thread. A reply that passes the checks goes to a view success callback, any other reply goes to
 * the inherited fail(...), and a thrown error goes to handleNetException(...). Every request's
 * Disposable is added to mSubscriptions, which unsubscribe() clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.MyCarSouceListBean;
import com.ellafen.logistics.bean.PersonalInfoBean;
import com.ellafen.logistics.contract.MyCarSourceContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyCarSourceImpl extends MyBasePrestenerImpl<MyCarSourceContract.MyCarSourceView> implements MyCarSourceContract.MyCarSourcePresenter {

    public MyCarSourceImpl(MyCarSourceContract.MyCarSourceView myCarSourceView) {
        super(myCarSourceView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Releases the requests that getMyCarSource and getCarSpec collected in mSubscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void getMyCarSource(RequestBean bean) {
        // Both callbacks hide this indicator before they inspect anything, so it goes away after a
        // success, a non-200 reply or a thrown error alike.
        mView.showProgress();

        Disposable mdisposable = ApiManager.getApiService().MyCarSource(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<MyCarSouceListBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<MyCarSouceListBean> myCarSouceListBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs a non-null reply whose code is the string "200". Unlike
                        // getCarSpec, a null data payload still counts as success and reaches the
                        // view.
                        if (myCarSouceListBeanResponseData != null && myCarSouceListBeanResponseData.getCode().equals("200")) {

                            mView.getMyCarSourceSucc(myCarSouceListBeanResponseData);

                        } else {

                            fail(myCarSouceListBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Adding the Disposable ties this request's lifetime to unsubscribe().
        mSubscriptions.add(mdisposable);

    }

    /**
     * No progress indicator is shown for this request, so neither callback hides one. Success also
     * needs non-null data in addition to code "200".
     */
    @Override
    public void getCarSpec(RequestBean bean) {
        Disposable mdisposable = ApiManager.getApiService().getCarInfo(bean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<PersonalInfoBean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ResponseData<PersonalInfoBean> carSpecBeanResponseData) throws Exception {
                        if (carSpecBeanResponseData != null && carSpecBeanResponseData.getData() != null && carSpecBeanResponseData.getCode().equals("200")) {
                            mView.getCarSpecSucc(carSpecBeanResponseData);
                        } else {
                            fail(carSpecBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        handleNetException(throwable);
                    }
                });
        // Stored with the other requests so that unsubscribe() releases it too.
        mSubscriptions.add(mdisposable);

    }
}
