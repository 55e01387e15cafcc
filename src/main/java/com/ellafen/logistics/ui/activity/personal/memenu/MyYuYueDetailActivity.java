/*
 * Shows one reservation passed in through the intent and lets the user act on it. initView reads
 * the PersonalMyOrderBean and a UiType from the intent. initUi fills the goods and counterpart
 * views, and settingBtn picks the action buttons from the status. Each action button asks for
 * confirmation, then builds a RequestBean with the user's uid and the reservation id and passes it
 * to the IPersonalMyOrderImpl presenter, which is built with this activity as its view. Three
 * callbacks post an EventBus message and close the screen, while the cancel and re-reserve
 * callbacks change the local status and redraw the buttons.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IPersonalMyOrderImpl;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.ui.activity.personal.BaseInfoActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class MyYuYueDetailActivity extends BaseInfoActivity implements IPersonalMyOrderModule.IPersonalMyOrderView {
   
    IPersonalMyOrderImpl iPersonalMyOrder;
    /**
     * Reservation shown on this screen, read from the "data" extra in initView; every click
     * handler and request builder reads it.
     */
    PersonalMyOrderBean personalMyOrderBean;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_line_type)
    TextView tvLineType;
    @BindView(R.id.tv_chanping)
    TextView tvChanping;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_infoM)
    LinearLayout llInfoM;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_trade_count)
    TextView tvTradeCount;
    @BindView(R.id.srb_count)
    SimpleRatingBar srbCount;
    @BindView(R.id.ll_info_goto)
    LinearLayout llInfoGoto;
    @BindView(R.id.tv_cankao)
    TextView tvCankao;
    @BindView(R.id.tv_order_an)
    TextView tvOrderAn;
    @BindView(R.id.tv_order_delete)
    TextView tvOrderDelete;
    @BindView(R.id.tv_order_rejust)
    TextView tvOrderRejust;
    @BindView(R.id.tv_order_agree)
    TextView tvOrderAgree;
    @BindView(R.id.ll_ordermy)
    LinearLayout llOrdermy;
    @BindView(R.id.tv_myorder_cancel)
    TextView tvMyorderCancel;
    @BindView(R.id.ll_myorder)
    LinearLayout llMyorder;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * Overwritten in initView from the "type" extra before any read, so this starting value never
     * decides the layout.
     */
    int type = 171;
    /**
     * True when the reservation carries goods; it only decides the goods section in the MYORDER
     * layout.
     */
    boolean isGoods = true;
    /**
     * Copy of the reservation status read by settingBtn; the cancel and re-reserve callbacks
     * update the bean first and then copy its status here.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        iPersonalMyOrder = new IPersonalMyOrderImpl(this);
        // The intent must carry a PersonalMyOrderBean under "data", because getGoods and getStatus
        // are called on it below without a null check.
        personalMyOrderBean = (PersonalMyOrderBean) getIntent().getSerializableExtra("data");
        // With no "type" extra the screen uses the ORDERMY layout.
        type = getIntent().getIntExtra("type", UiType.ORDERMY);
        initSwipe(refreshLayout);
        // Pull-to-refresh and load-more are both off, since the data comes only from the intent
        // and is never reloaded here.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        topbar.setTitle("预约详情");
        isGoods = personalMyOrderBean.getGoods() != null;
        status = personalMyOrderBean.getStatus();
        // Runs for both layouts. The MYORDER branch calls it again after initUi, while the ORDERMY
        // branch then overrides llMyorder and llOrdermy.
        settingBtn();
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // MYORDER shows the user's own action group as settingBtn chose it, and the goods section
        // only when goods exist.
        if (type == UiType.MYORDER) {
            if (isGoods) {
                llGoodsInfo.setVisibility(View.VISIBLE);
            } else
                llGoodsInfo.setVisibility(View.GONE);

            initUi(personalMyOrderBean);
            settingBtn();
        } else {
            // ORDERMY hides the own-action group and shows the agree/reject group and goods
            // section whatever the status, replacing what settingBtn set for these two groups.
            llMyorder.setVisibility(View.GONE);
            llGoodsInfo.setVisibility(View.VISIBLE);
            llOrdermy.setVisibility(View.VISIBLE);
            initUi(personalMyOrderBean);
        }
    }

    /**
     * Maps the status to button visibility. For example, status 2 shows llMyorder with only the
     * delete button, and status 3 shows re-reserve and delete. Status 1 hides both groups, and any
     * status other than 0 to 3 leaves every view as it was.
     */
    private void settingBtn() {

        if (status == 1) {
            llMyorder.setVisibility(View.GONE);
            llOrdermy.setVisibility(View.GONE);
        } else if(status == 0){
            tvOrderAn.setVisibility(View.GONE);
            tvOrderDelete.setVisibility(View.GONE);
            tvMyorderCancel.setVisibility(View.VISIBLE);
            llMyorder.setVisibility(View.VISIBLE);
            llOrdermy.setVisibility(View.GONE);
        }else if(status == 2){//已拒绝
            tvOrderAn.setVisibility(View.GONE);
            tvOrderDelete.setVisibility(View.VISIBLE);
            tvMyorderCancel.setVisibility(View.GONE);
            llMyorder.setVisibility(View.VISIBLE);
            llOrdermy.setVisibility(View.GONE);
        }else if(status == 3){//已取消
            tvOrderAn.setVisibility(View.VISIBLE);
            tvOrderDelete.setVisibility(View.VISIBLE);
            tvMyorderCancel.setVisibility(View.GONE);
            llMyorder.setVisibility(View.VISIBLE);
            llOrdermy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mypersonal_yuyue_detail;
    }

    /**
     * Chooses which action group initView shows.
     */
    public interface UiType {
        int MYORDER = 10;
        int ORDERMY = 11;
    }

    void initUi(PersonalMyOrderBean data) {

        // A null goods bean skips the whole goods block, so those views keep their layout text.
        GoodsListBean goodsBean = data.getGoods();

        if (goodsBean != null) {
            tvLine.setText(StringUtils.getAddress(goodsBean.getStart_address()) + "-" + StringUtils.getAddress(goodsBean.getEnd_address()));
            // Category 0 shows "整"; any other value shows "零".
            tvLineType.setText(goodsBean.getCategory() == 0 ? "整" : "零");

            // Concatenating with an empty string makes a String, so setText never gets a bare int
            // it would take as a resource id; a null title shows as "null".
            tvChanping.setText("" + goodsBean.getTitle());

            //设置车型详情
            tvCarType.setText((goodsBean.getGoods_type()) + "/" + goodsBean.getLength() + "/" + goodsBean.getModel());


            tvYunfei.setText("" + goodsBean.getPrice());

            // An empty or null remark clears the field instead of showing "null".
            if (!TextUtils.isEmpty(goodsBean.getRemark()))
                tvInfo.setText("" + goodsBean.getRemark());
            else
                tvInfo.setText("");
        }

        if (data.getUserInfo() != null) {
            if (data.getUserInfo().getAuthentication() != null) {
                // The avatar and name are set only when authentication exists; the default image
                // covers both loading and a failed load.
                Glide.with(this).load(BaseUrl.BASEIMGURL + data.getUserInfo().getHeader()).dontAnimate().placeholder(R.mipmap.default1).error(R.mipmap.default1).into(ivHead);
                tvUsername.setText("" + data.getUserInfo().getAuthentication().getName());
            }
            // A vip of 0 hides llInfoM; any other value shows it.
            if (data.getUserInfo().getVip() == 0)
                llInfoM.setVisibility(View.GONE);
            else
                llInfoM.setVisibility(View.VISIBLE);
            // The role decides both the text and the left-hand icon, which is drawn at its own
            // size.
            tvCarnum.setText(StringParamUtils.getRoleName(data.getUserInfo().getRole()));
            tvCarnum.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(StringParamUtils.getRoleResId(data.getUserInfo().getRole())), null, null, null);
            tvTradeCount.setText("" + data.getUserInfo().getCount());
            srbCount.setRating(data.getUserInfo().getStar());

        }
    }

    /**
     * Opens the counterpart's page. Role 3 opens the line detail for getUid, and role 2 opens the
     * car detail for getCar_id. When that id is 0, it opens MyStarActivity for the authenticated
     * user instead. Any other role does nothing. Missing user info, or missing authentication
     * where it is needed, shows the no-data dialog.
     */
    @OnClick(R.id.ll_info_goto)
    public void clickInfoGoto() {
        // Because && binds tighter than ||, missing authentication shows the dialog only when it
        // is needed: a LINE role with uid 0 or a DRIVER role with car_id 0. For example, a LINE
        // role with uid 7 and no authentication goes to the else branch and opens
        // LineDetailActivity with id 7, never touching authentication.
        if (personalMyOrderBean == null || personalMyOrderBean.getUserInfo() == null
                || personalMyOrderBean.getUserInfo().getAuthentication() == null
                && (personalMyOrderBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE && personalMyOrderBean.getUid() == 0
                || personalMyOrderBean.getUserInfo().getRole() == BaseFragment.RoleType.DRIVER && personalMyOrderBean.getCar_id() == 0)) {
            showNoDataDialog(new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                }
            });
        } else {
            if (personalMyOrderBean.getUserInfo().getRole() == BaseFragment.RoleType.LINE) {
                if (personalMyOrderBean.getUid() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("otherUid", personalMyOrderBean.getUserInfo().getAuthentication().getUidX());
                    bundle.putString("name", personalMyOrderBean.getUserInfo().getAuthentication().getName());
                    // MyStarActivity gets the counterpart's uid under "otherUid" and their name
                    // under "name".
                    ActivityUtils.startActivity(MyStarActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", personalMyOrderBean.getUid());
                    ActivityUtils.startActivity(LineDetailActivity.class, bundle);
                }
            } else if (personalMyOrderBean.getUserInfo().getRole() == BaseFragment.RoleType.DRIVER) {
                if (personalMyOrderBean.getCar_id() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("otherUid", personalMyOrderBean.getUserInfo().getAuthentication().getUidX());
                    bundle.putString("name", personalMyOrderBean.getUserInfo().getAuthentication().getName());
                    ActivityUtils.startActivity(MyStarActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", personalMyOrderBean.getCar_id());
                    ActivityUtils.startActivity(CarDetailActivity.class, bundle);
                }
            }
        }
    }

    @OnClick(R.id.tv_myorder_cancel)
    public void clickCancelOrder() {
        showComfirmDialog("确定取消预约", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                // The request is sent only after the user confirms; dismissing the dialog sends
                // nothing.
                cancelItem(personalMyOrderBean);
            }
        });
    }

    @OnClick(R.id.tv_order_an)
    public void tv_order_an() {
        showComfirmDialog("确定重新预约", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                anyuyueItem(personalMyOrderBean);
            }
        });
    }

    @OnClick(R.id.tv_order_delete)
    public void tv_order_delete() {
        showComfirmDialog("确定删除", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                deleteItem(personalMyOrderBean);
            }
        });
    }

    @OnClick(R.id.tv_order_agree)
    public void clickAgreeOrder() {
        showComfirmDialog("同意预约", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                agressItem(personalMyOrderBean);
            }
        });
    }

    @OnClick(R.id.tv_order_rejust)
    public void clickRejustOrder() {
        showComfirmDialog("拒绝预约", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                rejustItem(personalMyOrderBean);
            }
        });
    }

    private void rejustItem(PersonalMyOrderBean data) {
        RequestBean requestBean = new RequestBean();
        // Every request carries the current user's uid and the reservation id.
        requestBean.addParams("uid", getUID());
        requestBean.addParams("id", data.getId());
        // Status 2 is the rejected state that settingBtn shows with only the delete button.
        requestBean.addParams("status", 2);
        iPersonalMyOrder.getOrderCancel(requestBean, true);
    }

    private void deleteItem(PersonalMyOrderBean data) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("id", data.getId());
        // Delete sends no status, only the uid and the id.
        iPersonalMyOrder.getOrderDelete(requestBean, true);
    }

    private void cancelItem(PersonalMyOrderBean data) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("id", data.getId());
        // Status 3 is the cancelled state that setMyOrderCancel also writes locally.
        requestBean.addParams("status", 3);
        iPersonalMyOrder.getMyOrderCancel(requestBean, true);
    }

    private void anyuyueItem(PersonalMyOrderBean data) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("id", data.getId());
        // Sends status 5, but on success setAnMyOrder sets the local status to 0, the waiting
        // state that shows only the cancel button.
        requestBean.addParams("status", 5);
        iPersonalMyOrder.getAnMyOrder(requestBean, true);
    }

    private void agressItem(PersonalMyOrderBean data) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        // Agreeing sends type 1 and the current user's role instead of a status.
        requestBean.addParams("type", 1);
        requestBean.addParams("id", data.getId());
        requestBean.addParams("role", getRole());
        iPersonalMyOrder.getOrder(requestBean, true);
    }

    @Override
    public void setOrderMyData(ResponseData object) {

    }

    @Override
    public void setOrderSucc(ResponseData object) {
        // Posts YUYUE1 to the default EventBus and closes the screen; setOrderCancel and
        // setOrderDelete follow the same pattern with YUYUE2 and YUYUE3.
        EventBus.getDefault().post(new MyEventMessage<>(MessageType.YUYUE1));
        finish();
    }

    @Override
    public void setOrderCancel(ResponseData object) {
        EventBus.getDefault().post(new MyEventMessage<>(MessageType.YUYUE2));
        finish();
    }

    @Override
    public void setOrderDelete(ResponseData object) {
        EventBus.getDefault().post(new MyEventMessage<>(MessageType.YUYUE3));
        finish();
    }

    @Override
    public void setMyOrderCancel(ResponseData object) {
        // The screen stays open: the bean's status becomes 3 and settingBtn redraws the buttons as
        // re-reserve and delete.
        personalMyOrderBean.setStatus(3);
        status = personalMyOrderBean.getStatus();
        settingBtn();
    }

    @Override
    public void setAnMyOrder(ResponseData object) {
        // Resetting to 0 makes settingBtn show only the cancel button again.
        personalMyOrderBean.setStatus(0);
        status = personalMyOrderBean.getStatus();
        settingBtn();
    }


    @Override
    public void fail(String msg) {
        // Shows the error message as a toast.
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        // A progress dialog with no message covers the request until hideProgress closes it.
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    public void setPresenter(IPersonalMyOrderModule.IPersonalMyOrderPresenter presenter) {

    }

    @Override
    public void setMyOrderData(ResponseData object) {

    }

    //联系
    @OnClick(R.id.iv_sms)
    public void gotoSms() {
        // Authentication is needed here for the uid and name; the avatar comes straight from the
        // user info.
        if (personalMyOrderBean == null || personalMyOrderBean.getUserInfo() == null || personalMyOrderBean.getUserInfo().getAuthentication() == null) {
            showNoDataDialog(new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                }
            });
            return;
        }
        sendMessage(personalMyOrderBean.getUserInfo().getAuthentication().getUidX(), personalMyOrderBean.getUserInfo().getAuthentication().getName(), personalMyOrderBean.getUserInfo().getHeader());

    }

    @OnClick(R.id.iv_phone)
    public void gotoPhone() {
        if (personalMyOrderBean == null || personalMyOrderBean.getUserInfo() == null || personalMyOrderBean.getUserInfo().getAuthentication() == null) {
            showNoDataDialog(new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                }
            });
            return;
        }
        // The call dialog shows the number, and the call happens only on confirm, reading the
        // mobile again from the bean at that moment.
        showCallDialog(personalMyOrderBean.getUserInfo().getMobile(), new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                callPhone(personalMyOrderBean.getUserInfo().getMobile());
            }
        });

    }
}
