/*
 * Turns numeric role and order-status codes into display text, role icons and status colours. Role
 * codes 1 to 4 name personal, driver, trunk line and enterprise users; order status codes 0 to 5
 * run from not yet shipped through in transit, completed, cancelling and cancelled to delivered.
 */
package com.ellafen.logistics.utils;

import com.ellafen.logistics.R;

public class StringParamUtils {
    public static String getRoleName(int roletype){
        String rolename;
        switch (roletype){
            case 1:
                rolename = "个人";
                break;
            case 2:
                rolename = "司机";
                break;
            case 3:
                rolename = "干线";
                break;
            case 4:
                rolename = "企业";
                break;
            // Any other code, including 0 and negatives, is shown as a guest.
            default:
                rolename = "游客";
                break;
        }
    return rolename;
    }


    public static int getRoleResId(int roletype){
        // The enterprise icon is the starting value, so code 4 and any unknown code both get it.
        int roleResId = R.drawable.icon_role_qiye;
        switch (roletype){
            case 1:
                roleResId = R.drawable.icon_role_geren;
                break;
            case 2:
                roleResId = R.drawable.icon_role_siji;
                break;
            case 3:
                roleResId = R.drawable.icon_role_ganxian;
                break;
        }
     return roleResId;
    }


    public static String getStatusName(int statusCode){
        // Codes outside 0 to 5 match no case and return null, so callers receive no text.
        String statusName = null;
        switch (statusCode){
            case 0:
                statusName = "未运输";
                break;
            case 1:
                statusName = "在途中";
                break;
            case 2:
                statusName = "已完成";
                break;
            case 3:
                statusName = "取消中";
                break;
            case 4:
                statusName = "已取消";
                break;
            case 5:
                statusName = "已送达";
                break;

        }
        return statusName;
    }


    public static int getStatusColor(int statusCode){
        // An unknown code returns 0, which as an ARGB colour is fully transparent.
        int statusColor = 0;
        if(statusCode == 0){
            statusColor= UIUtils.getColor(R.color.red_1);
        }else if(statusCode == 1){
            statusColor= UIUtils.getColor(R.color.yellow_1);
        }else if(statusCode == 2){
            // Completed (2) and delivered (5) share the blue colour, and cancelling (3) and
            // cancelled (4) share gray.
            statusColor= UIUtils.getColor(R.color.text_blue);
        }else if(statusCode == 3){
            statusColor= UIUtils.getColor(R.color.gray1);
        }else if(statusCode == 4){
            statusColor= UIUtils.getColor(R.color.gray1);
        }else if(statusCode == 5){
            statusColor= UIUtils.getColor(R.color.text_blue);
        }
        return statusColor;
    }

}
