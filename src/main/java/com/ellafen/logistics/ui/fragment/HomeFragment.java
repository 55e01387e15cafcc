/*
 * Runs the home screen. It binds the views and starts a one-shot location fix that saves the city
 * and coordinates in shared preferences. It asks the IHomeImpl presenter for notices, banners and
 * a paged recommendation list, and the presenter answers through the IHomeView callbacks, which
 * fill the banner, the headline ticker and the recommendation adapter and stop the refresh
 * spinners. lazyLoad makes the first request at page 1, a pull-down reloads notices and banners,
 * and a pull-up fetches the next page. Tap handlers open other screens or a warning, and visitors
 * are sent to login for search, car sources and scanning.
 */
package com.ellafen.logistics.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.HomeRecommendAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.NoticeBean;
import com.ellafen.logistics.bean.RecommendBean;
import com.ellafen.logistics.bean.RecommendListBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeImpl;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.QueryActivity;
import com.ellafen.logistics.ui.activity.SystemMsgDetailActivity;
import com.ellafen.logistics.ui.activity.driver.CarSourceListActivity;
import com.ellafen.logistics.ui.activity.homesearch.HomeSearchActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineListActivity;
import com.ellafen.logistics.ui.activity.location.HomeLocationActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.SPUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.widget.MybannerView.MyBannerView;
import com.ellafen.logistics.widget.TaoBaoHeadLineView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own banner click listener, recommendation item listener and presenter view, so the
 * presenter and the adapter call straight back into this fragment.
 */
