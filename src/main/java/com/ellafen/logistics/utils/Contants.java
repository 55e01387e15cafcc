/*
 * Holds app-wide static values: a verification code timer length, cleanup status texts, broadcast
 * action names, numeric chat types, and fixed string keys for account states, chat list items and
 * a message attribute.
 */
package com.ellafen.logistics.utils;

public class Contants {
    /**
     * 1 × 60 × 1000 = 60000 milliseconds, one minute; the field is not final, so any code may
     * reassign it.
     */
    public static Long CODE_TIME = 1 * 60 * 1000l;
    public static String clearOver = "清理完毕";
    public static String clear = "正在清理...";
    /**
     * contact change
     **/
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";

    /**
     * The three chat types are distinct ints 1, 2 and 3 and are compared by value.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    /**
     * 账号在别的设备登录
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    /**
     * 账号被移除
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    /**
     * Fixed identifiers for ways an account session can end, alongside the conflict and removed
     * keys above.
     */
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    /**
     * 好友请求
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    /**
     * 群聊信息
     */
    public static final String GROUP_USERNAME = "item_groups";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
