/*
 * Presenter for a car detail screen: it fetches details, adds or removes a collection entry, and
 * places an order. Each call shows progress, runs the request on an io thread, handles the result
 * on the main thread and hides progress before deciding. A response counts as success only with
 * code "200"; the detail and collection calls also need non-null data, while cancel and order
 * accept a null payload. Other responses go to the inherited fail, and thrown errors go to
 * handleNetException. getCarDetail, addCollection and order keep their disposables in
 * mSubscriptions, which unsubscribe clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.CarDetailBean;
import com.ellafen.logistics.contract.CarDetailContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarDetailImpl extends MyBasePrestenerImpl<CarDetailContract.CarDetailView>
        implements CarDetailContract.CarDetailPresenter{
    public CarDetailImpl(CarDetailContract.CarDetailView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clears the subscriptions registered by the request methods so their responses no longer
        // reach the view.
        mSubscriptions.clear();
    }

    @Override
    public void getCarDetail(RequestBean requestBean) {
        mView.showProgress();
        Disposable disposable =  ApiManager.getApiService().carDetail(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CarDetailBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<CarDetailBean> carDetailBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs code "200" and a non-null payload; a "200" without data is
                        // passed to fail like any error code.
                        if(carDetailBeanResponseData != null && carDetailBeanResponseData.getCode().equals("200") && carDetailBeanResponseData.getData() != null){
                            mView.getCarDetailSucc(carDetailBeanResponseData);
                        }else{
                            fail(carDetailBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Any throwable from the request lands here, and so does an exception
                        // thrown inside the success consumer, which RxJava routes to onError. In
                        // that case hideProgress runs again before handleNetException.
                        handleNetException(throwable);
                    }
                });
        mSubscriptions.add(disposable);
    }

    @Override
    public void addCollection(RequestBean requestBean) {
        mView.showProgress();
        // The server call is collect; on success the view receives the whole ResponseData carrying
        // an AddCollectionBean.
        Disposable disposable  = ApiManager.getApiService().collect(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AddCollectionBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<AddCollectionBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        if(listResponseData != null && listResponseData.getCode().equals("200") && listResponseData.getData() != null){
                            mView.addCollectionSucc(listResponseData);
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
        // Kept so unsubscribe can dispose a collect request that is still pending.
        mSubscriptions.add(disposable);
    }

    @Override
    public void cancelCollect(RequestBean requestBean) {
        mView.showProgress();
        ApiManager.getApiService().cacelCollection(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Only the code is checked here, so a null BaseBean payload can still
                        // reach cancelCollectSucc.
                        if(baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")){
                            mView.cancelCollectSucc(baseBeanResponseData);
                        }else{
                            fail(baseBeanResponseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        handleNetException(throwable);
                    }
                });
    }

    @Override
    public void order(RequestBean requestBean) {
        mView.showProgress();
        // Calls the addBook endpoint; the response is typed as a list of BaseBean.
        Disposable disposable = ApiManager.getApiService().addBook(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // As with cancellation, code "200" alone decides success, so orderSucc may
                        // receive null data.
                        if(baseBeanResponseData != null && baseBeanResponseData.getCode().equals("200")){
                            mView.orderSucc(baseBeanResponseData);
                        }else{
                            fail(baseBeanResponseData);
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
