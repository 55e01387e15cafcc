// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), which no registry serves: the
// account a platform's last sign-in answered with.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;      // 平台用户 id
    private String userName;    // 平台用户名
    private String token;       // 授权令牌

    void setAccount(String userId, String userName, String token) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    void removeAccount() {
        userId = null;
        userName = null;
        token = null;
    }

    public boolean isValid() {
        return token != null;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
