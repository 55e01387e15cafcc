// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves: sign-in
// answers with the account set through ShareSDK.setPlatformUser, and share records what it sends.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    // 回调里的 action
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * 是否关闭客户端单点登录；这里只有一种登录方式
     */
    public void SSOSetting(boolean disabled) {
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    /**
     * The removeCookie argument is ignored here, while the real ShareSDK also clears the
     * platform's web cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * 授权并取用户资料；成功时 onComplete(ACTION_USER_INFOR)，res 含 "id" 与 "nickname"
     */
    public void showUser(String account) {
        // The listener is called right away on the caller's thread, while the real SDK authorizes
        // asynchronously and calls back later.
        signIn(ACTION_USER_INFOR);
    }

    /**
     * 分享：记下分享内容
     */
    public void share(ShareParams params) {
        // Unlike the real SDK, no listener callback follows a share here, and the parameters are
        // only recorded.
        ShareSDK.record(getName(), params.toMap());
    }

    private void signIn(int action) {
        String[] account = ShareSDK.accountOf(getName());
        if (account == null) {
            db.removeAccount();
            if (listener != null) {
                listener.onError(this, action, new Throwable(getName() + " 登录不可用"));
            }
            return;
        }
        db.setAccount(account[0], getName() + "-token-" + account[0]);
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("id", account[0]);
            res.put("nickname", account[1]);
            listener.onComplete(this, action, res);
        }
    }

    /**
     * 分享参数
     */
    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
