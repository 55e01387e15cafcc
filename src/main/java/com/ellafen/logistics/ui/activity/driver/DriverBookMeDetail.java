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
import com.ellafen.logistics.contract.GetOrderListContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.UpdataDriverBookMeListData;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.GetOrderListImpl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 司机--预约我的
 */

public class DriverBookMeDetail extends BaseActivity implements GetOrderListContract.GetOrderListView {


    @BindView(R.id.topBar_my_book)
    TopBar topBarMyBook;
    @BindView(R.id.tv_date)
    TextView tvDate;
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
    @BindView(R.id.tv_agree_book)
    TextView tvAgreeBook;

    @BindView(R.id.tv_cancel_book)
    TextView tvCancelBook;

    @BindView(R.id.ll_infoM)
    LinearLayout llInfoM;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    private int orderId;

    private BookDetailBean bookDetailBean;

    private GetOrderListImpl getOrderListImpl;

    private int otherUid;
    private String otherName;
    private String otherPic;


    @Override
    public void initView() {
        topBarMyBook.setTitle("预约我的");
        topBarMyBook.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getOrderListImpl = new GetOrderListImpl(this);
        // A missing extras bundle throws here and is swallowed, leaving orderId at 0; the detail
        // request is still sent with id 0, but accept and refuse stay disabled.
        try {
            orderId = getIntent().getExtras().getInt("id");
        } catch (Exception e) {

        }

        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", orderId);
        // type 1 is sent with the detail request; accept sends type 2, so the same key carries
        // different values per call.
        requestBean.addParams("type", 1);

        getOrderListImpl.getBookDetail(requestBean);

    }

