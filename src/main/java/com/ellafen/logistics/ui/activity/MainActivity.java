/*
 * Runs the main screen: a bottom radio group switches between tab fragments in one container, a
 * publish button routes users by role, and driver accounts send a location report on every fix.
 * initView wires the tab listener, reads an optional deep-link query parameter and a push-type
 * extra, and starts location updates for drivers. onResume logs the current user into the
 * Hyphenate chat client if not yet logged in. Tab fragments are created lazily with tags and shown
 * or hidden in one transaction. Camera permission leads to a scanner screen whose result comes
 * back to onActivityResult.
 */
package com.ellafen.logistics.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.CheckAuthBean;
import com.ellafen.logistics.bean.CodeBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.DriverReportPositionContract;
import com.ellafen.logistics.contract.IHomeCheckAuth;
import com.ellafen.logistics.huaxin.DemoHelper;
import com.ellafen.logistics.huaxin.UserProfileManager;
import com.ellafen.logistics.huaxin.db.DemoDBManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.DriverReportPositionImpl;
import com.ellafen.logistics.presenter.IHomeCheckAuthImpl;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.ui.activity.publish.PublishCarSourcesActivity;
import com.ellafen.logistics.ui.activity.publish.PublishGoodsSourcesActivity;
import com.ellafen.logistics.ui.activity.register.RegisterActivity;
import com.ellafen.logistics.ui.activity.register.SecondActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.ui.fragment.DriverCenterFragment;
import com.ellafen.logistics.ui.fragment.HomeFragment;
import com.ellafen.logistics.ui.fragment.MeMenuFragment;
import com.ellafen.logistics.ui.fragment.MsgFragment;
import com.ellafen.logistics.ui.fragment.OrderFormFragment;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.CheckPermissionUtils;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.runtimepermissions.PermissionsManager;
import com.hyphenate.easeui.runtimepermissions.PermissionsResultAction;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements IHomeCheckAuth.IHomeCheckAuthView, EasyPermissions.PermissionCallbacks, AMapLocationListener {
    /**
     * Last successful fix from onLocationChanged, written only when the error code is 0 and sent
     * straight to the server.
     */
    double Longitude;
    double latitude;
    /**
     * Created only by initLoc, so it stays null for non-driver accounts; onDestroy checks for null
     * before stopping it.
     */
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;
    @BindView(R.id.radio_button_home)
    RadioButton home_rb;
    @BindView(R.id.radio_button_msg)
    RadioButton msg_rb;
    @BindView(R.id.radio_button_order)
    RadioButton order_rb;
    @BindView(R.id.radio_button_me)
    RadioButton me_rb;
    @BindView(R.id.radio_group_button)
    RadioGroup group;
    @BindView(R.id.home_container)
    FrameLayout container;
    @BindView(R.id.publish_ll)
    LinearLayout publish_ll;
    /**
     * Each tab fragment stays null until selectFragment creates it or recovers it by tag;
     * hidtFragment hides only those that are non-null.
     */
    private HomeFragment homeFragment;
    private MsgFragment msgFragment;
    private OrderFormFragment orderFormFragment;
    private DriverCenterFragment driverCenterFragment;
    private MeMenuFragment meMenuFragment;
    /**
     * 是否是扫描二维码进来的
     */
    String param;
    /**
     * 推送类型,决定显示哪个页面
     */
    int pushType;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Built in initView with this activity as the view, so its results arrive through
     * checkAuthSuccess and the progress and failure callbacks below.
     */
    private IHomeCheckAuthImpl iMainCheckAuth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.publish_ll)
    public void onPublishClick() {
        //未登陆返回登陆界面
        if (getRole() == BaseFragment.RoleType.VISITORS) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        updatePublishAuth(() -> {
            if (!isAuth()) {
                showAuthDialog();
                return;
            }
            switch (getRole()) {
                case BaseFragment.RoleType.PERSONAL:
                    ActivityUtils.startActivity(activity, PublishGoodsSourcesActivity.class);
                    break;
                case BaseFragment.RoleType.DRIVER:
                    ActivityUtils.startActivity(activity, PublishCarSourcesActivity.class);
                    break;
                case BaseFragment.RoleType.LINE:
                    ActivityUtils.startActivity(activity, PublishGoodsSourcesActivity.class);
                    break;
                case BaseFragment.RoleType.COMPANY:
                    ActivityUtils.startActivity(activity, PublishGoodsSourcesActivity.class);
                    break;
                case BaseFragment.RoleType.VISITORS:
                    ActivityUtils.startActivity(LoginActivity.class);
                    break;
            }
        });

    }

    @Override
    public void initView() {
        mRequestPermission();
        //判断是否是二维码进来的
        if (getIntent() != null && getIntent().getData() != null) {
            param = getIntent().getData().getQueryParameter("param");
        }
        //是二维码,且没有登陆,跳转到登陆页面
        if ("1".equals(param) && getUID().equals("0")) {
            ActivityUtils.startActivity(LoginActivity.class);
            finish();
        }
        isUpdateStatusAuth = true;
        iMainCheckAuth = new IHomeCheckAuthImpl(this);
        // Maps each radio button id to a tab index from 0 to 3. It must be registered before the
        // setChecked call below, or that call would not show any tab.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_home:
                        selectFragment(0);
                        break;
                    case R.id.radio_button_msg:
                        selectFragment(1);
                        break;
                    case R.id.radio_button_order:
                        selectFragment(2);
                        break;
                    case R.id.radio_button_me:
                        selectFragment(3);
                        break;
                }
            }
        });
        // Checking home fires the listener, which runs selectFragment(0) and adds the home
        // fragment.
        home_rb.setChecked(true);
        try {
            pushType = getIntent().getIntExtra("pushType", 0);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        //根据不同的推送,跳转到相应的页面
        if (pushType == 0) {
            // homeFragment was already assigned by the call triggered through setChecked, so this
            // call takes the show branch instead of adding a second home fragment.
            selectFragment(0);
        } else if (pushType == 1) {
            // For visitors this opens login and leaves the home tab showing, because
            // selectFragment returns before committing.
            selectFragment(1);
        }
        //注册成功后,提示去认证
        int from_register = getIntent().getIntExtra("FromRegister", 0);
        if (from_register == 1) {
            showFirstAuth("注册成功，是否马上去认证？");
        }
        //每次启动MainActivity,更新一下个人信息
        if (getAppUserBean() != null) {
            UserProfileManager.getInstance().asyncGetCurrentUserInfo();
        }
        //司机启动定位上报
        if (getRole() == BaseFragment.RoleType.DRIVER) {
            // Checked once per creation, so a role that becomes driver after this point does not
            // start reporting until the activity is created again.
            initLoc();
        }

    }

    /**
     * 未登录环信时登录环信
     *
     * @param user 当前用户
     */
    private void isGotoEaseLogin(UserBean user) {
        // A null user does nothing. The chat account name is the user id as a string, so a user
        // with id 42 logs in as "42".
        if (user != null) {
            if (!DemoHelper.getInstance().isLoggedIn()) {
                // 关闭数据库
                DemoDBManager.getInstance().closeDB();
                // 保存用户名
                DemoHelper.getInstance().setCurrentUserName(user.getId() + "");
                // Login is asynchronous. On success the local groups and conversations are loaded
                // and the profile is refreshed. A failure is only logged, so the next onResume
                // tries again while DemoHelper still reports no login.
                EMClient.getInstance().login(user.getId() + "", "123456", new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        LogUtils.d("login: onSuccess");
                        // ** manually load all local groups and conversation
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        LogUtils.d("login: onProgress");
                    }

                    @Override
                    public void onError(final int code, final String message) {
                        LogUtils.e("login: onError: " + code);
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The isLoggedIn check inside keeps repeated resumes from starting a
        // second login.
        isGotoEaseLogin(getAppUserBean());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Builds one transaction: recover any tagged fragments, hide every existing tab, add or show
     * the chosen one, then commit. Tabs 1 and 2 return early for visitors, so that transaction is
     * never committed and the current tab stays visible.
     */
    private void selectFragment(int checkId) {
        FragmentManager fm = getSupportFragmentManager();
        // After a restore the tabs come back under their tags; they are taken up, not added again.
        if (homeFragment == null) homeFragment = (HomeFragment) fm.findFragmentByTag("main_home");
        if (msgFragment == null) msgFragment = (MsgFragment) fm.findFragmentByTag("main_msg");
        if (orderFormFragment == null) orderFormFragment = (OrderFormFragment) fm.findFragmentByTag("main_order");
        if (meMenuFragment == null) meMenuFragment = (MeMenuFragment) fm.findFragmentByTag("main_me");
        if (driverCenterFragment == null) driverCenterFragment = (DriverCenterFragment) fm.findFragmentByTag("main_driver");
        FragmentTransaction ft = fm.beginTransaction();
        //将所有的Fragment都置为隐藏状态。
        hidtFragment(ft);
        switch (checkId) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tags used here must match the findFragmentByTag lookups above, or a
                    // restored activity would add a duplicate fragment for the tab.
                    ft.add(R.id.home_container, homeFragment, "main_home");
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                    ft.add(R.id.home_container, msgFragment, "main_msg");
                    // Checking the button re-enters selectFragment(1) through the group listener.
                    // msgFragment is assigned just before, so the nested call takes the show
                    // branch and does not create a second fragment.
                    msg_rb.setChecked(true);

                } else {
                    ft.show(msgFragment);
                }
                break;
            case 2:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (orderFormFragment == null) {
                    orderFormFragment = new OrderFormFragment();
                    // As with the message tab, the field is assigned before setChecked, so the
                    // re-entrant call triggered here only shows the fragment.
                    order_rb.setChecked(true);
                    ft.add(R.id.home_container, orderFormFragment, "main_order");
                } else {
                    ft.show(orderFormFragment);
                }

                break;
            // Tab 3 depends on the user. Without a user bean it shows whichever of the driver
            // centre or menu fragment exists, creating the menu if neither does. Drivers get the
            // driver centre with the menu removed. Other roles get the menu with the driver centre
            // removed.
            case 3:
                if (getAppUserBean() == null) {
                    if (driverCenterFragment != null) {
                        ft.show(driverCenterFragment);
                    } else if (meMenuFragment != null) {
                        ft.show(meMenuFragment);
                    } else {
                        meMenuFragment = new MeMenuFragment();
                        ft.add(R.id.home_container, meMenuFragment, "main_me");
                    }
                } else if (getAppUserBean().getRole() == BaseFragment.RoleType.DRIVER) {//司机布局
                    if (meMenuFragment != null) {
                        ft.remove(meMenuFragment);
                    }
                    if (driverCenterFragment == null) {
                        driverCenterFragment = new DriverCenterFragment();
                        ft.add(R.id.home_container, driverCenterFragment, "main_driver");
                    } else {
                        ft.show(driverCenterFragment);
                    }
                } else {
                    if (driverCenterFragment != null) {
                        ft.remove(driverCenterFragment);
                    }
                    if (meMenuFragment == null) {
                        meMenuFragment = new MeMenuFragment();
                        ft.add(R.id.home_container, meMenuFragment, "main_me");
                    } else {
                        ft.show(meMenuFragment);
                    }
                }
                break;
        }

        ft.commit();
    }

    /**
     * Whichever role branch runs, every tab fragment that exists is hidden. The two branches
     * differ only in the order of the two hide calls.
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (msgFragment != null) {
            fragmentTransaction.hide(msgFragment);
        }
        if (orderFormFragment != null) {
            fragmentTransaction.hide(orderFormFragment);
        }
        if (getAppUserBean() != null && getAppUserBean().getRole() == BaseFragment.RoleType.DRIVER) {
            if (driverCenterFragment != null) {
                fragmentTransaction.hide(driverCenterFragment);
            }
            if (meMenuFragment != null) {
                fragmentTransaction.hide(meMenuFragment);
            }
        } else {
            if (meMenuFragment != null) {
                fragmentTransaction.hide(meMenuFragment);
            }
            if (driverCenterFragment != null) {
                fragmentTransaction.hide(driverCenterFragment);
            }
        }


    }


    /**
     * Leaving takes two back presses within 2000 ms. Example: a press at t=10000 with mExitTime 0
     * shows the toast and stores 10000. A press at 11500 (1500 ms later) moves the task back and
     * finishes. A press at 12500 instead would be 2500 ms later and show the toast again. Back is
     * always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.showToast(getActivity(), "再按一次退出");
            } else {
                moveTaskToBack(false);
                finish();
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    /**
     * Request code for the scanner started with startActivityForResult; it is the only code
     * onActivityResult handles.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Passed to the settings dialog in onPermissionsDenied as that dialog's request code.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * The presenter is held in iMainCheckAuth, so the one passed in here is not stored.
     */
    @Override
    public void setPresenter(IHomeCheckAuth.IHomeCheckAuthPresenter presenter) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void loadfail(int... code) {

    }

    /**
     * Shows a blocking progress dialog while a check-auth presenter request is running;
     * hideProgress closes it.
     */
    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    /**
     * Copies only the returned status into the stored user bean and saves it with setAppUser. A
     * current user bean is required, because it is dereferenced without a null check.
     */
    @Override
    public void checkAuthSuccess(ResponseData<CheckAuthBean> responseData) {
        UserBean userBean = getAppUserBean();
        userBean.setStatus(responseData.getData().getStatus());
        setAppUser(userBean);
    }


    /**
     * 申请清单中声明的全部权限
     */
    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }


    /**
     * result_type 1 carries the decoded text and 2 means decoding failed. Any parse error,
     * including a uid that is not numeric, shows the no-result toast and stops. Drivers are
     * refused every scanned role. Personal, line and company viewers open MyStarActivity for role
     * "2" and LineDetailActivity for role "3", and are refused "1" and "4". Example: a personal
     * viewer scanning a code whose uid parses to 42 and whose role is "3" opens LineDetailActivity
     * with id 42.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            int id;
                            String role;
                            String useName;
                            try {
                                //Gson解析json数据
                                Gson myGson = new Gson();
                                CodeBean MyBean = myGson.fromJson(result, CodeBean.class);
                                // parseInt sits inside the try, so a non-numeric uid lands in the
                                // catch instead of crashing.
                                id = Integer.parseInt(MyBean.getUid());
                                role = MyBean.getRole();
                                useName = MyBean.getUsername();
                            } catch (Exception e) {
                                LogUtils.e(e.toString());
                                ToastUtil.showToast(activity, "抱歉，扫描无结果！");
                                return;
                            }

                            //如果未登录,直接不能查看
                            if (getAppUserBean() == null) {
                                ToastUtil.showToast(activity, "您还未登陆，请先去登陆");
                                ActivityUtils.startActivity(RegisterActivity.class);
                            } else if (getRole() == BaseFragment.RoleType.PERSONAL) {//(货源)
                                // A scanned role outside "1" to "4" matches no case and does
                                // nothing, without any toast.
                                switch (role) {
                                    case "1":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                    case "2":
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("otherUid", id);
                                        bundle1.putString("name", useName);
                                        ActivityUtils.startActivity(MyStarActivity.class, bundle1);
                                        break;
                                    case "3":
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("id", id);
                                        ActivityUtils.startActivity(LineDetailActivity.class, bundle2);
                                        break;
                                    case "4":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                }
                            } else if (getRole() == BaseFragment.RoleType.DRIVER) {//(司机
                                switch (role) {
                                    case "1":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                    case "2":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                    case "3":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                    case "4":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                }
                            } else if (getRole() == BaseFragment.RoleType.LINE) {//(货主
                                switch (role) {
                                    case "1":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                    case "2":
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("otherUid", id);
                                        bundle1.putString("name", useName);
                                        ActivityUtils.startActivity(MyStarActivity.class, bundle1);
                                        break;
                                    case "3":
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("id", id);
                                        ActivityUtils.startActivity(LineDetailActivity.class, bundle2);
                                        break;
                                    case "4":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                }
                            } else if (getRole() == BaseFragment.RoleType.COMPANY) {//(代加工
                                switch (role) {
                                    case "1":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                    case "2":
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("otherUid", id);
                                        bundle1.putString("name", useName);
                                        ActivityUtils.startActivity(MyStarActivity.class, bundle1);
                                        break;
                                    case "3":
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("id", id);
                                        ActivityUtils.startActivity(LineDetailActivity.class, bundle2);
                                        break;
                                    case "4":
                                        ToastUtil.showToast(activity, "抱歉，你没有权限查看");
                                        break;
                                }
                            }
                        } else if (bundle.getInt("result_type") == 2) {
                            // A failed decode gets a long toast, while a bundle with any other
                            // result_type is ignored.
                            Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                        }

                }
                break;
        }
    }

    /**
     * Results go to both permission libraries. EasyPermissions drives onPermissionsGranted and
     * onPermissionsDenied, and PermissionsManager drives the action registered in
     * requestPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 is the one initPermission passes to ActivityCompat.requestPermissions, so a
        // grant continues by opening the scanner.
        switch (requestCode) {
            case 100:
                Intent intent = new Intent(getActivity(), SecondActivity.class);
                startActivityForResult(intent, REQUEST_CODE);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when some permission is permanently denied ("don't ask
        // again"). An ordinary denial does nothing, and the scanner is not opened.
        if (EasyPermissions.somePermissionPermanentlyDenied(homeFragment, perms)) {
            new AppSettingsDialog.Builder(homeFragment, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }


    /**
     * CheckPermissionUtils returns only the permissions still missing. An empty array opens the
     * scanner at once. Otherwise the request goes out with code 100 and continues in
     * onPermissionsGranted.
     */
    public void initPermission() {
        String[] permissions = CheckPermissionUtils.checkPermission(getContext());

        if (permissions.length == 0) {
            //已获得摄像头权限,打开扫码页面
            Intent intent = new Intent(getActivity(), SecondActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            //未获得权限  申请权限
            ActivityCompat.requestPermissions(getActivity(), permissions, 100);

        }
    }


    /**
     * Error code 0 marks a successful fix. Each fix builds a new presenter whose view callbacks
     * are all empty, so the report's result is not shown. Coordinates are sent as strings made by
     * concatenation, so 30.5 becomes "30.5", together with the current UID as driverId. A non-zero
     * error code is only logged and nothing is reported.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                Longitude = aMapLocation.getLongitude();//获取经度
                latitude = aMapLocation.getLatitude();//获取纬度
                Log.e("Amap==经度：纬度", "Longitude:" + Longitude + ",latitude:" + latitude);
                //上报司机当前位置
                DriverReportPositionImpl driverReportPositionImpl = new DriverReportPositionImpl(new DriverReportPositionContract.DriverReportView() {
                    @Override
                    public void setPresenter(DriverReportPositionContract.DriverReportPresenter presenter) {

                    }

                    @Override
                    public void getReportPositionSucc(ResponseData driverReportData) {

                    }

                    @Override
                    public void fail(String msg) {

                    }

                    @Override
                    public void loadfail(int... code) {

                    }

                    @Override
                    public void showProgress() {

                    }

                    @Override
                    public void hideProgress() {

                    }
                });
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("latitude", latitude + "");
                requestBean.addParams("longitude", Longitude + "");
                requestBean.addParams("driverId", getUID());
                driverReportPositionImpl.getReportPosition(requestBean);

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * The activity is the listener, so each fix reaches onLocationChanged. Battery-saving mode
     * with a 60 * 1000 = 60000 ms interval and continuous updates gives about one report per
     * minute.
     */
    private void initLoc() {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setInterval(60 * 1000);//设置定位间隔
            //持续定位
            mLocationOption.setOnceLocation(false);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求,在onDestroy()中调用stopLocation()停止
            //启动定位
            mLocationClient.startLocation();
        }


    /**
     * Location is stopped only when initLoc ran, which is only for drivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
}
