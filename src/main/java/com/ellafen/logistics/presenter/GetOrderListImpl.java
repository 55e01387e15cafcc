/*
 * Backs the order-list screens with four loading calls (getOrderList, getMyGoodsDetailOrderList,
 * getMyOrderList, getBookDetail) and three action calls (cancelOrder, agreeOrder, delBook). Each
 * call sends requestBean's body through an ApiManager endpoint on the IO scheduler and switches to
 * the main thread. It then hides progress and passes a response with code "200" to a view success
 * callback, or any other response to the inherited fail; network errors go to handleNetException.
 * The methods differ in whether they also require non-null data and in whether showProgress
 * depends on isShowLoading. Every Disposable is added to mSubscriptions, which unsubscribe clears.
 */
package com.ellafen.logistics.presenter;

import com.ellafen.logistics.base.MyBasePrestenerImpl;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.BookDetailBean;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.bean.YuYueBean;
import com.ellafen.logistics.contract.GetOrderListContract;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetOrderListImpl extends MyBasePrestenerImpl<GetOrderListContract.GetOrderListView> implements GetOrderListContract.GetOrderListPresenter {
    public GetOrderListImpl(GetOrderListContract.GetOrderListView mView) {
        super(mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing the shared container reaches every list, detail and action request this
        // presenter has started.
        mSubscriptions.clear();
    }

    @Override
    public void getOrderList(RequestBean requestBean, boolean isShowLoading) {
        // With isShowLoading false no progress is shown, but both consumers still call
        // hideProgress. The view must therefore accept a hide that has no matching show.
        if (isShowLoading) {
            mView.showProgress();
        }
        // The list comes from the mutualBook endpoint as a list of PersonalMyOrderBean.
        Disposable disposable = ApiManager.getApiService().mutualBook(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<PersonalMyOrderBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<PersonalMyOrderBean>> listResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         // Only the code is checked here, so a "200" reply
                                                         // with null data reaches getOrderListSucc, and the
                                                         // view has to cope with a null list.
                                                         if (listResponseData == null || !listResponseData.getCode().equals("200")) {
                                                             fail(listResponseData);
                                                             return;
                                                         }
                                                         mView.getOrderListSucc(listResponseData);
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
    public void getMyGoodsDetailOrderList(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // This uses the goodsDetailBook endpoint, which returns the same List<PersonalMyOrderBean>
        // shape as getOrderList.
        Disposable disposable = ApiManager.getApiService().goodsDetailBook(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<PersonalMyOrderBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<PersonalMyOrderBean>> responseData) throws Exception {
                                                         mView.hideProgress();
                                                         // The code is checked first and null data second.
                                                         // Code "500" fails without getData being read, while
                                                         // code "200" with null data also goes to fail, so
                                                         // getMyGoodsDetailOrderListSucc always receives a
                                                         // list.
                                                         if (responseData == null || !responseData.getCode().equals("200") || responseData
                                                                 .getData() == null) {
                                                             fail(responseData);
                                                             return;
                                                         }
                                                         mView.getMyGoodsDetailOrderListSucc(responseData);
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
    public void getMyOrderList(RequestBean requestBean, boolean isShowLoading) {
        mView.showProgress();
        // The list is loaded from the bookMeList endpoint. The reply has the same shape as
        // getOrderList's, and only its code is checked before getMyOrderListSucc is called.
        Disposable disposable = ApiManager.getApiService().bookMeList(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<PersonalMyOrderBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<PersonalMyOrderBean>> listResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         // A "200" reply with a null list is passed on to the
                                                         // view unchanged.
                                                         if (listResponseData == null || !listResponseData.getCode().equals("200")) {
                                                             fail(listResponseData);
                                                             return;
                                                         }
                                                         mView.getMyOrderListSucc(listResponseData);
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
    public void cancelOrder(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // Cancelling goes through the cancelBook endpoint, whose reply is a list of YuYueBean
        // rather than the order beans used by the list loaders.
        Disposable disposable = ApiManager.getApiService().cancelBook(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<YuYueBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<YuYueBean>> responseData) throws Exception {
                                                         mView.hideProgress();
                                                         // Both a "200" code and non-null data are required.
                                                         // For example, a "200" reply with no data is handed
                                                         // to fail, so cancelOrderSucc never sees a null
                                                         // list.
                                                         if (responseData == null || !responseData.getCode().equals("200") || responseData
                                                                 .getData() == null) {
                                                             fail(responseData);
                                                             return;
                                                         }
                                                         mView.cancelOrderSucc(responseData);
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
    public void agreeOrder(RequestBean requestBean, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        // agreeOrder sends its request to the addOrder endpoint and reports through
        // agreeOrderSucc.
        Disposable disposable = ApiManager.getApiService().addOrder(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<List<BaseBean>>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<List<BaseBean>> baseBeanResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         // Only the code is checked, so the list-typed data
                                                         // may be null when agreeOrderSucc runs.
                                                         if (baseBeanResponseData == null || !baseBeanResponseData.getCode().equals("200")) {
                                                             fail(baseBeanResponseData);
                                                             return;
                                                         }
                                                         mView.agreeOrderSucc(baseBeanResponseData);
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
    public void getBookDetail(RequestBean requestBean) {
        mView.showProgress();
        // Progress is shown on every call because this method has no isShowLoading parameter. The
        // detail comes from the bookDetail endpoint as a single BookDetailBean.
        Disposable disposable = ApiManager.getApiService().bookDetail(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<BookDetailBean>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<BookDetailBean> bookDetailBeanResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         // Both non-null data and code "200" are required,
                                                         // and data is tested first. For example, code "200"
                                                         // with data null goes to fail, and a reply with data
                                                         // but code "404" also goes to fail.
                                                         if (bookDetailBeanResponseData == null || bookDetailBeanResponseData.getData() == null || !bookDetailBeanResponseData
                                                                 .getCode().equals("200")) {
                                                             fail(bookDetailBeanResponseData);
                                                             return;
                                                         }
                                                         mView.getBookDetailSucc(bookDetailBeanResponseData);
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
    public void delBook(RequestBean requestBean) {
        mView.showProgress();
        // Deletion goes through the delMyBook endpoint, whose reply is a single BaseBean rather
        // than a list.
        Disposable disposable = ApiManager.getApiService().delMyBook(requestBean.getBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new
                                                 Consumer<ResponseData<BaseBean>>() {
                                                     @Override
                                                     public void accept(@NonNull ResponseData<BaseBean> baseBeanResponseData) throws Exception {
                                                         mView.hideProgress();
                                                         // Only the code decides success, so any "200" reply
                                                         // reaches delBookSucc whatever its data.
                                                         if (baseBeanResponseData == null || !baseBeanResponseData.getCode().equals("200")) {
                                                             fail(baseBeanResponseData);
                                                             return;
                                                         }
                                                         mView.delBookSucc(baseBeanResponseData);
                                                     }
                                                 }, new
                                                 Consumer<Throwable>() {
                                                     @Override
                                                     public void accept(@NonNull Throwable throwable) throws Exception {
                                                         mView.hideProgress();
                                                         handleNetException(throwable);
                                                     }
                                                 });
        // The last of the seven requests, registered like the others so that unsubscribe can reach
        // it.
        mSubscriptions.add(disposable);
    }
}
