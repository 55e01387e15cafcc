/*
 * Runs the car-publishing screen's two requests. publishCar sends the form body and reports
 * success through publishCarSucc, and getCarInfo fetches car information for the view through
 * getCarInfoSucc. Both run the call on the IO scheduler and handle the reply on the main thread
 * after hiding progress. Other replies go to the base fail handler and stream errors to
 * handleNetException. Each Disposable is kept in mSubscriptions for unsubscribe.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.PersonalInfoBean;
import com.ellafen.logistics.contract.IPublishModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IPublishCarImpl extends MyBasePrestenerImpl<IPublishModule.IPublishCarView> implements IPublishModule.IPublishCarPresenter {
    public IPublishCarImpl(IPublishModule.IPublishCarView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels any publish or car-info request still in flight and then empties the container.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void publishCar(RequestBean requestBean, boolean isShowLoading) {
        // When the flag is false the show is skipped, but both callbacks still call hideProgress.
        if (isShowLoading){
            mView.showProgress();
        }
        Disposable subscribe = ApiManager.getApiService().publishCar(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> responseData) throws Exception {
                        mView.hideProgress();
                        // Success requires the code "200" and non-null data; a "200" reply with
                        // null data goes to fail.
                        if (responseData!=null&&"200".equals(responseData.getCode())&&responseData.getData()!=null){
                            mView.publishCarSucc(responseData);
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
        mSubscriptions.add(subscribe);
    }

    @Override
    public void getCarInfo(RequestBean requestBean) {
        // Progress is always shown here, because getCarInfo has no loading flag.
        mView.showProgress();
        Disposable subscribe = ApiManager.getApiService().getCarInfo(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<PersonalInfoBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<PersonalInfoBean> personalInfoBeanResponseData) throws Exception {

                            mView.hideProgress();
                            // The code is not examined at all. Any reply with non-null data counts
                            // as success whatever its code, and only a missing reply or missing
                            // data goes to fail.
                            if (personalInfoBeanResponseData!=null&&personalInfoBeanResponseData.getData()!=null){
                                mView.getCarInfoSucc(personalInfoBeanResponseData);
                            }else {
                                fail(personalInfoBeanResponseData);
                            }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
        // Tracked so that unsubscribe can cancel the lookup if the screen closes before the reply
        // arrives.
        mSubscriptions.add(subscribe);
    }
}
