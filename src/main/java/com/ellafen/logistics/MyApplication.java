package com.ellafen.logistics;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.ellafen.logistics.huaxin.DemoHelper;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.LogUtils;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.mob.MobSDK;

public class MyApplication extends Application {

    private static MyApplication instance;
    private static Context context;
    public static String currentUserNick = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //解决方法数超限问题
        MultiDex.install(base);
        // Captured here so getIntanceContext works before onCreate has run.
        context = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance is usable by the SDK initialisers that follow.
        instance = this;
        //极光推送
        JPushInterface.setDebugMode(false);
        //初始化极光推送
        JPushInterface.init(getApplicationContext());
        JPushInterface.initCrashHandler(getApplicationContext());
        //mob sdk 初始化
        MobSDK.init(getApplicationContext(), getResources().getString(R.string.mob_appkey), getResources().getString(R.string.mob_appSecret));
        //华信即时通讯初始化
        initEMClient();
    }

    /**
     * Returns the base context from attachBaseContext, or null if called before it.
     */
    public static Context getIntanceContext() {
        return context;
    }

    private void initEMClient () {
        // Runs in every process, before the process-name check below.
        DemoHelper.getInstance().init(getApplicationContext());
        // The process name is looked up from this pid to tell the main process from extra ones.
        int pid = android.os.Process.myPid();
        String processAppName = ActivityUtils.getAppName(getApplicationContext(), pid);
        // if there is application has remote service, application:onCreate() maybe called twice
        // this check is to make sure SDK will initialized only once
        // return if process name is not application's name since the package has other processes
        if (processAppName == null || !processAppName.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            LogUtils.e("enter the service process!");
            return;
        }

        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //初始化
        EaseUI.getInstance().init(getApplicationContext(),options);
    }

    public static MyApplication getInstance() {
        return instance;
    }

}
