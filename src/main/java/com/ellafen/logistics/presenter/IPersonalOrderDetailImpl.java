/*
 * Runs the order-detail screen's server requests. Each method can show the view's progress
 * indicator, then sends the RequestBean body to one ApiService endpoint on the IO scheduler and
 * handles the ResponseData on the Android main thread. There it hides the progress and passes the
 * reply to a view callback or to the base class's fail handler; errors from the request stream go
 * to handleNetException. The confirmTo, arriveOrder, okCancelOrder and noCancelOrder requests all
 * report success through setOrderConfirm. Every Disposable is kept in the inherited mSubscriptions
 * so unsubscribe can cancel all pending requests together.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The view given to the constructor is handed to the base class and is what every callback below
 * calls as mView.
 */
public class IPersonalOrderDetailImpl extends MyBasePrestenerImpl<IPersonalMyOrderModule.IPersonalOrderDetailView> implements IPersonalMyOrderModule.IPersonalOrderDetailPresenter {
    public IPersonalOrderDetailImpl(IPersonalMyOrderModule.IPersonalOrderDetailView mView) {
        super(mView);
    }

    /**
     * Nothing starts here; each request runs only when the caller invokes its method.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels every request subscription collected in mSubscriptions, so pending replies no
        // longer reach the view, and clear() then drops the stored references.
        mSubscriptions.dispose();
        mSubscriptions.clear();
    }

    @Override
    public void getOrderDetail(RequestBean requestBean,boolean isShowLoading) {
        // The flag controls only the show; hideProgress runs in every callback regardless, so the
        // view must accept a hide without a matching show.
        if (isShowLoading){
            mView.showProgress();
        }
        // subscribeOn(io) moves the network call off the main thread and observeOn(mainThread)
        // brings both callbacks back to it, which they need because they touch the view.
        Disposable subscribe = ApiManager.getApiService().orderDetail(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<PersonalOrderDetailBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<PersonalOrderDetailBean> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Success needs all three: a reply, a code equal to the string "200", and
                        // non-null data. Putting the literal first keeps a null code on the
                        // failure path, and a "200" reply with null data is also treated as a
                        // failure.
                        if (listResponseData!=null&&"200".equals(listResponseData.getCode())&&listResponseData.getData()!=null){
                            mView.setOrderData(listResponseData);
                        }else {
                            // Failed replies are split in two: when isLogined flags the reply,
                            // handLogin runs with a callback that does nothing on either outcome,
                            // so the detail is not fetched again and the view gets no call; any
                            // other failure goes to fail.
                            if (isLogined(listResponseData)){
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }


                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
                            }else {
                                fail(listResponseData);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress();
                        // Errors from the request stream arrive here instead of in accept, so the
                        // progress is hidden before the shared handleNetException runs.
                        handleNetException(throwable);
                    }
                });

        // Registered so that unsubscribe can cancel the request if the view goes away before the
        // reply arrives.
        mSubscriptions.add(subscribe);
    }

    @Override
    public void getOrderCancel(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading){
            mView.showProgress();
        }
        // Follows the same flow as getOrderDetail against cancelOrder, with success delivered to
        // setOrderCancel.
        Disposable subscribe = ApiManager.getApiService().cancelOrder(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> listResponseData) throws Exception {
                        mView.hideProgress();
                        // Non-null data is required here too, so a "200" reply with a null list
                        // falls through to the login or fail branch.
                        if (listResponseData!=null&&"200".equals(listResponseData.getCode())&&listResponseData.getData()!=null){
                            mView.setOrderCancel(listResponseData);
                        }else {
                            if (isLogined(listResponseData)){
                                handLogin(new LoginCallBack() {
                                    @Override
                                    public void loginSucc(UserBean userBean) {

                                    }


                                    @Override
                                    public void loginFail(String message) {

                                    }
                                });
                            }else {
                                fail(listResponseData);
                            }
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

    public void noCancelOrder(RequestBean requestBean,boolean isShow){
        if (isShow){
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().noCancelOrder(requestBean.getBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        // Only the code is checked, so a "200" reply with null data still reaches
                        // setOrderConfirm.
                        if (baseBeanResponseData!=null&&baseBeanResponseData.getCode().equals("200")){
                            // setOrderConfirm is shared with getOrderConfirm, getCancelOk and
                            // arriveOrder, so the callback alone does not tell the view which
                            // request succeeded.
                            mView.setOrderConfirm(baseBeanResponseData);
                        }else {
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
    @Override
    public void getOrderCancelAgree(RequestBean requestBean, boolean isShowLoading) {

    }

    @Override
    public void getOrderConfirm(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading){
            mView.showProgress();
        }
        // Posts to confirmTo. The reply carries a single BaseBean rather than a list, and success
        // depends only on the code "200".
        Disposable disposable = ApiManager.getApiService().confirmTo(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseBean>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        if (baseBeanResponseData!=null&&baseBeanResponseData.getCode().equals("200")){
                            mView.setOrderConfirm(baseBeanResponseData);
                        }else {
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


    public void getCancelOk(RequestBean requestBean,boolean isShow){
        if (isShow){
            mView.showProgress();
        }
        Disposable disposable = ApiManager.getApiService().okCancelOrder(requestBean.getBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        if (baseBeanResponseData!=null&&baseBeanResponseData.getCode().equals("200")){
                            mView.setOrderConfirm(baseBeanResponseData);
                        }else {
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

    @Override
    public void addContact(RequestBean requestBean,boolean isShow) {
        if (isShow){
            mView.showProgress();
        }
        Disposable disposable= ApiManager.getApiService().addContact(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        if (baseBeanResponseData!=null&&baseBeanResponseData.getCode().equals("200")){
                            mView.addContactSucc(baseBeanResponseData);
                        }else {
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
@Override
    public void arriveOrder(RequestBean requestBean,boolean isShow){
        if (isShow){
            mView.showProgress();
        }
        Disposable disposable= ApiManager.getApiService().arriveOrder(requestBean.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<List<BaseBean>>>() {
                    @Override
                    public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                        mView.hideProgress();
                        if (baseBeanResponseData!=null&&baseBeanResponseData.getCode().equals("200")){
                            mView.setOrderConfirm(baseBeanResponseData);
                        }else {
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
