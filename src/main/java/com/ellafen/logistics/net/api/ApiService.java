/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: sign-in and account binding,
 * goods, vehicle, company and route listings and details, bookings, orders, favourites, addresses,
 * file upload, points and notices. Retrofit creates the implementation from the annotations, so
 * each method's verb, path and parameter annotation alone define its request. Every method returns
 * a Flowable of ResponseData around the parsed reply. No request is sent until that Flowable is
 * subscribed, and subscribing again sends it again. The interface keeps no state beyond the
 * BASEURLPATH prefix that all paths share.
 */
package com.ellafen.logistics.net.api;

import com.ellafen.logistics.bean.AddAddressBean;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.ApplyAuthBean;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.BindMsgBean;
import com.ellafen.logistics.bean.BookDetailBean;
import com.ellafen.logistics.bean.CarDetailBean;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.CheckAuthBean;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.CommonCarBean;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.ellafen.logistics.bean.CompanyDetailBean;
import com.ellafen.logistics.bean.CompanyListBean;
import com.ellafen.logistics.bean.CountBean;
import com.ellafen.logistics.bean.DeleteAddressBean;
import com.ellafen.logistics.bean.ForgetPwdBean;
import com.ellafen.logistics.bean.GoodsAddress;
import com.ellafen.logistics.bean.GoodsDetailBean;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.GoodsTypeBean;
import com.ellafen.logistics.bean.JPushBean;
import com.ellafen.logistics.bean.LineAuthBean;
import com.ellafen.logistics.bean.LineDetailBean;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.bean.ModifyMyInfoBean;
import com.ellafen.logistics.bean.MsgDetailBean;
import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.bean.MyBannerBean;
import com.ellafen.logistics.bean.MyCarSouceListBean;
import com.ellafen.logistics.bean.MyInfoBean;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.bean.MyStarBean;
import com.ellafen.logistics.bean.NoticeBean;
import com.ellafen.logistics.bean.OrderBean;
import com.ellafen.logistics.bean.OutBindBean;
import com.ellafen.logistics.bean.PersonalAuthBean;
import com.ellafen.logistics.bean.PersonalCarCollectBean;
import com.ellafen.logistics.bean.PersonalCompanyCollectBean;
import com.ellafen.logistics.bean.PersonalGoodsCollectBean;
import com.ellafen.logistics.bean.PersonalInfoBean;
import com.ellafen.logistics.bean.PersonalLineCollectBean;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.bean.PublishGoodsBean;
import com.ellafen.logistics.bean.RecommendListBean;
import com.ellafen.logistics.bean.ScatterGoodsDetailBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SearchCompanyBean;
import com.ellafen.logistics.bean.SmsBean;
import com.ellafen.logistics.bean.SystemMsgBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserAgreeBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.bean.WelcomePageBean;
import com.ellafen.logistics.bean.WholeGoodsOrderBean;
import com.ellafen.logistics.bean.WholeOrderDetailBean;
import com.ellafen.logistics.bean.YuYueBean;
import com.ellafen.logistics.net.bean.ResponseData;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Because the prefix starts with a slash, Retrofit resolves each path from the host root and
     * drops any path the base URL has: a base URL ending in /app/ still sends login to
     * /api/public/index.php/api/User/login on that host. Interface fields are implicitly static
     * final, so each concatenation is a compile-time constant that annotations accept.
     * goUserAgreement and connecUs also put a fixed id=2 or id=3 query in the path, so they take
     * no arguments, while introduce reaches the same getPages path with a body map.
     */
    String BASEURLPATH = "/api/public";
    //---------------------------------登录注册--------------------------------------------

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/login")
    Flowable<ResponseData<UserBean>> login(@Body Map<String, Object> map);

    /**
     * register decodes its reply as the same UserBean that login uses, so both calls leave the
     * caller with one user shape; the caller chooses every field of the body map.
     */
    @POST(BASEURLPATH + "/index.php/api/User/register")
    Flowable<ResponseData<UserBean>> register(@Body Map<String, Object> map);

    /**
     * checkBind posts to the common controller rather than User but still expects a UserBean, like
     * login, register and bind. The interface imposes no order on the binding calls, so any
     * sequence the server needs is up to the caller.
     */
    @POST(BASEURLPATH + "/index.php/api/common/checkBind")
    Flowable<ResponseData<UserBean>> checkBind(@Body Map<String, Object> map);

    /**
     * The Flowable errors only on transport failure, a non-2xx status or a reply the converter
     * cannot parse. A 2xx reply whose ResponseData reports a failure still arrives as an ordinary
     * item, so the caller must inspect it. Because the Flowable is cold, retrying means
     * resubscribing, which sends the bind request again.
     */
    @POST(BASEURLPATH + "/index.php/api/common/bind")
    Flowable<ResponseData<UserBean>> bind(@Body Map<String, Object> map);

    /**
     * Declared types must match the JSON shape of the reply. getBindCode expects one BindMsgBean
     * object, while forgetPwd below expects a List and changePwd a single ForgetPwdBean. If the
     * server sends an object where a List is declared, or the reverse, conversion fails and the
     * Flowable emits an error instead of an item.
     */
    @POST(BASEURLPATH + "/index.php/api/common/getBindCode")
    Flowable<ResponseData<BindMsgBean>> getBindCode(@Body Map<String, Object> map);

    /**
     * 获得验证码
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/getSns")
    Flowable<ResponseData<SmsBean>> getCode(@Body Map<String, Object> map);

    /**
     * 忘记密码
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Common/forgetPass")
    Flowable<ResponseData<List<ForgetPwdBean>>> forgetPwd(@Body Map<String, Object> map);

    /**
     * 修改密码（已登录，短信验证码）
     */
    @POST(BASEURLPATH + "/index.php/api/User/changePass")
    Flowable<ResponseData<ForgetPwdBean>> changePwd(@Body Map<String, Object> map);


    /**
     * 换绑
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/outBind")
    Flowable<ResponseData<OutBindBean>> outBindTo(@Body Map<String, Object> map);

    //---------------------------------基础信息---------------------------------------------

    /**
     * 获得Banner列表
     *
     * @return
     */
    @GET(BASEURLPATH + "/index.php/api/common/banner")
    Flowable<ResponseData<List<BannerBean>>> getBannerList();

    /**
     * 首页头条公告
     */
    @POST(BASEURLPATH + "/index.php/api/common/notice")
    Flowable<ResponseData<List<NoticeBean>>> getNoticeList(@Body Map<String, Object> map);

    /**
     * 获得城市列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/store/getArea")
    Flowable<ResponseData<List<CityChooseBean>>> getCity(@Body Map<String, Object> map);


    //---------------------------------首页-------------------------------------------------

    /**
     * 字典
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/getGoodsType")
    Flowable<ResponseData<List<GoodsTypeBean>>> getGoodsType(@Body Map<String, Object> map);

    /**
     * 首页推荐列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/store/index")
    Flowable<ResponseData<List<RecommendListBean>>> homeRecommendList(@Body Map<String, Object> map);

    /**
     * getStar and getRound both decode into a List of ScreenBean, so either reply can be handled
     * through the same element type. Each posts the caller's map unchanged.
     */
    @POST(BASEURLPATH + "/index.php/api/common/getStar")
    Flowable<ResponseData<List<ScreenBean>>> getStar(@Body Map<String, Object> map);

    @POST(BASEURLPATH + "/index.php/api/common/getRound")
    Flowable<ResponseData<List<ScreenBean>>> getRound(@Body Map<String, Object> map);
    //--------------------------------公共模块----------------------------------------------

    /**
     * 货源列表
     */
    @GET(BASEURLPATH + "/index.php/api/store/driver")
    Flowable<ResponseData<List<CarSourceBean>>> carSource(@QueryMap Map<String, Object> map);

    /**
     * 企业列表
     */
    @GET(BASEURLPATH + "/index.php/api/store/company")
    Flowable<ResponseData<List<CompanyListBean>>> companySource(@QueryMap Map<String, Object> map);

    /**
     * 线路列表
     */
    @GET(BASEURLPATH + "/index.php/api/store/online")
    Flowable<ResponseData<List<LineListBean>>> lineList(@QueryMap Map<String, Object> map);

    /**
     * 货源搜索列表
     */
    @POST(BASEURLPATH + "/index.php/api/Common/searchList")
    Flowable<ResponseData<List<GoodsListBean>>> searchListGoods(@Body Map<String, Object> map);

    /**
     * 车源搜索列表
     */
    @POST(BASEURLPATH + "/index.php/api/Common/searchList")
    Flowable<ResponseData<List<CarSourceBean>>> searchListCars(@Body Map<String, Object> map);

    /**
     * 企业搜索列表
     */
    @POST(BASEURLPATH + "/index.php/api/Common/searchList")
    Flowable<ResponseData<List<SearchCompanyBean>>> searchListCompany(@Body Map<String, Object> map);

    /**
     * 线路搜索列表
     */

    @POST(BASEURLPATH + "/index.php/api/Common/searchList")
    Flowable<ResponseData<List<LineListBean>>> searchListLines(@Body Map<String, Object> map);

    /**
     * The four searchList methods above share one path and differ only in the reply type they
     * parse, so the map must request the list whose shape the chosen method expects. Counts come
     * from this sibling path, as a List of CountBean, in a separate request.
     */
    @POST(BASEURLPATH + "/index.php/api/Common/searchListCount")
    Flowable<ResponseData<List<CountBean>>> searchListCount(@Body Map<String, Object> map);

    /**
     * 获取我的地址列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/getAddress")
    Flowable<ResponseData<List<MyAddressListBean>>> getMyAddress(@Body Map<String, Object> map);

    //--------------------------------货物信息----------------------------------------------

    /**
     * 货源列表
     */
    @GET(BASEURLPATH + "/index.php/api/Evaluation/goods")
    Flowable<ResponseData<List<GoodsListBean>>> goods(@QueryMap Map<String, Object> map);

    /**
     * 获得我的货源
     *
     * @param map
     * @return
     */
    @GET(BASEURLPATH + "/index.php/api/Evaluation/myGoods")
    Flowable<ResponseData<MyPersonalGoodsBean>> getMyGoods(@QueryMap Map<String, Object> map);

    /**
     * 获得货源详情
     *
     * @param map
     * @return
     */
    @GET(BASEURLPATH + "/index.php/api/Evaluation/goodsDetail")
    Flowable<ResponseData<GoodsDetailBean>> goodsDetail(@QueryMap Map<String, Object> map);

    /**
     * 获得零单货源详情
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Evaluation/otherGoodsDetail")
    Flowable<ResponseData<ScatterGoodsDetailBean>> getScatterGoodsDetail(@Body Map<String, Object> map);

    /**
     * 上下架货源
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Evaluation/downGoods")
    Flowable<ResponseData<BaseBean>> downGoods(@Body Map<String, Object> map);

    /**
     * goodsDetailBook posts to the Evaluation controller next to the goods detail calls, but it
     * decodes into PersonalMyOrderBean, the element type of bookMeList and mutualBook, so all
     * three booking lists share one element type. Unlike bookMeList it sends a body rather than
     * form fields, so their maps travel in different encodings.
     */
    @POST(BASEURLPATH + "/index.php/api/Evaluation/goodsDetailBook")
    Flowable<ResponseData<List<PersonalMyOrderBean>>> goodsDetailBook(@Body Map<String, Object> map);

    //---------------------发布货源-------------------------

    /**
     * 提交资料
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Evaluation/addGoods")
    Flowable<ResponseData<PublishGoodsBean>> publishGoods(@Body Map<String, Object> map);

    /**
     * loadSpace sits under the store controller although it is grouped with publishing goods. It
     * posts the caller's map and decodes a List of GoodsAddress. Unlike goodsDetail and getMyGoods
     * above, which use GET with query maps, this call and publishGoods post bodies.
     */
    @POST(BASEURLPATH + "/index.php/api/store/loadSpace")
    Flowable<ResponseData<List<GoodsAddress>>> loadSpace(@Body Map<String, Object> map);

    //--------------------------------车辆信息----------------------------------------------

    /**
     * 车辆详情
     */
    @GET(BASEURLPATH + "/index.php/api/store/driverDetail")
    Flowable<ResponseData<CarDetailBean>> carDetail(@QueryMap Map<String, Object> map);

    /**
     * 发布车辆
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Evaluation/addCar")
    Flowable<ResponseData<BaseBean>> publishCar(@Body Map<String, Object> map);

    /**
     * MyCarSource starts with a capital letter, but Retrofit builds the request only from the
     * annotations, so the name has no effect on it. Unlike carSource, which lists vehicles by GET
     * with a query map, this posts a body and returns one MyCarSouceListBean rather than a List.
     */
    @POST(BASEURLPATH + "/index.php/api/Evaluation/myCarList")
    Flowable<ResponseData<MyCarSouceListBean>> MyCarSource(@Body Map<String, Object> map);



    //--------------------------------企业信息----------------------------------------------

    /**
     * 企业详情
     */
    @GET(BASEURLPATH + "/index.php/api/store/companyDetail")
    Flowable<ResponseData<CompanyDetailBean>> companyDetail(@QueryMap Map<String, Object> map);

    //--------------------------------线路信息----------------------------------------------

    /**
     * 线路详情
     */
    @GET(BASEURLPATH + "/index.php/api/store/onlineDetail")
    Flowable<ResponseData<LineDetailBean>> lineDetail(@QueryMap Map<String, Object> map);


    //------------------------------------认证相关-------------------------------------------
    /**
     * 车辆规格
     */
    @POST(BASEURLPATH + "/index.php/api/User/spec")
    Flowable<ResponseData<List<CarSpecBean>>> goCarSpec(@Body Map<String, Object> map);

    /**
     * 车辆认证
     */
    @POST(BASEURLPATH + "/index.php/api/User/check")
    Flowable<ResponseData<CheckAuthBean>> checkAuth(@Body Map<String, Object> map);



    /**
     * 个人
     */
    @POST(BASEURLPATH + "/index.php/api/User/personDriver")
    Flowable<ResponseData<List<ApplyAuthBean>>> apply(@Body Map<String, Object> map);

    /**
     * 企业
     */
    @POST(BASEURLPATH + "/index.php/api/User/personCompany")
    Flowable<ResponseData<List<BaseBean>>> companyAuthentication(@Body Map<String, Object> map);

    /**
     * 战库
     */
    @POST(BASEURLPATH + "/index.php/api/User/online")
    Flowable<ResponseData<List<LineAuthBean>>> lineAuthentication(@Body Map<String, Object> map);

    /**
     * 个人
     */
    @POST(BASEURLPATH + "/index.php/api/User/personAuthentication")
    Flowable<ResponseData<List<PersonalAuthBean>>> personAuthentication(@Body Map<String, Object> map);


    //----------------------------------通用模块--------------------------------
    /**
     * 获得货源物品类别
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/getGoodsType")
    Flowable<ResponseData<List<CarSpecBean>>> getGoodType(@Body Map<String, Object> map);

    /**
     * The path segment addaddress is all lower case, unlike its camel-case neighbours. The string
     * is sent exactly as written, so renaming the method changes nothing on the wire, but editing
     * the string changes the endpoint.
     */
    @POST(BASEURLPATH + "/index.php/api/User/addaddress")
    Flowable<ResponseData<AddAddressBean>> addMyAddress(@Body Map<String, Object> map);

    /**
     * editAddress decodes the same AddAddressBean as addMyAddress, so code that reads the result
     * of an add can read an edit the same way.
     */
    @POST(BASEURLPATH + "/index.php/api/User/editAddress")
    Flowable<ResponseData<AddAddressBean>> editAddress(@Body Map<String, Object> map);

    /**
     * Neither deleteAddress nor setDefaultAddress carries an id in its path, so the address to act
     * on must be named in the body map. Both decode into DeleteAddressBean.
     */
    @POST(BASEURLPATH + "/index.php/api/User/deleteAddress")
    Flowable<ResponseData<DeleteAddressBean>> deleteAddress(@Body Map<String, Object> map);

    /**
     * Later calls repeat the patterns above, with a few cases to note. uploadFile puts a header
     * fragment in its part name, so Retrofit writes Content-Disposition as form-data; name="file";
     * filename="avatar.png", and every upload is labelled avatar.png whatever the RequestBody
     * holds. The four getMyCollect methods share the collection path, and getNoticeList, notice
     * and noticeGoods share the notice path, each parsing a different bean type, so the map must
     * request the matching kind. getGoodsType and getGoodType likewise share one path.
     */
    @POST(BASEURLPATH + "/index.php/api/User/setAddress")
    Flowable<ResponseData<DeleteAddressBean>> setDefaultAddress(@Body Map<String, Object> map);

    /**
     * 获取我的常用车源
     */
    @POST(BASEURLPATH + "/index.php/api/User/MyUseCar")
    Flowable<ResponseData<List<CommonCarSourceBean>>> getCarSourceList(@Body Map<String, Object> map);

    /**
     * 添加我的常用车源
     */
    @POST(BASEURLPATH + "/index.php/api/User/addMyUseCar")
    Flowable<ResponseData<CommonCarBean>> addMyUseCar(@Body Map<String, Object> map);


    /**
     * 删除我的常用车源
     */
    @POST(BASEURLPATH + "/index.php/api/User/delMyUseCar")
    Flowable<ResponseData<BaseBean>> delMyUseCar(@Body Map<String, Object> map);
    //----------------------------------文件上传--------------------------------

    /**
     * 上传
     *
     * @return
     */
    @Multipart
    @POST(BASEURLPATH + "/index.php/api/Upload/doUpload")
    Flowable<ResponseData<UploadFileBean>> uploadFile(@Part("file\"; filename=\"avatar.png\"") RequestBody avatar);

    //--------------------------------个人模块----------------------------------------------

    /**
     * 获取个人信息
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/getUserInfo")
    Flowable<ResponseData<PersonalInfoBean>> getCarInfo(@Body Map<String, Object> map);

    /**
     * 获取个人中心信息
     *
     * @param map
     * @return
     */
    @GET(BASEURLPATH + "/index.php/api/User/index")
    Flowable<ResponseData<MyInfoBean>> myInfo(@QueryMap Map<String, Object> map);

    /**
     * 添加评价
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/store/addComments")
    Flowable<ResponseData<BaseBean>> judge(@Body Map<String, Object> map);


    /**
     * 获取我的订单列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/myOrder")
    Flowable<ResponseData<List<OrderBean>>> getMyOrder(@Body Map<String, Object> map);


    /**
     * 修改个人信息
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/editor")
    Flowable<ResponseData<ModifyMyInfoBean>> modify(@Body Map<String, Object> map);

    /**
     * 获取小红点信息
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/myNotice")
    Flowable<ResponseData<List<JPushBean>>> jPush(@Body Map<String, Object> map);

    /**
     * 我收藏的货源列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/collection")
    Flowable<ResponseData<List<PersonalGoodsCollectBean>>> getMyCollectGoodsList(@Body Map<String, Object> map);

    /**
     * 我收藏的车源列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/collection")
    Flowable<ResponseData<List<PersonalCarCollectBean>>> getMyCollectCarList(@Body Map<String, Object> map);

    /**
     * 我收藏的线列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/collection")
    Flowable<ResponseData<List<PersonalLineCollectBean>>> getMyCollectLineList(@Body Map<String, Object> map);

    /**
     * 我收藏的企业列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/collection")
    Flowable<ResponseData<List<PersonalCompanyCollectBean>>> getMyCollectCompanyList(@Body Map<String, Object> map);

    /**
     * 收藏（货源、车源、干线、企业）
     */
    @POST(BASEURLPATH + "/index.php/api/User/addCollection")
    Flowable<ResponseData<AddCollectionBean>> collect(@Body Map<String, Object> map);

    /**
     * 取消收藏
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/cacelCollection")
    Flowable<ResponseData<BaseBean>> cacelCollection(@Body Map<String, Object> map);

    //----------------------------我的预约------------------------------------------------

    /**
     * 我的预约列表
     */
    @FormUrlEncoded
    @POST(BASEURLPATH + "/index.php/api/Book/myBook")
    Flowable<ResponseData<List<PersonalMyOrderBean>>> bookMeList(@FieldMap Map<String, Object> map);



    /**
     * 我的预约预约详情
     */
    @POST(BASEURLPATH + "/index.php/api/Book/bookDetail")
    Flowable<ResponseData<BookDetailBean>> bookDetail(@Body Map<String, Object> map);

    /**
     * 下单
     */
    @POST(BASEURLPATH + "/index.php/api/Book/agreeBook")
    Flowable<ResponseData<List<BaseBean>>> addOrder(@Body Map<String, Object> map);

    /**
     * 取消预约
     */
    @POST(BASEURLPATH + "/index.php/api/Book/cancelBook")
    Flowable<ResponseData<List<YuYueBean>>> cancelBook(@Body Map<String, Object> map);

    /**
     * 删除预约
     */
    @POST(BASEURLPATH + "/index.php/api/Book/delBook")
    Flowable<ResponseData<BaseBean>> delMyBook(@Body Map<String, Object> map);

    /**
     * 二次预约
     */
    @POST(BASEURLPATH + "/index.php/api/Book/addBook")
    Flowable<ResponseData<List<BaseBean>>> addBook(@Body Map<String, Object> map);


    /**
     * 使用积分
     */
    @POST(BASEURLPATH + "/index.php/api/Common/useScore")
    Flowable<ResponseData<BaseBean>> useScore(@Body Map<String, Object> map);


    //----------------------------我的货源------------------------------------------------

    /**
     * 货源相同订单
     */
    @POST(BASEURLPATH + "/index.php/api/Book/goodsToOrder")
    Flowable<ResponseData<List<WholeGoodsOrderBean>>> goodsToOrder(@Body Map<String, Object> map);



    /**
     * 整车订单详情
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/goodsOrderDetail")
    Flowable<ResponseData<List<WholeOrderDetailBean>>> goodsOrderDetail(@Body Map<String, Object> map);

    //-------------------------------个人订单详情-----------------------------------

    /**
     * 我的订单详情
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/orderDetail")
    Flowable<ResponseData<PersonalOrderDetailBean>> orderDetail(@Body Map<String, Object> map);

    /**
     * 不同意取消订单
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/noCancelOrder")
    Flowable<ResponseData<List<BaseBean>>> noCancelOrder(@Body Map<String, Object> map);

    /**
     * 同意取消订单
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/okCancelOrder")
    Flowable<ResponseData<List<BaseBean>>> okCancelOrder(@Body Map<String, Object> map);

    /**
     * 取消订单
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/cancelOrder")
    Flowable<ResponseData<List<BaseBean>>> cancelOrder(@Body Map<String, Object> map);

    /**
     * 确认到达
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/arriveOrder")
    Flowable<ResponseData<List<BaseBean>>> arriveOrder(@Body Map<String, Object> map);

    /**
     * 确认订单
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/confirmOrder")
    Flowable<ResponseData<BaseBean>> confirmTo(@Body Map<String, Object> map);

    /**
     * 催单
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/orderUrgent")
    Flowable<ResponseData<BaseBean>> pushTo(@Body Map<String, Object> map);


    /**
     * 添加卸货人
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/addContact")
    Flowable<ResponseData<List<BaseBean>>> addContact(@Body Map<String, Object> map);

    /**
     * 添加订单轨迹
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/search")
    Flowable<ResponseData<BaseBean>> searchOrders(@Body Map<String, Object> map);

    /**
     * 查看订单轨迹
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/serachOrderLog")
    Flowable<ResponseData<List<PersonalOrderDetailBean>>> serachOrderLog(@Body Map<String, Object> map);

    /**
     * 添加轨迹
     */
    @POST(BASEURLPATH + "/index.php/api/Orders/driverReport")
    Flowable<ResponseData<BaseBean>> report(@Body Map<String, Object> map);
    //--------------------------关于我们--------------------------------

    /**
     * 获取简介
     */
    @POST(BASEURLPATH + "/index.php/api/common/getPages")
    Flowable<ResponseData<UserAgreeBean>> introduce(@Body Map<String, Object> map);

    /**
     * 获取启动页
     */
    @POST(BASEURLPATH + "/index.php/api/common/startImgs")
    Flowable<ResponseData<WelcomePageBean>> getWelcomePage(@Body Map<String, Object> map);

    /**
     * 获取常见问题
     * @return
     */
    @GET(BASEURLPATH + "/index.php/api/common/getPages?id=2")
    Flowable<ResponseData<UserAgreeBean>> goUserAgreement();

    /**
     * 获取联系我们
     * @return
     */
    @GET(BASEURLPATH + "/index.php/api/common/getPages?id=3")
    Flowable<ResponseData<UserAgreeBean>> connecUs();

    /**
     * 系统消息
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/notice")
    Flowable<ResponseData<List<SystemMsgBean>>> notice(@Body Map<String, Object> map);

    /**
     * 消息详情
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/noticeDetail")
    Flowable<ResponseData<MsgDetailBean>> noticeDetail(@Body Map<String, Object> map);

    /**
     * 公告列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/notice")
    Flowable<ResponseData<List<SystemMsgBean>>> noticeGoods(@Body Map<String, Object> map);


    /**
     * 获得相互预约列表
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Book/mutualBook")
    Flowable<ResponseData<List<PersonalMyOrderBean>>> mutualBook(@Body Map<String, Object> map);


    /**
     * 我的货源详情
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/Evaluation/myGoodsDetail")
    Flowable<ResponseData<GoodsDetailBean>> myGoodsDetail(@Body Map<String, Object> map);

    /**
     * 我的积分
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/star")
    Flowable<ResponseData<MyStarBean>> myStar(@Body Map<String, Object> map);


    /**
     * 我的banner
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/User/userBanner")
    Flowable<ResponseData<List<MyBannerBean>>> userBanner(@Body Map<String, Object> map);

    /**
     * banner
     *
     * @param map
     * @return
     */
    @POST(BASEURLPATH + "/index.php/api/common/scBanner")
    Flowable<ResponseData<BannerBean>> scBanner(@Body Map<String, Object> map);

}
