/*
 * Shows one line order's details and switches the bottom action panel to match the order's status.
 * initView registers this screen on EventBus, sets up pull-to-refresh and the presenter, then
 * calls getDetail. The presenter answers through setOrderData, which stores the bean and runs
 * setDataUI; setDataUI fills the texts and derives the flags that initUI then uses to pick panels.
 * Each action (cancel, agree, reject, submit delivery info, confirm arrival) sends a RequestBean
 * to the presenter, and every success callback calls getDetail again, so the screen is always
 * rebuilt from a fresh server response rather than patched locally.
 */
package com.ellafen.logistics.ui.activity.line;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.AdjustRefreshData;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalOrderDetailImpl;
import com.ellafen.logistics.ui.activity.FindLocationActivity;
import com.ellafen.logistics.ui.activity.driver.JudgeActivity;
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

public class LineWholeOrderDetailActivity extends MyLineOrderBaseActivity implements IPersonalMyOrderModule.IPersonalOrderDetailView {


    @BindView(R.id.canceling_order_detail_ll)
    LinearLayout canceling_ll;
    @BindView(R.id.done_order_detail_ll)
    LinearLayout done_ll;
    @BindView(R.id.doing_order_detail_ll)
    LinearLayout doing_ll;
    @BindView(R.id.undoing_order_detail_ll)
    LinearLayout undoing_ll;

    @BindView(R.id.whole_order_number_tv)
    TextView order_numb_tv;
    @BindView(R.id.whole_order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.whole_order_state_tv)
    TextView order_state_tv;

    @BindView(R.id.whole_order_goodsname_tv)
    TextView order_goodsname_tv;
    @BindView(R.id.tv_start_station)
    TextView start_station_tv;
    @BindView(R.id.tv_end_station)
    TextView end_station_tv;
    @BindView(R.id.tv_car_type)
    TextView chanping_tv;
    @BindView(R.id.tv_yunfei)
    TextView yunfei_tv;
    @BindView(R.id.tv_info)
    TextView goods_remark_tv;
    @BindView(R.id.tv_notice)
    TextView notice_tv;

