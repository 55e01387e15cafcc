/*
 * Shows one order's details and lets the current user act on it according to its status. initView
 * creates the presenter and calls getData, which requests the order whose id came in the "orderId"
 * extra. The presenter answers through setOrderData, which stores the bean, sets orderStatus and
 * the cancel and trunk-line flags, then runs initUi to switch panels and buttons per status and
 * setUiView to fill the texts. Each action (cancel, agree to or reject a cancellation, submit
 * delivery info, confirm arrival) builds a RequestBean from the stored bean's id and the current
 * uid and sends it through the presenter. Each success callback shows the server message and calls
 * getData again, so the screen is rebuilt from server state rather than edited locally.
 */
package com.ellafen.logistics.ui.activity.personal.myorder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalOrderDetailImpl;
import com.ellafen.logistics.ui.activity.FindLocationActivity;
import com.ellafen.logistics.ui.activity.driver.JudgeActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

//我的订单 货代订单 界面
public class MyPersonalOrderDetailActivity extends MyPersonalOrderBaseActivity implements IPersonalMyOrderModule.IPersonalOrderDetailView {


    /**
     * ButterKnife.bind(this) in onCreate injects the views declared below, matched by their layout
     * ids.
     */
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_car_type_goods)
    TextView tvCarTypeGoods;
    @BindView(R.id.tv_chanping)
    TextView tvChanping;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.item_my_order_head_icon_iv)
    ImageView itemMyOrderHeadIconIv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.tv_role_name_cardnum)
    TextView tvRoleNameCardnum;
    @BindView(R.id.item_my_order_username_ll)
    LinearLayout itemMyOrderUsernameLl;
    @BindView(R.id.tv_change_count)
    TextView tvChangeCount;
    @BindView(R.id.srb_count)
    SimpleRatingBar srbCount;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.item_my_order_call_phone_iv)
    ImageView itemMyOrderCallPhoneIv;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    //订单取消
    @BindView(R.id.tv_cancelorder)
    TextView tvCancelorder;
    /**
     * Submit button for the delivery info in status 0; it is enabled only while the order's
     * address and phone are both empty.
     */
    @BindView(R.id.tv_sendgoods)
    TextView tvSendgoods;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_cankao)
    TextView tvCankao;
    /**
     * Action panel for status 0. It holds the cancel button, the submit button and the location
     * button tvLocUndo.
     */
    @BindView(R.id.ll_undone)
    LinearLayout llUndone;
    /**
     * Location button inside llDoing, the status 5 panel; a click opens the map confirmation
     * dialog.
     */
    @BindView(R.id.tv_loc_doing)
    TextView tvLocDoing;
    @BindView(R.id.tv_confirm_arrive)
    TextView tvConfirmArrive;


    /**
     * Panel for status 5, holding the confirm-arrival and location buttons.
     */
    @BindView(R.id.ll_doing)
    LinearLayout llDoing;
    /**
     * Panel for status 2, holding the comment button.
     */
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    /**
     * Outer bottom container. Only the status 4 branch hides it and only the status 2 branch shows
     * it again.
     */
    @BindView(R.id.fl_bottom_btn)
    public FrameLayout flBottomBtn;

    //修改信息
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_person)
    EditText edPerson;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    /**
     * In status 3, when the other party asked for the cancellation, a click on this view calls
     * rejustCancelOrder, which sends status 0.
     */
    @BindView(R.id.tv_call_400)
    TextView tvCall400;
    /**
     * Agree button in status 3. It is blue and active when the other party asked to cancel, and
     * gray and disabled with the text "取消中" when the current user asked.
     */
    @BindView(R.id.tv_agreecancel)
    TextView tvAgreecancel;
    @BindView(R.id.ll_canceling)
    LinearLayout llCanceling;
    //添加评论
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Location row, shown only in status 1.
     */
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * Set in setOrderData: true for status 3 or 4, false for any other status.
     */
    boolean isCancel = false;//订单是否取消
    boolean isCanceling = true;//订单是否取消中
    /**
     * Set to true when the counterpart's role is LINE; in status 0 it disables the location
     * button.
     */
    boolean isLineOrderM = false;
    /**
     * True when the order's cancel id equals the current uid. In status 3 it chooses between the
     * agree/reject pair and the disabled "取消中" label.
     */
    boolean isMyCancel = false;
    /**
     * Passed to showCallDialog in clickPhone and tested in callHandlerPhone; this class assigns it
     * only here.
     */
    boolean isFirstCall = false;

    /**
     * Created in initView with this activity as its view. Every request goes through it, and
     * onDestroy unsubscribes it.
     */
    IPersonalOrderDetailImpl iPersonalOrderDetail;

    @BindView(R.id.tv_loc_undo)
    TextView tvLocUndo;

    /**
     * Needs a loaded bean with user info. If the user is not authenticated, the auth dialog opens
     * instead of the call dialog. The dialog shows the formatted mobile, and confirming dials the
     * raw mobile.
     */
    @OnClick(R.id.tv_call_phone)
    public void clickPhone() {
        if (personalOrderDetailBean == null || personalOrderDetailBean.getUserInfo() == null) {
            ToastUtil.showToast(activity, "请先刷新");
            return;
        }

        if (isAuth()) {
            showCallDialog(isFirstCall, StringUtils.formatPhone(personalOrderDetailBean.getUserInfo().getMobile()), new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    callPhone(personalOrderDetailBean.getUserInfo().getMobile());
                }
            });
        } else {
            showAuthDialog();
        }
    }

    /**
     * Sends the accepting party's id (jiedanid), name and avatar to the inherited sendMessage. The
     * same refresh guard and auth gate as clickPhone apply.
     */
    @OnClick(R.id.iv_sms)
    public void clickSMS() {
        if (personalOrderDetailBean == null || personalOrderDetailBean.getUserInfo() == null) {
            ToastUtil.showToast(activity, "请先刷新");
            return;
        }
        if (isAuth()) {
            // getAuthentication() is null-checked here, as in setUiView.
            if (personalOrderDetailBean.getUserInfo().getAuthentication() == null) {
                ToastUtil.showToast(activity, "请先刷新");
                return;
            }
            sendMessage(personalOrderDetailBean.getJiedanid(),
                    personalOrderDetailBean.getUserInfo().getAuthentication().getName(),
                    personalOrderDetailBean.getUserInfo().getAuthentication().getHeader());
        } else {
            showAuthDialog();
        }
    }

    /**
     * The presenter must exist before getData runs, because getData calls it. Pull-to-refresh
     * calls the same getData, and load-more is turned off because the screen shows a single order.
     */
    @Override
    public void initView() {
        iPersonalOrderDetail = new IPersonalOrderDetailImpl(this);
        topbar.setTitle("订单详情");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSwipe(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData();
            }
        });
        refreshLayout.setEnableLoadmore(false);
        // First fetch when the screen opens; later fetches come from pull-to-refresh or from the
        // action callbacks.
        getData();
    }

    /**
     * Each status block sets only the views it lists. A view hidden by an earlier refresh stays
     * hidden unless the new status's block shows it again. A status outside 0–5 changes no
     * visibility, and only setUiView runs.
     */
    private void initUi() {//0发货中(未接单)1配送中(已接单)2已完成3申请取消中(用户端) 4 已取消(被拒绝或者同意取消) 5待送达
        // The goods section shows only when the order is linked to a goods record (gid is not
        // null).
        if (personalOrderDetailBean.getGid() != null) {
            llGoodsInfo.setVisibility(View.VISIBLE);
        } else {
            llGoodsInfo.setVisibility(View.GONE);
        }


//只显示取消订单
        if (orderStatus == 3) {
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
            // The other party asked to cancel, so this side gets agree and reject buttons.
            // setOnClickListener replaces any listener set by an earlier refresh.
            if (!isMyCancel) {
                llDone.setVisibility(View.GONE);
                llCanceling.setVisibility(View.VISIBLE);
                llDoing.setVisibility(View.GONE);
                llUndone.setVisibility(View.GONE);
                tvAgreecancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreeCancelOrder();
                    }
                });
                tvCall400.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejustCancelOrder();
                    }
                });
                tvAgreecancel.setBackgroundColor(UIUtils.getColor(R.color.blue));
                tvAgreecancel.setEnabled(true);
                tvAgreecancel.setText("同意");
                tvCall400.setVisibility(View.VISIBLE);
            } else {
                llDone.setVisibility(View.GONE);
                llCanceling.setVisibility(View.VISIBLE);
                llDoing.setVisibility(View.GONE);
                llUndone.setVisibility(View.GONE);
                tvAgreecancel.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
                tvAgreecancel.setEnabled(false);
                tvAgreecancel.setText("取消中");
                tvCall400.setVisibility(View.GONE);
            }
        }

        // A cancelled order shows no actions: every panel is hidden, including the bottom
        // container.
        if (orderStatus == 4) {//已取消
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            llDone.setVisibility(View.GONE);
            llCanceling.setVisibility(View.GONE);
            llDoing.setVisibility(View.GONE);
            llUndone.setVisibility(View.GONE);
            flBottomBtn.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
        }


        // Starts with the editable fields shown. The address/phone check below may then swap in
        // the read-only texts.
        if (orderStatus == 0) {//发货中
            edMoney.setVisibility(View.VISIBLE);
            edAddress.setVisibility(View.VISIBLE);
            edPerson.setVisibility(View.VISIBLE);
            edPhone.setVisibility(View.VISIBLE);

            tvMoney.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvPerson.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);


            llDone.setVisibility(View.GONE);
            llCanceling.setVisibility(View.GONE);
            llDoing.setVisibility(View.GONE);
            llUndone.setVisibility(View.VISIBLE);

            llLocation.setVisibility(View.GONE);


            // A trunk-line counterpart turns the location button gray and disabled. Otherwise the
            // button opens the map dialog.
            if (isLineOrderM) {
                tvLocUndo.setEnabled(false);
                tvLocUndo.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
            } else {
                tvLocUndo.setEnabled(true);
                tvLocUndo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoMapOrder();
                    }
                });
                tvLocUndo.setBackgroundColor(Color.parseColor("#87228af7"));
            }
