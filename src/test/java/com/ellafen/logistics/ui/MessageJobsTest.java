/*
 * Tests the messages tab, chat between two users and push notifications under Robolectric. Data is
 * made through the app's ApiService against the stub store, and CollectionJobsTest.last picks the
 * newest id from a store map. Screens are reached as a user would, through MainActivity's message
 * radio button and tab strip, and startedBy drains earlier recorded starts before running an
 * action so only the screen that action opens is returned. Push handling is driven by broadcasting
 * JPush intents with a JSON extra built by push, and checked through the screen it starts or the
 * receiver's log.
 */
package com.ellafen.logistics.ui;

import static com.ellafen.logistics.TestApp.click;
import static com.ellafen.logistics.TestApp.idle;
import static com.ellafen.logistics.TestApp.server;
import static com.ellafen.logistics.TestApp.texts;
import static com.ellafen.logistics.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.huaxin.ChatActivty;
import com.ellafen.logistics.huaxin.ConversationListFragment;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.SystemMsgDetailActivity;
import com.ellafen.logistics.ui.activity.driver.AccountInfoActivity;
import com.ellafen.logistics.ui.activity.driver.DriverBookMeDetail;
import com.ellafen.logistics.ui.activity.driver.DriverMyBookDetail;
import com.ellafen.logistics.ui.activity.driver.RoadDetailsActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineWholeOrderDetailActivity;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderDetailActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.ui.fragment.MsgGoodsListFragment;
import com.ellafen.logistics.ui.fragment.SystemMsgFragment;
import com.ellafen.logistics.ui.fragment.TransportMsgFragment;
import com.ellafen.stub.ServerStore;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Messages: the messages tab (system, transport and goods messages and their detail), chat between
 * two users, and push notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts the app afresh and builds its own data.
        TestApp.start();
    }

    // ------------------------------------------------------------------ data made through the app's ApiService

    /** Publishes goods as the user; returns the new goods id. */
    static int publishGoods(int uid) {
        // The addresses here form the title of the goods message that drivers see.
        ApiManager.getApiService().publishGoods(new RequestBean().addParams("uid", uid)
                .addParams("title", "钢材").addParams("category", 0)
                .addParams("start_address", "上海市,上海市,浦东新区").addParams("end_address", "江苏省,南京市,鼓楼区")
                .addParams("goods_type", "钢材").addParams("goods_weight", "10t").addParams("goods_volume", "20m³")
                .addParams("price", "800元").addParams("user_type", 1).getBody()).blockingFirst();
        // CollectionJobsTest.last picks the new goods id from the store's keys.
        return CollectionJobsTest.last(server().goods.keySet());
    }

    /** The carrier books the owner's goods; returns the book id. */
    static int book(int carrier, int owner, int goodsId) {
        // Goods bookings send an empty car_id and type 3; uid is the carrier and buid the owner.
        ApiManager.getApiService().addBook(new RequestBean().addParams("uid", carrier).addParams("buid", owner)
                .addParams("goodsid", goodsId).addParams("car_id", "").addParams("type", 3).getBody()).blockingFirst();
        return CollectionJobsTest.last(server().books.keySet());
    }

    /** The owner agrees to the booking, which makes an order; returns the order id. */
    static int agree(int owner, int bookId) {
        // addOrder with the book id and the owner's uid turns the booking into an order.
        ApiManager.getApiService().addOrder(new RequestBean().addParams("id", bookId).addParams("uid", owner)
                .getBody()).blockingFirst();
        return CollectionJobsTest.last(server().orders.keySet());
    }

    /**
     * Matches by substring, so a short text such as 预约了您 finds the notice whose title contains it.
     */
    static ServerStore.Notice notice(String title) {
        for (ServerStore.Notice n : server().notices.values()) {
            if (n.title.contains(title)) {
                return n;
            }
        }
        throw new AssertionError("no notice " + title);
    }

    // ------------------------------------------------------------------ screens

    /** Logs in an already registered user through LoginActivity. */
    static void signIn(String phone) {
        // Unlike verifiedLogin in BookingJobsTest, this leaves the user's status untouched.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        TestApp.type(login.get(), R.id.et_phone, phone);
        TestApp.type(login.get(), R.id.et_password, TestApp.PASSWORD);
        click(login.get(), R.id.btn_login);
        login.pause().stop().destroy();
    }

    /** Logs out through the account info screen. */
    static void signOut() {
        AccountInfoActivity info = TestApp.launch(AccountInfoActivity.class);
        click(info, R.id.btn_exit_login);
        // Logging out asks for confirmation, answered with the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        idle();
    }

    static MainActivity openMessages() {
        MainActivity main = TestApp.launch(MainActivity.class);
        click(main, R.id.radio_button_msg);
        return main;
    }

    /**
     * Returns the tab strip itself so texts() can check the tab titles it shows.
     */
    static View tab(MainActivity main, int position) {
        ViewGroup tabs = main.findViewById(R.id.msg_title_tab);
        tabs.getChildAt(position).performClick();
        idle();
        return tabs;
    }

    static View list(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The fragment must also be visible, so this confirms the tab switch took effect.
                assertTrue(type.getSimpleName() + " shown", f.isVisible());
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void pull(View list) {
        ((TwinklingRefreshLayout) list.findViewById(R.id.refreshLayout)).startRefresh();
        idle();
    }

    /**
     * Builds whatever screen the intent names, with the intent's extras.
     */
    static <T extends Activity> T open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) classOf(intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list row that shows the text. */
    static View row(View list, String text) {
        View view = find(list, text);
        if (view == null) {
            throw new AssertionError("no row showing " + text + " in " + texts(list));
        }
        // A match outside any RecyclerView would climb to a null parent, so callers pass texts
        // that appear only in rows.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void clickRow(View list, String text) {
        row(list, text).performClick();
        idle();
    }

    /**
     * Depth-first search that skips any view not VISIBLE along with its children, so hidden rows
     * and fragments are never matched.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent nextStarted() {
        // Pops the next start recorded on the application's shadow, or null once none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the action starts (null when none). */
    static Intent startedBy(Runnable action) {
        // Each call consumes one recorded start, so this loop empties the queue.
        while (nextStarted() != null) {
            // earlier starts are not the action's
        }
        // The action is run and settled, and the first start recorded after it is returned.
        action.run();
        idle();
        return nextStarted();
    }

    static void assertOpens(Intent intent, Class<?> screen, String key, int id) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing extra reads as -1, so the check fails unless the screen received the expected
        // id.
        assertEquals(id, intent.getIntExtra(key, -1));
    }

    // ------------------------------------------------------------------ messages tab

    @Test
    public void systemMessageOpensItsDetailAndIsThenShownRead() {
        int me = TestApp.login("13900000201", 2);
        MainActivity main = openMessages();
        View list = list(main, SystemMsgFragment.class);
        assertTrue(texts(list), texts(list).contains("安全运输提示"));
        // Before opening, the launch notice's row shows its unread dot.
        assertEquals(View.VISIBLE, row(list, "平台上线公告").findViewById(R.id.iv_unread).getVisibility());

        // Opening the notice passes its store id as the int extra id.
        Intent intent = startedBy(() -> clickRow(list, "平台上线公告"));
        assertOpens(intent, SystemMsgDetailActivity.class, "id", notice("平台上线公告").id);
        String detail = texts(open(intent).getWindow().getDecorView());
        assertTrue(detail, detail.contains("平台上线公告") && detail.contains("云上物流平台正式上线，欢迎发布货源与车源。"));

        // Opening the detail records the reader's id in the notice's readBy set.
        assertTrue(notice("平台上线公告").readBy.contains(me));
        // Only the opened notice loses its dot; the other stays unread.
        assertNotEquals(View.VISIBLE, row(list, "平台上线公告").findViewById(R.id.iv_unread).getVisibility());
        assertEquals(View.VISIBLE, row(list, "安全运输提示").findViewById(R.id.iv_unread).getVisibility());
    }

    @Test
    public void transportMessagesOpenTheBookingOrTheOrderForTheRole() {
        int shipper = TestApp.login("13800000211", 1);
        int goods = publishGoods(shipper);
        MainActivity main = openMessages();
        tab(main, 1);
        View list = list(main, TransportMsgFragment.class);
        // With no booking yet, the transport tab shows its empty text.
        assertTrue(texts(list), texts(list).contains("没有数据"));

        int driver = TestApp.register("13900000212", 2);
        int book = book(driver, shipper, goods);
        // The list is pulled so it fetches the notice the booking created.
        pull(list);
        assertOpens(startedBy(() -> clickRow(list, "u13900000212预约了您")), DriverBookMeDetail.class, "id", book);
        // Opening the booking message marks its notice as read by the shipper.
        assertTrue(notice("预约了您").readBy.contains(shipper));

        int order = agree(shipper, book);
        pull(list);
        // For the shipper, the new-order message opens the order detail with orderId.
        assertOpens(startedBy(() -> clickRow(list, "新订单")), MyPersonalOrderDetailActivity.class, "orderId", order);

        signIn("13900000212");
        MainActivity driverMain = openMessages();
        tab(driverMain, 1);
        View driverList = list(driverMain, TransportMsgFragment.class);
        // For the driver, the accepted-booking message opens his own booking's detail and the
        // new-order message opens RoadDetailsActivity.
        assertOpens(startedBy(() -> clickRow(driverList, "对方同意了您的预约")), DriverMyBookDetail.class, "id", book);
        assertOpens(startedBy(() -> clickRow(driverList, "新订单")), RoadDetailsActivity.class, "orderId", order);

        int lineOrder = agree(shipper, book(TestApp.register("13700000213", 3), shipper, goods));
        signIn("13700000213");
        MainActivity lineMain = openMessages();
        tab(lineMain, 1);
        View lineList = list(lineMain, TransportMsgFragment.class);
        // A line user's new-order message also opens RoadDetailsActivity.
        assertOpens(startedBy(() -> clickRow(lineList, "新订单")), RoadDetailsActivity.class, "orderId", lineOrder);
        // Nothing else was recorded, so the click opened one screen only.
        assertNull("one screen only", nextStarted());
    }

    @Test
    public void goodsMessagesShowForDriversAndOpenTheGoods() {
        int goods = publishGoods(TestApp.register("13800000221", 1));
        int driver = TestApp.login("13900000222", 2);
        MainActivity main = openMessages();
        View tabs = tab(main, 2);
        // texts joins each text with " | "; a driver sees four tabs, including the goods tab.
        assertEquals("系统消息 | 货运信息 | 货源消息 | 会话 | ", texts(tabs));
        View list = list(main, MsgGoodsListFragment.class);

        // The goods message title joins the start and end addresses without their commas:
        // 上海市,上海市,浦东新区 becomes 上海市上海市浦东新区.
        Intent intent = startedBy(() -> clickRow(list, "新货源：上海市上海市浦东新区-江苏省南京市鼓楼区"));
        assertOpens(intent, GoodsDetailActivity.class, "id", goods);
        assertTrue(notice("新货源").readBy.contains(driver));
        tab(main, 3);
        // Tab 3 shows the conversation list, and list fails unless it is visible.
        list(main, ConversationListFragment.class);
    }

    // ------------------------------------------------------------------ chat

    @Test
    public void chatMessageReachesTheOtherUsersConversation() {
        int shipper = TestApp.register("13800000301", 1);
        int goods = publishGoods(shipper);
        int driver = TestApp.login("13900000302", 2);
        // The driver is marked verified after login, before opening the goods detail.
        server().users.get(driver).status = 3;
        TestApp.launch(MainActivity.class);
        GoodsDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("id", goods));
        Intent intent = startedBy(() -> click(detail, R.id.iv_sms));
        assertEquals(ChatActivty.class.getName(), intent.getComponent().getClassName());
        // The chat screen receives the other user's id as a string extra, ChatUserId.
        assertEquals("" + shipper, intent.getStringExtra("ChatUserId"));

        ChatActivty chat = open(intent);
        // Sending with an empty input only shows this toast.
        click(chat, R.id.chat_btn_send);
        assertEquals("请输入消息内容", toast());
        TestApp.type(chat, R.id.chat_et_input, "你好，货还在吗");
        click(chat, R.id.chat_btn_send);
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("u13800000301 | u13900000302 | 你好，货还在吗 | "));
        signOut();

        server().users.get(shipper).status = 3;
        signIn("13800000301");
        MainActivity main = openMessages();
        // A shipper has no goods tab, so tab 2 is the conversation list.
        assertEquals("系统消息 | 货运信息 | 会话 | ", texts(tab(main, 2)));
        View list = list(main, ConversationListFragment.class);
        assertEquals("u13900000302 | ", texts(row(list, "你好，货还在吗").findViewById(R.id.conversation_tv_name)));
        // The shipper's conversation shows one unread message.
        assertEquals("1", ((TextView) row(list, "你好，货还在吗").findViewById(R.id.conversation_tv_unread)).getText().toString());

        intent = startedBy(() -> clickRow(list, "你好，货还在吗"));
        // Opening the conversation chats with the driver.
        assertEquals("" + driver, intent.getStringExtra("ChatUserId"));
        ChatActivty reply = open(intent);
        TestApp.type(reply, R.id.chat_et_input, "在的");
        click(reply, R.id.chat_btn_send);
        shown = texts(reply.getWindow().getDecorView());
        assertTrue(shown, shown.contains("u13900000302 | u13900000302 | 你好，货还在吗 | u13800000301 | 在的"));
        reply.finish();
        View again = list(openMessagesAt(2), ConversationListFragment.class);
        assertTrue(texts(again), texts(again).contains("在的"));
        // After the reply the conversation shows the latest message and no unread count of 1.
        assertFalse(texts(again), texts(again).contains(" 1 "));

        // 不能和自己聊天
        GoodsDetailActivity own = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("id", goods));
        assertNull(startedBy(() -> click(own, R.id.iv_sms)));
        assertEquals("不能和自己聊天", toast());
    }

    /**
     * Opens the messages tab and switches to the tab at position.
     */
    static MainActivity openMessagesAt(int position) {
        MainActivity main = openMessages();
        tab(main, position);
        return main;
    }

    // ------------------------------------------------------------------ push

    static Intent push(String action, Object... extra) {
        // Builds a JSON object from key and value pairs, with values written unquoted: ("msgType",
        // 1, "orderid", 5) gives {"msgType":1,"orderid":5}.
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < extra.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(extra[i]).append("\":").append(extra[i + 1]);
        }
        // The title and alert are the same for every push; only the extras and the action vary.
        Intent broadcast = new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, json.append('}').toString())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新订单")
                .putExtra(JPushInterface.EXTRA_ALERT, "您有一条新订单");
        // Returns the screen the broadcast starts, or null when it starts none.
        return startedBy(() -> RuntimeEnvironment.getApplication().sendBroadcast(broadcast));
    }

    static Intent opened(Object... extra) {
        // Sends the action JPush uses when the user taps a notification.
        return push(JPushInterface.ACTION_NOTIFICATION_OPENED, extra);
    }

    @Test
    public void openedPushOpensTheScreenItsTypeNamesAndAReceivedOneIsLogged() {
        int shipper = TestApp.register("13800000401", 1);
        int goods = publishGoods(shipper);
        int driver = TestApp.login("13900000402", 2);
        int book = book(driver, shipper, goods);
        int order = agree(shipper, book);

        // With the driver logged in, types 1 and 7 open the order on RoadDetailsActivity and types
        // 8, 10 and 13 open the booking or goods screens shown.
        assertOpens(opened("msgType", 1, "orderid", order), RoadDetailsActivity.class, "orderId", order);
        assertOpens(opened("msgType", 7, "orderid", order), RoadDetailsActivity.class, "orderId", order);
        assertOpens(opened("msgType", 8, "bookid", book), DriverBookMeDetail.class, "id", book);
        assertOpens(opened("msgType", 10, "bookid", book), DriverMyBookDetail.class, "id", book);
        assertOpens(opened("msgType", 13, "goodsid", goods), GoodsDetailActivity.class, "id", goods);
        // An unknown type opens nothing.
        assertNull(opened("msgType", 99));

        Intent messages = opened("msgType", 11);
        // Type 11 opens MainActivity with pushType 1, which lands on the system messages list.
        assertOpens(messages, MainActivity.class, "pushType", 1);
        list(open(messages), SystemMsgFragment.class);

        ShadowLog.clear();
        // A received, not opened, notification starts no screen.
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "msgType", 1, "orderid", order));
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyReceiver")) {
            log.append(item.msg).append('\n');
        }
        // The receiver logs the title, message and raw extras under the tag MyReceiver.
        assertTrue(log.toString(), log.toString().contains(" title : 新订单\nmessage : 您有一条新订单\nextras : {\"msgType\":1,\"orderid\":" + order + "}"));
    }

    @Test
    public void openedOrderPushFollowsTheStoredUsersRole() {
        int shipper = TestApp.register("13800000411", 1);
        int line = TestApp.register("13700000412", 3);
        int order = agree(shipper, book(line, shipper, publishGoods(shipper)));
        // With only registrations made, the order push opens nothing.
        assertNull(opened("msgType", 1, "orderid", order));

        signIn("13800000411");
        // A logged-in shipper's type-3 order push opens the personal order detail.
        assertOpens(opened("msgType", 3, "orderid", order), MyPersonalOrderDetailActivity.class, "orderId", order);
        signIn("13700000412");
        // For the line user, ordertype 0 opens RoadDetailsActivity when jiedanid is the line's own
        // id and the personal order detail when it is another user's id.
        assertOpens(opened("msgType", 3, "orderid", order, "jiedanid", line, "ordertype", 0), RoadDetailsActivity.class, "orderId", order);
        assertOpens(opened("msgType", 3, "orderid", order, "jiedanid", shipper, "ordertype", 0), MyPersonalOrderDetailActivity.class, "orderId", order);
        // ordertype 1 opens the line's whole order detail.
        assertOpens(opened("msgType", 3, "orderid", order, "ordertype", 1), LineWholeOrderDetailActivity.class, "orderId", order);
        TestApp.login("13600000413", 4);
        // A company user's type-3 push opens the personal order detail.
        assertOpens(opened("msgType", 3, "orderid", order), MyPersonalOrderDetailActivity.class, "orderId", order);
    }
}
