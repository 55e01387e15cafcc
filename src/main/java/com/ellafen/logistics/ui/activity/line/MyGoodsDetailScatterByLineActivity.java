/*
 * Shows the details of one of the user's own less-than-truckload goods listings that was ordered
 * along a route. initView reads the "order_sn" and "id" extras from the launching intent and sends
 * a detail request, with the id and the user id, to OtherGoodsDetailImpl. The response arrives in
 * setData, which keeps the ScatterGoodsDetailBean and copies its fields into the bound views. The
 * SMS and phone icons then use the publisher data in that kept bean. The view callbacks for
 * progress and errors show or close a progress dialog or a toast.
 */
package com.ellafen.logistics.ui.activity.line;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.ScatterGoodsDetailBean;
import com.ellafen.logistics.contract.OtherGoodsDetailContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.OtherGoodsDetailImpl;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Description: 我的零担货源详情(按照线路下单的)
 */
public class MyGoodsDetailScatterByLineActivity extends BaseActivity implements OtherGoodsDetailContract.OtherGoodsDetailView {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_release_time)
    TextView release_time_tv;
    @BindView(R.id.tv_order_sn)
    TextView order_sn_tv;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.goods_detail_catory_tv)
    TextView category_tv;
    @BindView(R.id.tv_chanping)
    TextView tvChanping;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_cankao)
    TextView tvCankao;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_head)
    ImageView header_iv;
    @BindView(R.id.tv_username)
    TextView username_tv;
    @BindView(R.id.tv_carnum)
    TextView car_num_tv;
    @BindView(R.id.tv_trade_count)
    TextView trade_count_tv;
    @BindView(R.id.srb_count)
    SimpleRatingBar srb_count_tv;
    @BindView(R.id.iv_sms)
    ImageView sms_iv;
    @BindView(R.id.iv_phone)
    ImageView phone_iv;

    /**
     * Null until setData runs. smsClick and phoneClick read it, so a tap before the response
     * arrives reaches them with null: phoneClick checks for it and smsClick catches the resulting
     * exception.
     */
    private ScatterGoodsDetailBean goodsDetailBean;

    /**
     * Created in initView with this activity as its view, before getdetail uses it.
     */
    private OtherGoodsDetailImpl igoodImpl;

    @Override
    public void initView() {
        String order_sn = getIntent().getStringExtra("order_sn");
        // A missing or empty order number hides the row. setUi may still set text on it later, but
        // the row stays GONE.
        if (TextUtils.isEmpty(order_sn)) {
            order_sn_tv.setVisibility(View.GONE);
        } else {
            order_sn_tv.setText(order_sn);
        }
        topbar.setTitle("我的货源");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must exist before getdetail runs, because getdetail calls it directly.
        igoodImpl = new OtherGoodsDetailImpl(this);
        getdetail();
    }

    private void getdetail() {
        RequestBean request = new RequestBean();
        // A missing "id" extra defaults to 0, and that 0 is still sent.
        request.addParams("id", getIntent().getIntExtra("id", 0));
        request.addParams("uid", getUID());
        igoodImpl.getDetail(request, true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_goods_detail_scatter_by_line;
    }

    /**
     * The presenter is created in initView, so the one passed here is ignored.
     */
    @Override
    public void setPresenter(OtherGoodsDetailContract.OtherGoodsDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * No handling here, so only fail() shows anything on an error.
     */
    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        this.showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    public void setData(ResponseData responseData) {

        // The response data must be a ScatterGoodsDetailBean. It is kept for the click handlers
        // before the views are filled.
        goodsDetailBean = (ScatterGoodsDetailBean) responseData.getData();
        setUi(goodsDetailBean);
    }


    private void setUi(ScatterGoodsDetailBean goodsBean) {
        // Each end is formatted by StringUtils.getAddress and the two are joined with a hyphen,
        // e.g. "A" and "B" give "A-B".
        tv_line.setText(StringUtils.getAddress(goodsBean.getStart_address()) + "-" + StringUtils.getAddress(goodsBean.getEnd_address()));
        // Category 0 (整车, as the publishing screen sends it) is shown as "整", any other as "零".
        category_tv.setText(goodsBean.getCategory() == 0 ? "整" : "零");
        // Prefixing "" makes a null title show as the text "null" instead of throwing. The same
        // holds for the price and remark below.
        tvChanping.setText("" + goodsBean.getTitle());
        // Vehicle length and model are joined with a slash, e.g. "9.6/flatbed".
        tvCarType.setText(goodsBean.getLength() + "/" + goodsBean.getModel());
        tvYunfei.setText("" + goodsBean.getPrice());
        tvInfo.setText("" + goodsBean.getRemark());
        // Shows the raw start address, unlike the route row, which passes it through getAddress.
        tvLocation.setText("" + (goodsBean.getStart_address()));
        // The stored creation time is reformatted to yyyy-MM-dd after the fixed label.
        release_time_tv.setText("发布时间 " + DateUtils.getFormatByStringDate(goodsBean.getCreate_time(), "yyyy-MM-dd"));
        // The order number from the bean replaces the intent's one only when orders are present. A
        // null order_sn leaves just the label.
        if (goodsBean.getOrders() != null)
            order_sn_tv.setText("订单编号 " + (goodsBean.getOrders().getOrder_sn() == null ? "" : goodsBean.getOrders().getOrder_sn()));

        // The publisher block is filled only when user info is present; otherwise these views keep
        // their layout defaults.
        if (goodsBean.getUsefInfo() != null) {
            // default1 is shown while the avatar loads and if the load fails. dontAnimate skips
            // Glide's fade-in.
            Glide.with(this).load(goodsBean.getUsefInfo().getHeader())
                    .placeholder(R.mipmap.default1)
                    .error(R.mipmap.default1)
                    .dontAnimate()
                    .into(header_iv);
            // Assumes getAuthentication() is non-null whenever user info is present.
            username_tv.setText("" + goodsBean.getUsefInfo().getAuthentication().getName());
            // The role drives both the label text and its left-hand icon, both looked up through
            // StringParamUtils.
            car_num_tv.setText((StringParamUtils.getRoleName(goodsBean.getUsefInfo().getRole())));
            car_num_tv.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(StringParamUtils.getRoleResId(goodsBean.getUsefInfo().getRole())), null, null, null);
            trade_count_tv.setText("" + goodsBean.getUsefInfo().getCount());
            srb_count_tv.setRating(goodsBean.getUsefInfo().getStar());
        }

    }


    @OnClick(R.id.iv_sms)
    public void smsClick() {
        try {
            // Any exception here, including a null bean or missing user info, is only printed, so
            // the tap does nothing visible.
            sendMessage(goodsDetailBean.getUsefInfo().getAuthentication().getUid(),
                    goodsDetailBean.getUsefInfo().getAuthentication().getName(),
                    goodsDetailBean.getUsefInfo().getAuthentication().getHeader());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A tap before the detail has loaded shows the no-number toast. The number is read again
     * when the call is confirmed.
     */
    @OnClick(R.id.iv_phone)
    public void phoneClick() {
        if (goodsDetailBean != null && goodsDetailBean.getUsefInfo() != null && goodsDetailBean.getUsefInfo().getMobile() != null)
            showCallDialog(goodsDetailBean.getUsefInfo().getMobile(), new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    callPhone(goodsDetailBean.getUsefInfo().getMobile());
                }
            });
        else {
            ToastUtil.showToast(this, "暂无号码信息,无法拨打");
        }
    }
}
