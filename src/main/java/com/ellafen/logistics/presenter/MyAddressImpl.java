/*
 * Sends three address requests (list, delete and set default) and reports each result to the view.
 * Each shows progress, runs on the IO scheduler and delivers on the Android main thread. Each
 * Disposable goes into mSubscriptions so unsubscribe can clear them. Fetching the list needs code
 * "200" and non-null data. Delete and set default treat any non-null response as success.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.DeleteAddressBean;
import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.contract.MyAddressContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyAddressImpl extends MyBasePrestenerImpl<MyAddressContract.MyAddressView> implements MyAddressContract.MyAddressPresenter {


    public MyAddressImpl(MyAddressContract.MyAddressView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing cancels whichever address requests are still pending.
        mSubscriptions.clear();
    }

    @Override
    public void getAddressList(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable = ApiManager.getApiService().getMyAddress(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<MyAddressListBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<MyAddressListBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Checks run in order: null response, then code, then data. An empty but
                        // non-null list with code "200" still counts as success.
                        if (listResponseData != null&&listResponseData.getCode().equals("200")&&listResponseData.getData()!=null) {
                            mView.getAddressListSucc(listResponseData);
                        }else{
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

    @Override
    public void deleteMyAddress(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable=ApiManager.getApiService().deleteAddress(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<DeleteAddressBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<DeleteAddressBean> deleteAddressBeanResponseData) throws Exception {
                        // This consumer never calls hideProgress, so the progress shown above is
                        // hidden here only by the error consumer. Any non-null response reaches
                        // deleteMyAddressSucc whatever its code, and fail receives only null.
                        if (deleteAddressBeanResponseData!=null){
                            mView.deleteMyAddressSucc(deleteAddressBeanResponseData);
                        }else {
                            fail(deleteAddressBeanResponseData);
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

    @Override
    public void setMyDefaultAddress(RequestBean requestBean) {
        mView.showProgress();
        // The set-default call reuses DeleteAddressBean as its response type.
        Disposable disposable=ApiManager.getApiService().setDefaultAddress(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<DeleteAddressBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<DeleteAddressBean> responseData) throws Exception {
                        mView.hideProgress();
                        // As with delete, any non-null response is passed to
                        // setMyDefaultAddressSucc, so the view must check the code itself.
                        if (responseData!=null){
                            mView.setMyDefaultAddressSucc(responseData);
                        }else {
                            fail(responseData);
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