    @BindView(R.id.tv_username)
    TextView username_tv;
    @BindView(R.id.tv_carnum)
    TextView role_tv;
    @BindView(R.id.tv_trade_count)
    TextView trade_count_tv;
    @BindView(R.id.iv_head)
    ImageView head_iv;
    @BindView(R.id.srb_count)
    SimpleRatingBar srv_count_tv;



    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_person)
    EditText edPerson;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ll_infoM)
    LinearLayout llInfoM;



    @BindView(R.id.undoing_cancel_order_tv)
    TextView undoing_cancel_order_tv;
    @BindView(R.id.undoing_find_loc_tv)
    TextView undoing_find_loc_tv;
    @BindView(R.id.undoing_comfirm_send_goods_tv)
    TextView undoing_comfirm_send_goods_tv;

    @BindView(R.id.doing_find_loc_tv)
    TextView doing_find_loc_tv;
    @BindView(R.id.whole_order_detail_topbar)
    TopBar topBar;
    @BindView(R.id.tv_agreecancel)
    TextView tv_agreecancel;
    @BindView(R.id.tv_call_400)
    TextView tv_call_400;
    @BindView(R.id.done_pingjia_tv)
    TextView pingjia_tv;
    @BindView(R.id.doing_comfirm_arrive_tv)
    TextView doing_comfirm_arrive_tv;

    @BindView(R.id.iv_sms)
    ImageView sms_iv;
    @BindView(R.id.iv_phone)
    ImageView phone_iv;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.whole_order_detail_goods_detail_rl)
    RelativeLayout goods_detail_rl;

    @BindView(R.id.fl_bottom_btn)
    FrameLayout flBottomBtn;


    /**
     * Last loaded order detail, shared by every handler; it stays null until setOrderData receives
     * non-null data, which is why the click handlers check it first.
     */
    private PersonalOrderDetailBean orderDetailBean;
    private IPersonalOrderDetailImpl iWholeOrderDetail;

    /**
     * Read from the "orderId" intent extra, defaulting to 0 when the extra is absent.
     */
    private int orderId;

    /**
     * The order's integrated flag; in status 0 a value of 1 hides the cancel button and any other
     * value shows it.
     */
    private int orderIsWhole;

    /**
     * Chooses between editable EditTexts and read-only TextViews for the delivery info in status
     * 0; setDataUI recomputes it on every load.
     */
    boolean isEditInfo = true;
    /**
     * Set on each load: true for status 3 or 4, false for every other status.
     */
    boolean isCancel = false;
    boolean isCanceling = true;

    boolean isLineOrderM = false;


    /**
     * True when the order's cancel id matches the current uid; in status 3 it decides whether the
     * agree/reject pair or a disabled "取消中" button is shown.
     */
    boolean isMyCancel = false;
    /**
     * Passed to showCallDialog; nothing in this class changes it from false.
     */
    boolean isFirstCall = false;

    /**
     * Registers with EventBus first so updataDetail can receive refresh events; onDestroy
     * unregisters.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        topBar.setRightTextGone();
        topBar.setTitle("订单详情");
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LineWholeOrderDetailActivity.this.finish();
            }
        });
        orderId = getIntent().getIntExtra("orderId", 0);
        initSwipe(refreshLayout);
        // Pull-down refresh simply reloads the detail; hideProgress stops the refresh animation
        // when the request ends.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getDetail();

            }
        });
        // Only pull-down refresh is used, so load-more is switched off.
        refreshLayout.setEnableLoadmore(false);
        // The presenter must exist before the first getDetail call, since getDetail calls it
        // directly.
        iWholeOrderDetail = new IPersonalOrderDetailImpl(this);
        getDetail();
    }

    /**
     * Requests the detail by the current uid and the "orderId" extra (0 if missing); the result
     * comes back through setOrderData, or through fail on an error.
     */
    private void getDetail() {
        RequestBean request = new RequestBean();
        request.addParams("uid", getUID());
        request.addParams("id", getIntent().getIntExtra("orderId", 0));
        iWholeOrderDetail.getOrderDetail(request, true);
    }

    /**
     * Picks the visible panel from orderStatus: 3 cancelling, 4 cancelled, 0 awaiting delivery
     * info, 1 and 5 in transport, 2 done. Each handled branch sets all four panels, so a reload
     * with a new status replaces the previous panel; a status outside these values leaves the
     * views as they were.
     */
    private void initUI() {

        // Listeners are set again on every load; that is harmless because setOnClickListener
        // replaces the previous one.
        if (orderStatus == 3) {
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            //取消状态
            if (!isMyCancel) {
                //如果是其他用户取消的
                done_ll.setVisibility(View.GONE);
                canceling_ll.setVisibility(View.VISIBLE);
                doing_ll.setVisibility(View.GONE);
                undoing_ll.setVisibility(View.GONE);


                // Agree posts status 4 and reject posts status 0, which after the reload land in
                // the cancelled branch or the awaiting-delivery branch below.
                tv_agreecancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreeCancelOrder();
                    }
                });

                tv_call_400.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejustCancelOrder();
                    }
                });
                tv_agreecancel.setBackgroundColor(UIUtils.getColor(R.color.blue));
                tv_agreecancel.setEnabled(true);
                tv_agreecancel.setText("同意");
                tv_call_400.setVisibility(View.VISIBLE);
            } else {
                //如果是自己取消的

                done_ll.setVisibility(View.GONE);
                canceling_ll.setVisibility(View.VISIBLE);
                doing_ll.setVisibility(View.GONE);
                undoing_ll.setVisibility(View.GONE);
                // When this user asked for the cancellation, only a disabled gray status button
                // stays and the reject button is hidden.
                tv_agreecancel.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
                tv_agreecancel.setEnabled(false);
                tv_agreecancel.setText("取消中");
                tv_call_400.setVisibility(View.GONE);
            }


        }

        // Cancelled orders hide every panel and the whole bottom button frame; only this branch
        // hides flBottomBtn and only status 2 shows it again.
        if (orderStatus == 4) {
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            done_ll.setVisibility(View.GONE);
            canceling_ll.setVisibility(View.GONE);
            doing_ll.setVisibility(View.GONE);
            undoing_ll.setVisibility(View.GONE);
            flBottomBtn.setVisibility(View.GONE);

        }

        // isEditInfo comes from setDataUI: with price or contact missing the user types the
        // delivery info, otherwise the saved values are shown read-only.
        if (orderStatus == 0) {
            if (isEditInfo) {
                edMoney.setVisibility(View.VISIBLE);
                edAddress.setVisibility(View.VISIBLE);
                edPerson.setVisibility(View.VISIBLE);
                edPhone.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                tvPerson.setVisibility(View.GONE);
                tvPhone.setVisibility(View.GONE);
            } else {
                edMoney.setVisibility(View.GONE);
                edAddress.setVisibility(View.GONE);
                edPerson.setVisibility(View.GONE);
                edPhone.setVisibility(View.GONE);
                tvMoney.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvPerson.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
            }
            //发货状态
            canceling_ll.setVisibility(View.GONE);
            undoing_ll.setVisibility(View.VISIBLE);

            doing_ll.setVisibility(View.GONE);
            done_ll.setVisibility(View.GONE);

            // A value of 1 removes the cancel option; for example integrated 0 keeps the cancel
            // button next to the send-goods button.
            if (orderIsWhole == 1) {
                //整车订单
                undoing_cancel_order_tv.setVisibility(View.GONE);
            } else {
                undoing_cancel_order_tv.setVisibility(View.VISIBLE);
            }

            undoing_cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder();
                }
            });
        }

        // Statuses 1 and 5 both show the in-transit panel and differ only in the arrive button,
        // which status 1 hides and status 5 shows.
        if (orderStatus == 1) {
            //物流运输状态
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            canceling_ll.setVisibility(View.GONE);
            undoing_ll.setVisibility(View.GONE);

            doing_ll.setVisibility(View.VISIBLE);
            doing_comfirm_arrive_tv.setVisibility(View.GONE);
            done_ll.setVisibility(View.GONE);

        }
        if (orderStatus == 5) {
            //物流运输状态
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            canceling_ll.setVisibility(View.GONE);
            undoing_ll.setVisibility(View.GONE);

            doing_ll.setVisibility(View.VISIBLE);
            doing_comfirm_arrive_tv.setVisibility(View.VISIBLE);
            done_ll.setVisibility(View.GONE);
        }

        // initUI is reached only from setDataUI after setOrderData checked the bean for null, so
        // getComment can be read here directly.
        if (orderStatus == 2) {
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            canceling_ll.setVisibility(View.GONE);
            undoing_ll.setVisibility(View.GONE);

            doing_ll.setVisibility(View.GONE);
            done_ll.setVisibility(View.VISIBLE);

            // A comment value of 2 enables the blue "评论" button; any other value shows the
            // disabled gray "已评论" button.
            if (orderDetailBean.getComment() == 2) {
                flBottomBtn.setVisibility(View.VISIBLE);
                done_ll.setVisibility(View.VISIBLE);
                pingjia_tv.setText("评论");
                pingjia_tv.setBackgroundColor(UIUtils.getColor(R.color.blue));
                pingjia_tv.setEnabled(true);
            } else {
                done_ll.setVisibility(View.VISIBLE);
                flBottomBtn.setVisibility(View.VISIBLE);
                pingjia_tv.setEnabled(false);
                pingjia_tv.setText("已评论");
                pingjia_tv.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
            }
        }
    }

    /**
     * Both find-location buttons, in the awaiting and in-transit panels, open the same map
     * confirmation dialog.
     */
    @OnClick({R.id.undoing_find_loc_tv, R.id.doing_find_loc_tv})
    public void goToMap() {
        gotoMapOrder();
    }

    /**
     * The send-goods button submits the typed delivery info through confirmOrder, not the status
     * change in sendGoods.
     */
    @OnClick(R.id.undoing_comfirm_send_goods_tv)
    public void comfirmSendGoods() {
        confirmOrder();
    }

    @OnClick(R.id.doing_comfirm_arrive_tv)
    public void comfirmArrive() {
        confirmArrive();
    }

    @OnClick(R.id.done_pingjia_tv)
    public void goToComment() {
        commentOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_whole_order_detail;
    }

    /**
     * Does nothing before the first load; otherwise opens the goods list with the order id under
     * "id".
     */
    @OnClick(R.id.whole_order_detail_goods_detail_rl)
    public void onGoodsDetailClick() {
        if (orderDetailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", orderDetailBean.getId());
            ActivityUtils.startActivity(LineWholeOrderGoodsListActivity.class, bundle);
        }

    }

    /**
     * Left empty because initView builds the presenter itself.
     */
    @Override
    public void setPresenter(IPersonalMyOrderModule.IPersonalOrderDetailPresenter presenter) {

    }

    @Override
    public void fail(String error) {
        ToastUtil.showToast(this, error);
    }

    @Override
    public void loadfail(int... errcode) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    /**
     * Also ends the pull-to-refresh animation, so a refresh started by the gesture stops whether
     * the request succeeded or failed.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }


    /**
     * A response without data leaves the previous bean and UI in place.
     */
    @Override
    public void setOrderData(ResponseData responseData) {
        orderDetailBean = (PersonalOrderDetailBean) responseData.getData();
        if (orderDetailBean != null) {
            setDataUI();
        }
    }

    /**
     * 对界面进行赋值
     */
    private void setDataUI() {


        orderStatus = orderDetailBean.getStatus();
        orderIsWhole = orderDetailBean.getIntegrated();
        if (orderStatus == 3 || orderStatus == 4) {
            isCancel = true;
            if (orderStatus == 3) {
                isCanceling = true;
            }

            // Cancel_id is turned into a string so it can be compared with getUID(); isMyCancel is
            // recomputed on every refresh from the current cancel id.
            isMyCancel = (orderDetailBean.getCancel_id()+"").equals(getUID());
        } else {
            isCancel = false;
        }

        // getUserInfo() is null-checked here as well, so a response without user info skips this
        // and the user block further down.
        if(orderDetailBean.getUserInfo() != null && orderDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE){
            // Set only to true here, so once a LINE-role user has been seen the flag stays true
            // for this activity.
            isLineOrderM = true;
        }

        //订单信息
        order_numb_tv.setText("订单编号： " + orderDetailBean.getOrder_sn());
        // The creation time is reformatted through DateUtils with the pattern "yyyy-MM-dd
        // HH:mm:ss".
        order_time_tv.setText("下单日期： " + DateUtils.getFormatByStringDate(orderDetailBean.getCTime(), "yyyy-MM-dd HH:mm:ss"));
        order_state_tv.setText(getStringType(orderStatus));
        order_state_tv.setTextColor(StringParamUtils.getStatusColor(orderDetailBean.getStatus()));

        //货物信息
        order_goodsname_tv.setText(orderDetailBean.getGoods().getTitle());
        start_station_tv.setText(orderDetailBean.getGoods().getT_address());
        end_station_tv.setText(orderDetailBean.getGoods().getX_address());
        // Weight and volume share one view, e.g. weight 10 and volume 20 show as "10/20".
        chanping_tv.setText(orderDetailBean.getGoods().getGoods_weight() + "/" + orderDetailBean.getGoods().getGoods_volume());
        yunfei_tv.setText(orderDetailBean.getGoods().getPrice());
        goods_remark_tv.setText(orderDetailBean.getGoods().getRemark());
        notice_tv.setText(orderDetailBean.getSpec_push());

        if (orderDetailBean.getUserInfo() != null) {
            // Hides llInfoM when the viewer has the LINE role and the other party has the COMPANY
            // role; every other pairing shows it.
            if(getRole()==BaseFragment.RoleType.LINE&&orderDetailBean.getUserInfo().getRole()==BaseFragment.RoleType.COMPANY){
                llInfoM.setVisibility(View.GONE);
            }else{
                llInfoM.setVisibility(View.VISIBLE);
            }
            //用户信息
            Glide.with(this)
                    .load(orderDetailBean.getUserInfo().getHeader())
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .dontAnimate()
                    .into(head_iv);
            // Prefers the real name and falls back to the plain name when the real name is empty.
            if (TextUtils.isEmpty(orderDetailBean.getUserInfo().getAuthentication().getRealname())) {
                username_tv.setText(orderDetailBean.getUserInfo().getAuthentication().getName());
            } else {
                username_tv.setText(orderDetailBean.getUserInfo().getAuthentication().getRealname());
            }

            role_tv.setText(StringParamUtils.getRoleName(orderDetailBean.getUserInfo().getRole()));
            role_tv.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(StringParamUtils.getRoleResId(orderDetailBean.getUserInfo().getRole())), null, null, null);
            // Concatenating "" turns the count into text; passing an int to setText would be
            // treated as a resource id.
            trade_count_tv.setText(orderDetailBean.getUserInfo().getCount() + "");
            srv_count_tv.setRating(orderDetailBean.getUserInfo().getStar());
        }

        // Only price and contact decide editability; address and phone are not checked. Example:
        // price "100" and contact "" give editable fields and a blue, enabled confirm button,
        // while both filled give read-only fields and a gray, disabled button.
        if (TextUtils.isEmpty(orderDetailBean.getPrice())||TextUtils.isEmpty(orderDetailBean.getContact()) ) {
            isEditInfo = true;
            undoing_comfirm_send_goods_tv.setEnabled(true);
            undoing_comfirm_send_goods_tv.setBackgroundColor(UIUtils.getColor(R.color.text_blue));
        } else {
            undoing_comfirm_send_goods_tv.setEnabled(false);
            isEditInfo = false;
            undoing_comfirm_send_goods_tv.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
        }

        // Each value goes to both the TextView and the EditText so switching isEditInfo shows the
        // same content; empty values clear text left over from an earlier load.
        if(!TextUtils.isEmpty(orderDetailBean.getPrice())){
            tvMoney.setText(orderDetailBean.getPrice()+"");
            edMoney.setText(orderDetailBean.getPrice()+"");
        }else{
            tvMoney.setText("");
            edMoney.setText("");
        }

        if(TextUtils.isEmpty(orderDetailBean.getContact())){
            tvPerson.setText("");
            edPerson.setText("");
        }else{
            edPerson.setText(orderDetailBean.getContact()+"");
            tvPerson.setText(orderDetailBean.getContact()+"");
        }

        if(TextUtils.isEmpty(orderDetailBean.getAddress())){
            tvAddress.setText("");
            edAddress.setText("");
        }else{
            tvAddress.setText(orderDetailBean.getAddress()+"");
            edAddress.setText(orderDetailBean.getAddress()+"");
        }

        if(TextUtils.isEmpty(orderDetailBean.getPhone())){
            tvPhone.setText("");
            edPhone.setText("");
        }else{
            tvPhone.setText(orderDetailBean.getPhone()+"");
            edPhone.setText(orderDetailBean.getPhone()+"");
        }




        initUI();


    }

    /**
     * Like the other success callbacks, this reloads the detail so the new status and panels come
     * from the server.
     */
    @Override
    public void setOrderCancel(ResponseData responseData) {
        getDetail();
    }

    @Override
    public void setOrderConfirm(ResponseData responseData) {
        getDetail();
    }

    @Override
    public void setOrderCancelAgree(ResponseData responseData) {

        getDetail();




    }

    @Override
    public void addContactSucc(ResponseData responseData) {
        getDetail();
    }

    @Override
    public void setOrderConfimrArrive(ResponseData responseData) {

        getDetail();




    }

    /**
     * 确认取消订单
     */
    private void cancelOrder() {
        // The null check runs when the user confirms, not when the dialog opens; the request
        // carries only order id and uid.
        showComfirmDialog("确认取消订单", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                if (orderDetailBean == null) {
                    ToastUtil.showToast(activity, "请先刷新");
                    return;
                } else {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    iWholeOrderDetail.getOrderCancel(requestBean, true);

                }
            }
        });
    }

    /**
     * 同意取消订单
     */
    private void agreeCancelOrder() {
        // Shares the "确认取消订单" text with cancelOrder but sends status 4 through getCancelOk.
        showComfirmDialog("确认取消订单", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {

                if (orderDetailBean == null) {
                    ToastUtil.showToast(activity, "请先刷新");
                    return;
                } else {


                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("status", 4);
                    iWholeOrderDetail.getCancelOk(requestBean, true);

                }


            }
        });
    }


    /**
     * 拒绝取消订单
     */
    private void rejustCancelOrder() {
        // Sends status 0 through noCancelOrder, returning the order to the awaiting-delivery state
        // after a reload.
        showComfirmDialog("确认拒绝取消订单", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {

                if (orderDetailBean == null) {
                    ToastUtil.showToast(activity, "请先刷新");
                    return;
                } else {


                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("status", 0);
                    iWholeOrderDetail.noCancelOrder(requestBean, true);

                }


            }
        });
    }

    /**
     * All four delivery fields are required; if any is empty a notice dialog with a no-op confirm
     * appears and nothing is sent. On success addContactSucc reloads, and with price and contact
     * now saved setDataUI switches to read-only and disables this button.
     */
    private void confirmOrder() {

        if (orderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
            return;
        } else {

            String price = edMoney.getText().toString();
            String phone = edPhone.getText().toString();
            String contact = edPerson.getText().toString();
            String address = edAddress.getText().toString();

            if(TextUtils.isEmpty(price)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(contact)||TextUtils.isEmpty(address)){
                showComfirmDialog("请先填写完送货信息", new ComfirmDialog.DialogListener() {

                    @Override
                    public void comfirm() {

                    }
                });
                return;
            }

            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", orderDetailBean.getId());
            requestBean.addParams("uid", getUID());
            requestBean.addParams("price", price);
            requestBean.addParams("address", address);
            requestBean.addParams("contact", contact);
            requestBean.addParams("phone", phone);
            iWholeOrderDetail.addContact(requestBean, true);




        }

    }

    /**
     * Moves the order to status 1 through getOrderConfirm; setOrderConfirm then reloads the
     * detail.
     */
    void sendGoods() {
        if (orderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
            return;
        } else {

            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", orderDetailBean.getId());
            requestBean.addParams("uid", getUID());
            requestBean.addParams("status", 1);
            iWholeOrderDetail.getOrderConfirm(requestBean, true);
        }
    }

    /**
     * Unlike cancelOrder, the null check runs before the dialog opens; the request sends order id
     * and status 2 but no uid.
     */
    private void confirmArrive() {
        if (orderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
            return;
        } else {


            showComfirmDialog("确认到达", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderDetailBean.getId());
                    requestBean.addParams("status", 2);
                    iWholeOrderDetail.arriveOrder(requestBean, true);

                }
            });


        }
    }

    /**
     * 评论订单
     */
    private void commentOrder() {
        // orderDetailBean is null until a detail has loaded, while the button already shows.
        if (orderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
            return;
        }
        // The evaluation screen gets the order's jiedanid under "id" and the order number under
        // "ordersn".
        Bundle bundle = new Bundle();
        bundle.putInt("id", orderDetailBean.getJiedanid());
        bundle.putString("ordersn", orderDetailBean.getOrder_sn());
        ActivityUtils.startActivity(JudgeActivity.class, bundle);
    }

    /**
     * 跳转地图
     */
    private void gotoMapOrder() {
        // On confirm the bean, its user info and its authentication must all exist, otherwise the
        // dialog closes without opening the map; the point is built longitude first, then
        // latitude.
        ComfirmDialog comfirmDialog = new ComfirmDialog(this, R.style.custom_dialog,
                R.layout.dialog_layout, UIUtils.getString(R.string.dialog_map_goto), new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                if (orderDetailBean == null || orderDetailBean.getUserInfo() == null || orderDetailBean.getUserInfo().getAuthentication() == null) {
                    return;
                }
                MapPointBean mapPointBean;
                mapPointBean = new MapPointBean<>(orderDetailBean.getUserInfo().getAuthentication().getLongitudeX(), orderDetailBean.getUserInfo().getAuthentication().getLatitudeX());
                Bundle bundle = new Bundle();
                bundle.putSerializable("loc", mapPointBean);
                ActivityUtils.startActivity(FindLocationActivity.class, bundle);

            }
        });
        comfirmDialog.show();
    }


    /**
     * Needs loaded user info and a passed isAuth check, else the auth dialog shows; the formatted
     * number is only displayed while the raw mobile number is dialed.
     */
    @OnClick(R.id.iv_phone)
    public void clickPhone() {
        if (orderDetailBean != null && orderDetailBean.getUserInfo() != null) {
            if (isAuth()) {


                showCallDialog(isFirstCall, StringUtils.formatPhone(orderDetailBean.getUserInfo().getMobile()), new ComfirmDialog.DialogListener() {
                    @Override
                    public void comfirm() {
                        callPhone(orderDetailBean.getUserInfo().getMobile());
                    }
                });
            } else {
                showAuthDialog();
            }

        } else {
            ToastUtil.showToast(activity, "请先刷新");
        }
    }

    /**
     * Same loaded-data and isAuth gates as clickPhone; the chat target is the uid, name and avatar
     * from the user's authentication record.
     */
    @OnClick(R.id.iv_sms)
    public void clickSMS() {
        if (orderDetailBean != null && orderDetailBean.getUserInfo() != null) {
            if (isAuth()) {
                sendMessage(orderDetailBean.getUserInfo().getAuthentication().getUidX(), orderDetailBean.getUserInfo().getAuthentication().getName(),
                        orderDetailBean.getUserInfo().getAuthentication().getHeader());
            } else {
                showAuthDialog();
            }

        } else {
            ToastUtil.showToast(activity, "请先刷新");
        }
    }

    /**
     * Any AdjustRefreshData posted on EventBus reloads the detail on the main thread, so other
     * screens can trigger a refresh here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataDetail(AdjustRefreshData refreshData) {
        getDetail();
    }

    /**
     * Unregisters to balance the register in initView, so events stop reaching this screen once it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
