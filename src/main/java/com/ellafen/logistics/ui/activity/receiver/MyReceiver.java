/*
 * Handles JPush broadcasts: it logs each incoming intent with its extras, logs the title, alert
 * and extras of notifications that arrive, and opens a screen when the user taps a notification.
 * On a tap, the extras string is parsed as JSON, and its msgType picks one of four destinations:
 * order detail, booking detail, the system message list or goods detail. For order detail, the
 * screen also depends on the role of the user saved in shared preferences as Gson JSON. The same
 * chain runs on every tap: onReceive calls openNotification, which calls one go* method, which
 * starts one Activity.
 */
package com.ellafen.logistics.ui.activity.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.driver.DriverBookMeDetail;
import com.ellafen.logistics.ui.activity.driver.DriverMyBookDetail;
import com.ellafen.logistics.ui.activity.driver.RoadDetailsActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineWholeOrderDetailActivity;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderDetailActivity;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.SPUtils;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Fetched on the first onReceive and cached for later broadcasts on the same receiver
     * instance; no method in this class reads it after that.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        LogUtils.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // Only two of the four recognised actions do more than log: NOTIFICATION_RECEIVED hands
        // off to receivingNotification, and NOTIFICATION_OPENED hands off to openNotification for
        // navigation.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            LogUtils.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Reads the three JPush fields from the bundle and logs them; nothing is shown or started from
     * here.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtils.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        LogUtils.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.d(TAG, "extras : " + extras);
    }

    /**
     * optInt returns 0 for a key that is missing or not numeric, so an absent id arrives
     * downstream as 0. An absent msgType becomes 0 and matches no case, so nothing opens. If
     * extras is null or not valid JSON, the constructor throws, the error is logged and no screen
     * opens.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        int msgType;//推送消息类型
        int jiedanid;
        int orderid;
        int bookid;
        int goodsid;
        int ordertType;
        try {
            JSONObject extrasJson = new JSONObject(extras);
            msgType = extrasJson.optInt("msgType");
            jiedanid = extrasJson.optInt("jiedanid");
            orderid = extrasJson.optInt("orderid");
            bookid = extrasJson.optInt("bookid");
            goodsid = extrasJson.optInt("goodsid");
            ordertType = extrasJson.optInt("ordertype");
        } catch (Exception e) {
            LogUtils.d(TAG, "Unexpected: extras is not a valid json" + e.toString());
            return;
        }
        // Example: the extras {"msgType":3,"orderid":42,"jiedanid":7} call goOrderDetail(context,
        // 7, 42, 0), with ordertype missing and so 0. Values 0 and anything above 13 fall to
        // default and are ignored.
        switch (msgType) {
            //订单详情
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                goOrderDetail(context, jiedanid, orderid, ordertType);
                break;
            //约车详情（司机端接到/发出的约车）
            case 8:
            case 10:
                // msgType is passed on because goBookDetail uses it to choose between two screens
                // for the same bookid.
                goBookDetail(context, bookid, msgType);
                break;
            //系统消息列表
            case 11:
            case 12:
                // The whole JPush bundle is forwarded, so MainActivity gets the notification
                // extras as well as pushType.
                goSystemList(context, bundle);
                break;
            case 13:
                goGoodsDetail(context, goodsid);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转订单详情 根据不同role 跳转到不同的详情界面
     * role 1,个人用户 role 2, 司机 role 3,干线 role 4 ,企业
     * @param context
     * @param jiedanid 接单id
     * @param orderid 订单id
     * @param ordertType 干线订单类型
     */
    private void goOrderDetail(Context context, int jiedanid, int orderid, int ordertType) {
        // The saved user is Gson JSON under "appUserBean". Gson returns null for the empty
        // default, which the null check below catches, while malformed JSON lands in the catch and
        // also stops navigation.
        UserBean userBean;
        try {
            Gson gson = new Gson();
            String userStr = (String) SPUtils.get(context, "appUserBean", "");
            userBean = gson.fromJson(userStr, UserBean.class);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return;
        }
        // 未保存用户信息时不跳转
        if (userBean == null) {
            return;
        }
        // Each role has its own screen. A role value matching none of the four constants opens
        // nothing. Every Intent gets FLAG_ACTIVITY_NEW_TASK because the receiver's context is not
        // an Activity.
        if (userBean.getRole() == BaseFragment.RoleType.PERSONAL) {
            Intent mIntent = new Intent(context, MyPersonalOrderDetailActivity.class);
            mIntent.putExtra("orderId", orderid);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (userBean.getRole() == BaseFragment.RoleType.DRIVER) {
            Intent mIntent = new Intent(context, RoadDetailsActivity.class);
            mIntent.putExtra("orderId", orderid);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (userBean.getRole() == BaseFragment.RoleType.LINE) {
            // For a LINE user with ordertType 0, the result depends on whether jiedanid equals the
            // user's own id. Example: user id 7 with jiedanid 7 opens RoadDetailsActivity, and
            // jiedanid 9 opens MyPersonalOrderDetailActivity. Any non-zero ordertType opens
            // LineWholeOrderDetailActivity.
            if (ordertType == 0) {
                if (jiedanid != userBean.getId()) {
                    Intent mIntent = new Intent(context, MyPersonalOrderDetailActivity.class);
                    mIntent.putExtra("orderId", orderid);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(context, RoadDetailsActivity.class);
                    mIntent.putExtra("orderId", orderid);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                }
            } else {
                Intent mIntent = new Intent(context, LineWholeOrderDetailActivity.class);
                mIntent.putExtra("orderId", orderid);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            }
        } else if (userBean.getRole() == BaseFragment.RoleType.COMPANY) {
            Intent mIntent = new Intent(context, MyPersonalOrderDetailActivity.class);
            mIntent.putExtra("orderId", orderid);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
    }

    /**
     * 约车详情,根据消息类型跳到约我的或我约的详情
     * @param context
     * @param bookid bookid
     * @param msgType 消息类型
     */
    private void goBookDetail(Context context, int bookid, int msgType) {
        // openNotification only routes msgType 8 and 10 here; any other value would start nothing.
        // Both screens take the id under the extra key "id".
        if (msgType == 8) {
            Intent mIntent = new Intent(context, DriverBookMeDetail.class);
            mIntent.putExtra("id", bookid);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (msgType == 10) {
            Intent mIntent = new Intent(context, DriverMyBookDetail.class);
            mIntent.putExtra("id", bookid);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
    }

    /**
     * 跳转系统消息列表
     * @param context
     * @param bundle
     */
    private void goSystemList(Context context, Bundle bundle) {
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.putExtras(bundle);
        mIntent.putExtra("pushType", 1);
        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it cleared
        // and is reused, and NEW_TASK is needed from a receiver context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * 跳转货源详情
     * @param context
     * @param goodsid id
     */
    private void goGoodsDetail(Context context, int goodsid) {
        Intent mIntent = new Intent(context, GoodsDetailActivity.class);
        mIntent.putExtra("id", goodsid);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:…, value:…" line per bundle key for the debug log. Each type is read
        // with its own getter because Bundle.getString returns null for non-String values. The
        // notification id is read as an int and the connection change as a boolean.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty extras add nothing to the output. If the extras are not valid JSON, the
                // error is logged and the key is skipped, without losing the lines already built.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        // Each inner JSON key becomes its own line under the EXTRA_EXTRA key name.
                        // Example: {"msgType":3} appends "value: [msgType - 3]".
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