public class HomeFragment extends BaseFragment implements MyBannerView.OnBannerItemClickListener, HomeRecommendAdapter.onItenmClickListener ,IHomeContract.IHomeView {
    @BindView(R.id.home_bannerView)
    MyBannerView myBannerView;
    @BindView(R.id.home_scrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.home_topbar)
    LinearLayout homeTopBar;
    @BindView(R.id.home_tuijian_ry)
    RecyclerView MyrecyView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.home_username)
    TextView homeUsername;
    @BindView(R.id.home_search)
    TextView home_search;
    @BindView(R.id.fragment_taobao_headline_headline)
    TaoBaoHeadLineView taobaoHeadline;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private List<BannerBean> bannerList ;
    private List<RecommendBean> recommendList;
    /**
     * Holds recommendation rows across pages. The whole list is handed to the adapter on each
     * reply, and it is cleared only when a reply arrives while page is 1.
     */
    private List<RecommendListBean> recommendItems = new ArrayList<>();
    private HomeRecommendAdapter recommendAdapter;
    /**
     * A 1-based page number sent with each recommendation request. lazyLoad resets it to 1, and
     * each load-more raises it by one before the request goes out.
     */
    private int page = 1;
    private IHomeImpl iHome;
    @OnClick(R.id.ll_search)
    public void clickSearch() {
        // Visitors are sent to login instead of the search screen.
        if(getRole() == BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else{
            //搜索
            ActivityUtils.startActivity(HomeSearchActivity.class);
        }

    }

    @Override
    protected void initView() {
        // The presenter is built around this view and must exist before lazyLoad or a refresh
        // calls getNoticeAndBanner or getRecommend.
        iHome = new IHomeImpl(this);
        bannerList = new ArrayList<>();
        recommendList = new ArrayList<>();
        recommendAdapter = new HomeRecommendAdapter(getActivity());
        myBannerView.setOnBannerItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        MyrecyView.setLayoutManager(manager);
        MyrecyView.setHasFixedSize(true);
        MyrecyView.setAdapter(recommendAdapter);
        recommendAdapter.setItemClickListener(this);
        //定位
        startLocation();

        taobaoHeadline.setHeadlineClickListener(new TaoBaoHeadLineView.HeadlineClickListener() {
            @Override
            public void onHeadlineClick(NoticeBean bean) {
                Bundle bundle = new Bundle();
                // Passes the notice id under the key "id" to the detail screen.
                bundle.putInt("id",bean.getId());
                ActivityUtils.startActivity(SystemMsgDetailActivity.class, bundle);
            }

            @Override
            public void onMoreClick() {
                Toast.makeText(getContext(),"更多",Toast.LENGTH_LONG).show();
            }
        });

        myScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The top bar is transparent while scrollY is 100 or less and takes the primary
                // colour past 300. Between 101 and 300 it keeps its last colour, so scrolling up
                // from 400 to 200 keeps the primary colour until the offset falls to 100.
                if (myScrollView.getScrollY() <= 100) {
                    homeTopBar.setBackgroundResource(R.color.transparent);
                } else if (myScrollView.getScrollY() > 300) {
                    homeTopBar.setBackgroundResource(R.color.colorPrimary);
                }
            }
        });
        // Applies the same thresholds on touch. Returning false leaves the event for the scroll
        // view to handle as usual.
        myScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (myScrollView.getScrollY() <= 100) {
                    homeTopBar.setBackgroundResource(R.color.transparent);
                } else if (myScrollView.getScrollY() > 300) {
                    homeTopBar.setBackgroundResource(R.color.colorPrimary);
                }
                return false;
            }
        });
        // Posted to the view's queue so the jump to the top happens after the content has been
        // laid out.
        myScrollView.post(new Runnable() {
            @Override
            public void run() {
                myScrollView.fullScroll(View.FOCUS_UP);
            }
        });
        // Starts transparent to match the scrolled-to-top position set just above.
        homeTopBar.setBackgroundResource(R.color.transparent);
        //不支持嵌套滑动
        MyrecyView.setNestedScrollingEnabled(false);
        // Shows a name derived from the current role.
        homeUsername.setText(StringParamUtils.getRoleName(getRole()));
        if (getRole() == BaseFragment.RoleType.DRIVER) {

        }
        if (getRole() == BaseFragment.RoleType.LINE) {

        }
        if (getRole() == BaseFragment.RoleType.COMPANY) {

        }

        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down reloads only notices and banners; the recommendation list and page
                // stay as they are.
                getNoticeAndBanner();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more requests the next page, and the result is appended to the list.
                page++;
                getRecommend();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
        // First load: notices and banners, then recommendations. page is reset before getRecommend
        // so the reply clears the old rows instead of appending to them.
        getNoticeAndBanner();
        page = 1;
        getRecommend();
    }

    /**
     * 获取轮播图和消息通知
     */
    private void getNoticeAndBanner() {

        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", 1);
        // The notice query always sends type 1 together with the current user's uid.
        requestBean.addParams("uid", getUID());
        iHome.getNoticeList(requestBean,false);

        iHome.getBannerList(false);
    }

    /**
     * 轮播图点击回调
     *
     * @param position 位置
     */
    @Override
    public void onClick(int position) {
    }

    /**
     * 获取推荐列表
     */
    private void getRecommend() {
        //根据位置查询
        RequestBean requestBean = new RequestBean();
        //页数
        requestBean.addParams("page", page);
        // The coordinates come from preferences written by the location callback. On the first
        // load the fix may not have arrived, so both can be empty and the request then carries
        // only the page.
        String lat = (String) SPUtils.get(mActivity, "lat", "");
        String lon = (String) SPUtils.get(mActivity, "lon", "");
        // lat and lon are sent only as a pair; if either one is missing, neither is sent.
        if (!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
            requestBean.addParams("lat",lat);
            requestBean.addParams("lon",lon);
        }

        iHome.getRecommendList(requestBean,false);

    }

    /**
     * 干线列表
     */
    @OnClick(R.id.home_ganxian)
    public void ganxianOnclick() {

        Bundle bundle = new Bundle();
        // address is the city from the last successful fix and stays null until one arrives.
        bundle.putString("address",address);
        ActivityUtils.startActivity(LineListActivity.class, bundle);
    }

    /**
     * 货源
     */
    @OnClick(R.id.home_huoyuan)
    public void home_huoyuanOnclick() {
        showWarnAuth("很抱歉，该版块正在筹建中，\n敬请期待");
    }

    /**
     * 车源
     */
    @OnClick(R.id.home_cheyuan)
    public void cheyuanOnclick() {

        // Drivers and companies get a permission warning, visitors go to login, and any other role
        // opens the car-source list with the current city.
        if(getRole() == BaseFragment.RoleType.DRIVER || getRole() == BaseFragment.RoleType.COMPANY ){
            //显示权限不够
            showWarnAuth("很抱歉，您没有权限查看此版块！");
        }else{
            if (getRole() == BaseFragment.RoleType.VISITORS) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                //车源列表
                Bundle bundle = new Bundle();
                bundle.putString("address",address);
                ActivityUtils.startActivity(CarSourceListActivity.class, bundle);
            }
        }


    }

    /**
     * 更多
     */
    @OnClick(R.id.home_more)
    public void moreOnClick() {
        showWarnAuth("很抱歉，该版块正在筹建中，\n敬请期待");
    }

    /**
     * 保险
     */
    @OnClick(R.id.home_baoxian)
    public void baoxianOnclick() {

        showWarnAuth("很抱歉，该版块正在筹建中，\n敬请期待");
    }

    /**
     * 企业
     */
    @OnClick(R.id.home_qiye)
    public void qiyeOnclick() {

        showWarnAuth("很抱歉，该版块正在筹建中，\n敬请期待");
    }

    /**
     * 查询
     */
    @OnClick(R.id.home_chaxun)
    public void chaxunOnclick() {
        ActivityUtils.startActivity(QueryActivity.class);
    }

    /**
     * 定位
     */
    @OnClick(R.id.home_dingwei)
    public void dingweiOnclick() {
        ActivityUtils.startActivity(HomeLocationActivity.class);
    }

    /**
     * 论坛
     */
    @OnClick(R.id.home_luntan)
    public void luntanOnclick() {

       showWarnAuth("很抱歉，该版块正在筹建中，\n敬请期待");
    }

    /**
     * 积分
     */
    @OnClick(R.id.home_jifen)
    public void jifenOnclick() {

        showWarnAuth("很抱歉，该版块正在筹建中，\n敬请期待");
    }


    /**
     * 扫描按钮点击
     */
    @OnClick(R.id.home_zxing)
    public void scanning() {
        if (getRole() == BaseFragment.RoleType.VISITORS) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            // The host must be MainActivity for this cast to succeed; the activity then runs its
            // permission step for scanning.
            MainActivity activity = (MainActivity) getActivity();
            activity.initPermission();
        }

    }

    /**
     * 推荐列表点击
     */
    @Override
    public void itemClick(int position) {

        // The adapter maps the clicked row to its line id, and that id is passed to the line
        // detail screen.
        int  id = recommendAdapter.getId(position);

        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        ActivityUtils.startActivity(LineDetailActivity.class, bundle);
    }

    @Override
    public void setPresenter(IHomeContract.IHomePresenter presenter) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    /**
     * Ends both the refresh and the load-more animation, whichever request has finished.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void getBannerListSuccess(ResponseData<List<BannerBean>> responseData) {
        refreshLayout.finishRefreshing();
        // The banner gets the list and a width from ActivityUtils for laying out its items.
        myBannerView.setList(responseData.getData(), ActivityUtils.getWidth());
    }

    @Override
    public void getNoticeSuccess(ResponseData<List<NoticeBean>> responseData) {
        refreshLayout.finishRefreshing();
        // A null or empty notice list hides the ticker with INVISIBLE, which keeps its space in
        // the layout.
        if (responseData.getData() != null && responseData.getData().size() > 0){
            taobaoHeadline.setVisibility(View.VISIBLE);
            taobaoHeadline.setData(responseData.getData());
        }else{
            taobaoHeadline.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void getRecommendListSuccess(ResponseData<List<RecommendListBean>> responseData) {
        // The load-more spinner stops before the null check, so an empty reply does not leave it
        // running.
        refreshLayout.finishLoadmore();
        if (responseData == null || responseData.getData() == null) {
            return;
        }
        // Page 1 means a fresh load, so earlier rows are dropped. For example, after pages 1 and 2
        // have given 20 rows, lazyLoad resets page to 1 and the next reply replaces those rows
        // instead of making 30.
        if (page == 1) {
            recommendItems.clear();
        }
        recommendItems.addAll(responseData.getData());
        // The same list object is handed over each time, and the adapter is then told that
        // everything changed.
        recommendAdapter.setmList(recommendItems);
        recommendAdapter.notifyDataSetChanged();

    }
    Unbinder unbinder;
    /**
     * The city name from the last successful location fix; it is read by the line-list and
     * car-source handlers.
     */
    private String address;
    private AMapLocation location; //定位类


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates the layout, then ButterKnife binds the fields and click handlers
        // to it. The Unbinder is kept so onDestroyView can release them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder= ButterKnife.bind(this,rootView);
        return rootView;
    }

    private void startLocation(){
        //初始化client
        AMapLocationClient mLocationClient = new AMapLocationClient(mActivity);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位参数
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 高精度定位模式
        // One-shot mode reports a single fix, so the coordinates are refreshed only when initView
        // runs again.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        // 设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // Error code 0 means success. The city is then saved under loc and locparam,
                    // and the coordinates are saved as strings under lat and lon for getRecommend.
                    // On failure only loc is set to a fixed city, and lat and lon keep any earlier
                    // values.
                    if (aMapLocation.getErrorCode() == 0) {
                        location = aMapLocation;
                        address = location.getCity();  //获取城市名称
                        SPUtils.put(mActivity, "loc", address);
                        SPUtils.put(mActivity, "locparam", address);
                        LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
                        SPUtils.put(mActivity, "lat", start.latitude + "");
                        SPUtils.put(mActivity, "lon", start.longitude + "");
                    } else {
                        //获取定位失败
                        SPUtils.put(mActivity, "loc", "上海");
                    }
                }
            }
        });
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies still on their way would reach the views unbind clears; initView makes a new
        // presenter when the view comes back.
        iHome.unsubscribe();
        // After this the view fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }
}