    @OnClick(R.id.iv_phone)
    public void call() {
        // Every link up to the mobile number is checked, so the call button does nothing until the
        // detail has loaded with a non-empty number.
        if (bookDetailBean != null && bookDetailBean.getUserInfo() != null && !TextUtils.isEmpty(bookDetailBean.getUserInfo().getMobile())) {
            showCallDialog(StringUtils.formatPhone(bookDetailBean.getUserInfo().getMobile()), new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    // The raw number is dialled, while the dialog shows the formatted one from
                    // StringUtils.formatPhone.
                    callPhone(bookDetailBean.getUserInfo().getMobile());
                }
            });
        }
    }

    @OnClick(R.id.tv_cancel_book)
    public void cancelBook() {
        // orderId stays 0 when the intent had no id, and no request is sent in that case.
        if (orderId != 0) {
            showChooseDialog(this, "是否拒绝预约？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderId);
                    requestBean.addParams("uid", getUID());
                    // Refusal goes through cancelOrder with status 2; success lands in
                    // cancelOrderSucc.
                    requestBean.addParams("status", 2);

                    getOrderListImpl.cancelOrder(requestBean, true);
                }
            });

        }
    }

    @OnClick(R.id.tv_agree_book)
    public void agreeBook() {
        if (orderId != 0) {
            showChooseDialog(this, "是否同意预约？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", orderId);
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("type", 2);
                    // The current user's role is sent along, so getAppUserBean() must be non-null
                    // when the user confirms.
                    requestBean.addParams("role", getAppUserBean().getRole());

                    getOrderListImpl.agreeOrder(requestBean, true);
                }
            });
        }
    }

    @OnClick(R.id.iv_sms)
    public void sendMessage() {
        // Messaging needs both an authenticated name and a header picture; if either is empty the
        // tap is ignored.
        if (bookDetailBean != null && bookDetailBean.getUserInfo() != null && bookDetailBean.getUserInfo().getAuthentication() != null && !TextUtils.isEmpty(bookDetailBean.getUserInfo().getAuthentication().getName()) && !TextUtils.isEmpty(bookDetailBean.getUserInfo().getHeader())) {
            otherUid = bookDetailBean.getUserInfo().getAuthentication().getUid();
            otherName = bookDetailBean.getUserInfo().getAuthentication().getName();
            otherPic = bookDetailBean.getUserInfo().getHeader();
            sendMessage(otherUid, otherName, otherPic);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_book_me;
    }

    @Override
    public void setPresenter(GetOrderListContract.GetOrderListPresenter presenter) {

    }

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

    @Override
    public void getBookDetailSucc(ResponseData responseData) {
        if (responseData.getData() != null) {
            // The cast assumes the presenter put a BookDetailBean in the response for this call.
            bookDetailBean = (BookDetailBean) responseData.getData();

            if (!TextUtils.isEmpty(bookDetailBean.getAdd_time())) {
                tvDate.setText(DateUtils.getFormatByStringDate(bookDetailBean.getAdd_time(), "yyyy-MM-dd"));

            }

            // Without goods the whole goods block is hidden and the route, type, price and remark
            // fields are not touched.
            if (bookDetailBean.getGoods() == null) {
                llGoods.setVisibility(View.GONE);
            } else {
                llGoods.setVisibility(View.VISIBLE);

                // The t/x addresses are used only when both are present; otherwise start and end
                // are joined, which shows "null" for a missing part.
                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getT_address()) && !TextUtils.isEmpty(bookDetailBean.getGoods().getX_address())) {

                    tvAddress.setText(bookDetailBean.getGoods().getT_address() + "-" + bookDetailBean.getGoods().getX_address());
                } else {

                    tvAddress.setText(bookDetailBean.getGoods().getStart_address() + "-" + bookDetailBean.getGoods().getEnd_address());
                }
                // Categories other than 0 and 1 leave the type text unchanged.
                if (bookDetailBean.getGoods().getCategory() == 0) {
                    tvType.setText("整");
                } else if (bookDetailBean.getGoods().getCategory() == 1) {
                    tvType.setText("零");
                }

                // The check is on goods type but the title is what gets shown, so a title without
                // a goods type is not displayed.
                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getGoods_type())) {
                    tvGoods.setText(bookDetailBean.getGoods().getTitle());
                }

                // Each non-null part ends with "/" except model, so the string can end in a slash
                // when model is null. For example, type "A", weight "2", model null gives "A/2/",
                // shown as "A/2".
                String type = (bookDetailBean.getGoods().getGoods_type() == null ? "" : (bookDetailBean.getGoods().getGoods_type() + "/"))
                        + (bookDetailBean.getGoods().getGoods_weight() == null ? "" : (bookDetailBean.getGoods().getGoods_weight() + "/"))
                        + (bookDetailBean.getGoods().getGoods_volume() == null ? "" : (bookDetailBean.getGoods().getGoods_volume() + "/"))
                        + (bookDetailBean.getGoods().getLength() == null ? "" : (bookDetailBean.getGoods().getLength() + "/"))
                        + (bookDetailBean.getGoods().getModel() == null ? "" : bookDetailBean.getGoods().getModel());

                // Only one trailing slash is removed; a null only hides its own segment.
                if (type.endsWith("/")) {
                    tvCarType.setText(type.substring(0, type.length() - 1));
                } else {
                    tvCarType.setText(type);
                }

                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getPrice())) {
                    tvPrice.setText(bookDetailBean.getGoods().getPrice() + "");
                }

                if (!TextUtils.isEmpty(bookDetailBean.getGoods().getRemark())) {
                    tvInfo.setText(bookDetailBean.getGoods().getRemark());
                } else {
                    tvInfo.setText("无");
                }

            }

            if (bookDetailBean.getUserInfo() != null) {


                // When one side has role 3 and the other role 4, the llInfoM block is hidden;
                // every other pairing shows it.
                if (getRole() == BaseFragment.RoleType.LINE && bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.COMPANY || getRole() == BaseFragment.RoleType.COMPANY && bookDetailBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE) {
                    llInfoM.setVisibility(View.GONE);
                } else {
                    llInfoM.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(bookDetailBean.getUserInfo().getHeader()))
                    Glide.with(activity)
                            .load(bookDetailBean.getUserInfo().getHeader())
                            .dontAnimate()
                            .error(R.mipmap.head)
                            .placeholder(R.mipmap.head)
                            .into(imageHead);

                // Only roles 1 to 4 have a label and icon; any other value leaves both unchanged.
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

    @Override
    public void cancelOrderSucc(ResponseData responseData) {

        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg()))

            ToastUtil.showToast(this, responseData.getMsg());
        // The list screen depends on this event to reload after the booking changes state.
        EventBus.getDefault().post(new UpdataDriverBookMeListData("更新数据了"));
        finish();
    }

    @Override
    public void agreeOrderSucc(ResponseData responseData) {

        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg()))

            ToastUtil.showToast(this, responseData.getMsg());
        EventBus.getDefault().post(new UpdataDriverBookMeListData("更新数据了"));
        finish();
    }

    @Override
    public void delBookSucc(ResponseData responseData) {

    }

}
