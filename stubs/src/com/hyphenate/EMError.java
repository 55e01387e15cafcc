// Stand-in for the Easemob chat SDK's error codes (com.hyphenate), which no registry serves:
// the codes the chat stand-in reports, with the real SDK's values.
package com.hyphenate;

public class EMError {

    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_ILLEGAL_ARGUMENT = 205;
}
