/*
 * Presenter that loads car spec and goods type lists and reports failures directly through
 * mView.fail, not the inherited fail and handleNetException. Both requests run on an io thread and
 * reply on the main thread. A "200" with data goes to the success callback, while a "200" without
 * data or any thrown error shows Constants.Loadingfail. Any other code shows the server's message.
 * getCarSpec passes its type argument through to the success callback, and getGoodsType shows
 * progress only when asked.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.contract.CarSpecContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.base.Constants;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarSpecImpl extends MyBasePrestenerImpl<CarSpecContract.CarSpecView>
        implements CarSpecContract.CarSpecPresenter{
    public CarSpecImpl(CarSpecContract.CarSpecView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clears the subscriptions added by both loaders.
        mSubscriptions.clear();
    }

    @Override
    public void getCarSpec(RequestBean requestBean, final int type) {
        mView.showProgress();
        Disposable disposable  = ApiManager.getApiService().goCarSpec(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CarSpecBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<CarSpecBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if(listResponseData != null && listResponseData.getCode().equals("200")){
                            if(listResponseData.getData() != null){
                                mView.getCarSpecSucc(listResponseData,type);
                            }else{
                                // A "200" without a payload is treated as a load failure and shown
                                // with the generic Loadingfail text.
                                mView.fail(Constants.Loadingfail);
                            }
                        }else{
                            // Prefixing with an empty string turns a null message into the text
                            // "null" rather than passing null to fail.
                            mView.fail(""+listResponseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Errors are not examined: every throwable, including one thrown inside
                        // the success consumer, shows the same Loadingfail text.
                        mView.fail(Constants.Loadingfail);
                    }
                });
        mSubscriptions.add(disposable);
    }

    @Override
    public void getGoodsType(RequestBean requestBean,boolean isShowLoading) {
        // With isShowLoading false no progress is shown, yet both consumers still call
        // hideProgress.
        if(isShowLoading)mView.showProgress();
        Disposable disposable = ApiManager.getApiService().getGoodType(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<CarSpecBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<CarSpecBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        if(listResponseData != null && listResponseData.getCode().equals("200")){
                            if(listResponseData.getData() != null){
                                mView.getGoodsTypeSucc(listResponseData);
                            }else{
                                mView.fail(Constants.Loadingfail);
                            }
                        }else{
                            mView.fail(""+listResponseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mView.fail(Constants.Loadingfail);
                    }
                });
        mSubscriptions.add(disposable);
    }
}
