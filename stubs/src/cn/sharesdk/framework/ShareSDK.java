// Stand-in for ShareSDK (cn.sharesdk.framework), which no registry serves: sign-in and share are
// outside services. A sign-in answers only with the account a test has set for the platform, and
// every share is recorded.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {

    // 每个平台一个实例，按平台名取
    private static final Map<String, Platform> platforms = new HashMap<>();
    // 平台名 -> {用户 id, 用户名}：平台登录时答复的账号（测试设置）
    private static final Map<String, String[]> accounts = new HashMap<>();
    // 分享过的内容，每条是分享参数加 "platform"
    private static final List<HashMap<String, Object>> shareRecords = new ArrayList<>();

    /**
     * 按平台名取平台，名字未知时返回 null
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                // Only these four names are known here, whereas ShareSDK knows every platform it
                // is set up with.
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Stand-in hook: the account a sign-in on this platform answers with. A null userId clears it;
     * then a sign-in reports onError, as when the platform's app or service is unavailable.
     */
    public static synchronized void setPlatformUser(String platformName, String userId, String userName) {
        if (userId == null) {
            accounts.remove(platformName);
        } else {
            accounts.put(platformName, new String[]{userId, userName});
        }
    }

    /**
     * Stand-in hook: what was shared so far, oldest first; each entry holds the share parameters
     * and "platform", the platform's name.
     */
    public static synchronized List<HashMap<String, Object>> getShareRecords() {
        return new ArrayList<>(shareRecords);
    }

    static synchronized String[] accountOf(String platformName) {
        return accounts.get(platformName);
    }

    static synchronized void record(String platformName, HashMap<String, Object> params) {
        HashMap<String, Object> entry = new HashMap<>(params);
        entry.put("platform", platformName);
        shareRecords.add(entry);
    }
}
