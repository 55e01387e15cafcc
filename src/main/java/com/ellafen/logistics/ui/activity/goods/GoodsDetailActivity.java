/*
 * Shows one goods listing loaded by the id passed in the launching Intent, and lets the viewer
 * call or message its publisher, book it, collect or uncollect it, and share it. request() asks
 * the IGoodsDetailImpl presenter for the record, and the presenter answers through this activity's
 * view callbacks. setData stores the result in goodsDetailBean and redraws everything through
 * setUi. Every click action first runs isNull(), so nothing acts before a record has loaded, and
 * all but sharing then require isAuth(), otherwise showing the auth dialog. The collect, cancel
 * and booking success callbacks change goodsDetailBean in place, so later clicks see the new state
 * without a reload.
 */
package com.ellafen.logistics.ui.activity.goods;

import android.graphics.drawable.Drawable;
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
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.CommentBean;
import com.ellafen.logistics.bean.GoodsDetailBean;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IGoodsDetailImpl;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.personal.BaseInfoActivity;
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

public class GoodsDetailActivity extends BaseInfoActivity implements IHomeContract.IGoodsDetailView {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_line)
    TextView tvLine;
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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_trade_count)
    TextView tvTradeCount;
    @BindView(R.id.srb_count)
    SimpleRatingBar srbCount;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_find_allcomment)
    TextView tvFindAllcomment;
    @BindView(R.id.iv_head_comment)
    ImageView ivHeadComment;
    @BindView(R.id.tv_name_comment)
    TextView tvNameComment;
    @BindView(R.id.tv_role_name_comment)
    TextView tvRoleNameComment;
    @BindView(R.id.srb_dafen_comment)
    SimpleRatingBar srbDafenComment;
    @BindView(R.id.tv_pingjia_comment)
    TextView tvPingjiaComment;
    @BindView(R.id.tv_time_comment)
    TextView tvTimeComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Presenter created in initView with this activity as its view; onDestroy unsubscribes it.
     */
    IGoodsDetailImpl iGoodsDetail;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Last loaded record, null until setData runs; isNull() guards on it, and the collect and
     * booking callbacks mutate it in place.
     */
    GoodsDetailBean goodsDetailBean;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.tv_line_type)
    TextView tv_line_type;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Dials the publisher only after the call dialog is confirmed; the dialog shows the number
     * passed through StringUtils.formatPhone, while callPhone receives the raw mobile. A null user
     * info or mobile makes the click do nothing, without any message.
     */
    @OnClick(R.id.iv_phone)
    public void clickPhone() {
        if (isNull()) return;
        if (isAuth()) {
            final GoodsListBean.UserinfoBean userinfoBean = goodsDetailBean.getUsefInfo();
            if (userinfoBean != null) {
                if (userinfoBean.getMobile() != null) {
                    showCallDialog(StringUtils.formatPhone(userinfoBean.getMobile()), new ComfirmDialog.DialogListener() {
                        @Override
                        public void comfirm() {
                            callPhone(userinfoBean.getMobile());
                        }
                    });

                }
            }
        } else {
            showAuthDialog();
        }
    }

    /**
     * Opens a message to the publisher using the authentication record's uid and name plus the
     * user header; nothing happens if user info, authentication or name is null.
     */
    @OnClick(R.id.iv_sms)
    public void clickSMS() {
        if (isNull()) return;
        if (isAuth()) {
            final GoodsListBean.UserinfoBean userinfoBean = goodsDetailBean.getUsefInfo();
            if (userinfoBean != null) {
                if (userinfoBean.getAuthentication() != null) {
                    if (userinfoBean.getAuthentication().getName() != null) {
                        sendMessage(userinfoBean.getAuthentication().getUidX(), userinfoBean.getAuthentication().getName(), userinfoBean.getHeader());
                    }
                }
            }
        } else {
            showAuthDialog();
        }
    }

    /**
     * Returns true when no record is loaded yet and shows a dialog whose confirm retries
     * request(); each caller returns early on true.
     */
    private boolean isNull() {
        if (goodsDetailBean == null) {
            showNoDataDialog(new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    request();
                }
            });
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_yuyue)
    public void clickYuYue() {
        if (isNull()) return;
        // The empty-string concatenation turns the numeric uid into a String before comparing it
        // with getUID(), so a user cannot book their own listing.
        if (("" + goodsDetailBean.getUid()).equals(getUID())) {
            ToastUtil.showToast(activity, "自己不能预约自己");
            return;
        }
        if (isAuth()) {
            // Booking request carries type 3 and an empty car_id; the result arrives in
            // setBookSucc.
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("uid", getUID());
            requestBean.addParams("buid", goodsDetailBean.getUid());
            requestBean.addParams("goodsid", goodsDetailBean.getId());
            requestBean.addParams("car_id", "");
            requestBean.addParams("type", 3);
            iGoodsDetail.addBook(requestBean, true);
        } else {
            showAuthDialog();
        }
    }

    /**
     * Wires the top bar's back, collect and share buttons, turns off load-more so the layout only
     * supports pull-to-refresh, and starts the first load.
     */
    @Override
    public void initView() {
        isUpdateStatusAuth = true;
        iGoodsDetail = new IGoodsDetailImpl(this);
        topbar.setTitle("货源详情");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightImgListener(R.mipmap.shoucang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCollect();
            }
        });
        topbar.setRight1ImgListener(R.mipmap.fenxiang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
        initSwipe(refreshLayout);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh reloads the whole record; hideProgress ends the refresh
                // animation.
                request();
            }
        });
        request();
    }

    /**
     * Toggles collection: when collection is 0 it sends a collect request keyed by the goods id as
     * fid, otherwise it cancels using the stored collectionid. Both requests send type 1, and the
     * result comes back in setCollectSucc or setCollectCancel, which flip the flag.
     */
    private void clickCollect() {
        if (isNull()) return;
        if (isAuth()) {
            if (goodsDetailBean != null) {
                if (goodsDetailBean.getCollection() == 0) {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("fid", goodsDetailBean == null ? "0" : goodsDetailBean.getId());
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("type", 1);
                    iGoodsDetail.getCollect(requestBean, true);
                } else {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", goodsDetailBean == null ? "0" : goodsDetailBean.getCollectionid());
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("type", 1);
                    iGoodsDetail.getCollectCancel(requestBean, true);
                }
            }
        } else {
            showAuthDialog();
        }
    }

    /**
     * Shares a link built from SHAREGOODS, the current uid and the goods id; for uid 7 and id 42
     * the link ends in ?uid=7&id=42. The share icon view is passed along with it.
     */
    private void clickShare() {
        if (isNull()) return;
        share(topbar.getRightIvBtn1(), BaseUrl.SHAREGOODS + "?uid=" + getUID() + "&id=" + goodsDetailBean.getId());
    }

    /**
     * Asks for the record named by the Intent extra "id", which defaults to 0 when absent, along
     * with the current uid; the record comes back through setData.
     */
    private void request() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", getIntent().getIntExtra("id", 0));
        requestBean.addParams("uid", getUID());
        iGoodsDetail.getData(requestBean, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setPresenter(IHomeContract.IGoodsDetailPresenter presenter) {
    }

    @Override
    public void fail(String msg) {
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
     * Besides closing the dialog, this stops both the refresh and load-more animations, so a
     * pull-to-refresh spinner ends whichever request finishes.
     */
    @Override
    public void hideProgress() {
        closeProgressDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void setData(ResponseData responseData) {
        // The cast expects the presenter to have put a GoodsDetailBean in the response; setUi
        // skips all drawing when it is null.
        goodsDetailBean = (GoodsDetailBean) responseData.getData();
        setUi(goodsDetailBean);
    }

    /**
     * Marks the record collected and keeps the new collection id, so the next tap on the icon
     * cancels by that id; the icon switches to the filled image because collection is now 1.
     */
    @Override
    public void setCollectSucc(ResponseData responseData) {
        ToastUtil.showToast(activity, "收藏成功");
        AddCollectionBean addCollectionBean = (AddCollectionBean) responseData.getData();
        goodsDetailBean.setCollection(1);
        goodsDetailBean.setCollectionid(addCollectionBean.getId());
        if (goodsDetailBean.getCollection() == 1) {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucanged);
        } else {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucang);
        }
    }

    /**
     * Resetting collection to 0 makes the next tap send a collect request; the old collectionid
     * stays but is only read while collection is 1.
     */
    @Override
    public void setCollectCancel(ResponseData responseData) {
        ToastUtil.showToast(activity, "取消收藏成功");
        goodsDetailBean.setCollection(0);
        if (goodsDetailBean.getCollection() == 1) {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucanged);
        } else {
            topbar.getRightIvBtn().setImageResource(R.mipmap.shoucang);
        }
    }

    /**
     * Presenter callback that dials the publisher's mobile directly, without the confirmation
     * dialog that clickPhone uses; nothing happens when user info or mobile is null.
     */
    @Override
    public void setScorePhone(ResponseData responseData) {
        GoodsListBean.UserinfoBean userinfoBean = goodsDetailBean.getUsefInfo();
        if (userinfoBean != null) {
            if (userinfoBean.getMobile() != null) {
                callPhone(userinfoBean.getMobile());
            }
        }
    }

    /**
     * Puts the button in the same booked state setUi draws for book 1: gray, relabelled and
     * disabled, so a second booking cannot be sent from this screen.
     */
    @Override
    public void setBookSucc(ResponseData responseData) {
        goodsDetailBean.setBook(1);
        tvYuyue.setText("已预约");
        tvYuyue.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
        tvYuyue.setEnabled(false);
    }

    /**
     * Fills every field from one detail record. The publisher's fields are only filled when the
     * user info, and for the name its authentication record, are present.
     */
    private void setUi(GoodsDetailBean goodsBean) {

        if (goodsBean != null) {
            if (goodsBean.getCollection() == 1) {
                topbar.getRightIvBtn().setImageResource(R.mipmap.shoucanged);
            } else {
                topbar.getRightIvBtn().setImageResource(R.mipmap.shoucang);
            }
            tvLine.setText(StringUtils.getAddress(goodsBean.getStart_address()) + "-" + StringUtils.getAddress(goodsBean.getEnd_address()));
            // Category 0 shows 整 and any other value shows 零.
            tv_line_type.setText(goodsBean.getCategory() == 0 ? "整" : "零");
            tvChanping.setText("" + goodsBean.getTitle());
            // Joins five goods fields with slashes; because of string concatenation a null field
            // shows as the text null.
            tvCarType.setText(goodsBean.getGoods_type() + "/" + goodsBean.getGoods_weight() + "/" + goodsBean.getGoods_volume() + "/" + goodsBean.getLength() + "/" + goodsBean.getModel());
            tvYunfei.setText("" + goodsBean.getPrice());
            // A null or empty remark clears the view rather than leaving text from an earlier
            // load.
            if (TextUtils.isEmpty(goodsBean.getRemark())) {
                tvInfo.setText("");
            } else {
                tvInfo.setText("" + goodsBean.getRemark());
            }
            if (goodsBean.getUsefInfo() != null) {
                // Avatar URL is BASEIMGURL followed by the header path; default1 shows while
                // loading and on error.
                Glide.with(GoodsDetailActivity.this).load(BaseUrl.BASEIMGURL + goodsBean.getUsefInfo().getHeader()).dontAnimate().placeholder(R.mipmap.default1).error(R.mipmap.default1).into(ivHead);
                // Prefers realname and falls back to name when realname is null or empty; if
                // authentication is null the username view keeps its previous text.
                if (goodsBean.getUsefInfo().getAuthentication() != null) {
                    if (TextUtils.isEmpty(goodsBean.getUsefInfo().getAuthentication().getRealname())) {
                        tvUsername.setText("" + goodsBean.getUsefInfo().getAuthentication().getName());
                    } else {
                        tvUsername.setText("" + goodsBean.getUsefInfo().getAuthentication().getRealname());
                    }
                }
                // Role label and role icon both come from StringParamUtils for the same role
                // value.
                tvCarnum.setText(StringParamUtils.getRoleName(goodsBean.getUsefInfo().getRole()));
                Drawable drawable = UIUtils.getDrawable(StringParamUtils.getRoleResId(goodsBean.getUsefInfo().getRole()));
                tvCarnum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            // Formats create_time with the pattern MM月dd日, giving month and day only.
            tv_time.setText(DateUtils.getFormatByStringDate(goodsBean.getCreate_time(),"MM月dd日"));
            if (goodsBean.getUsefInfo() != null) {
                tvTradeCount.setText("" + goodsBean.getUsefInfo().getCount());
                srbCount.setRating(goodsBean.getUsefInfo().getStar());
            }
            // Book 1 shows the disabled gray button; any other value re-enables the blue one, so a
            // reload can restore it. goodsDetailBean is the same object as goodsBean when called
            // from setData.
            if (goodsDetailBean.getBook() == 1) {
                tvYuyue.setText("已预约");
                tvYuyue.setBackgroundColor(UIUtils.getColor(R.color.text_gray2));
                tvYuyue.setEnabled(false);
            } else {
                tvYuyue.setText("预约");
                tvYuyue.setEnabled(true);
                tvYuyue.setBackgroundColor(UIUtils.getColor(R.color.blue_color));
            }
            // Only the first comment is previewed; the block is hidden when the list is null or
            // empty.
            if (goodsBean.getComment() != null && goodsBean.getComment().size() > 0) {
                CommentBean commentBean = goodsBean.getComment().get(0);
                tvNameComment.setText("" + commentBean.getName());
                tvTimeComment.setText("" + commentBean.getCreate_time());
                Glide.with(GoodsDetailActivity.this).load(BaseUrl.BASEIMGURL + commentBean.getHeader()).dontAnimate().placeholder(R.mipmap.default1).error(R.mipmap.default1).into(ivHeadComment);
                tvRoleNameComment.setText(StringParamUtils.getRoleName(commentBean.getType()));
                Drawable drawableComment = UIUtils.getDrawable(StringParamUtils.getRoleResId(commentBean.getType()));
                tvRoleNameComment.setCompoundDrawablesWithIntrinsicBounds(drawableComment, null, null, null);
                srbDafenComment.setRating(commentBean.getStar());
                tvPingjiaComment.setText("" + commentBean.getContent());
                llComment.setVisibility(View.VISIBLE);
                // Tapping the preview opens MyStarActivity with the publisher's authentication uid
                // and name, read from goodsDetailBean at click time.
                llComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("otherUid", goodsDetailBean.getUsefInfo().getAuthentication().getUidX());
                        bundle.putString("name", goodsDetailBean.getUsefInfo().getAuthentication().getName());
                        ActivityUtils.startActivity(MyStarActivity.class, bundle);
                    }
                });
            } else {
                llComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Releases the presenter after super.onDestroy; the null check covers an activity destroyed
     * before initView ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iGoodsDetail != null) {
            iGoodsDetail.unsubscribe();
        }
    }
}