//取消订单
            tvCancelorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder();
                }
            });
            tvCancelorder.setEnabled(true);


            // Delivery info counts as missing only when both address and phone are empty. For
            // example, an empty address with phone "13800000000" still locks the form into
            // read-only texts and disables submit.
            if (TextUtils.isEmpty(personalOrderDetailBean.getAddress()) && TextUtils.isEmpty(personalOrderDetailBean.getPhone())) {
                tvSendgoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmOrder();
                    }
                });
                tvSendgoods.setEnabled(true);
                tvSendgoods.setBackgroundColor(UIUtils.getColor(R.color.blue));

                edMoney.setVisibility(View.VISIBLE);
                edAddress.setVisibility(View.VISIBLE);
                edPerson.setVisibility(View.VISIBLE);
                edPhone.setVisibility(View.VISIBLE);

                tvMoney.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                tvPerson.setVisibility(View.GONE);
                tvPhone.setVisibility(View.GONE);


            } else {
                // Info already submitted: submit is grayed out and the values show read-only.
                tvSendgoods.setEnabled(false);
                tvSendgoods.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));

                edMoney.setVisibility(View.GONE);
                edAddress.setVisibility(View.GONE);
                edPerson.setVisibility(View.GONE);
                edPhone.setVisibility(View.GONE);

                tvMoney.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvPerson.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
            }
            // When integrated is 1 the cancel button is hidden and disabled, even though the
            // listener above was attached.
            if (personalOrderDetailBean.getIntegrated() == 1) {
                tvCancelorder.setVisibility(View.GONE);
                tvCancelorder.setEnabled(false);
            }

        }
