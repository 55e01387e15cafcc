/*
 * Base class for order screens that maps integer order-status codes to display labels.
 */
package com.ellafen.logistics.ui.activity.line;

import com.ellafen.logistics.ui.activity.personal.BaseInfoActivity;

public abstract class MyLineOrderBaseActivity extends BaseInfoActivity {
    /**
     * Subclasses start with status DONE (2) until they assign another value.
     */
    protected int orderStatus = OrderStatus.DONE;

    public String getStringType(int type) {
        switch (type) {
            case OrderStatus.UNDO:
                return "未运输";
            case OrderStatus.DOING:
                return "在途中";
            case OrderStatus.DONE:
                return "已完成";
            case OrderStatus.CANCELING:
                return "取消中";
            case OrderStatus.CANCELED:
                return "已取消";
            case OrderStatus.ARRIVEED:
                return "已送达";

        }
        // Any code outside 0 to 5 gets the same label as UNDO.
        return "未运输";
    }

    /**
     * Codes 0 through 5, used as the switch cases in getStringType.
     */
    public interface OrderStatus {
        int UNDO = 0;
        int DOING = 1;
        int DONE = 2;
        int CANCELING = 3;
        int CANCELED = 4;
        int ARRIVEED = 5;
    }
}
