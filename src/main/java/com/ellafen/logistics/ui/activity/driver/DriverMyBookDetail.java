/*
 * Shows one booking the driver has made, fetched by id, and lets the driver cancel it, rebook it,
 * delete it, or call or message the other party. initView reads the id from the intent and asks
 * GetOrderListImpl for the detail. The presenter answers through the GetOrderListView callbacks:
 * getBookDetailSucc fills the views and stores the bean that call and sendMessage read later.
 * Cancel, rebook and delete each ask for confirmation first and do nothing while orderId is 0.
 * Cancel and rebook results redraw the status area in cancelOrderSucc, while a delete closes the
 * screen, and both delete and destroy post UpdataDriverBookListData on the default EventBus.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.BookDetailBean;
import com.ellafen.logistics.bean.YuYueBean;
import com.ellafen.logistics.contract.GetOrderListContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.UpdataDriverBookListData;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GetOrderListImpl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 司机我的预约详情
 */

public class DriverMyBookDetail extends BaseActivity implements GetOrderListContract.GetOrderListView {

    /**
     * DriverMyBookDetail_ViewBinding writes these fields directly, so they must not be private;
     * its unbind sets all of them back to null.
     */
    @BindView(R.id.topBar_my_book)
    TopBar topBarMyBook;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * The field names do not always match their ids (tvAddress is tv_line, tvPrice is tv_yunfei);
     * the binding looks views up by the id.
     */
    @BindView(R.id.tv_line)
    TextView tvAddress;
    @BindView(R.id.tv_line_type)
    TextView tvType;
    @BindView(R.id.tv_chanping)
    TextView tvGoods;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_yunfei)
    TextView tvPrice;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_head)
    ImageView imageHead;
    @BindView(R.id.tv_role_name_cardnum)
    TextView tvRole;
    @BindView(R.id.iv_role)
    ImageView imageRole;
    @BindView(R.id.tv_trade_count)
    TextView tvCount;
    @BindView(R.id.srb_count)
    SimpleRatingBar ratingBar;
    @BindView(R.id.tv_username)
    TextView tvName;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_delete_book)
    TextView tvDeleteBook;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_infoM)
    LinearLayout llInfoM;
    @BindView(R.id.tv_cancel_book)
    TextView tvCancelBook;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Null until getBookDetailSucc stores the response, so call and sendMessage do nothing before
     * the detail has arrived.
     */
    private BookDetailBean bookDetailBean;
    private GetOrderListImpl getOrderListImpl;
    /**
     * Stays 0 when the intent has no "id" extra; cancel, delete and rebook treat 0 as no booking
     * and return without a dialog.
     */
    private int orderId;
    /**
     * Filled by cancelOrderSucc from the response list; only its first element is read.
     */
    private List<YuYueBean> yuYueBean;//预约列表
    /**
     * These three are set from the detail just before the three-argument sendMessage call and are
     * used only by that call.
     */
    private int otherUid;
    private String otherName;
    private String otherPic;//对方头像

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_my_book;
    }

    @Override
    public void initView() {
        topBarMyBook.setTitle("我的预约");
        topBarMyBook.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any failure reading the extra, such as a missing extras bundle, is swallowed and leaves
        // orderId at 0; the detail request below is still sent with that value.
        try {
            orderId = getIntent().getExtras().getInt("id");
        } catch (Exception e) {
        }

        // The presenter must exist before any click handler runs, because every confirm callback
        // and the request below go through it.
        getOrderListImpl = new GetOrderListImpl(this);

        // Detail request: the booking id plus type 2; the reply arrives in getBookDetailSucc.
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", orderId);
        requestBean.addParams("type", 2);
        getOrderListImpl.getBookDetail(requestBean);
    }

    /**
     * After confirmation, sends status 3 with the current uid. The second argument, true, is what
     * separates this from againBook, which makes the same presenter call. The reply comes back in
     * cancelOrderSucc, which switches to the cancelled layout when the returned status is "3".
     */
    @OnClick(R.id.tv_cancel_book)
    public void cancelBook() {
        if (orderId != 0) {
            showChooseDialog(DriverMyBookDetail.this, "是否取消预约？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderId);
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("status", 3);

                    getOrderListImpl.cancelOrder(requestBean, true);
                }
            });
        }
    }

    /**
     * Bound to both tv_delete_book and tv_delete, so either view deletes. Only the id is sent, and
     * on success delBookSucc closes the screen.
     */
    @OnClick({R.id.tv_delete_book, R.id.tv_delete})
    public void deleteBook() {
        if (orderId != 0) {
            showChooseDialog(DriverMyBookDetail.this, "是否删除预约?", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderId);
                    getOrderListImpl.delBook(requestBean);
                }
            });

        }
    }

    /**
     * Rebooking reuses cancelOrder with status 5 and false. cancelOrderSucc maps a returned "5" to
     * the same waiting layout that status 0 gets in getBookDetailSucc.
     */
    @OnClick(R.id.tv_book)
    public void againBook() {
        if (orderId != 0) {
            showChooseDialog(DriverMyBookDetail.this, "是否重新预约？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderId);
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("status", 5);

                    getOrderListImpl.cancelOrder(requestBean, false);
                }
            });
        }
    }

    /**
     * Needs a non-empty mobile number. The dialog shows the number as StringUtils.formatPhone
     * formats it, but the unformatted number is the one dialled.
     */
    @OnClick(R.id.iv_phone)
    public void call() {
        if (bookDetailBean != null && bookDetailBean.getUserInfo() != null &&
                !TextUtils.isEmpty(bookDetailBean.getUserInfo().getMobile())) {
            showCallDialog(StringUtils.formatPhone(bookDetailBean.getUserInfo().getMobile()), new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    callPhone(bookDetailBean.getUserInfo().getMobile());
                }
            });
        }
    }

    /**
     * Runs only when the authentication name and the header are both non-empty; the uid is read
     * without a check. This no-argument handler calls the inherited three-argument sendMessage
     * overload, not itself.
     */
    @OnClick(R.id.iv_sms)
    public void sendMessage() {
        if (bookDetailBean != null && bookDetailBean.getUserInfo() != null &&
                bookDetailBean.getUserInfo().getAuthentication() != null &&
                !TextUtils.isEmpty(bookDetailBean.getUserInfo().getAuthentication().getName()) &&
                !TextUtils.isEmpty(bookDetailBean.getUserInfo().getHeader())) {
            otherUid = bookDetailBean.getUserInfo().getAuthentication().getUid();
            otherName = bookDetailBean.getUserInfo().getAuthentication().getName();
            otherPic = bookDetailBean.getUserInfo().getHeader();

            sendMessage(otherUid, otherName, otherPic);
        }
    }

    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {

    }

    /**
     * Only closes the progress dialog; msg is not shown to the user.
     */
    @Override
    public void fail(String msg) {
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
    public void getMyOrderListSucc(ResponseData responseData) {

    }

    /**
     * The data is cast to BookDetailBean; when it is null the screen keeps whatever it showed
     * before.
     */
    @Override
    public void getBookDetailSucc(ResponseData responseData) {
        if (responseData.getData() != null) {
            bookDetailBean = (BookDetailBean) responseData.getData();

            // The server date is reformatted by DateUtils to yyyy-MM-dd; an empty add_time leaves
            // tvDate as the layout set it.
            if (!TextUtils.isEmpty(bookDetailBean.getAdd_time())) {
                tvDate.setText(DateUtils.getFormatByStringDate(bookDetailBean.getAdd_time(),
                        "yyyy-MM-dd"));
            }
            // Only statuses 0, 2 and 3 set the button visibility. Status 1 changes just the text
            // and colour, and any other value leaves the whole status area untouched.
            if (bookDetailBean.getStatus() == 0) {//待处理
                tvStatus.setText("等待中...");
                tvStatus.setTextColor(getResources().getColor(R.color.yellow_1));

                llButton.setVisibility(View.GONE);
                tvCancelBook.setVisibility(View.VISIBLE);
                tvDeleteBook.setVisibility(View.GONE);

            } else if (bookDetailBean.getStatus() == 1) {//已同意
                tvStatus.setText("已同意...");
                tvStatus.setTextColor(getResources().getColor(R.color.blue));

            } else if (bookDetailBean.getStatus() == 2) {//拒绝
                tvStatus.setText("已拒绝...");
                tvStatus.setTextColor(getResources().getColor(R.color.red_1));

                llButton.setVisibility(View.GONE);
                tvCancelBook.setVisibility(View.GONE);
                tvDeleteBook.setVisibility(View.VISIBLE);

            } else if (bookDetailBean.getStatus() == 3) {//取消
                tvStatus.setText("已取消...");
                tvStatus.setTextColor(getResources().getColor(R.color.blue));

                llButton.setVisibility(View.VISIBLE);
                tvCancelBook.setVisibility(View.GONE);
                tvDeleteBook.setVisibility(View.GONE);

            }

            // Without goods the whole block is hidden, and none of its text views are filled.
            if (bookDetailBean.getGoods() == null) {
                llGoods.setVisibility(View.GONE);
            } else {
                llGoods.setVisibility(View.VISIBLE);
                // The t_address/x_address pair is used only when both are non-empty; otherwise
                // start_address and end_address are joined with "-".
                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getT_address()) && !TextUtils.isEmpty(bookDetailBean.getGoods().getX_address()))
                    tvAddress.setText(bookDetailBean.getGoods().getT_address() + "-" + bookDetailBean.getGoods().getX_address());
                else
                    tvAddress.setText(bookDetailBean.getGoods().getStart_address() + "-" + bookDetailBean.getGoods().getEnd_address());

                // Category values other than 0 and 1 leave tvType's text unchanged.
                if (bookDetailBean.getGoods().getCategory() == 0) {
                    tvType.setText("整");
                } else if (bookDetailBean.getGoods().getCategory() == 1) {
                    tvType.setText("零");
                }

                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getTitle())) {
                    tvGoods.setText(bookDetailBean.getGoods().getTitle());
                } else {
                    tvGoods.setText("暂无数据");
                }

                // Each non-null spec field is followed by "/", with model last. For example, type
                // "A" and weight "2" with the rest null give "A/2/", which is trimmed below to
                // "A/2". A non-null model ends the string without a slash, and all-null fields
                // give an empty string.
                String type = (bookDetailBean.getGoods().getGoods_type() == null ? "" : bookDetailBean.getGoods().getGoods_type() + "/") +
                        (bookDetailBean.getGoods().getGoods_weight() == null ? "" : bookDetailBean.getGoods().getGoods_weight() + "/") +
                        (bookDetailBean.getGoods().getGoods_volume() == null ? "" : bookDetailBean.getGoods().getGoods_volume() + "/") +
                        (bookDetailBean.getGoods().getLength() == null ? "" : bookDetailBean.getGoods().getLength() + "/") +
                        (bookDetailBean.getGoods().getModel() == null ? "" : bookDetailBean.getGoods().getModel());

                // Removes only one trailing slash, which is all the concatenation above can leave.
                if (type.endsWith("/")) {
                    tvCarType.setText(type.substring(0, type.length() - 1));
                } else
                    tvCarType.setText(type);


                // An empty price leaves tvPrice as it was; the "" + turns the value into text.
                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getPrice())) {
                    tvPrice.setText("" + bookDetailBean.getGoods().getPrice());
                }

                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getRemark())) {
                    tvInfo.setText(bookDetailBean.getGoods().getRemark());
                } else {
                    tvInfo.setText("无");
                }
            }

            if (bookDetailBean.getUserInfo() != null) {

                // The two roles compared are the logged-in user's (getRole) and the other party's
                // (userInfo).
                if ((getRole() == BaseFragment.RoleType.LINE && bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.COMPANY) || (getRole() == BaseFragment.RoleType.COMPANY && bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE)) {
                    //干线与企业互相查看时隐藏
                    llInfoM.setVisibility(View.GONE);
                } else {
                    llInfoM.setVisibility(View.VISIBLE);
                }

                // Glide shows R.mipmap.head while loading and on error. An empty header starts no
                // load, so imageHead keeps its layout image.
                if (!TextUtils.isEmpty(bookDetailBean.getUserInfo().getHeader())) {
                    Glide.with(activity).load(bookDetailBean.getUserInfo().getHeader()).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into(imageHead);
                }

                // Roles other than these four leave tvRole and imageRole unchanged.
                if (bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.PERSONAL) {
                    tvRole.setText("个人");
                    imageRole.setImageResource(R.drawable.icon_role_geren);
                } else if (bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.DRIVER) {
                    tvRole.setText("司机");
                    imageRole.setImageResource(R.drawable.icon_role_siji);
                } else if (bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE) {
                    tvRole.setText("干线");
                    imageRole.setImageResource(R.drawable.icon_role_ganxian);
                } else if (bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.COMPANY) {
                    tvRole.setText("企业");
                    imageRole.setImageResource(R.drawable.icon_role_qiye);
                }

                // Appending "" passes a CharSequence, so setText does not treat the count as a
                // string resource id.
                tvCount.setText(bookDetailBean.getUserInfo().getCount() + "");
                ratingBar.setRating(bookDetailBean.getUserInfo().getStar());

                if (bookDetailBean.getUserInfo().getAuthentication() != null && !TextUtils.isEmpty(bookDetailBean.getUserInfo().getAuthentication().getName())) {
                    tvName.setText(bookDetailBean.getUserInfo().getAuthentication().getName());
                }
            }
        }

    }

    @Override
    public void getMyGoodsDetailOrderListSucc(ResponseData responseData) {

    }

    @Override
    public void getOrderListSucc(ResponseData responseData) {

    }

    /**
     * Shows the server message, then reads the status string of the first returned item. "3" gives
     * the same layout as status 3 in getBookDetailSucc, and "5" gives the waiting layout of status
     * 0. Any other value leaves the status area as it was.
     */
    @Override
    public void cancelOrderSucc(ResponseData responseData) {
        if (responseData != null) {
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(this, responseData.getMsg());
            }
            if (responseData.getData() != null) {
                // The cast is unchecked; the list elements are only checked when get(0) is read.
                yuYueBean = (List<YuYueBean>) responseData.getData();
                if (yuYueBean.get(0).getStatus().equals("3")) {
                    tvStatus.setText("已取消...");
                    tvStatus.setTextColor(getResources().getColor(R.color.blue));

                    llButton.setVisibility(View.VISIBLE);
                    tvCancelBook.setVisibility(View.GONE);
                    tvDeleteBook.setVisibility(View.GONE);
                } else if (yuYueBean.get(0).getStatus().equals("5")) {
                    tvStatus.setText("等待中...");
                    tvStatus.setTextColor(getResources().getColor(R.color.yellow_1));

                    llButton.setVisibility(View.GONE);
                    tvCancelBook.setVisibility(View.VISIBLE);
                    tvDeleteBook.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void agreeOrderSucc(ResponseData responseData) {

    }

    /**
     * After the toast and the event, finish() leads to onDestroy, which posts the same event a
     * second time.
     */
    @Override
    public void delBookSucc(ResponseData responseData) {

        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(activity, responseData.getMsg());
        }

        EventBus.getDefault().post(new UpdataDriverBookListData("更新消息"));

        finish();
    }

    /**
     * Posts the refresh event on every exit, including a plain back press through the top bar,
     * whether or not anything changed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new UpdataDriverBookListData("更新消息"));
    }
}