//待送达
        if (orderStatus == 5) {
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            llDone.setVisibility(View.GONE);
            llCanceling.setVisibility(View.GONE);
            llDoing.setVisibility(View.VISIBLE);
            llUndone.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);

            tvConfirmArrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmArrive();
                }
            });

            tvLocDoing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoMapOrder();
                }
            });
        }

        // Status 1 hides every action panel and leaves only the location row clickable.
        if (orderStatus == 1) {
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            llDone.setVisibility(View.GONE);
            llCanceling.setVisibility(View.GONE);
            llDoing.setVisibility(View.GONE);
            llUndone.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);
            llLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoMapOrder();
                }
            });
        }
        // Comment flag 2 gives an active blue "评论" button that opens JudgeActivity. Any other
        // value, for example 1, gives a disabled gray "已评论".
        if (orderStatus == 2) {//已完成
            edMoney.setVisibility(View.GONE);
            edAddress.setVisibility(View.GONE);
            edPerson.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            llDone.setVisibility(View.VISIBLE);
            llCanceling.setVisibility(View.GONE);
            llDoing.setVisibility(View.GONE);
            llUndone.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
            if (personalOrderDetailBean.getComment() == 2) {
                flBottomBtn.setVisibility(View.VISIBLE);
                llDone.setVisibility(View.VISIBLE);
                tvComment.setText("评论");
                tvComment.setBackgroundColor(UIUtils.getColor(R.color.blue));
                tvComment.setTextColor(UIUtils.getColor(R.color.white));
                tvComment.setEnabled(true);
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentOrder();
                    }
                });
            } else {
                llDone.setVisibility(View.VISIBLE);
                flBottomBtn.setVisibility(View.VISIBLE);
                tvComment.setEnabled(false);
                tvComment.setText("已评论");
                tvComment.setTextColor(UIUtils.getColor(R.color.white));
                tvComment.setBackgroundColor(UIUtils.getColor(R.color.text_gray3));
            }
        }
        // Runs after the visibility switches, so it fills the texts of both the edit and the
        // read-only views whichever is visible.
        setUiView();
    }

    /**
     * Fills the header, goods, counterpart and delivery texts from personalOrderDetailBean, which
     * must not be null. Each optional part is guarded on its own.
     */
    private void setUiView() {
        tvOrderId.setText("订单号 " + personalOrderDetailBean.getOrder_sn());
        // The create time is formatted with the "yyyy-MM-dd HH:mm:ss" pattern through DateUtils.
        tvOrderDate.setText("下单日期 " + DateUtils.getFormatByStringDate(personalOrderDetailBean.getCTime(), "yyyy-MM-dd HH:mm:ss"));
        LogUtils.e("zns", personalOrderDetailBean.getStatus() + "=======================");
        // The status text and its color come from the inherited getStringType and setStatusColor.
        tvState.setText(getStringType(personalOrderDetailBean.getStatus()));
        setStatusColor(tvState, personalOrderDetailBean.getStatus());

        // Without goods the route and goods texts keep whatever an earlier refresh put there.
        if (personalOrderDetailBean.getGoods() != null) {
            tvLine.setText(personalOrderDetailBean.getGoods().getStart_address() + "-" + personalOrderDetailBean.getGoods().getEnd_address());
            // Category 0 (整车, as the publishing screen sends it) is shown as "整", any other as "零".
            tvCarTypeGoods.setText(personalOrderDetailBean.getGoods().getCategory() == 0 ? "整" : "零");
            tvChanping.setText("" + personalOrderDetailBean.getGoods().getTitle());
            // Joins five goods fields with "/". For example type "箱", weight 10, volume 5, length
            // 9.6 and model "厢式" give "箱/10/5/9.6/厢式". String concatenation prints a null field as
            // "null".
            tvCarType.setText(personalOrderDetailBean.getGoods().getGoods_type() + "/" +
                    personalOrderDetailBean.getGoods().getGoods_weight() + "/" +
                    personalOrderDetailBean.getGoods().getGoods_volume() + "/" +
                    personalOrderDetailBean.getGoods().getLength() + "/" +
                    personalOrderDetailBean.getGoods().getModel());
            tvYunfei.setText("" + personalOrderDetailBean.getGoods().getPrice());
            if (!TextUtils.isEmpty(personalOrderDetailBean.getGoods().getRemark())) {
                tvInfo.setText("" + personalOrderDetailBean.getGoods().getRemark());
            } else {
                tvInfo.setText("");
            }
            tvLocation.setText(StringUtils.getAddress(personalOrderDetailBean.getGoods().getStart_address()));
        }

        // An empty spec_push clears the notice.
        if (TextUtils.isEmpty(personalOrderDetailBean.getSpec_push())) {
            tvNotice.setText("");
        } else {
            tvNotice.setText(personalOrderDetailBean.getSpec_push());
        }

        if (personalOrderDetailBean.getUserInfo() != null && personalOrderDetailBean.getUserInfo().getAuthentication() != null) {
            // Because && binds tighter than ||, the test reads (viewer LINE and counterpart
            // COMPANY) or (viewer COMPANY and counterpart LINE). For such a pair the call and SMS
            // icons are hidden; for any other pair they are shown.
            if (getRole() == BaseFragment.RoleType.LINE && personalOrderDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.COMPANY || getRole() == BaseFragment.RoleType.COMPANY && personalOrderDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE) {
                itemMyOrderCallPhoneIv.setVisibility(View.GONE);
                ivSms.setVisibility(View.GONE);
            } else {
                itemMyOrderCallPhoneIv.setVisibility(View.VISIBLE);
                ivSms.setVisibility(View.VISIBLE);
            }

            // The avatar URL is BaseUrl.BASEIMGURL plus the header path. default1 is shown while
            // loading and on error.
            Glide.with(this).load(BaseUrl.BASEIMGURL + personalOrderDetailBean.getUserInfo().getHeader()).dontAnimate().placeholder(R.mipmap.default1).error(R.mipmap.default1).into(itemMyOrderHeadIconIv);
            // Shows the real name when there is one, otherwise the name.
            if (TextUtils.isEmpty(personalOrderDetailBean.getUserInfo().getAuthentication().getRealname())) {
                tvName.setText("" + personalOrderDetailBean.getUserInfo().getAuthentication().getName());
            } else {
                tvName.setText("" + personalOrderDetailBean.getUserInfo().getAuthentication().getRealname());
            }

        }
        // These reads sit outside the authentication check above and need only getUserInfo().
        if (personalOrderDetailBean.getUserInfo() != null) {
            // Role icon, role name, count and star rating need only user info, not authentication.
            ivRole.setImageResource(StringParamUtils.getRoleResId(personalOrderDetailBean.getUserInfo().getRole()));
            tvRoleNameCardnum.setText(StringParamUtils.getRoleName(personalOrderDetailBean.getUserInfo().getRole()));
            tvChangeCount.setText("" + personalOrderDetailBean.getUserInfo().getCount());
            srbCount.setRating(personalOrderDetailBean.getUserInfo().getStar());
        }

        // Each of price, contact, address and phone is written to both its TextView and its
        // EditText, so both views agree and an empty value blanks both.
        if (!TextUtils.isEmpty(personalOrderDetailBean.getPrice())) {
            tvMoney.setText("" + personalOrderDetailBean.getPrice());
            edMoney.setText("" + personalOrderDetailBean.getPrice());
        } else {
            tvMoney.setText("");
            edMoney.setText("");
        }
        if (TextUtils.isEmpty(personalOrderDetailBean.getContact())) {
            tvPerson.setText("");
            edPerson.setText("");
        } else {
            edPerson.setText("" + personalOrderDetailBean.getContact());
            tvPerson.setText("" + personalOrderDetailBean.getContact());
        }
        if (TextUtils.isEmpty(personalOrderDetailBean.getAddress())) {
            tvAddress.setText("");
            edAddress.setText("");
        } else {
            tvAddress.setText("" + personalOrderDetailBean.getAddress());
            edAddress.setText("" + personalOrderDetailBean.getAddress());
        }
        if (TextUtils.isEmpty(personalOrderDetailBean.getPhone())) {
            tvPhone.setText("");
            edPhone.setText("");
        } else {
            tvPhone.setText("" + personalOrderDetailBean.getPhone());
            edPhone.setText("" + personalOrderDetailBean.getPhone());
        }
    }

    /**
     * Uses the order's delivery phone, not the counterpart's mobile. Whatever isFirstCall holds,
     * the dialog shows the formatted number and confirming dials the raw one. An unauthenticated
     * user gets the auth dialog.
     */
    private void callHandlerPhone() {
        if (personalOrderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
        } else {

            if (isAuth()) {
                if (isFirstCall) {

                    showCallDialog(StringUtils.formatPhone(personalOrderDetailBean.getPhone()), new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            callPhone(personalOrderDetailBean.getPhone());
                        }
                    });

                } else {
                    showCallDialog(StringUtils.formatPhone(personalOrderDetailBean.getPhone()), new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            callPhone(personalOrderDetailBean.getPhone());
                        }
                    });
                }
            } else {
                showAuthDialog();
            }
        }
    }


    /**
     * Sends status 2 with the order id and no confirmation dialog. On success
     * setOrderConfimrArrive shows the message and refetches.
     */
    private void confirmArrive() {
        if (personalOrderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
        } else {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", personalOrderDetailBean.getId());
            requestBean.addParams("status", 2);
            iPersonalOrderDetail.arriveOrder(requestBean, true);
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {//id uid
        // The bean is checked when the user confirms, not when the dialog opens. A refresh in
        // between may have replaced it or set it to null.
        showComfirmDialog("确认取消订单", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                if (personalOrderDetailBean == null) {
                    ToastUtil.showToast(activity, "请先刷新");
                } else {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", personalOrderDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    iPersonalOrderDetail.getOrderCancel(requestBean, true);
                }
            }
        });
    }

    /**
     * 同意取消
     */
    private void agreeCancelOrder() {//id uid
        // Sends status 4 so the order ends as cancelled, together with the order id and the
        // current uid.
        showComfirmDialog("确认取消订单", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                if (personalOrderDetailBean == null) {
                    ToastUtil.showToast(activity, "请先刷新");
                } else {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", personalOrderDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("status", 4);
                    iPersonalOrderDetail.getCancelOk(requestBean, true);
                }
            }
        });
    }

    /**
     * 拒绝取消
     */
    private void rejustCancelOrder() {//id uid
        // Sends status 0, the pending status in initUi's list, to refuse the other party's
        // cancellation.
        showComfirmDialog("确认拒绝取消订单", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                if (personalOrderDetailBean == null) {
                    ToastUtil.showToast(activity, "请先刷新");
                } else {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", personalOrderDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("status", 0);
                    iPersonalOrderDetail.noCancelOrder(requestBean, true);
                }
            }
        });
    }

    /**
     * 确认评论
     */
    private void commentOrder() {
        // JudgeActivity receives the accepting party's id under "id" and the order number under
        // "ordersn". This method reads personalOrderDetailBean without a null check.
        Bundle bundle = new Bundle();
        bundle.putInt("id", personalOrderDetailBean.getJiedanid());
        bundle.putString("ordersn", personalOrderDetailBean.getOrder_sn());
        ActivityUtils.startActivity(JudgeActivity.class, bundle);
    }

    /**
     * 查看对方位置
     */
    private void gotoMapOrder() {
        // Asks before opening the map. On confirm it passes longitude first and then latitude from
        // the counterpart's authentication to FindLocationActivity under "loc". Without user info
        // or authentication the confirm does nothing.
        ComfirmDialog comfirmDialog = new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout,
                UIUtils.getString(R.string.dialog_map_goto), new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                if (personalOrderDetailBean != null && personalOrderDetailBean.getUserInfo() != null
                        && personalOrderDetailBean.getUserInfo().getAuthentication() != null) {
                    MapPointBean mapPointBean = new MapPointBean<>(personalOrderDetailBean.getUserInfo().getAuthentication().getLongitudeX(),
                            personalOrderDetailBean.getUserInfo().getAuthentication().getLatitudeX());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loc", mapPointBean);
                    ActivityUtils.startActivity(FindLocationActivity.class, bundle);
                }
            }
        });
        comfirmDialog.show();
    }


    /**
     * 确认订单
     */
    private void confirmOrder() {
        // The four fields are read once, when the user taps submit. The confirmation callback
        // captures those strings, so edits made while the dialog is open are not sent.
        if (personalOrderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
        } else {
            String price = edMoney.getText().toString();
            String phone = edPhone.getText().toString();
            String contact = edPerson.getText().toString();
            String address = edAddress.getText().toString();
            // If any field is empty the user sees an information dialog whose confirm does
            // nothing, and no request is sent.
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(address)) {
                showComfirmDialog("请先填写完送货信息", new ComfirmDialog.DialogListener() {
                    @Override
                    public void comfirm() {

                    }
                });
                return;
            }
            // After the user confirms, addContact sends the typed values, with price as the raw
            // string. On success addContactSucc refetches, and status 0 then shows the values
            // read-only because address and phone are now set.
            showDialogWarn("确认信息填写无误,确认提交?", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    //( ID,uid,price,address,contact,phone)
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", personalOrderDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("price", price);
                    requestBean.addParams("address", address);
                    requestBean.addParams("contact", contact);
                    requestBean.addParams("phone", phone);
                    iPersonalOrderDetail.addContact(requestBean, true);
                }
            });
        }
    }

    /**
     * 确认送货
     */
    void sendGoods() {
        // Sends status 1 through getOrderConfirm with the order id and uid; the result arrives in
        // setOrderConfirm.
        if (personalOrderDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
        } else {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("id", personalOrderDetailBean.getId());
            requestBean.addParams("uid", getUID());
            requestBean.addParams("status", 1);
            iPersonalOrderDetail.getOrderConfirm(requestBean, true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_myorder_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty: the presenter is kept in iPersonalOrderDetail, which initView builds directly.
     */
    @Override
    public void setPresenter(IPersonalMyOrderModule.IPersonalOrderDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Presenter failures are shown only as a toast; the screen keeps its last state.
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void loadfail(int... type) {

    }


    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    /**
     * Besides closing the progress dialog, it ends both the refresh and the load-more state, so
     * the pull-to-refresh spinner stops whenever progress is hidden.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }


    /**
     * Null until the first response. Each setOrderData replaces it, and a response without data
     * sets it back to null, so the action guards show "请先刷新".
     */
    private PersonalOrderDetailBean personalOrderDetailBean;

    @Override
    public void setOrderData(ResponseData responseData) {
        // The bean is assigned before the null check, so a null payload clears the previous order
        // and skips initUi.
        personalOrderDetailBean = (PersonalOrderDetailBean) responseData.getData();
        if (personalOrderDetailBean != null) {
            // orderStatus is inherited and drives every branch in initUi.
            orderStatus = personalOrderDetailBean.getStatus();
            // For status 3 or 4, isMyCancel is compared in string form. For example, cancel id 57
            // gives "57", which matches only when getUID() returns "57".
            if (orderStatus == 3 || orderStatus == 4) {
                isCancel = true;
                if (orderStatus == 3) {
                    isCanceling = true;
                }
                // The cancel id is turned into a string so it can be compared with getUID().
                // isMyCancel is recomputed on every refresh from the current cancel id.
                isMyCancel = ("" + personalOrderDetailBean.getCancel_id()).equals(getUID());


            } else {
                // Only isCancel is reset here. isMyCancel keeps its old value, but initUi reads it
                // only in status 3, which always recomputes it first.
                isCancel = false;
            }
            // A counterpart with role 3 marks the order as a trunk-line order. In status 0 this
            // disables the location button. This flag is only ever set to true.
            // getUserInfo() is null-checked before its role is read.
            if (personalOrderDetailBean.getUserInfo() != null && personalOrderDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE) {//是干线运输
                isLineOrderM = true;
            }

            // initUi and setUiView run only when the response carried an order.
            initUi();
        }
    }

    @Override
    public void setOrderCancel(ResponseData responseData) {
        ToastUtil.showToast(activity, responseData.getMsg());
        getData();
    }

    @Override
    public void setOrderConfirm(ResponseData responseData) {//确认送货 修改状态
        ToastUtil.showToast(activity, responseData.getMsg());
        getData();
    }

    @Override
    public void setOrderCancelAgree(ResponseData responseData) {
        ToastUtil.showToast(activity, responseData.getMsg());
        getData();
    }

    @Override
    public void addContactSucc(ResponseData responseData) {
        ToastUtil.showToast(activity, responseData.getMsg());
        getData();
    }

    @Override
    public void setOrderConfimrArrive(ResponseData responseData) {
        ToastUtil.showToast(activity, responseData.getMsg());
        getData();
    }

    /**
     * The null check covers a destroy that happens before initView created the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iPersonalOrderDetail != null) {
            iPersonalOrderDetail.unsubscribe();
        }
    }

    /**
     * An intent without the "orderId" extra requests id 0. The uid comes from the inherited
     * getUID.
     */
    public void getData() {
        RequestBean request = new RequestBean();
        request.addParams("uid", getUID());
        request.addParams("id", getIntent().getIntExtra("orderId", 0));
        iPersonalOrderDetail.getOrderDetail(request, true);
    }

}
