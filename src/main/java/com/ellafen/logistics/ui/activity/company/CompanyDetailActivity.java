/*
 * Shows one company's detail screen. It fetches the company by the "id" extra and the user's uid
 * through a presenter, and pull-to-refresh repeats the same request. Results come back through the
 * contract callbacks, which store the bean, fill the header, banner, rating and first comment, and
 * record the collection state that the collect button later toggles. Navigation joins two
 * asynchronous steps: a single location fix taken when the screen opens gives the start point, and
 * a geocode search of the company address gives the end point before a navigation dialog opens.
 * Call, message and share actions all need the detail data to have loaded first, and calling and
 * messaging also require isAuth.
 */
package com.ellafen.logistics.ui.activity.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.CompanyDetailBean;
import com.ellafen.logistics.bean.Location;
import com.ellafen.logistics.contract.CompanyDetailContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.dialog.NativeDialog;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CompanyDetailImpl;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.MybannerView.MyBannerView;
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

/**
 * description：公司详情页面
 */
public class CompanyDetailActivity extends BaseActivity implements MyBannerView.OnBannerItemClickListener, CompanyDetailContract.CompanyDetailView {

    @BindView(R.id.home_username)
    ImageView homeUsername;
    @BindView(R.id.company_detail_daohang_iv)
    ImageView companyDetailDaohangIv;
    @BindView(R.id.image_Comment_Header)
    ImageView imageCommentHeader;
    @BindView(R.id.company_detail_pinglun_rating)
    SimpleRatingBar companyCommentRating;
    @BindView(R.id.company_detail_rating)
    SimpleRatingBar companyRating;
    @BindView(R.id.image_comment_role)
    ImageView imageRole;
    @BindView(R.id.image_header)
    ImageView imageHeader;
    @BindView(R.id.image_phone)
    ImageView imagePhone;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.line_detail_share)
    ImageButton lineDetailShare;
    @BindView(R.id.line_detail_collection)
    ImageButton ibCollection;
    @BindView(R.id.line_detail_weizhi_iv)
    ImageView lineDetailWeizhiIv;
    @BindView(R.id.ll_infoM)
    LinearLayout llInfoM;
    @BindView(R.id.line_detail_topbar)
    RelativeLayout lineDetailTopbar;
    @BindView(R.id.company_detail_bannerView)
    MyBannerView myBannerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.company_detail_company_name_tv)
    TextView tvCompanyName;
    @BindView(R.id.company_detail_address_tv)
    TextView tvAddress;
    @BindView(R.id.ll_comment1)
    LinearLayout llComment1;
    @BindView(R.id.ll_comment2)
    View llComment2;
    @BindView(R.id.ll_comment3)
    LinearLayout llComment3;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_discus)
    TextView tvDiscus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_role)
    TextView tvRole;

    /**
     * Rebuilt before each request, so a detail, add or cancel request never carries parameters
     * left from another one.
     */
    private RequestBean requestBean;
    private AMapLocationClient mLocationClient;//开启定位
    private GeocodeSearch geocodeSearch;
    /**
     * Last successful fix from the one-shot location request. It stays null until one arrives, and
     * while it is null a navigation attempt ends in a failure toast.
     */
    private AMapLocation StartLocation;
    CompanyDetailBean companyDetailBean;

    /**
     * Start and end points are reused across navigation attempts. Each successful geocode
     * overwrites their coordinates before they are handed to the dialog.
     */
    private Location Startstade;
    private Location endstade;

    /**
     * Company id from the launching intent, reused by the refresh request and as the fid of an
     * add-collection request.
     */
    private int id;
    /**
     * Collection flag from the server, where 0 means not collected and 1 means collected. The
     * collect button and its icon act only on these two values, so any other value makes a tap do
     * nothing.
     */
    private int collectId;
    private List<BannerBean> bannerBeanList;
    private AddCollectionBean collectionBean;
    /**
     * Server id of the collection record, which a cancel request sends. It comes from the detail
     * response and is replaced by the id returned when a collection is added.
     */
    private String collectionId;
    private CompanyDetailImpl companyDetailImpl;
    /**
     * Mobile number from the last detail response. The call button does nothing while it is null
     * or empty.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers of this activity to its views.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void initView() {
        // The presenter gets this activity as its view, so its results arrive through the
        // callbacks further down.
        companyDetailImpl = new CompanyDetailImpl(this);
        bannerBeanList = new ArrayList<>();
        initSwipe(refreshLayout);
        // The caller must supply extras holding an int "id". If that key is missing, the id reads
        // as 0.
        Bundle bundle = getIntent().getExtras();
        requestBean = new RequestBean();
        id = bundle.getInt("id");
        requestBean.addParams("id", id);
        requestBean.addParams("uid", getUID());
        companyDetailImpl.getCompanyDetail(requestBean);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh sends the same detail request again on a fresh RequestBean, while
        // load-more stays switched off.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestBean = new RequestBean();
                requestBean.addParams("id", id);
                requestBean.addParams("uid", getUID());
                companyDetailImpl.getCompanyDetail(requestBean);
            }
        });
        // Created once here, so the geocode callback only updates their fields.
        Startstade = new Location();
        endstade = new Location();
        // 初始化定位
        initLocation();
        // Users with the LINE role do not see the ll_infoM block, and every other role does.
        if (getRole() == BaseFragment.RoleType.LINE) {
            llInfoM.setVisibility(View.GONE);
        } else {
            llInfoM.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收藏公司
     */
    @OnClick(R.id.line_detail_collection)
    public void goCollection() {
        // Collect taps are ignored until the detail has loaded, because the current collection
        // state comes from it.
        if (companyDetailBean != null) {
            // Not collected yet: add a collection for this company. addCollectionSucc then sets
            // the flag to 1 and stores the new record id.
            if (collectId == 0) {
                requestBean = new RequestBean();
                requestBean.addParams("fid", id);
                requestBean.addParams("uid", getUID());
                requestBean.addParams("type", 4);
                companyDetailImpl.addCollection(requestBean);
            } else if (collectId == 1) {
                requestBean = new RequestBean();
                requestBean.addParams("id", collectionId);
                companyDetailImpl.cancelCollect(requestBean);
            }
        }
    }

    /**
     * 分享公司
     */
    @OnClick(R.id.line_detail_share)
    public void goshare() {
        if (companyDetailBean != null) {
            // The share link carries the viewer's uid and the loaded company's id as query
            // parameters. For example, uid 7 and id 12 append ?uid=7&id=12 to
            // BaseUrl.SHARECOMPANY.
            share(lineDetailShare, BaseUrl.SHARECOMPANY + "?uid=" + getUID() + "&id=" + companyDetailBean.getId());
        }
    }

    @OnClick(R.id.iv_sms)
    public void gotosms() {
        // Unauthenticated users get the auth dialog instead. Authenticated users can message only
        // once the company's authentication block has loaded.
        if (isAuth()) {
            if (companyDetailBean == null || companyDetailBean.getAuthentication() == null) return;
            sendMessage(companyDetailBean.getAuthentication().getUid(), companyDetailBean.getAuthentication().getName(), companyDetailBean.getAuthentication().getHeader());
        } else {
            showAuthDialog();
        }
    }

    @OnClick(R.id.image_phone)
    public void call() {
        if (isAuth()) {
            // The dialog opens only when a phone number was received, and callPhone runs only
            // after the user confirms.
            if (!TextUtils.isEmpty(phone)) {
                showCallDialog(phone, new ComfirmDialog.DialogListener() {
                    @Override
                    public void comfirm() {
                        callPhone(phone);
                    }
                });
            }
        } else {
            showAuthDialog();
        }

    }

    /**
     * 只获取一次定位
     */
    private void initLocation() {
        // One high-accuracy fix is requested when the screen opens. The listener keeps only a
        // successful fix, so a null or failed one leaves the earlier start point unchanged.
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 获取一次定位结果
        mLocationOption.setOnceLocation(true);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Closes any progress dialog shown meanwhile, whether or not the fix succeeded.
                closeProgressDialog();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    StartLocation = aMapLocation;
                }
            }
        });
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 导航
     */
    @OnClick({R.id.company_detail_daohang_iv, R.id.company_detail_address_tv})
    public void GoMapNavigation() {
        // The company address lives in the authentication block, so navigation needs that block to
        // have loaded.
        if (companyDetailBean == null || companyDetailBean.getAuthentication() == null) return;
        // The progress dialog stays open until the geocode callback closes it.
        showProgressDialog("");
        geocodeSearch(companyDetailBean.getAuthentication().getAddress());
    }


    public void geocodeSearch(String location) {
        // A missing address, or the value 全国, is replaced with 北京 so the search always has a
        // concrete place to look up.
        if (location == null || location.equals("全国")) {
            location = "北京";
        }
        // Each tap makes a new search object and listener. Only the forward geocode callback does
        // any work.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                closeProgressDialog();
                // Only rCode 1000 goes on. Any other code closes the dialog without a message.
                if (rCode == 1000) {
                    // Needs at least one geocoded address and a stored location fix. If either is
                    // missing, a failure toast is shown.
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0 && StartLocation != null) {
                        // The first match is taken as the destination.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        LatLonPoint latLongPoint = address.getLatLonPoint();
                        double Lat = latLongPoint.getLatitude();
                        double Lon = latLongPoint.getLongitude();
                        LatLng latlng = new LatLng(Lat, Lon);
                        // The start point comes from the single successful fix taken in
                        // initLocation; without one, navigation fails with a toast.
                        Startstade.setLat(StartLocation.getLatitude());
                        Startstade.setLng(StartLocation.getLongitude());
                        Startstade.setAddress(StartLocation.getAddress());
                        endstade.setLat(latlng.latitude);
                        endstade.setLng(latlng.longitude);
                        // The start point also carries the fix's address, while the end point gets
                        // only coordinates.
                        NativeDialog msgDialog = new NativeDialog(activity, Startstade, endstade);
                        msgDialog.show();
                    } else {
                        ToastUtil.showToast(activity, "导航失败");
                    }
                }
            }
        });
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(location, location);
        // The result arrives later in onGeocodeSearched above, which closes the progress dialog
        // opened by GoMapNavigation.
        geocodeSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }

    @OnClick(R.id.line_detail_top_back)
    public void returnPre() {
        finish();
    }

    /**
     * Banner item taps are accepted but have no effect.
     */
    @Override
    public void onClick(int position) {

    }

    @Override
    public void setPresenter(CompanyDetailContract.CompanyDetailPresenter presenter) {

    }

    /**
     * Shows the presenter's error message and closes any progress dialog still open.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
        closeProgressDialog();
    }

    /**
     * Load failures of any type change nothing on screen.
     */
    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    public void getCompanyDetailSucc(ResponseData responseData) {
        // A missing response or missing data keeps the previous bean and screen unchanged.
        if (responseData == null || responseData.getData() == null) {
            return;
        }
        companyDetailBean = (CompanyDetailBean) responseData.getData();
        initData(companyDetailBean);
        // The collection state is read after the screen is filled. The icon is set only for 0 or
        // 1, so any other value keeps the current icon.
        collectId = companyDetailBean.getCollection();
        collectionId = companyDetailBean.getCollectionid();
        phone = companyDetailBean.getMobile();
        if (collectId == 0) {
            ibCollection.setImageResource(R.mipmap.shoucang);
        } else if (collectId == 1) {
            ibCollection.setImageResource(R.mipmap.shoucanged);
        }
    }

    @Override
    public void addCollectionSucc(ResponseData responseData) {
        // On an empty response the flag is not changed, so the next tap sends another add.
        if (responseData == null || responseData.getData() == null) {
            return;
        }
        collectId = 1;
        collectionBean = (AddCollectionBean) responseData.getData();
        // This record id is what the next cancel request sends.
        collectionId = collectionBean.getId();
        ibCollection.setImageResource(R.mipmap.shoucanged);
        ToastUtil.showToast(activity, responseData.getMsg());
    }

    @Override
    public void cancelCollectSucc(ResponseData responseData) {
        // Cancel needs only a response object, not data. collectionId is left as it is until the
        // next add or refresh replaces it.
        if (responseData == null) {
            return;
        }
        collectId = 0;
        ibCollection.setImageResource(R.mipmap.shoucang);
        ToastUtil.showToast(activity, responseData.getMsg());
    }

    private void initData(final CompanyDetailBean companyDetailBean) {
        this.companyDetailBean = companyDetailBean;
        if (companyDetailBean != null) {
            if (companyDetailBean.getAuthentication() != null) {
                // Each text falls back to a placeholder text when its value is null or empty.
                if (!TextUtils.isEmpty(companyDetailBean.getAuthentication().getName())) {
                    tvName.setText(companyDetailBean.getAuthentication().getName());
                } else {
                    tvName.setText("暂无数据");
                }

                if (!TextUtils.isEmpty(companyDetailBean.getAuthentication().getCompany())) {
                    tvCompanyName.setText(companyDetailBean.getAuthentication().getCompany());
                } else {
                    tvCompanyName.setText("暂无数据");
                }

                if (!TextUtils.isEmpty(companyDetailBean.getAuthentication().getAddress())) {
                    tvAddress.setText(companyDetailBean.getAuthentication().getAddress());
                } else {
                    tvAddress.setText("暂无数据");
                }

                // Glide shows the default head image while loading and on error. With no URL, that
                // image is set directly.
                if (!TextUtils.isEmpty(companyDetailBean.getAuthentication().getHeader())) {
                    Glide.with(activity).load(companyDetailBean.getAuthentication().getHeader()).dontAnimate()
                            .error(R.mipmap.head).placeholder(R.mipmap.head).into(imageHeader);
                } else {
                    imageHeader.setImageResource(R.mipmap.head);
                }
            }

            // The banner is rebuilt only when photos exist. With none, the previous banner list
            // stays on screen.
            if (companyDetailBean.getCompany() != null && companyDetailBean.getCompany().getPhoto() != null
                    && companyDetailBean.getCompany().getPhoto().size() > 0) {
                // 刷新时重新填充轮播图，避免重复
                bannerBeanList.clear();
                int length = companyDetailBean.getCompany().getPhoto().size();
                for (int i = 0; i < length; i++) {
                    bannerBeanList.add(new BannerBean(companyDetailBean.getCompany().getPhoto().get(i)));
                }
                myBannerView.setList(bannerBeanList, ActivityUtils.getWidth());
            }
        }
        // Rating and order count come straight from the bean. The order count is turned into text
        // by string concatenation, so 35 becomes "35".
        companyRating.setRating(companyDetailBean.getStar());

        tvBusiness.setText("" + companyDetailBean.getOrder());
        // Only the first comment is shown. With no comments, the three comment views are hidden.
        if (companyDetailBean.getComment() != null && companyDetailBean.getComment().size() > 0) {
            llComment1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Tapping opens MyStarActivity for the commenter, passing their uid as
                    // otherUid along with their name.
                    bundle.putInt("otherUid", companyDetailBean.getComment().get(0).getUid());
                    bundle.putString("name", companyDetailBean.getComment().get(0).getName());
                    ActivityUtils.startActivity(MyStarActivity.class, bundle);
                }
            });
            llComment1.setVisibility(View.VISIBLE);
            llComment2.setVisibility(View.VISIBLE);
            llComment3.setVisibility(View.VISIBLE);
            // An empty header, name, content or date leaves that view as it already was.
            if (!TextUtils.isEmpty(companyDetailBean.getComment().get(0).getHeader())) {
                Glide.with(activity).load(companyDetailBean.getComment().get(0).getHeader()).dontAnimate()
                        .error(R.mipmap.head).placeholder(R.mipmap.head).into(imageCommentHeader);
            }

            if (!TextUtils.isEmpty(companyDetailBean.getComment().get(0).getName())) {
                tvCommentName.setText(companyDetailBean.getComment().get(0).getName());
            }
            if (!TextUtils.isEmpty(companyDetailBean.getComment().get(0).getContent())) {
                tvDiscus.setText(companyDetailBean.getComment().get(0).getContent());
            }

            if (!TextUtils.isEmpty(companyDetailBean.getComment().get(0).getCreate_time())) {
                tvDate.setText(companyDetailBean.getComment().get(0).getCreate_time() + "");
            }
            companyCommentRating.setRating(companyDetailBean.getComment().get(0).getStar());
            // Comment types 1 to 4 each set a role label and icon. Any other value leaves both
            // unchanged.
            int type = companyDetailBean.getComment().get(0).getType();
            if (type == 1) {
                tvRole.setText("个人");
                imageRole.setImageResource(R.drawable.icon_role_geren);
            } else if (type == 2) {
                tvRole.setText("司机");
                imageRole.setImageResource(R.drawable.icon_role_siji);
            } else if (type == 3) {
                tvRole.setText("干线");
                imageRole.setImageResource(R.drawable.icon_role_ganxian);
            } else if (type == 4) {
                tvRole.setText("企业");
                imageRole.setImageResource(R.drawable.icon_role_qiye);
            }
        } else {
            llComment1.setVisibility(View.GONE);
            llComment2.setVisibility(View.GONE);
            llComment3.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the location client created in initLocation before the activity is torn down.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
