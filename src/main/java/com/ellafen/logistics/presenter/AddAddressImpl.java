/*
 * Presenter that sends add-address and edit-address requests and reports the results to its view.
 * Both methods show progress, run the request on an io thread, deliver on the main thread and hide
 * progress. A response with code "200" and non-null data then goes to the matching success
 * callback, and anything else goes to the inherited fail. Thrown errors go to handleNetException.
 * Disposables are kept in mSubscriptions so unsubscribe can drop pending requests.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.AddAddressBean;
import com.ellafen.logistics.contract.AddAddressContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddAddressImpl extends MyBasePrestenerImpl<AddAddressContract.AddAddressView>
        implements AddAddressContract.AddAddressPresenter{

    public AddAddressImpl(AddAddressContract.AddAddressView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clears the subscriptions that addAddress and editMyAddress registered, so responses
        // still in flight are no longer delivered to the view.
        mSubscriptions.clear();
    }

    @Override
    public void addAddress(RequestBean requestBean) {
        // The progress shown here is hidden in both the success and error consumers, so every
        // outcome closes it.
        mView.showProgress();
        Disposable disposable  = ApiManager.getApiService().addMyAddress(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AddAddressBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<AddAddressBean> addAddressBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs both a non-null payload and code "200"; a "200" with null
                        // data still counts as failure.
                        if(addAddressBeanResponseData != null && addAddressBeanResponseData.getData() != null && addAddressBeanResponseData.getCode().equals("200")){
                            mView.addAddressSucc(addAddressBeanResponseData);
                        }else{
                            fail(addAddressBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Registering the disposable lets unsubscribe cancel this request if the view closes
        // before the response arrives.
        mSubscriptions.add(disposable);
    }

    @Override
    public void editMyAddress(RequestBean requestBean) {
        mView.showProgress();
        // Same flow as addAddress, differing only in the editAddress endpoint and in calling
        // editMyAddressSucc.
        Disposable disposable  = ApiManager.getApiService().editAddress(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AddAddressBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<AddAddressBean> addAddressBeanResponseData) throws Exception {
                        mView.hideProgress();
                        if(addAddressBeanResponseData != null && addAddressBeanResponseData.getData() != null && addAddressBeanResponseData.getCode().equals("200")){
                            mView.editMyAddressSucc(addAddressBeanResponseData);
                        }else{
                            fail(addAddressBeanResponseData);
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
