/*
 * Shows one order's details and lets the user act on it. initView reads orderId from the intent
 * extras, builds the GetOrderDetailImpl presenter and loads the detail; pull-to-refresh and any
 * AdjustRefreshData event posted on EventBus reload it the same way. getOrderDetailSucc stores the
 * result in orderBean and draws it, choosing the visible action panel from the order status. The
 * click handlers read orderBean, ask for confirmation and send requests through the same
 * presenter. The success callbacks redraw the status label and panels locally, and
 * confirmOrderSucc tells its three actions apart by the type field set just before each request.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.contract.GetOrderDetailContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.AdjustRefreshData;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GetOrderDetailImpl;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of GetOrderDetailContract: the presenter created in initView reports
 * results back through the fail, progress and *Succ methods below.
 */
public class RoadDetailsActivity extends BaseActivity implements GetOrderDetailContract.GetOrderDetailView{
    @BindView(R.id.topBar_road_details)
    TopBar topBarRoadDetails;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_tras_price)
    TextView tvTrasPrice;
    @BindView(R.id.tv_departure)
    TextView tvStartAddress;
    @BindView(R.id.tv_destination)
    TextView tvEndAddress;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_goods_inf)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.image_head)
    ImageView iamgeHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_role)
    ImageView imageRole;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.car_item_rating)
    SimpleRatingBar simpleRatingBar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.btn_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_transport)
    LinearLayout llTransport;
    /**
     * Id of the order shown here, taken from the "orderId" extra and sent as "id" on every detail
     * load.
     */
    private int orderId;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_road)
    LinearLayout llRoad;
    @BindView(R.id.ll_adjust)
    LinearLayout llAdjust;
    @BindView(R.id.ll_canceling)
    LinearLayout llCanceling;
    @BindView(R.id.tv_adjust)
    TextView tvAdjust;
    @BindView(R.id.btn_phone)
    ImageView imagePhone;
    @BindView(R.id.btn_message)
    ImageView imageMessage;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.fl_button)
    FrameLayout flButton;
    /**
     * Presenter used for the detail load and for every order action (cancel, confirm, agree,
     * refuse, arrive).
     */
    private GetOrderDetailImpl getOrderDetailImpl;
    /**
     * Latest order detail from getOrderDetailSucc; it stays null until the first successful load,
     * and the click handlers read it for the order id, order number and counterpart user.
     */
    private PersonalOrderDetailBean orderBean;
    /**
     * Records which action was confirmed last so confirmOrderSucc can pick the matching state:
     * confirm stores 1, confirmArrive stores 2 and refuse stores 3.
     */
    private int type;

    /**
     * Counterpart name, avatar and uid, copied from orderBean in sendMessage just before the chat
     * call.
     */
    private String otherName;
    private String otherPic;
    private int otherUid;

    @Override
    public void initView() {
        // Title text reads "order details"; the left button only closes the screen.
        topBarRoadDetails.setTitle("订单详情");
        topBarRoadDetails.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered here and unregistered in onDestroy, so updataDetail can receive events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        getOrderDetailImpl=new GetOrderDetailImpl(this);

        try {
            // If the extras bundle is absent, the exception is swallowed and orderId keeps its
            // default 0, which the first load then sends as the order id.
            orderId=getIntent().getExtras().getInt("orderId");
        }catch (Exception e){
        }

        // The first load starts before the refresh layout is configured; the refresh listener
        // below reuses the same loadingData call.
        loadingData();
        initSwipe(refreshLayout);
        // Only pull-down refresh is used, because the screen shows a single order and has nothing
        // more to page in.
        refreshLayout.setEnableLoadmore(false);
         refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadingData();
            }
        });
    }

    private void loadingData(){
        // Each load is a fresh request carrying the current user's uid and the order id, so a
        // refresh always fetches the whole detail again.
        RequestBean requestBean=new RequestBean();
        requestBean.addParams("uid",getUID());
        requestBean.addParams("id",orderId);
        getOrderDetailImpl.getOrderDetail(requestBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_road_details;
    }

    /**
     * Left empty because the presenter is constructed directly in initView rather than injected.
     */
    @Override
    public void setPresenter(GetOrderDetailContract.GetOrderDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Shows the presenter's error text and dismisses any progress dialog left open by
        // showProgress.
        ToastUtil.showToast(activity,msg);
        closeProgressDialog();
    }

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
    public void getOrderDetailSucc(ResponseData responseData) {
        // Refreshing is finished before the response is checked, so the pull-down spinner stops
        // even when the data is empty.
        refreshLayout.finishRefreshing();
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(this, responseData.getMsg());
            }
            if(responseData.getData() != null){
                // The generic payload is cast to PersonalOrderDetailBean; every view below is
                // filled from this stored object.
                orderBean= (PersonalOrderDetailBean) responseData.getData();
                // Number, price, address, contact and phone are filled only when the order number
                // is non-empty; otherwise those views keep their previous text.
                if(!TextUtils.isEmpty(orderBean.getOrder_sn())){
                    tvOrderNumber.setText(orderBean.getOrder_sn());
                    if(!TextUtils.isEmpty(orderBean.getPrice())) {
                        tvTrasPrice.setText(orderBean.getPrice());
                    }
                    tvAddress.setText(orderBean.getAddress());
                    tvContacts.setText(orderBean.getContact());
                    tvPhone.setText(orderBean.getPhone());
                }
                if(!TextUtils.isEmpty(orderBean.getCTime())){
                    // The creation time is passed through DateUtils.getFormatByStringDate with the
                    // pattern yyyy-MM-dd HH:mm:ss.
                    tvOrderDate.setText(DateUtils.getFormatByStringDate(orderBean.getCTime(),"yyyy-MM-dd HH:mm:ss"));
                }
                // Status drives the label and panels: 0 not yet shipped, 1 in transit, 2
                // completed, 3 cancelling, 4 cancelled, 5 delivered; any other value leaves the
                // panels as they were.
                if(orderBean.getStatus() == 0){
                    tvState.setText("未运输");
                    tvState.setTextColor(UIUtils.getColor(R.color.red_1));

                    flButton.setVisibility(View.VISIBLE);
                    llTransport.setVisibility(View.VISIBLE);

                    // The confirm button is active (blue, clickable) only when the order has a
                    // price; with an empty price it turns grey and ignores taps.
                    if(!TextUtils.isEmpty(orderBean.getPrice())){
                        tvConfirm.setBackgroundResource(R.color.text_blue);
                        tvConfirm.setClickable(true);
                    }else {
                        tvConfirm.setBackgroundResource(R.color.black_10);
                        tvConfirm.setClickable(false);
                    }
                    llCancel.setVisibility(View.GONE);
                    llRoad.setVisibility(View.GONE);
                    llCanceling.setVisibility(View.GONE);
                    llAdjust.setVisibility(View.GONE);
                    rlPush.setVisibility(View.VISIBLE);
                }else if(orderBean.getStatus() == 1){
                    tvState.setText("在途中");
                    tvState.setTextColor(UIUtils.getColor(R.color.yellow_1));
                    flButton.setVisibility(View.VISIBLE);
                    llTransport.setVisibility(View.GONE);
                    llCancel.setVisibility(View.GONE);
                    llRoad.setVisibility(View.VISIBLE);
                    llCanceling.setVisibility(View.GONE);
                    llAdjust.setVisibility(View.GONE);
                    rlPush.setVisibility(View.VISIBLE);

                }else if(orderBean.getStatus() == 2){
                    tvState.setText("已完成");
                    tvState.setTextColor(UIUtils.getColor(R.color.text_blue));
                    flButton.setVisibility(View.VISIBLE);
                    llTransport.setVisibility(View.GONE);
                    llCancel.setVisibility(View.GONE);
                    llRoad.setVisibility(View.GONE);
                    llCanceling.setVisibility(View.GONE);
                    llAdjust.setVisibility(View.VISIBLE);
                    rlPush.setVisibility(View.GONE);
                    // Comment value 1 means already rated, shown greyed out; 2 means the user may
                    // still rate, shown blue; adjust() applies the same two values on click.
                    if(orderBean.getComment()==1){
                        tvAdjust.setText("已评价");
                        llAdjust.setBackgroundColor(getResources().getColor(R.color.black_10));
                    }else if(orderBean.getComment()==2){
                        tvAdjust.setText("评价对方");
                        llAdjust.setBackgroundColor(getResources().getColor(R.color.text_blue));
                    }
                }else if(orderBean.getStatus() == 3){
                    tvState.setText("取消中");
                    tvState.setTextColor(UIUtils.getColor(R.color.gray1));
                    flButton.setVisibility(View.VISIBLE);
                    // the side that requested the cancellation sees a different panel than the other side
                    if(getUID().equals(""+orderBean.getCancel_id())){
                        llRoad.setVisibility(View.GONE);
                        llTransport.setVisibility(View.GONE);
                        llCancel.setVisibility(View.VISIBLE);
                        llCanceling.setVisibility(View.GONE);
                        llAdjust.setVisibility(View.GONE);
                        rlPush.setVisibility(View.VISIBLE);
                    }else {
                        llRoad.setVisibility(View.GONE);
                        llTransport.setVisibility(View.GONE);
                        llCancel.setVisibility(View.GONE);
                        llCanceling.setVisibility(View.VISIBLE);
                        llAdjust.setVisibility(View.GONE);
                        rlPush.setVisibility(View.VISIBLE);
                    }
                }else if(orderBean.getStatus() == 4){
                    tvState.setText("已取消");
                    tvState.setTextColor(UIUtils.getColor(R.color.gray1));
                    flButton.setVisibility(View.GONE);
                    llRoad.setVisibility(View.GONE);
                    llTransport.setVisibility(View.GONE);
                    llCancel.setVisibility(View.GONE);
                    llCanceling.setVisibility(View.GONE);
                    llAdjust.setVisibility(View.GONE);
                    rlPush.setVisibility(View.GONE);
                }else if(orderBean.getStatus() == 5){
                    tvState.setText("已送达");
                    tvState.setTextColor(UIUtils.getColor(R.color.text_blue));
                    flButton.setVisibility(View.GONE);
                    llRoad.setVisibility(View.GONE);
                    llTransport.setVisibility(View.GONE);
                    llCancel.setVisibility(View.GONE);
                    llCanceling.setVisibility(View.GONE);
                    llAdjust.setVisibility(View.GONE);
                    rlPush.setVisibility(View.VISIBLE);
                }
                // Without a goods record the goods block, the address block and both separator
                // lines are hidden together.
                if(orderBean.getGoods()==null){
                    tvLine1.setVisibility(View.GONE);
                    tvLine2.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.GONE);
                    llGoodsInfo.setVisibility(View.GONE);

                }else {
                    tvLine1.setVisibility(View.VISIBLE);
                    tvLine2.setVisibility(View.VISIBLE);
                    rlAddress.setVisibility(View.VISIBLE);
                    llGoodsInfo.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(orderBean.getGoods().getTitle()))
                        tvGoodName.setText(orderBean.getGoods().getTitle());
                    // The start address falls back to the t_address field when start_address is
                    // empty, and the end address below falls back to x_address the same way.
                    if(!TextUtils.isEmpty(orderBean.getGoods().getStart_address())){
                        tvStartAddress.setText(orderBean.getGoods().getStart_address());
                    }else if(!TextUtils.isEmpty(orderBean.getGoods().getT_address())){
                        tvStartAddress.setText(orderBean.getGoods().getT_address());
                    }
                    if(!TextUtils.isEmpty(orderBean.getGoods().getEnd_address())){
                        tvEndAddress.setText(orderBean.getGoods().getEnd_address());
                    }else if(!TextUtils.isEmpty(orderBean.getGoods().getX_address())){
                        tvEndAddress.setText(orderBean.getGoods().getX_address());
                    }

                    // Full spec is type/weight/volume/length/model, e.g. type Steel, weight 10,
                    // volume 5, length 9.6 and model X give "Steel/10/5/9.6/X"; when any of these
                    // is missing but weight and volume exist, only "10/5" is shown.
                    if(!TextUtils.isEmpty(""+orderBean.getGoods().getGoods_weight()) && !TextUtils.isEmpty(orderBean.getGoods().getLength()) && !TextUtils.isEmpty(orderBean.getGoods().getGoods_type()) && !TextUtils.isEmpty(orderBean.getGoods().getGoods_volume()) && !TextUtils.isEmpty(orderBean.getGoods().getModel())){
                        tvSpec.setText(orderBean.getGoods().getGoods_type()+"/"+orderBean.getGoods().getGoods_weight()+"/"+orderBean.getGoods().getGoods_volume()+"/"+orderBean.getGoods().getLength()+"/"+orderBean.getGoods().getModel());
                    }else if(!TextUtils.isEmpty(orderBean.getGoods().getGoods_weight()) && !TextUtils.isEmpty(orderBean.getGoods().getGoods_volume()) ){
                        tvSpec.setText(orderBean.getGoods().getGoods_weight()+"/"+orderBean.getGoods().getGoods_volume());
                    }

                    if(!TextUtils.isEmpty(orderBean.getGoods().getPrice()))
                        tvOriginalPrice.setText(orderBean.getGoods().getPrice());

                    // An empty remark is displayed as "无" (none) rather than left blank.
                    if(!TextUtils.isEmpty(orderBean.getGoods().getRemark())){
                        tvRemark.setText(orderBean.getGoods().getRemark());
                    }else {
                        tvRemark.setText("无");
                    }
                }

                if(orderBean.getUserInfo()!=null){
                    // A LINE user looking at a COMPANY counterpart gets no phone or message
                    // buttons; every other role pairing shows both.
                    if(getRole()==BaseFragment.RoleType.LINE && orderBean.getUserInfo().getRole()==BaseFragment.RoleType.COMPANY) {
                        imagePhone.setVisibility(View.GONE);
                        imageMessage.setVisibility(View.GONE);
                    }else {
                        imagePhone.setVisibility(View.VISIBLE);
                        imageMessage.setVisibility(View.VISIBLE);
                    }

                    // The avatar is loaded only when a header URL exists; the head image is used
                    // as placeholder and on load error, and dontAnimate avoids a fade on refresh.
                    if(!TextUtils.isEmpty(orderBean.getUserInfo().getHeader())){
                        Glide.with(this).load(orderBean.getUserInfo().getHeader()).placeholder(R.mipmap.head)
                                .error(R.mipmap.head)
                                .dontAnimate()
                                .into(iamgeHeader);
                    }
                    // Role text and icon both come from StringParamUtils using the counterpart's
                    // role value.
                    tvRole.setText(StringParamUtils.getRoleName(orderBean.getUserInfo().getRole()));
                    imageRole.setImageResource(StringParamUtils.getRoleResId(orderBean.getUserInfo().getRole()));
                    // Trade count is appended to an empty string so setText receives text rather
                    // than an int resource id.
                    tvTrade.setText(orderBean.getUserInfo().getCount()+"");
                    simpleRatingBar.setRating(orderBean.getUserInfo().getStar());
                    if(orderBean.getUserInfo().getAuthentication()!=null){
                        // The display name is the real name when present, falling back to the
                        // authentication name.
                        if(TextUtils.isEmpty(orderBean.getUserInfo().getAuthentication().getRealname())){
                            tvName.setText( orderBean.getUserInfo().getAuthentication().getName());
                        }else {
                            tvName.setText(orderBean.getUserInfo().getAuthentication().getRealname());
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.rl_info)
    public void goInfo(){
        // Opens a profile screen by counterpart role: PERSONAL goes to MyStarActivity with
        // otherUid and name, LINE to LineDetailActivity and COMPANY to GoodsDetailActivity with
        // id; other roles do nothing.
        if(orderBean!=null && orderBean.getUserInfo()!=null && orderBean.getUserInfo().getAuthentication()!=null){
            if(orderBean.getUserInfo().getRole()==BaseFragment.RoleType.PERSONAL){
                Bundle bundle = new Bundle();
                bundle.putInt("otherUid", orderBean.getUserInfo().getAuthentication().getUidX());
                bundle.putString("name", orderBean.getUserInfo().getAuthentication().getName());
                ActivityUtils.startActivity(MyStarActivity.class,bundle);
            }else if(orderBean.getUserInfo().getRole()==BaseFragment.RoleType.LINE){
                Bundle bundle = new Bundle();
                bundle.putInt("id", orderBean.getUserInfo().getAuthentication().getUidX());
                ActivityUtils.startActivity(LineDetailActivity.class,bundle);
            }else if(orderBean.getUserInfo().getRole()==BaseFragment.RoleType.COMPANY){
                Bundle bundle = new Bundle();
                bundle.putInt("id", orderBean.getUserInfo().getAuthentication().getUidX());
                ActivityUtils.startActivity(GoodsDetailActivity.class,bundle);
            }
        }
    }

    @OnClick(R.id.btn_phone)
    public void call(){
        // The dialog shows the formatted number, but confirming dials the unformatted mobile
        // string.
        if(orderBean!=null && orderBean.getUserInfo()!=null && !TextUtils.isEmpty(orderBean.getUserInfo().getMobile())){
            showCallDialog(StringUtils.formatPhone(orderBean.getUserInfo().getMobile()),new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    callPhone(orderBean.getUserInfo().getMobile());
                }
            });
        }
    }

    @OnClick(R.id.btn_message)
    public void sendMessage(){
        // Chat opens only when the counterpart has an authentication record with a non-empty name.
        if(orderBean!=null && orderBean.getUserInfo()!=null && orderBean.getUserInfo().getAuthentication()!=null && !TextUtils.isEmpty(orderBean.getUserInfo().getAuthentication().getName())){
            otherUid=orderBean.getUserInfo().getAuthentication().getUidX();
            otherName=orderBean.getUserInfo().getAuthentication().getName();
            otherPic=orderBean.getUserInfo().getHeader();
            // Calls the three-argument sendMessage overload, which is not declared in this class.
            sendMessage(otherUid, otherName, otherPic);
        }
    }

    @OnClick(2131755668)
    public void cancel(){
        // After confirmation, sends the current uid and the loaded order id to cancelOrder; no
        // type is stored because cancelOrderSucc has a single outcome.
        showChooseDialog(this, "是否取消订单?", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                RequestBean bean=new RequestBean();
                bean.addParams("uid",getUID());
                bean.addParams("id",orderBean.getId());
                getOrderDetailImpl.cancelOrder(bean);
            }
        });
    }

    @OnClick(2131755669)
   public void confirm(){
        // Status 1 in the request matches the in-transit status used by getOrderDetailSucc; type
        // is set to 1 first so confirmOrderSucc shows the in-transit panels.
        showChooseDialog(this, "是否确认发货?", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                type=1;
                RequestBean bean=new RequestBean();
                bean.addParams("id",orderBean.getId());
                bean.addParams("status",1);
                getOrderDetailImpl.confirmOrder(bean);
            }
        });
    }


    @OnClick(2131755671)
    public void agree(){
        // Agreeing sends the order id and the current uid; agreeCancelOrderSucc then shows the
        // cancelled label.
        showChooseDialog(this, "是否同意取消订单?", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                RequestBean bean=new RequestBean();
                bean.addParams("id",orderBean.getId());
                bean.addParams("uid",getUID());
                getOrderDetailImpl.agreeCancelOrder(bean);
            }
        });
    }

    @OnClick(2131755670)
    public void refuse(){
        // Refusing stores type 3 before the request; in confirmOrderSucc that value restores the
        // not-yet-shipped label and panels.
        showChooseDialog(this, "是否拒绝取消订单？", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                type=3;
                RequestBean bean=new RequestBean();
                bean.addParams("id",orderBean.getId());
                bean.addParams("uid",getUID());
                getOrderDetailImpl.noCancelOrder(bean);
            }
        });
    }

    @OnClick(2131755344)
    public void confirmArrive(){
        // Status 5 in the request matches the delivered status; type 2 makes confirmOrderSucc show
        // the delivered label.
        showChooseDialog(this, "是否确认到达？", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                type=2;
                RequestBean bean=new RequestBean();
                bean.addParams("id",orderBean.getId());
                bean.addParams("status",5);
                getOrderDetailImpl.arriveOrder(bean);
            }
        });
    }

    @OnClick({R.id.ll_adjust})
   public void adjust(){
        if(orderBean!=null){
            // Rating is allowed only when comment is 2; it opens JudgeActivity with the
            // counterpart's user id and the order number, while comment 1 shows a toast saying the
            // order was already rated.
            if(orderBean.getComment()==2){
                Bundle bundle=new Bundle();
                bundle.putInt("id",orderBean.getUserInfo().getId());
                bundle.putString("ordersn",orderBean.getOrder_sn());
                ActivityUtils.startActivity(JudgeActivity.class,bundle);
            }else if(orderBean.getComment()==1){
                ToastUtil.showToast(this,"您已评论过，不能再评论！");
            }
        }
    }

    @OnClick(R.id.rl_push)
    public void push(){
        // Passes only the order number to SpecPushActivity.
        Bundle bundle=new Bundle();
        bundle.putString("ordersn",orderBean.getOrder_sn());
        ActivityUtils.startActivity(SpecPushActivity.class,bundle);
    }

    /**
     * Runs on the main thread, since loadingData and the callbacks it triggers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
   public void updataDetail(AdjustRefreshData refresh){
        loadingData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
            }
            tvState.setText("取消中");
            tvState.setTextColor(UIUtils.getColor(R.color.gray1));
            llRoad.setVisibility(View.GONE);
            llTransport.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
            llCanceling.setVisibility(View.GONE);
        }

    }

    @Override
    public void confirmOrderSucc(ResponseData responseData) {
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
            }
            // The same callback serves three actions, so the stored type decides the new state: 1
            // in transit, 2 delivered, 3 back to not yet shipped.
            if(type==1){
                tvState.setText("在途中");
                tvState.setTextColor(UIUtils.getColor(R.color.yellow_1));
                flButton.setVisibility(View.VISIBLE);
                llTransport.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                llRoad.setVisibility(View.VISIBLE);
                llAdjust.setVisibility(View.GONE);
                llCanceling.setVisibility(View.GONE);
                rlPush.setVisibility(View.VISIBLE);
            }else if(type==2){
                tvState.setText("已送达");
                tvState.setTextColor(UIUtils.getColor(R.color.text_blue));
                flButton.setVisibility(View.VISIBLE);
                llRoad.setVisibility(View.GONE);
                llTransport.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                llAdjust.setVisibility(View.GONE);
                llCanceling.setVisibility(View.GONE);
                rlPush.setVisibility(View.VISIBLE);
            }else if(type==3){
                tvState.setText("未运输");
                tvState.setTextColor(UIUtils.getColor(R.color.red_1));
                flButton.setVisibility(View.VISIBLE);
                llTransport.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.GONE);
                llRoad.setVisibility(View.GONE);
                llCanceling.setVisibility(View.GONE);
                llAdjust.setVisibility(View.GONE);
                rlPush.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void agreeCancelOrderSucc(ResponseData responseData) {
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
            }
            // Shows the cancelled label and hides the four action panels.
            tvState.setText("已取消");
            tvState.setTextColor(UIUtils.getColor(R.color.gray1));
            llRoad.setVisibility(View.GONE);
            llTransport.setVisibility(View.GONE);
            llCancel.setVisibility(View.GONE);
            llCanceling.setVisibility(View.GONE);
        }
    }

}
