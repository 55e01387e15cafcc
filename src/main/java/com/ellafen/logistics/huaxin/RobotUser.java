/*
 * An EaseUser whose username is lower-cased before it reaches the parent constructor; a null name
 * throws NullPointerException.
 */
package com.ellafen.logistics.huaxin;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
