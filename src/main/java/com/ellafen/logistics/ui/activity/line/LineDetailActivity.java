/*
 * Shows one logistics line's details and lets the user call, message, book, collect, share and
 * navigate to the line's company. initView sets up role-based visibility and the top bar, then
 * getDetail sends the request through IHomeLineDetailImpl, which answers through the view
 * callbacks such as lineDetailSuccess, orderSucc, collectSucc and coolectCancelSucc. Those
 * callbacks fill lineDetailBean and otherUid, and most click handlers read them, so those handlers
 * wait until the first load has succeeded. Navigation has two parts: a one-time AMap position fix
 * taken at startup, and a geocode of the company address made on each tap, which joins the fix in
 * NativeDialog.
 */
package com.ellafen.logistics.ui.activity.line;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.CommentBean;
import com.ellafen.logistics.bean.LineDetailBean;
import com.ellafen.logistics.bean.Location;
import com.ellafen.logistics.bean.RoadBean;
import com.ellafen.logistics.contract.IHomeLineModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.dialog.NativeDialog;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeLineDetailImpl;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.driver.SupplyGoodsActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.SPUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.MybannerView.MyBannerView;
import com.ellafen.logistics.widget.OrderPopWindow;
import com.ellafen.logistics.widget.TopBar;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LineDetailActivity extends BaseActivity implements MyBannerView.OnBannerItemClickListener, IHomeLineModule.IHomeLineDetailView {
    /**
     * Root view; the share sheet and the booking popup are anchored to it.
     */
    @BindView(R.id.root_rl)

    LinearLayout root_rl;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.line_detail_bannerView)
    MyBannerView myBannerView;
    @BindView(R.id.line_detail_distance_tv)
    TextView detail_distance_tv;
    @BindView(R.id.line_detail_company_name_tv)
    TextView detail_company_name_tv;
    @BindView(R.id.line_detail_address_tv)
    TextView detail_address_tv;
    @BindView(R.id.line_detail_show_more_tv)
    TextView detail_show_more_iv;
    @BindView(R.id.line_detail_route_line_tv)
    TextView detail_route_line_tv;
    @BindView(R.id.line_detail_header_iv)
    ImageView detail_header_iv;
    @BindView(R.id.line_detail_username_tv)
    TextView detail_username_tv;
    @BindView(R.id.line_detail_exchange_num_tv)
    TextView detail_exchange_num_tv;
    @BindView(R.id.line_detail_ratebar)
    SimpleRatingBar ratingBar;

    @BindView(R.id.line_detail_comment_header_iv)
    ImageView comment_header_iv;
    @BindView(R.id.line_detail_comment_ratebar)
    SimpleRatingBar comment_ratebar;
    @BindView(R.id.line_detail_comment_role_tv)
    TextView comment_role_tv;
    @BindView(R.id.line_detail_comment_time_tv)
    TextView comment_time_tv;
    @BindView(R.id.line_detail_comment_tv)
    TextView comment_tv;
    @BindView(R.id.line_detail_comment_username_tv)
    TextView comment_username;
    @BindView(R.id.line_detail_call_iv)
    ImageView detail_call;
    @BindView(R.id.line_detail_msg_iv)
    ImageView detail_msg;
    @BindView(R.id.line_detail_carnum_tv)
    TextView detail_carnum_tv;//承载车辆数
    @BindView(R.id.line_detail_show_more_ll)
    LinearLayout showMore_ll;
    @BindView(R.id.line_detail_comment_ll)
    RelativeLayout comment_ll;
    @BindView(R.id.line_detail_yuyue)
    TextView yuyue_tv;
    @BindView(R.id.ll_tongxun)
    LinearLayout llTongXun;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.line_detail_daohang_iv)
    ImageView iamgeDaoHang;
    /**
     * Line id taken from the "id" intent extra, or 0 when the extra is absent; getDetail sends it
     * on every load and refresh.
     */
    private int id;

    /**
     * Null until the first lineDetailSuccess; the call, message, collect, share and navigation
     * handlers check it before use.
     */
    private LineDetailBean lineDetailBean;
    private IHomeLineDetailImpl iHomeLineDetail;

    /**
     * Reused across loads; lineDetailSuccess clears it before adding the new photos, so a refresh
     * does not stack duplicates.
     */
    private List<BannerBean> bannerList;
    /**
     * Created lazily on the first booking tap and then reused, so its two listeners are attached
     * only once.
     */
    private OrderPopWindow orderPopWindow;
    /**
     * Holds lineDetailBean.getId() after a load and stays 0 before one; it is sent as "buid" in
     * both booking paths and as "otherUid" to MyStarActivity.
     */
    private int otherUid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_detail;
    }

    @Override
    public void initView() {

        // Drivers and personal users see no booking button.
        if (getRole() == BaseFragment.RoleType.DRIVER || getRole() == BaseFragment.RoleType.PERSONAL) {
            yuyue_tv.setVisibility(View.GONE);
        }

        // The contact row is hidden for the company role and shown for every other role.
        if (getRole() == BaseFragment.RoleType.COMPANY) {
            llTongXun.setVisibility(View.GONE);
        } else {

            llTongXun.setVisibility(View.VISIBLE);
        }


        // Sets the flag inherited from BaseActivity before any request is made.
        this.isUpdateStatusAuth = true;
        iHomeLineDetail = new IHomeLineDetailImpl(this);
        this.id = getIntent().getIntExtra("id", 0);

        bannerList = new ArrayList<>();
        myBannerView.setOnBannerItemClickListener(this);
        topbar.setTitle("");
        topbar.setBackGround(R.color.transparent);
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightImgListener(R.mipmap.shoucang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCollect();
            }
        });
        topbar.setRight1ImgListener(R.mipmap.fenxiang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is ignored until the detail has loaded; for example, line id 12 and uid
                // 5 produce BaseUrl.SHARELINE + "?id=12&uid=5".
                if (lineDetailBean != null)
                    share(root_rl, BaseUrl.SHARELINE + "?id=" + lineDetailBean.getId() + "&uid=" + getUID());
            }
        });


        // Only pull-to-refresh is used; a refresh reloads the same detail, and hideProgress ends
        // the refresh animation once any request finishes.
        initSwipe(refreshLayout);

        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getDetail();
            }
        });
        // First load; the result arrives later in lineDetailSuccess.
        getDetail();
        // The start and end holders are created once here and then overwritten on each navigation
        // tap.
        Startstade = new Location();
        endstade = new Location();
        initLocation();

    }

    /**
     * 获取详情信息
     */
    private void getDetail() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", id);
        requestBean.addParams("uid", getUID());

        // Coordinates are read as strings from SPUtils under "lat" and "lon"; both are added only
        // when both are non-empty, otherwise the request carries neither.
        String lat = (String) SPUtils.get(this, "lat", "");
        String lon = (String) SPUtils.get(this, "lon", "");
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            requestBean.addParams("latitude", lat);
            requestBean.addParams("longitude", lon);
        }

        iHomeLineDetail.lineDetail(requestBean, false);
    }

    @Override
    public void onClick(int bannerIndex) {

    }

    @OnClick(R.id.line_detail_call_iv)
    public void clickPhone() {
        if (isAuth()) {
            // Does nothing until the detail has loaded; the phone number is read from its
            // authentication.
            if (lineDetailBean == null) return;
            // The number is shown in a confirmation dialog first; the call is placed only after
            // the user confirms, and it reads the number again from the current bean.
            showCallDialog(lineDetailBean.getAuthentication().getTelphone(), new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    callPhone(lineDetailBean.getAuthentication().getTelphone());
                }
            });
        } else {
            showAuthDialog();
        }

    }

    @OnClick(R.id.line_detail_msg_iv)
    public void clickMsg() {

        if (isAuth()) {
            // Does nothing until the detail has loaded. The line id is passed as the chat target
            // along with the name and avatar.
            if (lineDetailBean == null) return;
            sendMessage(lineDetailBean.getId(), lineDetailBean.getAuthentication().getName(), lineDetailBean.getHeader());
        } else {
            showAuthDialog();
        }

    }

    @OnClick(R.id.line_detail_yuyue)
    public void clickYuYue() {
        if (isAuth()) {
            // A tap while the popup is already showing does nothing, so it cannot be shown twice.
            if (orderPopWindow == null || !orderPopWindow.isShowing()) {
                if (orderPopWindow == null) {
                    // Offers two booking paths: one picks from goods already published, the other
                    // books directly.
                    orderPopWindow = new OrderPopWindow(this, "已发布预约", "未发布预约");
                    orderPopWindow.setReservationListener(new OrderPopWindow.OnReservationListener() {
                        @Override
                        public void onReserClick() {
                            orderPopWindow.dismiss();
                            Bundle bundle = new Bundle();
                            // Passes the line's owner id so SupplyGoodsActivity can tie the chosen
                            // goods to it; request code 1 is used, but onActivityResult checks
                            // only the result code.
                            bundle.putInt("buid", otherUid);
                            Intent mIntent = new Intent(LineDetailActivity.this, SupplyGoodsActivity.class);
                            mIntent.putExtras(bundle);
                            startActivityForResult(mIntent, 1);
                        }
                    });
                    orderPopWindow.setOderListener(new OrderPopWindow.OnOderListener() {
                        @Override
                        public void onOrderClick() {
                            orderPopWindow.dismiss();
                            // Books without picking goods; see OutOrder.
                            OutOrder();
                        }
                    });
                }
                // Anchored to the root view at the bottom edge with no offset.
                orderPopWindow.showAtLocation(root_rl, Gravity.BOTTOM, 0, 0);
            }
        } else {
            showAuthDialog();
        }
    }

    /**
     * Sends a direct booking with type 2 for the current user and the line owner (otherUid); on
     * success the presenter calls orderSucc, which locks the button.
     */
    private void OutOrder() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("buid", otherUid);
        requestBean.addParams("type", 2);
        iHomeLineDetail.order(requestBean, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (orderPopWindow != null && orderPopWindow.isShowing())
            orderPopWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 from SupplyGoodsActivity means the booking went through; the button shows
        // the booked label and stops taking clicks, but its background is not greyed as it is in
        // orderSucc.
        if (resultCode == 2) {
            yuyue_tv.setText("已预约");
            yuyue_tv.setClickable(false);
        }
    }

    /**
     * The show-more row is visible only when the detail has at least one comment (see updateUI),
     * so the first comment's name is read only once data is present.
     */
    @OnClick(R.id.line_detail_show_more_tv)
    public void goMyStar() {
        Bundle bundle = new Bundle();
        // Before a load otherUid is 0, so MyStarActivity is started with an empty bundle.
        if (otherUid != 0) {
            bundle.putInt("otherUid", otherUid);
            bundle.putString("name", lineDetailBean.getComment().get(0).getName());
        }
        ActivityUtils.startActivity(MyStarActivity.class, bundle);
    }

    /**
     * 收藏
     */
    private void clickCollect() {
        if (lineDetailBean != null)
            if (lineDetailBean.getCollection() == 0) {
                //点击了收藏
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("fid", lineDetailBean == null ? "0" : lineDetailBean.getId());
                requestBean.addParams("uid", getUID());
                requestBean.addParams("type", 3);
                iHomeLineDetail.collect(requestBean, true);
            } else {
                //取消收藏
                RequestBean requestBean = new RequestBean();
                // The collection id comes from the last load or from collectSucc, which stores the
                // id the add request returned.
                requestBean.addParams("id", lineDetailBean == null ? "0" : lineDetailBean.getCollectionid());
                iHomeLineDetail.collectCancel(requestBean, true);
            }
    }

    @Override
    public void setPresenter(IHomeLineModule.IHomeLineDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Server or network failures are shown only as a toast; the loaded state is left as it
        // was.
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void loadfail(int... code) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    /**
     * Besides closing the progress dialog, this stops both refresh indicators, so a
     * pull-to-refresh always ends when a request completes.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }


    @Override
    public void lineDetailSuccess(ResponseData<LineDetailBean> responseData) {
        // Replaces the previous bean on each refresh; every later handler reads this new instance.
        lineDetailBean = responseData.getData();
        // The line's id is also used as the other party's user id for booking, chat and the rating
        // page.
        otherUid = lineDetailBean.getId();
        bannerList.clear();
        List<String> imagelist = lineDetailBean.getCompany().getPhoto();
        // setList is called only when the company has at least one photo.
        if (imagelist != null && imagelist.size() > 0) {
            for (int i = 0; i < imagelist.size(); i++) {
                bannerList.add(new BannerBean(imagelist.get(i)));
            }
            myBannerView.setList(bannerList, ActivityUtils.getWidth());
        }
        updateUI(lineDetailBean);
    }

    @Override
    public void orderSucc(ResponseData responseData) {
        // Direct booking succeeded: the label changes, clicks are disabled and the background is
        // greyed, matching what updateUI does when book is 1.
        yuyue_tv.setText("已预约");
        yuyue_tv.setClickable(false);
        yuyue_tv.setBackgroundColor(getResources().getColor(R.color.text_gray2));
    }

    @Override
    public void collectSucc(ResponseData responseData) {
        ToastUtil.showToast(activity, "收藏成功");
        // The add response carries the new collection's id; it is stored so a later cancel can
        // send it.
        AddCollectionBean collectionBean = (AddCollectionBean) responseData.getData();
        lineDetailBean.setCollection(1);
        lineDetailBean.setCollectionid(collectionBean.getId());
        // The flag was set to 1 just above, so the filled collection icon is shown.
        if (lineDetailBean.getCollection() == 1) {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucanged);
        } else {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucang);
        }
    }

    @Override
    public void coolectCancelSucc(ResponseData responseData) {
        ToastUtil.showToast(activity, "取消收藏成功");
        // Resetting the flag to 0 makes the next top-bar tap send an add request again; the
        // outline icon is then shown.
        lineDetailBean.setCollection(0);
        if (lineDetailBean.getCollection() == 1) {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucanged);
        } else {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucang);
        }
    }

    /**
     * 更新UI
     *
     * @param lineDetailBean
     */
    private void updateUI(LineDetailBean lineDetailBean) {


        // Compares the line id as text with the current uid; for example id 42 becomes "42" and
        // matches a uid of "42". A match means the viewer owns this line, so booking and
        // navigation are hidden.
        if ((lineDetailBean.getId() + "").equals(getUID())) {
            //如果是自己
            yuyue_tv.setVisibility(View.GONE);
            iamgeDaoHang.setVisibility(View.GONE);
        }


        if (lineDetailBean.getCollection() == 1) {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucanged);
        } else {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucang);
        }

        // Only book == 1 changes the button; any other value leaves it as it was.
        if (lineDetailBean.getBook() == 1) {
            yuyue_tv.setText("已预约");
            yuyue_tv.setClickable(false);
            yuyue_tv.setBackgroundColor(getResources().getColor(R.color.text_gray2));
        }
        // Null distance, company name and address are shown as empty text rather than passed to
        // setText.
        detail_distance_tv.setText(lineDetailBean.getDistance() == null ? "" : lineDetailBean.getDistance());
        detail_company_name_tv.setText(lineDetailBean.getCompany().getName() == null ? "" : lineDetailBean.getCompany().getName());
        detail_address_tv.setText(lineDetailBean.getCompany().getAddress() == null ? "" : lineDetailBean.getCompany().getAddress());

        // Each road becomes "start-end" with commas removed, and roads are separated by newlines;
        // for example start "A,B" and end "C,D" give "AB-CD". With no authentication or no roads
        // the previous text is left unchanged.
        if (lineDetailBean.getAuthentication() != null && lineDetailBean.getAuthentication().getRoad() != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < lineDetailBean.getAuthentication().getRoad().size(); i++) {
                sb.append(lineDetailBean.getAuthentication().getRoad().get(i).getStartPlace().replace(",", "")).append("-").append(lineDetailBean.getAuthentication().getRoad().get(i).getEndPlace().replace(",", ""));
                if (i != lineDetailBean.getAuthentication().getRoad().size() - 1) {
                    sb.append("\n");
                }
            }

            detail_route_line_tv.setText(sb.toString());
        }
        // The default head image is used while loading and when the URL fails.
        Glide.with(this).load(lineDetailBean.getHeader()).error(R.mipmap.head).placeholder(R.mipmap.head).into(detail_header_iv);
        // Name order: real name if it is non-empty, else the account name, else empty text when
        // there is no authentication.
        if (lineDetailBean.getAuthentication() == null) {
            detail_username_tv.setText("");
        } else if (!TextUtils.isEmpty(lineDetailBean.getAuthentication().getRealname())) {
            detail_username_tv.setText(lineDetailBean.getAuthentication().getRealname());
        } else {
            detail_username_tv.setText(lineDetailBean.getAuthentication().getName());
        }
        // Joined with "" so setText receives text, not a number it could treat as a resource id.
        detail_exchange_num_tv.setText(lineDetailBean.getOrder() + "");
        ratingBar.setRating(lineDetailBean.getStar());


        latitude = lineDetailBean.getCompany().getLatitude();
        longitude = lineDetailBean.getCompany().getLongitude();


        // Only the first comment is shown; the section and the show-more row are hidden when there
        // are no comments.
        if (lineDetailBean.getComment() != null && lineDetailBean.getComment().size() > 0) {
            showMore_ll.setVisibility(View.VISIBLE);
            comment_ll.setVisibility(View.VISIBLE);
            Glide.with(this).load(lineDetailBean.getComment().get(0).getHeader()).error(R.mipmap.head).placeholder(R.mipmap.head).into(comment_header_iv);
            comment_ratebar.setRating(lineDetailBean.getComment().get(0).getStar());
            comment_role_tv.setText(StringUtils.getRoleName(lineDetailBean.getComment().get(0).getType()));
            Drawable drawable = getRoleIcon(lineDetailBean.getComment().get(0).getType());
            comment_role_tv.setCompoundDrawables(drawable, null, null, null);
            comment_time_tv.setText(lineDetailBean.getComment().get(0).getCreate_time());
            comment_tv.setText(lineDetailBean.getComment().get(0).getContent());
            comment_username.setText(lineDetailBean.getComment().get(0).getName());
        } else {
            comment_ll.setVisibility(View.GONE);
            showMore_ll.setVisibility(View.GONE);
        }

    }


    /**
     * 高德地图导航
     */

    private AMapLocation StartLocation;
    private LatLng latlng;

    /**
     * A new search object is created on each navigation tap.
     */
    private GeocodeSearch geocodeSearch;
    private String longitude;
    private String latitude;

    private AMapLocationClient mLocationClient;

    /**
     * Start and end points handed to NativeDialog; the same two objects are reused and overwritten
     * on each successful geocode.
     */
    private Location Startstade;
    private Location endstade;

    /*
      * 开启定位(高德地图)
      */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        // High-accuracy mode with a single fix; after the first result the client does not keep
        // updating StartLocation.
        AMapLocationClientOption option = new AMapLocationClientOption();

        //设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true); //只获取一次

        mLocationClient.setLocationOption(option);
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Closes any open progress dialog, including one opened by a navigation tap that
                // is waiting on the geocoder.
                closeProgressDialog();
                // Only a result with error code 0 is stored; on failure the previous value,
                // usually null, stays.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    StartLocation = aMapLocation;
                }
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 导航
     */

    @OnClick({R.id.line_detail_daohang_iv, R.id.ll_daohang_iv})
    public void GoMapNavigation() {
        // Ignored until the detail has loaded; the progress dialog opened here is closed by the
        // geocode callback.
        if (lineDetailBean == null) return;
        showProgressDialog("");
        // Navigates by the company's address string rather than the stored latitude and longitude
        // fields.
        geocodeSearch(lineDetailBean.getCompany().getAddress());
    }


    /***
     * 输入地址获取经纬度等信息
     * @param city
     */
    public void geocodeSearch(String city) {
        // A null input or the string 全国 is replaced by 北京, so the query is never empty.
        if (city == null || city.equals("全国")) {
            city = "北京";
        }

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                closeProgressDialog();
                // Only result code 1000 is handled; any other code just closes the dialog without
                // a message.
                if (i == 1000) {
                    // 起点需要已定位成功
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0
                            && StartLocation != null) {
                        // Only the first geocode match is used as the destination.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        LatLonPoint latLongPoint = address.getLatLonPoint();

                        double Lat = latLongPoint.getLatitude();
                        double Lon = latLongPoint.getLongitude();
                        LatLng latlng = new LatLng(Lat, Lon);

                        // The start point takes the device fix's coordinates and address; the end
                        // point gets coordinates only.
                        Startstade.setLat(StartLocation.getLatitude());
                        Startstade.setLng(StartLocation.getLongitude());
                        Startstade.setAddress(StartLocation.getAddress());

                        endstade.setLat(latlng.latitude);
                        endstade.setLng(latlng.longitude);

                        NativeDialog msgDialog = new NativeDialog(activity, Startstade, endstade);
                        msgDialog.show();
                    } else {
                        ToastUtil.showToast(activity, "导航失败");
                    }
                }
            }
        });

        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(city, city);
        //异步查询
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    protected void onDestroy() {
        // The location client is created in initView, so it exists once the screen has been set
        // up; it is released before the base class tears down.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
