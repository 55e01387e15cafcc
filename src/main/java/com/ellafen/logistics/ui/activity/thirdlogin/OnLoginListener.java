package com.ellafen.logistics.ui.activity.thirdlogin;

import java.util.HashMap;

/**
 * 第三方登录的回调（在主线程调用）
 */
public interface OnLoginListener {

    /**
     * 平台授权成功
     *
     * @param platform 平台名（QQ.NAME、Wechat.NAME、SinaWeibo.NAME）
     * @param res      平台返回的用户资料，"mid" 为平台用户id
     * @return 已处理返回true
     */
    boolean onLogin(String platform, HashMap<String, Object> res);

    /**
     * 注册
     */
    boolean onRegister();
}
