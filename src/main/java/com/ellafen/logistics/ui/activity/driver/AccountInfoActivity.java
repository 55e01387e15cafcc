/*
 * Lets a signed-in user manage their account: shows bind state for WeChat, QQ and Sina Weibo,
 * changes the head image, and logs out. initView asks IUploadImgImpl for the user's info, and
 * getMyInfoSucc sets the isQQ/isWechat/isWeiBo flags. Those flags decide whether tapping a row
 * starts a third-party login or an unbind request. A login result is bound through
 * IBindAccountImpl, which reports to the inner BindThridAccountView, while unbind replies come
 * back to outBindSucc. A new head image, either taken through the photo base class or picked as a
 * default via EventBus, is uploaded, then saved with saveInfo, then stored locally and shown.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.base.MyBasePhotoActivity;
import com.ellafen.logistics.bean.MyInfoBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ILoginModule;
import com.ellafen.logistics.contract.IUploadImgModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IBindAccountImpl;
import com.ellafen.logistics.presenter.IUploadImgImpl;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginApi;
import com.ellafen.logistics.ui.activity.thirdlogin.OnLoginListener;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.SPUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.jph.takephoto.model.TResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoActivity extends MyBasePhotoActivity implements IUploadImgModule.IUploadImgView {
    @BindView(R.id.topBar_account_info)
    TopBar topBarAccountInfo;
    @BindView(R.id.image_photo)
    CircleImageView user_head_photo_iv;

    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_weibo)
    TextView tvWeiBo;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_line)
    TextView tvLine;

    /**
     * Bound state per platform. It is set from the server in getMyInfoSucc and updated after each
     * bind or unbind, and it picks between login and unbind when that row is tapped.
     */
    private boolean isQQ;
    private boolean isWechat;
    private boolean isWeiBo;
    /**
     * Platform code of the last unbind request (1 WeChat, 2 QQ, 3 Weibo). It is set before outBind
     * is called, so outBindSucc can tell which row to reset.
     */
    private int outBindType;


    /**
     * Presenter for the profile fetch, image upload, saving and unbinding; this activity is its
     * view.
     */
    private IUploadImgImpl UploadImg;
    private MyInfoBean bean;
    /**
     * URL returned by the last upload. It travels from uploadSucc into saveInfo's request, and
     * then to saveInfoSucc, which stores it on the local user.
     */
    private String default_header_url;
    /**
     * Reports to a separate inner view object, so the binding callbacks stay apart from the
     * IUploadImgView callbacks this activity implements.
     */
    private IBindAccountImpl iBindAccount;

    @Override
    public void initView() {
        // Must be registered before handData can receive a default-head choice; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        topBarAccountInfo.setTitle("账户信息");
        topBarAccountInfo.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UploadImg = new IUploadImgImpl(this);
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        // The reply arrives in getMyInfoSucc, which fills in the bind rows.
        UploadImg.getMyInfo(requestBean);
        iBindAccount = new IBindAccountImpl(new BindThridAccountView());
        // Drivers do not see the address row or its divider line; every other role does.
        if (getRole() == BaseFragment.RoleType.DRIVER) {
            rlAddress.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        } else {
            rlAddress.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
        }
        // The flags start false, so until the info reply arrives, tapping any row starts a bind
        // login.
        isQQ = false;
        isWechat = false;
        isWeiBo = false;
    }

    /**
     * Refreshes the name and head image from the locally stored user each time the screen returns
     * to the front, so changes stored while away are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserBean userBean = getAppUserBean();
        if (userBean != null) {
            tvNickName.setText(userBean.getUsername());
            Glide.with(this).load(userBean.getHeader()).dontAnimate().placeholder(R.mipmap.head).error(R.mipmap.head).into(user_head_photo_iv);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @OnClick(R.id.rl_nickname)
    public void goModifyNickname() {
        ActivityUtils.startActivity(ModifyNicknameActivity.class);
    }


    @OnClick(R.id.rl_qq)
    public void goBindQQ() {
        // If QQ is unbound, a login starts; if it is bound, unbinding is confirmed first and then
        // sent with uid and type 2.
        if (!isQQ) {
            login(QQ.NAME);
        } else if (isQQ) {
            showChooseDialog(this, "确认要解除QQ绑定嘛？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("type", 2);
                    // Recorded before the request so the reply handler can reset the QQ row.
                    outBindType = 2;
                    UploadImg.outBind(requestBean);
                }
            });
        }
    }

    @OnClick(R.id.rl_weixin)
    public void goBindWX() {
        if (!isWechat) {
            login(Wechat.NAME);
        } else if (isWechat) {
            showChooseDialog(this, "确认要解除微信绑定嘛？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    // WeChat uses type 1 for both the request and outBindType.
                    outBindType = 1;
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("type", 1);
                    UploadImg.outBind(requestBean);

                }
            });
        }
    }

    @OnClick(R.id.rl_weibo)
    public void goBindSina() {

        if (!isWeiBo) {
            login(SinaWeibo.NAME);
        } else if (isWeiBo) {
            showChooseDialog(this, "确认要解除新浪微博绑定嘛？", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("type", 3);
                    // Weibo uses type 3; the request and outBindType must use the same code for
                    // outBindSucc to reset the right row.
                    outBindType = 3;
                    UploadImg.outBind(requestBean);
                }
            });
        }
    }

    @OnClick(R.id.rl_modify_pwd)
    public void goModifyPassWord() {
        ActivityUtils.startActivity(ModifyPassWordActivity.class);
    }

    @OnClick(R.id.rl_qrcode)
    public void goQRCode() {
        ActivityUtils.startActivity(QRCodeActivity.class);
    }

    @OnClick(R.id.rl_address)
    public void goAddress() {
        ActivityUtils.startActivity(SelectAddressActivity.class);
    }

    @OnClick(R.id.image_photo)
    public void onImagePhotoClick() {
        // The dismiss listener does nothing; the chosen image comes back through takeSuccess or
        // handData.
        showUserHeadPhotoWindow(topBarAccountInfo, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick(R.id.tv_exit_login)
    public void exitLogin() {

        new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout, "确认退出登陆？", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                // Overwrites the stored user with an empty string and clears all cookies, so later
                // requests carry no earlier session.
                SPUtils.put(activity, "appUserBean", "");
                ApiManager.cookiesManager.getCookieStore().removeAll();
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in
                // the task before showing it.
                Intent intent = new Intent(AccountInfoActivity.this, LoginActivity.class);
                //清除原Activity中的所有界面
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Drops the push alias, closes this screen and logs out of the chat client, in
                // that order.
                JPushInterface.deleteAlias(getContext(), 1);
                finish();
                EMClient.getInstance().logout(false);
            }
        }).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed copy; an empty or missing file has length 0 and is skipped without
        // any message.
        File zipFile = new File(result.getImage().getCompressPath());
        if (zipFile.length() > 0) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image"), zipFile);
            UploadImg.uploadImg(requestBody, true);
        }

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handData(MyEventMessage myEventMessage) {
        // 18: a default head image was chosen
        if (myEventMessage.getMsgType() == MessageType.RETURN_DEFAULT_HEADER) {

            // The event data is a zero-based index; for example, pos 2 maps to default3.png under
            // the Logistics folder of external storage.
            int pos = (int) myEventMessage.getData();
            String filePath = Environment.getExternalStorageDirectory() + File.separator + "Logistics" + File.separator + "default" + (pos + 1) + ".png";
            File file = new File(filePath);
            // Nothing is uploaded if that default image file is not on disk.
            if (file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image"), file);
                UploadImg.uploadImg(requestBody, true);
            }
        }
    }

    /**
     * Maps a ShareSDK platform name to the request type code: QQ gives 2, Sina Weibo gives 3, and
     * WeChat gives 1. Any other name also gives 1.
     */
    private int getPlatFTypeParam(String name) {
        if (name.equals(QQ.NAME)) {
            return 2;
        } else if (name.equals(SinaWeibo.NAME)) {
            return 3;
        } else if (name.equals(Wechat.NAME)) {
            return 1;
        }
        return 1;
    }

    /**
     * Records which platform the latest login was started for. Exactly one flag is true after
     * login() runs for one of the three platforms, and setBindAccount reads it to mark that row
     * bound.
     */
    boolean isClickQQ, isClickWechat, isClickSina;

    /**
     * Starts a third-party login for the given platform and, on success, sends a bind request. The
     * request carries the type code, the platform's "mid" value as val, the stored user's nickname
     * and mobile when a user is stored, and the role.
     */
    private void login(String platformName) {
        if (platformName.equals(SinaWeibo.NAME)) {
            isClickSina = true;
            isClickWechat = false;
            isClickQQ = false;

        }
        if (platformName.equals(QQ.NAME)) {
            isClickSina = false;
            isClickWechat = false;
            isClickQQ = true;

        }
        if (platformName.equals(Wechat.NAME)) {
            isClickSina = false;
            isClickWechat = true;
            isClickQQ = false;
        }
        // The dialog is closed by the bind view's hideProgress or by onPause.
        showProgressDialog("");
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                // The value is turned into a string by concatenation before it is sent as val.
                String mId = res.get("mid") + "";
                int type = getPlatFTypeParam(platform);
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("type", type);
                requestBean.addParams("val", mId);
                UserBean userBean = getAppUserBean();
                if (userBean != null) {
                    requestBean.addParams("nickname", userBean.getUsername());
                    requestBean.addParams("mobile", userBean.getPhone());
                }

                requestBean.addParams("role", getRole());
                // Its reply goes to BindThridAccountView.setBindAccount or fail.
                iBindAccount.getBindAccount(requestBean, true);
                return true;
            }

            @Override
            public boolean onRegister() {
                return true;
            }
        });
        api.login(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initView registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(IUploadImgModule.IUploadImgPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(this, msg);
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
    public void uploadSucc(ResponseData responseData) {
        // The response data is expected to be an UploadFileBean; its URL becomes the new head
        // image.
        UploadFileBean uploadFileBean = (UploadFileBean) responseData.getData();
        default_header_url = uploadFileBean.getUrl();
        saveInfo();
    }

    /**
     * Sends uid, the new header URL and the current username, so the name is kept unchanged. A
     * stored user must exist, because getUsername is called on it directly.
     */
    private void saveInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        requestBean.addParams("header", default_header_url);
        requestBean.addParams("username", getAppUserBean().getUsername());
        UploadImg.saveInfo(requestBean, true);
    }

    @Override
    public void saveInfoSucc(ResponseData responseData) {
        // Runs only after the server accepts the save. It then writes the new header into the
        // stored user, so onResume shows it later too.
        ToastUtil.showToast(activity, "修改成功");
        UserBean userBean = getAppUserBean();
        userBean.setHeader(default_header_url);
        setAppUser(userBean);
        Glide.with(this).load(default_header_url).dontAnimate().error(R.mipmap.head).placeholder(R.mipmap.head).into(user_head_photo_iv);
    }

    @Override
    public void getMyInfoSucc(ResponseData responseData) {
        // A null response or null data leaves every row and flag as it was.
        if (responseData == null || responseData.getData() == null)
            return;
        bean = (MyInfoBean) responseData.getData();


        // TextUtils.isEmpty treats both null and "" as unbound.
        if (TextUtils.isEmpty(bean.getQq())) {
            tvQQ.setText("未绑定");
            isQQ = false;
        } else {
            tvQQ.setText("已绑定");
            tvQQ.setTextColor(getResources().getColor(R.color.blue));
            isQQ = true;
        }

        if (TextUtils.isEmpty(bean.getWechat())) {
            tvWeixin.setText("未绑定");
            isWechat = false;
        } else {
            tvWeixin.setText("已绑定");
            tvWeixin.setTextColor(getResources().getColor(R.color.blue));
            isWechat = true;
        }

        if (TextUtils.isEmpty(bean.getSina())) {
            tvWeiBo.setText("未绑定");
            isWeiBo = false;
        } else {
            tvWeiBo.setText("已绑定");
            tvWeiBo.setTextColor(getResources().getColor(R.color.blue));
            isWeiBo = true;
        }

    }

    @Override
    public void outBindSucc(ResponseData responseData) {
        // Shows the server's message when there is one, then resets only the row that matches
        // outBindType.
        if (responseData != null && !TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(activity, responseData.getMsg());
        }
        if (outBindType == 2) {
            tvQQ.setText("未绑定");
            tvQQ.setTextColor(getResources().getColor(R.color.black_10));
            isQQ = false;
        }
        if (outBindType == 1) {
            tvWeixin.setText("未绑定");
            tvWeixin.setTextColor(getResources().getColor(R.color.black_10));
            isWechat = false;
        }
        if (outBindType == 3) {
            tvWeiBo.setText("未绑定");
            tvWeiBo.setTextColor(getResources().getColor(R.color.black_10));
            isWeiBo = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any progress dialog is closed whenever the activity leaves the foreground.
        closeProgressDialog();
    }

    /**
     * Inner view for IBindAccountImpl. The SMS and unregister callbacks are left empty, so only
     * bind results, failures and progress are acted on.
     */
    private class BindThridAccountView implements ILoginModule.BindAccountView {

        @Override
        public void setPresenter(ILoginModule.BindAccountPresenter presenter) {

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
        public void setMsmSucc(ResponseData responseData) {

        }

        @Override
        public void setUnRegister(ResponseData responseData) {

        }

        /**
         * Marks the platform recorded by login() as bound, so a bind reply is always credited to
         * the most recently started login.
         */
        @Override
        public void setBindAccount(ResponseData responseData) {
            ToastUtil.showToast(activity, "绑定成功");
            if (isClickQQ) {
                tvQQ.setText("已绑定");
                tvQQ.setTextColor(getResources().getColor(R.color.blue));
                isQQ = true;
            }
            if (isClickWechat) {
                tvWeixin.setText("已绑定");
                tvWeixin.setTextColor(getResources().getColor(R.color.blue));
                isWechat = true;
            }
            if (isClickSina) {
                tvWeiBo.setText("已绑定");
                tvWeiBo.setTextColor(getResources().getColor(R.color.blue));
                isWeiBo = true;
            }
        }
    }
}
