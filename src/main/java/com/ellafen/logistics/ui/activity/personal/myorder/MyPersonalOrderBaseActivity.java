/*
 * Maps the integer order-status codes in the nested OrderStatus interface to a display label and a
 * text color for subclasses that show personal orders. Both lookups switch on the same six codes,
 * so adding a code means updating the interface and both switches.
 */
package com.ellafen.logistics.ui.activity.personal.myorder;

import android.widget.TextView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.ui.activity.personal.BaseInfoActivity;
import com.ellafen.logistics.utils.UIUtils;

public abstract class MyPersonalOrderBaseActivity extends BaseInfoActivity {
    /**
     * Status held for subclasses; it starts at UNDO (0).
     */
    protected int orderStatus = OrderStatus.UNDO;
    /**
     * Returns the label for a status code. Any code outside 0–5, for example 7, reaches the
     * default case and gets the same label as UNDO.
     */
    public String getStringType(int type) {
        String status = "未运输";
        switch (type) {
            case OrderStatus.UNDO:
                status = "未运输";
                break;
            case OrderStatus.DOING:
                status = "在途中";
                break;
            case OrderStatus.DONE:
                status = "已完成";
                break;
            case OrderStatus.CANCELING:
                status = "取消中";
                break;
            case OrderStatus.CANCELED:
                status = "已取消";
                break;
            case OrderStatus.ARRIVEED:
                status = "已送达";
                break;
            default:
                status = "未运输";
                break;
        }
        return status;
    }
    /**
     * Sets the TextView color by status: UNDO is red, DOING yellow, DONE and ARRIVEED blue, and
     * both cancel states gray. An unknown code leaves the current color unchanged.
     */
    public void setStatusColor(TextView textView,int type){
        switch (type) {
            case OrderStatus.UNDO:
                textView.setTextColor(UIUtils.getColor(R.color.red_1));
                break;
            case OrderStatus.DOING:
                textView.setTextColor(UIUtils.getColor(R.color.yellow_1));
                break;
            case OrderStatus.DONE:
                textView.setTextColor(UIUtils.getColor(R.color.text_blue));
                break;
            case OrderStatus.CANCELING:
                textView.setTextColor(UIUtils.getColor(R.color.gray1));
                break;
            case OrderStatus.CANCELED:
                textView.setTextColor(UIUtils.getColor(R.color.gray1));
                break;
            case OrderStatus.ARRIVEED:
                textView.setTextColor(UIUtils.getColor(R.color.text_blue));
                break;
            default:
                break;
        }
    }
    /**
     * Codes 0 through 5. They are matched by switch, so each value must stay distinct.
     */
    public interface OrderStatus {
        int UNDO = 0;
        int DOING = 1;  //运输中
        int DONE = 2; //已完成
        int CANCELING = 3; //取消中
        int CANCELED = 4;  //已取消
        int ARRIVEED = 5;
    }
}
