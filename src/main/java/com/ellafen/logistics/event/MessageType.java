/*
 * Groups int message-type codes as implicit static final constants. All fifteen values differ but
 * are not contiguous: they lie in 16–30 and 161–164, with 22–25 unused, so a new code needs a
 * value not yet taken.
 */
package com.ellafen.logistics.event;

public interface MessageType {
    /**登录消息更新*/
    int MSGREFRESH = 26;

    int MAPGOODS = 27;
    int MAPLINE = 28;
    int MAPCAR = 29;
    int MAPCOMPANY = 30;

    int ADD_COMMON_CAR_SOURCE = 20;
    int RETURN_COMMON_CAR_SOURCE = 19;
    int RETURN_DEFAULT_HEADER = 18;
    int RETURN_INPUT_ADDRESS = 17;
    int RETURN_COMMON_ADDRESS = 16;
    /**预约1*/
    int YUYUE1 = 161;
    /**预约2*/
    int YUYUE2 = 162;

    /**预约3*/
    int YUYUE3 = 163;

    int RETURN_CAR_SOURCE=21;
    /**我的货源刷新*/
    int MYGOODSREFRESH =  164;
}
