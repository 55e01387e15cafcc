/*
 * Groups five view and presenter pairs in one outer interface: home, goods list, goods detail,
 * search and search order. Each view extends BaseView typed to its own presenter, and each
 * presenter request has a view method that receives its ResponseData. Only the home view types its
 * results, as lists of recommendation, notice and banner beans. The other four views take
 * ResponseData raw, so their payload type is not checked at compile time.
 */
package com.ellafen.logistics.contract;

import com.ellafen.logistics.base.BasePresenter;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.NoticeBean;
import com.ellafen.logistics.bean.RecommendListBean;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;

import java.util.List;

public interface IHomeContract {
    interface IHomeView extends BaseView<IHomePresenter> {
        void getRecommendListSuccess(ResponseData<List<RecommendListBean>> data);
        void getNoticeSuccess(ResponseData<List<NoticeBean>> data);
        void getBannerListSuccess(ResponseData<List<BannerBean>> data);
    }

    interface IHomePresenter extends BasePresenter {
        void getRecommendList(RequestBean bean,boolean isShow);
        void getNoticeList(RequestBean bean,boolean isShow);
        /**
         * getBannerList is the only request here with no RequestBean; it takes just the isShow
         * flag.
         */
        void getBannerList(boolean isShow);
    }

    /**
     * Declares four callbacks, one per IGoodsPresenter request: data list, goods type, car type
     * and car length.
     */
    interface IGoodsView extends BaseView<IGoodsPresenter> {
        void setData(ResponseData data);

        void setGoodsType(ResponseData data);


        void setCarType(ResponseData data);

        void setCarLength(ResponseData data);
    }


    interface IGoodsPresenter extends BasePresenter{
        void getDataList(RequestBean bean,boolean isShow);
        void getGoodsType(RequestBean bean,boolean isShow);
        void getCarType(RequestBean bean,boolean isShow);
        void getCarLength(RequestBean bean,boolean isShow);

    }

    interface IGoodsDetailView extends BaseView<IGoodsDetailPresenter> {
        void setData(ResponseData data);

        void setCollectSucc(ResponseData data);

        void setCollectCancel(ResponseData data);

        /**
         * setScorePhone answers getScorePhone and setBookSucc answers addBook, so callback names
         * do not always mirror the request name.
         */
        void setScorePhone(ResponseData data);
        void setBookSucc(ResponseData data);
    }

    interface IGoodsDetailPresenter extends BasePresenter{
        void getData(RequestBean bean,boolean isShow);
        void getCollect(RequestBean bean,boolean isShow);
        void getCollectCancel(RequestBean bean,boolean isShow);

        void getScorePhone(RequestBean bean,boolean isShow);
        void addBook(RequestBean bean,boolean isShow);

    }

    interface IHomeSearchView extends BaseView<IHomeSearchPresenter> {
        void setData(ResponseData data);
        void setCountData(ResponseData data);

    }

    interface IHomeSearchPresenter extends BasePresenter{
        /**
         * searchType is passed to getData only, and setData receives no type back. A view that
         * issues several search types therefore cannot tell from the callback alone which one
         * answered.
         */
        void getData(RequestBean bean,boolean isShow,int searchType);
        void getCountData(RequestBean bean,boolean isShow);
    }

    interface IHomeSearchOrderView extends BaseView<IHomeSearchOrderPresenter> {
        void setImgData(ResponseData data);
        void setData(ResponseData data);
        void setHisData(ResponseData data);

    }

    /**
     * Declares three requests, for data, image data and history data. Each one is answered by the
     * view setter with the matching suffix.
     */
    interface IHomeSearchOrderPresenter extends BasePresenter{
        void getData(RequestBean bean,boolean isShow);
        void getImgData(RequestBean bean,boolean isShow);
        void getHisData(RequestBean bean,boolean isShow);
    }
}
