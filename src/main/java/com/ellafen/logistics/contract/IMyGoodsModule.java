/*
 * Declares three view/presenter pairs for goods. The first is a list whose one callback is typed
 * with MyPersonalGoodsBean. The second is a detail pair with five requests and five setters. The
 * third, the My variants, fetches detail data and calls getDownGoods. Every request takes a
 * RequestBean and a show flag.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

public  interface IMyGoodsModule {

   interface IMyGoodsListView extends BaseView<IMyGoodsListPresenter>{
       void setGoodsData(ResponseData<MyPersonalGoodsBean> response);
   }

   interface IMyGoodsListPresenter extends BasePresenter{
       void getGoodsList(RequestBean request, boolean isShow);
   }

   /**
    * Both IMyGoodsListView and this view declare setGoodsData, but with different parameter types,
    * so a class implementing both would overload the method rather than share one.
    */
   interface IMyGoodsDetailView extends BaseView<IMyGoodsDetailPresenter>{
       void setGoodsData(ResponseData response);
       void setOrder(ResponseData response);
       void setAgree(ResponseData response);
       void setRejust(ResponseData response);
       void setCancel(ResponseData response);
   }

    interface IMyGoodsDetailPresenter extends BasePresenter{
        void getGoodsData(RequestBean request,boolean isShow);
        void addOrder(RequestBean request,boolean isShow);
        void getAgree(RequestBean request,boolean isShow);
        void getRejust(RequestBean request,boolean isShow);
        void getCancel(RequestBean request,boolean isShow);
    }


    interface IMyGoodsDetailViewMy extends BaseView<IMyGoodsDetailPresenterMy>{
        void setDownGoods(ResponseData responseData);
        void setGoodsDetailData(ResponseData response);
    }

    interface IMyGoodsDetailPresenterMy extends BasePresenter{
        void getDownGoods(RequestBean request, boolean isShow);
        void getGoodsDetailData(RequestBean request, boolean isShow);

    }
}
