// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), which no registry serves: the
// account a platform's last sign-in answered with.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;      // 平台用户 id
    private String token;       // 授权令牌

    void setAccount(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    void removeAccount() {
        userId = null;
        token = null;
    }

    public boolean isValid() {
        return token != null;
    }

    public String getUserId() {
        return userId;
    }
}
