/*
 * Shows one order's details from the logistics side and decides which editable fields and which
 * bottom action panel appear for the order's state. initView sets the notice, title and back
 * button, then calls initUi. initUi reads the inherited orderStatus together with the isCancel,
 * isCanceling, isMyCancel and isLineOrderM flags. It toggles the four bottom panels (llUndone,
 * llDoing, llCanceling, llDone) and attaches their click listeners to private handlers: map
 * buttons open a confirm dialog that starts FindLocationActivity, and the hotline button passes an
 * auth check before offering a call dialog. initUi runs once from initView, so changing the flags
 * later has no visible effect until it runs again.
 */
package com.ellafen.logistics.ui.activity.company;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.ui.activity.FindLocationActivity;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderBaseActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Describe：${个人运输订单详情 物流方}
 */
public class CompanyOrderDetailActivity extends MyPersonalOrderBaseActivity {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.item_my_order_head_icon_iv)
    ImageView itemMyOrderHeadIconIv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_person)
    EditText edPerson;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_type_goods)
    TextView tvCarTypeGoods;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.item_my_order_username_ll)
    LinearLayout itemMyOrderUsernameLl;
    @BindView(R.id.item_my_order_call_phone_iv)
    ImageView itemMyOrderCallPhoneIv;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.srb_count)
    SimpleRatingBar srbCount;
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.tv_role_name_cardnum)
    TextView tvRoleNameCardnum;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.ll_canceling)
    LinearLayout llCanceling;
    @BindView(R.id.tv_agreecancel)
    TextView tvAgreecancel;
    @BindView(R.id.tv_call_400)
    TextView tvCall400;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.ll_doing)
    LinearLayout llDoing;
    @BindView(R.id.tv_confirm_arrive)
    TextView tvConfirmArrive;
    @BindView(R.id.tv_loc_doing)
    TextView tvLocDoing;
    @BindView(R.id.tv_cancelorder)
    TextView tvCancelorder;
    @BindView(R.id.tv_sendgoods)
    TextView tvSendgoods;
    @BindView(R.id.ll_undone)
    LinearLayout llUndone;
    @BindView(R.id.fl_bottom_btn)
    FrameLayout flBottomBtn;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_change_count)
    TextView tvChangeCount;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_loc_undo)
    TextView tvLocUndo;
    @BindView(R.id.tv_cankao)
    TextView tvCankao;
    @BindView(R.id.tv_chanping)
    TextView tvChanping;
    /**
     * 详情界面订单状态 未进行
     */
    boolean isCancel = true;
    /**
     * 详情界面订单状态 未进行（未取消）
     */
    boolean isCanceling = true;
    /**
     * 为true时地图定位按钮不可用
     */
    boolean isLineOrderM = false;
    /**
     * 详情界面订单状态 未进行（未取消）已点击过取消
     */
    boolean isMyCancel = false;
    /**
     * Selects which dialog callHandlerPhone shows and is passed to showCallDialog in clickPhone;
     * false as initialized, so callHandlerPhone takes its ComfirmDialog branch.
     */
    boolean isFirstCall = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_order_detail_layout;
    }

    @Override
    public void initView() {
        tvNotice.setText("通知由于雨雪天气影响");
        topbar.setTitle("订单详情");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only finishes this activity; nothing is returned to the caller.
                CompanyOrderDetailActivity.this.finish();
            }
        });
        initUi();
        // initSwipe is inherited; the listener set next replaces any refresh behaviour and
        // load-more is turned off.
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh ends at once so the pull indicator closes; no order data is reloaded.
                refreshLayout.finishRefreshing();
            }
        });
        refreshLayout.setEnableLoadmore(false);

    }

    /**
     * 初始化详情界面UI 通过orderStatus来判断订单状态
     */
    private void initUi() {
        // Status 0 is the not-yet-transported state. With the flags as initialized (isCancel true,
        // isCanceling true, isMyCancel false), this branch shows "取消中" with the agree-cancel
        // button enabled.
        if (orderStatus == 0) {
            // Once a cancellation exists the four edit fields are hidden, whether it is pending or
            // finished.
            if (isCancel) {
                edMoney.setVisibility(View.GONE);
                edAddress.setVisibility(View.GONE);
                edPerson.setVisibility(View.GONE);
                edPhone.setVisibility(View.GONE);
                if (isCanceling) {
                    String state = "未运输(取消中)";
                    SpannableString spannableString = new SpannableString(state);
                    // The span starts at index 3, just after the three characters of "未运输", so
                    // only the bracketed part "(取消中)" is drawn in gray and the state word keeps
                    // its default color.
                    spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.gray_12)), 3, state.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvState.setText(spannableString);
                    // When isMyCancel is false, agree-cancel is enabled in blue and the hotline
                    // button is shown. When it is true, its doc says this side already asked to
                    // cancel, so agree is greyed and disabled and the hotline is hidden.
                    if (!isMyCancel) {
                        llDone.setVisibility(View.GONE);
                        llCanceling.setVisibility(View.VISIBLE);
                        llDoing.setVisibility(View.GONE);
                        llUndone.setVisibility(View.GONE);
                        tvAgreecancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CompanyOrderDetailActivity.this.agreeCancelOrder();
                            }
                        });
                        tvCall400.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CompanyOrderDetailActivity.this.callHandlerPhone();
                            }
                        });
                        tvAgreecancel.setBackgroundColor(UIUtils.getColor(R.color.blue));
                        tvAgreecancel.setEnabled(true);
                        tvCall400.setVisibility(View.VISIBLE);
                    } else {
                        llDone.setVisibility(View.GONE);
                        llCanceling.setVisibility(View.VISIBLE);
                        llDoing.setVisibility(View.GONE);
                        llUndone.setVisibility(View.GONE);
                        tvAgreecancel.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
                        tvAgreecancel.setEnabled(false);
                        tvCall400.setVisibility(View.GONE);

                    }
                } else {
                    // Cancellation finished: the same gray-suffix span is used, every panel is
                    // hidden and the whole bottom container flBottomBtn is removed.
                    String state = "未运输(已取消)";
                    SpannableString spannableString = new SpannableString(state);
                    spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.gray_12)), 3, state.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvState.setText(spannableString);
                    llDone.setVisibility(View.GONE);
                    llCanceling.setVisibility(View.GONE);
                    llDoing.setVisibility(View.GONE);
                    llUndone.setVisibility(View.GONE);
                    flBottomBtn.setVisibility(View.GONE);
                }
            } else {
                // No cancellation yet: the money, address, person and phone fields become editable
                // and the llUndone panel is shown.
                tvState.setText("未运输");
                edMoney.setVisibility(View.VISIBLE);
                edAddress.setVisibility(View.VISIBLE);
                edPerson.setVisibility(View.VISIBLE);
                edPhone.setVisibility(View.VISIBLE);
                llDone.setVisibility(View.GONE);
                llCanceling.setVisibility(View.GONE);
                llDoing.setVisibility(View.GONE);
                llUndone.setVisibility(View.VISIBLE);
                // With isLineOrderM true the map button is disabled and greyed. Listeners for
                // cancel and send-goods are attached only in the else branch, so in this case they
                // get none here.
                if (isLineOrderM) {
                    tvLocUndo.setEnabled(false);
                    tvLocUndo.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
                } else {
                    tvLocUndo.setEnabled(true);
                    tvLocUndo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CompanyOrderDetailActivity.this.gotoMapOrder();
                        }
                    });
                    // Color.parseColor reads this eight-digit form as #AARRGGBB, so the alpha byte
                    // makes the background partly transparent.
                    tvLocUndo.setBackgroundColor(Color.parseColor("#87228af7"));
                    tvCancelorder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CompanyOrderDetailActivity.this.cancelOrder();
                        }
                    });
                    tvSendgoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CompanyOrderDetailActivity.this.confirmOrder();
                        }
                    });
                }
            }
        }
        // The three status checks are separate ifs, but the values are exclusive, so at most one
        // runs; any other orderStatus leaves the layout's default visibility. The cancel flags are
        // ignored for statuses 1 and 2.
        if (orderStatus == 1) {
            tvState.setText("在途中");
            tvState.setTextColor(getResources().getColor(R.color.yellow_1));
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            llDone.setVisibility(View.GONE);
            llCanceling.setVisibility(View.GONE);
            llDoing.setVisibility(View.VISIBLE);
            llUndone.setVisibility(View.GONE);
            // In transit, the two actions are confirm-arrival and locating the driver on the map,
            // which reuses gotoMapOrder.
            tvConfirmArrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CompanyOrderDetailActivity.this.confirmArrive();
                }
            });
            tvLocDoing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CompanyOrderDetailActivity.this.gotoMapOrder();
                }
            });
        }
        // Finished orders hide the edit fields and the whole bottom container flBottomBtn, then
        // show llDone.
        if (orderStatus == 2) {
            tvState.setText("已完成");
            tvState.setTextColor(getResources().getColor(R.color.blue));
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            flBottomBtn.setVisibility(View.GONE);

            llDone.setVisibility(View.VISIBLE);
            llCanceling.setVisibility(View.GONE);
            llDoing.setVisibility(View.GONE);
            llUndone.setVisibility(View.GONE);
            // isComment is a local set to false, so as written the else branch runs, llDone is
            // hidden again and the comment button gets no listener.
            boolean isComment = false;
            if (isComment) {
                tvComment.setEnabled(true);
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CompanyOrderDetailActivity.this.commentOrder();
                    }
                });

            } else {
                llDone.setVisibility(View.GONE);
            }

        }

    }

    @OnClick(R.id.item_my_order_call_phone_iv)
    public void clickPhone() {
        if (isAuth()) {
            showCallDialog(isFirstCall, "13000000001", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                }
            });
        } else {
            showAuthDialog();
        }
    }

    /**
     * Handles the hotline button in the canceling panel, with the same isAuth gate as clickPhone.
     */
    private void callHandlerPhone() {
        if (isAuth()) {
            if (isFirstCall) {
                // The dialog shows a masked number, while the confirm callback dials the full
                // number.
                showCallDialog("130****0002", new ComfirmDialog.DialogListener() {
                    @Override
                    public void comfirm() {
                        callPhone("13000000002");
                    }
                });
            } else {
                // Unlike gotoMapOrder, this constructor also passes the button labels "取消" and
                // "拨打". Only the confirm callback places the call.
                ComfirmDialog comfirmDialog = new ComfirmDialog(CompanyOrderDetailActivity.this, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_map_goto), "取消", "拨打", new ComfirmDialog.DialogListener() {

                    @Override
                    public void comfirm() {
                        //拨打司机 联系方式
                        callPhone("13000000003");
                    }
                });
                comfirmDialog.show();
            }
        } else {
            showAuthDialog();
        }

    }

    /**
     * 确认送达
     */
    private void confirmArrive() {

    }

    /**
     * 取消订单
     */
    private void cancelOrder() {

    }

    /**
     * 同意取消订单
     */
    private void agreeCancelOrder() {

    }

    /**
     * 评价订单
     */
    private void commentOrder() {

    }

    /**
     * 前往地图定位司机
     */
    private void gotoMapOrder() {
        // Asks for confirmation first; FindLocationActivity is started only from the dialog's
        // confirm callback, so dismissing the dialog leaves this screen as it is.
        ComfirmDialog comfirmDialog = new ComfirmDialog(CompanyOrderDetailActivity.this, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_map_goto), new ComfirmDialog.DialogListener() {

            @Override
            public void comfirm() {
                ActivityUtils.startActivity(FindLocationActivity.class);
            }
        });
        comfirmDialog.show();
    }

    /**
     * 确认装货
     */
    private void confirmOrder() {

    }

}
