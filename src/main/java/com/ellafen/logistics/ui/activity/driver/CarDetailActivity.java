/*
 * Shows one vehicle listing and lets the signed-in user favourite it, mark it as a commonly used
 * vehicle, call or message its owner, share it and book it. initView registers with EventBus,
 * builds the presenters and requests the details for the "id" extra. getCarDetailSucc copies the
 * server's collection, book and usecar flags into fields, and the click handlers read those fields
 * to choose between an add request and a remove request. A sticky event that carries goods ids
 * makes the booking button send a supply booking directly instead of opening the popup. Success
 * callbacks flip the same fields and labels so the screen matches the server without a reload.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.CarDetailBean;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.ellafen.logistics.contract.CarDetailContract;
import com.ellafen.logistics.contract.ICarSourceModule;
import com.ellafen.logistics.contract.SupplyGoodsContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.huaxin.ChatActivty;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.CarDetailImpl;
import com.ellafen.logistics.presenter.ICarSourceImpl;
import com.ellafen.logistics.presenter.SupplyGoodsImpl;
import com.ellafen.logistics.ui.activity.me.CommonCarSourceActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.MybannerView.MyBannerView;
import com.ellafen.logistics.widget.OrderPopWindow;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车源详情
 */
public class CarDetailActivity extends BaseActivity implements MyBannerView.OnBannerItemClickListener, CarDetailContract.CarDetailView {

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    @BindView(R.id.car_detail_bannerView)
    MyBannerView myBannerView;
    @BindView(R.id.car_destination)
    TextView carDestination;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.line_detail_collection)
    ImageButton ibCollection;
    @BindView(R.id.tv_date)
    TextView tvData;
    @BindView(R.id.car_spec)
    TextView tvSpec;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.driver_detail_rating)
    SimpleRatingBar driverRating;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.image_header)
    ImageView imageHeader;
    @BindView(R.id.tv_discus)
    TextView tvDiscus;
    @BindView(R.id.tv_order_details)
    TextView tvOrder;
    @BindView(R.id.ll_adjust_content)
    LinearLayout llAdjustContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_adjust)
    LinearLayout llAdjust;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_date)
    TextView tvCommentDate;
    @BindView(R.id.image_Comment_Header)
    ImageView imageCommentheader;
    @BindView(R.id.driver_detail_pinglun_rating)
    SimpleRatingBar driverCommentRating;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.image_comment_role)
    ImageView imageCommentRole;

    /**
     * Listing id taken from the "id" intent extra. Requests send it under the keys "id", "fid",
     * "car_id" or "car_list_id", depending on the endpoint.
     */
    private int id;
    /**
     * Reused for the banner: it is cleared and refilled each time a response carries images.
     */
    private List<BannerBean> bannerBeanList;
    /**
     * Shared request object. initView and each refresh add "id" and "uid" to it. goCollection
     * replaces it with a new object, and orderGoods adds its keys to whichever object it currently
     * holds.
     */
    private RequestBean requestBean;
    private CarDetailImpl carDetailImpl;
    private CarDetailBean carDetailBean;
    /**
     * 0 means not favourited and 1 means favourited, as reported by the server or set by the
     * collection callbacks. With any other value goCollection sends nothing.
     */
    private int collectId;
    private AddCollectionBean collectionBean;
    /**
     * Id of the favourite record, which cancelCollect needs. It comes from the detail response or
     * from the add-collection response.
     */
    private String collectionId;
    /**
     * Booking flag from the server: 0 leaves the button bookable, 1 shows it as already booked.
     */
    private int bookId;
    private OrderPopWindow orderPopWindow;
    ICarSourceImpl iCarSource;
    /**
     * Uid of the listing's owner. While it is 0 (details not loaded), sendMessage asks for a
     * refresh and goMyStar sends an empty bundle.
     */
    private int otherUid;
    private String otherName;
    private  String otherPic;
    /**
     * Goods ids delivered by the sticky ADD_COMMON_CAR_SOURCE event and sent as "goodsid" by
     * orderGoods.
     */
    private String goodsIds;
    private String phone;
    /**
     * Set true only by that sticky event. Once true, the booking button skips the popup and calls
     * orderGoods.
     */
    private boolean hideDiaglog;
    /**
     * Common-vehicle flag: 0 makes the collection text button add the listing, 1 makes it remove
     * it.
     */
    private int useCarId;
    /**
     * Holds the owner's authenticated name, like otherName, and is only set when that name is
     * non-empty.
     */
    private String name;
    private Activity mActivity;


    @Override
    public void initView() {
        // Registering first means a sticky event posted earlier is delivered now, so hideDiaglog
        // and goodsIds are set before the user can tap the booking button.
        EventBus.getDefault().register(this);// 注册EventBus
        isUpdateStatusAuth = true;
        iCarSource = new ICarSourceImpl(new MyCarViewImpl());
        bannerBeanList = new ArrayList<>();
        requestBean = new RequestBean();
        carDetailImpl = new CarDetailImpl(this);// 车源详情

        // The listing id must be passed as an int extra named "id". Every request on this screen
        // is keyed by it.
        id = getIntent().getExtras().getInt("id");
        requestBean.addParams("id", id);
        requestBean.addParams("uid", getUID());
        // First fetch of the details. The results arrive in getCarDetailSucc, or in fail on error.
        carDetailImpl.getCarDetail(requestBean);
        initSwipe(refreshLayout);
        // Only pull-down refresh is used, because the screen shows a single record with no pages
        // to load.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each refresh sends the same listing id and the current uid again, so the flags
                // and labels are rebuilt from fresh server data.
                requestBean.addParams("id", id);
                requestBean.addParams("uid", getUID());
                carDetailImpl.getCarDetail(requestBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a refresh every time the screen comes back to the foreground, so changes made on
        // other screens (such as a booking) are fetched again.
        refreshLayout.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_details;
    }

    @OnClick(R.id.back)
    public void returnList() {
        finish();
    }

    @Override
    public void onClick(int position) {

    }

    /**
     * 添加常用车源
     */
    @OnClick(R.id.tv_collection)
    public void addCarSource() {
        // Needs an authenticated user. If the details are not loaded yet (carDetailBean is null),
        // the tap does nothing. useCarId 0 adds the listing and 1 deletes it; MyCarViewImpl flips
        // the flag on success.
        if (!isAuth()) {
            showAuthDialog();
        } else {
            if (carDetailBean != null) {
                if (useCarId == 0) {
                    addCommonCar();
                } else if (useCarId == 1) {
                    deleteCommonCar();
                }
            }
        }
    }

    /**
     * 打电话
     */
    @OnClick(R.id.tv_call)
    public void callHim() {
        // Without loaded details the user is asked to refresh. The call dialog appears only when
        // both the owner profile mobile and the listing's own mobile (phone) are non-empty, and it
        // dials the profile number. Otherwise the tap does nothing.
        if (carDetailBean == null) {
            ToastUtil.showToast(activity, "请先刷新");
        } else {
            if (isAuth()) {
                final CarDetailBean.UsefInfoBean usefInfoBean = carDetailBean.getUsefInfo();
                if (usefInfoBean != null) {
                    if (!TextUtils.isEmpty(usefInfoBean.getMobile()) && !TextUtils.isEmpty(phone)) {
                        showCallDialog(StringUtils.formatPhone(usefInfoBean.getMobile()),
                                new ComfirmDialog.DialogListener() {
                                    @Override
                                    public void comfirm() {
                                        callPhone(usefInfoBean.getMobile());
                                    }
                                });
                    }
                }
            } else {
                showAuthDialog();
            }
        }
    }

    /**
     * 发消息
     */
    @OnClick(R.id.tv_sendMessage)
    public void sendMessage() {
        // A zero otherUid or an empty otherName means the owner data is not available yet, so the
        // chat cannot be addressed.
        if (carDetailBean == null || otherUid == 0 || TextUtils.isEmpty(otherName)) {
            ToastUtil.showToast(activity, "请先刷新");
        } else {
            if (isAuth()) {
                Intent intent = new Intent(getActivity(), ChatActivty.class);
                // The chat screen expects the uid as a string, so the int is concatenated with "".
                intent.putExtra("ChatUserId", otherUid + "");// 聊天人的UID
                intent.putExtra("nickname", otherName);
                intent.putExtra("avatar", otherPic);
                startActivity(intent);
            } else {
                showAuthDialog();
            }
        }
    }

    /**
     * 收藏
     */
    @OnClick(R.id.line_detail_collection)
    public void goCollection() {
        if (!isAuth()) {
            showAuthDialog();
        } else {
            if (carDetailBean != null) {
                // A new RequestBean is built so the detail request's keys are not sent with the
                // favourite call. State 0 adds a favourite (fid = listing id, type 2); state 1
                // cancels the record stored in collectionId.
                if (collectId == 0) {
                    requestBean = new RequestBean();
                    requestBean.addParams("fid", id);
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("type", 2);
                    carDetailImpl.addCollection(requestBean);
                } else if (collectId == 1) {
                    requestBean = new RequestBean();
                    requestBean.addParams("id", collectionId);
                    carDetailImpl.cancelCollect(requestBean);
                }
            }
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.line_detail_share)
    public void goShare() {
        if (carDetailBean != null) {
            // Builds the share link from the listing id and the current uid. For example, id 15
            // and uid 7 give SHARECAR + "?id=15&uid=7".
            share(rlParent, BaseUrl.SHARECAR + "?id=" + carDetailBean.getId()+"&uid="+ getUID());
        }
    }


    /**
     * 跳转到我的大咖
     */
    @OnClick(R.id.ll_define)
    public void goMyStar() {
        Bundle bundle = new Bundle();
        // The owner's uid and name are passed only when both are known. MyStarActivity is opened
        // either way.
        if (otherUid != 0 && !TextUtils.isEmpty(name)) {
            bundle.putInt("otherUid", otherUid);
            bundle.putString("name", name);
        }
        ActivityUtils.startActivity(MyStarActivity.class, bundle);
    }

    /**
     * 预约
     */
    @OnClick(R.id.tv_order_details)
    public void goOrderPopWindow() {
        if (!isAuth()) {
            showAuthDialog();
        } else {
            // After the sticky goods event, booking goes straight to a supply booking carrying the
            // goods ids, with no popup.
            if (hideDiaglog) {
                orderGoods();
            } else {
                // The popup is created once and reused. Its listeners read fields at click time,
                // so they use the otherUid and id from the latest load.
                if (orderPopWindow == null || !orderPopWindow.isShowing()) {
                    if (orderPopWindow == null) {
                        orderPopWindow = new OrderPopWindow(this, "已发布预约", "未发布预约");
                        /** 点击了供货按钮*/
                        orderPopWindow.setReservationListener(new OrderPopWindow.OnReservationListener() {
                            @Override
                            public void onReserClick() {
                                orderPopWindow.dismiss();
                                Bundle bundle = new Bundle();
                                // Opens the supply-goods screen for this owner and listing.
                                // onActivityResult checks only for resultCode 2, not for request
                                // code 1.
                                bundle.putInt("buid", otherUid);
                                bundle.putInt("car_id", id);
                                Intent intent = new Intent(activity, SupplyGoodsActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1);

                            }
                        });
                        /** 点击了预约*/
                        orderPopWindow.setOderListener(new OrderPopWindow.OnOderListener() {
                            @Override
                            public void onOrderClick() {
                                // A local RequestBean that hides the field. Popup bookings use
                                // type 1, while orderGoods sends type 2 with goods ids.
                                RequestBean requestBean = new RequestBean();
                                requestBean.addParams("uid", getUID());
                                requestBean.addParams("buid", otherUid);
                                requestBean.addParams("type", 1);
                                requestBean.addParams("car_id", id);
                                carDetailImpl.order(requestBean);
                            }
                        });
                    }
                    // Shows the popup anchored to the bottom of the root layout. It is only shown
                    // when it is not already on screen.
                    orderPopWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
                }
            }

        }
    }

    /**
     * 预约供货
     */
    private void orderGoods() {
        // Each call creates its own presenter with an anonymous view, so its callbacks are
        // separate from the CarDetailView ones.
        SupplyGoodsImpl supplyGoodsImpl = new SupplyGoodsImpl(new SupplyGoodsContract.SupplyGoodsView() {
            @Override
            public void supplyGoodsSucc(ResponseData responseData) {

            }

            @Override
            public void orderSucc(ResponseData responseData) {

                // Acts only when the response has a non-empty message. It then notifies other
                // screens with RETURN_CAR_SOURCE carrying the current listing, closes the
                // common-vehicle and vehicle-list screens through their static instance fields,
                // and closes this screen.
                if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
                    ToastUtil.showToast(activity, responseData.getMsg());
                    EventBus.getDefault().post(new MyEventMessage<>(carDetailBean, MessageType.RETURN_CAR_SOURCE)); //供货预约成功，通知其他页面
                    //关闭常用车源和车源列表页面
                    CommonCarSourceActivity.instance.finish();
                    CarSourceListActivity.instance.finish();
                    finish();
                }

            }

            @Override
            public void setPresenter(SupplyGoodsContract.SupplyGoodsPresenter presenter) {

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

            @Override
            public void hideProgress() {
                closeProgressDialog();
            }
        });
        // These keys are added to the field requestBean, which may already hold keys from the
        // detail fetch or from a collection request.
        requestBean.addParams("uid", getUID());
        requestBean.addParams("buid", otherUid);
        requestBean.addParams("type", 2);
        requestBean.addParams("car_id", id);
        requestBean.addParams("goodsid", goodsIds);
        supplyGoodsImpl.order(requestBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The supply-goods screen returns resultCode 2 when its booking succeeded. The button is
        // then shown as booked and disabled; unlike orderSucc, its background colour is not
        // changed.
        if (resultCode == 2) {
            tvOrder.setText("已预约");
            tvOrder.setClickable(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The popup is dismissed after the default back handling, if it is still showing.
        if (orderPopWindow != null && orderPopWindow.isShowing()) {
            orderPopWindow.dismiss();
        }
    }

    @Override
    public void setPresenter(CarDetailContract.CarDetailPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // The presenter's single failure path stops both the refresh spinner and the progress
        // dialog, so a failed load never leaves either one running.
        refreshLayout.finishRefreshing();
        closeProgressDialog();
        ToastUtil.showToast(activity, msg);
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
    public void getCarDetailSucc(ResponseData responseData) {
        // The spinner is stopped before the null check, so an empty response also ends the
        // refresh.
        refreshLayout.finishRefreshing();
        if (responseData != null && responseData.getData() != null) {
            // The flags read below decide the next action of the collection, booking and
            // common-vehicle buttons. initData runs first so the text fields and otherName are
            // filled from the same response.
            carDetailBean = (CarDetailBean) responseData.getData();
            otherUid = carDetailBean.getUid();
            initData(carDetailBean);
            collectionId = carDetailBean.getCollectionid();
            collectId = carDetailBean.getCollection();
            bookId = carDetailBean.getBook();
            phone = carDetailBean.getMobile();
            // Only the values 0 and 1 change the favourite icon; any other value leaves the
            // current icon.
            if (collectId == 0) {
                ibCollection.setImageResource(R.mipmap.shoucang);
            } else if (collectId == 1) {
                ibCollection.setImageResource(R.mipmap.shoucanged);
            }
            // 0 shows the button as bookable in blue. 1 disables it and turns it gray. Any other
            // value keeps the previous state.
            if (bookId == 0) {
                tvOrder.setText("预约");
                tvOrder.setClickable(true);
                tvOrder.setBackgroundColor(getResources().getColor(R.color.text_blue));
            } else if (bookId == 1) {
                tvOrder.setText("已预约");
                tvOrder.setClickable(false);
                tvOrder.setBackgroundColor(getResources().getColor(R.color.text_gray2));
            }
            //添加常用车源
            useCarId = carDetailBean.getUsecar();
            if (carDetailBean.getUsecar() == 0) {
                tvCollection.setText("添加到常用车源");
            } else if (carDetailBean.getUsecar() == 1) {
                tvCollection.setText("删除常用车源");
            }
        }
    }


    /**
     * 收藏成功
     *
     * @param responseData
     */
    @Override
    public void addCollectionSucc(ResponseData responseData) {
        // Needs the new record in the data, because its id is what a later cancel must send.
        if (responseData != null && responseData.getData() != null) {
            collectId = 1;
            collectionBean = (AddCollectionBean) responseData.getData();
            // Replaces any id loaded from the detail response with the id of the record just
            // created.
            collectionId = collectionBean.getId();
            ibCollection.setImageResource(R.mipmap.shoucanged);
            ToastUtil.showToast(activity, responseData.getMsg());
        }
    }

    @Override
    public void cancelCollectSucc(ResponseData responseData) {
        // A non-null response is enough to count the cancel as done. The message is shown as the
        // toast.
        if (responseData != null) {
            collectId = 0;
            ibCollection.setImageResource(R.mipmap.shoucang);
            ToastUtil.showToast(activity, responseData.getMsg());
        }
    }


    /**
     * 预约成功
     *
     * @param responseData
     */
    @Override
    public void orderSucc(ResponseData responseData) {
        // The booking request is only sent from the popup's listener, so the popup has already
        // been created when this success arrives.
        orderPopWindow.dismiss();
        tvOrder.setText("已预约");
        tvOrder.setBackgroundColor(getResources().getColor(R.color.text_gray2));
        tvOrder.setClickable(false);
    }

    /**
     * 设置数据
     *
     * @param carDetailBean
     */
    private void initData(CarDetailBean carDetailBean) {
        // The route reads "start-end", for example "A" and "B" give "A-B". If either end is empty,
        // the no_data text is shown instead.
        if (TextUtils.isEmpty(carDetailBean.getStartAddress()) || TextUtils.isEmpty(carDetailBean.getEndAddress())) {
            carDestination.setText(R.string.no_data);
        } else {
            carDestination.setText(carDetailBean.getStartAddress()
                    + "-"
                    + carDetailBean.getEndAddress());
        }

        if (!TextUtils.isEmpty(carDetailBean.getListTime())) {
            // The server time is reformatted to a day only, using "yyyy-MM-dd".
            tvData.setText(DateUtils.getFormatByStringDate(carDetailBean.getListTime(), "yyyy-MM-dd"));
        } else {
            tvData.setText(R.string.no_data);
        }
        if (!TextUtils.isEmpty(carDetailBean.getCarCode())) {
            tvPlate.setText(carDetailBean.getCarCode());
        } else {
            tvPlate.setText(R.string.no_data);
        }
        // When the owner profile or its authentication part is null, these views keep their
        // earlier contents.
        if (carDetailBean.getUsefInfo() != null) {
            tvBusiness.setText(carDetailBean.getUsefInfo().getCount() + "");
            driverRating.setRating(carDetailBean.getUsefInfo().getStar());
            if (carDetailBean.getUsefInfo().getAuthentication() != null) {
                if (!TextUtils.isEmpty(carDetailBean.getUsefInfo().getAuthentication().getName())) {
                    // name, otherName and otherPic are only assigned when the name is non-empty.
                    // Otherwise they keep earlier values (null on first load), which blocks
                    // sendMessage.
                    name = carDetailBean.getUsefInfo().getAuthentication().getName();
                    tvName.setText(carDetailBean.getUsefInfo().getAuthentication().getName());
                    otherName = carDetailBean.getUsefInfo().getAuthentication().getName();
                    otherPic = carDetailBean.getUsefInfo().getAuthentication().getHeader();
                } else {
                    tvName.setText(R.string.no_data);
                }
                //个人资料图片
                if (!TextUtils.isEmpty(carDetailBean.getUsefInfo().getAuthentication().getHeader())) {
                    // Glide shows the default head image while loading and if loading fails, so
                    // the avatar view is never empty.
                    Glide.with(this).load(carDetailBean.getUsefInfo().getAuthentication().getHeader()).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into(imageHeader);
                } else {
                    imageHeader.setImageResource(R.mipmap.head);
                }
                // The spec is shown as "width/model", for example "4.2" and "box" give "4.2/box".
                // It is shown only if both parts are present.
                if (!TextUtils.isEmpty(carDetailBean.getUsefInfo().getAuthentication().getWidth())
                        && !TextUtils.isEmpty(carDetailBean.getUsefInfo().getAuthentication().getModel())) {
                    tvSpec.setText(carDetailBean.getUsefInfo().getAuthentication().getWidth()
                            + "/"
                            + carDetailBean.getUsefInfo().getAuthentication().getModel());
                } else {
                    tvSpec.setText(R.string.no_data);
                }
            }
        }
        //评价
        if (carDetailBean.getComment() != null && carDetailBean.getComment().size() > 0) {
            // Only the first comment in the list is displayed. The three views are shown together,
            // and hidden together when there are no comments.
            llAdjust.setVisibility(View.VISIBLE);
            llAdjustContent.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(carDetailBean.getComment().get(0).getHeader())) {
                Glide.with(this).load(carDetailBean.getComment().get(0).getHeader()).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into(imageCommentheader);
            } else {
                imageCommentheader.setImageResource(R.mipmap.head);
            }
            if (!TextUtils.isEmpty(carDetailBean.getComment().get(0).getName())) {
                tvCommentName.setText(carDetailBean.getComment().get(0).getName());
            } else {
                tvCommentName.setText(R.string.no_data);
            }
            // Maps the reviewer type to a label and an icon. A type outside the four known roles
            // leaves the previous label and icon in place.
            int role = carDetailBean.getComment().get(0).getType();
            if (role == BaseFragment.RoleType.PERSONAL) {
                tvRole.setText("个人");
                imageCommentRole.setImageResource(R.drawable.icon_role_geren);
            } else if (role == BaseFragment.RoleType.DRIVER) {
                tvRole.setText("司机");
                imageCommentRole.setImageResource(R.mipmap.siji);
            } else if (role == BaseFragment.RoleType.LINE) {
                tvRole.setText("干线");
                imageCommentRole.setImageResource(R.mipmap.ganxianxin);
            } else if (role == BaseFragment.RoleType.COMPANY) {
                tvRole.setText("企业");
                imageCommentRole.setImageResource(R.drawable.icon_role_qiye);
            }
            // Date and content are only set when non-empty. Otherwise the views keep their
            // previous text.
            if (!TextUtils.isEmpty(carDetailBean.getComment().get(0).getCreate_time())) {
                tvCommentDate.setText(DateUtils.getFormatByStringDate(carDetailBean.getComment().get(0).getCreate_time(), "yyyy-MM-dd"));
            }
            driverCommentRating.setRating(carDetailBean.getComment().get(0).getStar());
            if (!TextUtils.isEmpty(carDetailBean.getComment().get(0).getContent())) {
                tvDiscus.setText(carDetailBean.getComment().get(0).getContent());
            }
        } else {
            llAdjust.setVisibility(View.GONE);
            llAdjustContent.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        //轮播图
        if (carDetailBean.getImages() != null && carDetailBean.getImages().size() > 0) {
            // The banner is rebuilt from the image URLs only when the list has entries. An empty
            // list leaves the previous banner showing.
            bannerBeanList.clear();
            int length = carDetailBean.getImages().size();
            for (int i = 0; i < length; i++) {
                bannerBeanList.add(new BannerBean(carDetailBean.getImages().get(i)));
            }
            myBannerView.setList(bannerBeanList, ActivityUtils.getWidth());
        }

    }

    /**
     * 添加常用车源
     */
    private void addCommonCar() {
        // Adding uses "car_list_id", while deleteCommonCar sends the same listing id as "id". The
        // results arrive in MyCarViewImpl.
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("car_list_id", id);
        iCarSource.addCarData(requestBean, true);
    }

    /**
     * 删除常用车源
     */
    private void deleteCommonCar() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("id", id);
        requestBean.addParams("uid", getUID());
        iCarSource.deleteCarData(requestBean, true);
    }

    /**
     * Sticky delivery on the main thread, so an event posted before this screen opened still
     * arrives and may update fields directly. Other message types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handData(MyEventMessage eventMessage) {
        if (eventMessage.getMsgType() == MessageType.ADD_COMMON_CAR_SOURCE) {// 供货，传递供货信息id
            hideDiaglog = true;
            // The payload is expected to be the goods ids as a String. orderGoods sends it as
            // "goodsid".
            goodsIds = (String) eventMessage.getData();
        }
    }

    /**
     * View callbacks for the common-vehicle presenter. Add and delete successes flip useCarId and
     * the button label so the next tap does the opposite action.
     */
    private class MyCarViewImpl implements ICarSourceModule.ICarSourceView {

        @Override
        public void setPresenter(ICarSourceModule.ICarSourcePresenter presenter) {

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

        @Override
        public void hideProgress() {
            closeProgressDialog();
        }

        @Override
        public void setCarData(ResponseData<List<CommonCarSourceBean>> responseData) {

        }

        @Override
        public void setAddCarSucc(ResponseData responseData) {
            // After a successful add, the button now offers deletion.
            tvCollection.setText("删除常用车源");
            useCarId = 1;
            ToastUtil.showToast(activity, responseData.getMsg());
        }

        @Override
        public void setDeleteCarSucc(ResponseData responseData) {
            // After a successful delete, the button now offers adding again.
            tvCollection.setText("添加到常用车源");
            useCarId = 0;
            ToastUtil.showToast(activity, responseData.getMsg());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
