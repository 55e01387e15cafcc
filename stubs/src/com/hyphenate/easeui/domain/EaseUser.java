// Stand-in for EaseUI's EaseUser (com.hyphenate.easeui.domain), which no registry serves: a chat
// user with a display name and avatar.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;  // 环信用户名
    private String nickname;         // 显示名
    private String avatar;           // 头像地址

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
