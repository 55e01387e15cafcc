/*
 * Drives the order screens of shipper, driver and line users in Robolectric, then checks both what
 * the screens show and what the ServerStore returned by server() holds afterwards. makeOrder
 * creates a shipper, a driver and one agreed order through the same ApiManager services the app
 * calls, and leaves them in the shipper, driver and order fields that the tests read. Tests switch
 * sides with verifiedLogin before launching a screen, press buttons, accept confirm dialogs with
 * confirm(), and compare order.status with the state label. As the assertions pair them, status 0
 * shows 未运输, 1 在途中, 5 已送达, 2 已完成, 3 取消中 and 4 已取消.
 */
package com.ellafen.logistics.ui;

import static com.ellafen.logistics.TestApp.click;
import static com.ellafen.logistics.TestApp.idle;
import static com.ellafen.logistics.TestApp.server;
import static com.ellafen.logistics.TestApp.texts;
import static com.ellafen.logistics.TestApp.type;
import static com.ellafen.logistics.ui.BookingJobsTest.bookGoods;
import static com.ellafen.logistics.ui.BookingJobsTest.confirm;
import static com.ellafen.logistics.ui.BookingJobsTest.launch;
import static com.ellafen.logistics.ui.BookingJobsTest.next;
import static com.ellafen.logistics.ui.BookingJobsTest.publishGoods;
import static com.ellafen.logistics.ui.BookingJobsTest.state;
import static com.ellafen.logistics.ui.BookingJobsTest.tapRow;
import static com.ellafen.logistics.ui.BookingJobsTest.verifiedLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.bean.MapPointBean;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.ui.activity.FindLocationActivity;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.driver.JudgeActivity;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.driver.RoadDetailsActivity;
import com.ellafen.logistics.ui.activity.driver.SpecPushActivity;
import com.ellafen.logistics.ui.activity.company.CompanyOrderDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineGoodsDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineWholeOrderDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineWholeOrderGoodsListActivity;
import com.ellafen.logistics.ui.activity.line.MyLineOrderDetailActivity;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderDetailActivity;
import com.ellafen.stub.ServerStore;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The orders tab, order detail actions of both sides, tracking and rating.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Filled by makeOrder; the whole-order test never calls it and declares its own local driver
     * instead.
     */
    private int shipper;
    private int driver;
    /**
     * Tests assert on this object's fields after screen actions, which relies on the store
     * changing this same object rather than replacing it.
     */
    private ServerStore.Order order;

    @Before
    public void setUp() {
        // Called before every test method; JUnit also builds a new instance for each test, so the
        // fields above start unset every time.
        TestApp.start();
    }

    /** A shipper's goods booked by a driver and agreed into an order, as the two would through the app. */
    private void makeOrder(String shipperPhone, String driverPhone) {
        shipper = TestApp.register(shipperPhone, 1);
        driver = TestApp.register(driverPhone, 2);
        int goods = publishGoods(shipper, "钢材");
        bookGoods(driver, shipper, goods);
        // Uses the booking count as the newest booking's id, which holds while booking ids run 1,
        // 2, 3 with none removed; later agree(shipper, 2, 1) calls rely on the same numbering for
        // a second booking.
        int book = server().books.size();
        agree(shipper, book, 1);
        // The same counting rule for orders: with one order stored, the order under id 1 is the
        // one just agreed.
        order = server().orders.get(server().orders.size());
    }

    /** The booked user agrees to booking id, as the booking lists do (addOrder). */
    private static void agree(int uid, int id, int role) {
        // Tests pass role 1 when the shipper agrees and 2 when a driver agrees in the whole-order
        // test; blockingFirst waits for the first response, so the store is updated before the
        // caller reads it.
        ApiManager.getApiService().addOrder(new RequestBean().addParams("uid", uid).addParams("type", 1)
                .addParams("id", id).addParams("role", role).getBody()).blockingFirst();
    }

    /**
     * Changes an order's status straight through the service, without any screen: "confirm" goes
     * to confirmTo and any other path goes to arriveOrder. Tests send confirm with 1 to ship, then
     * arrive with 5 and then 2 to bring an order to delivered and then to finished.
     */
    private static void send(String path, int id, int status) {
        RequestBean r = new RequestBean().addParams("id", id).addParams("status", status);
        if (path.equals("confirm")) {
            ApiManager.getApiService().confirmTo(r.getBody()).blockingFirst();
        } else {
            ApiManager.getApiService().arriveOrder(r.getBody()).blockingFirst();
        }
    }

    @Test
    public void ordersTabShowsEachSidesOrdersByState() {
        makeOrder("13820000001", "13820000002");
        // Keeps the first order aside; it stays at status 0 while the second order is shipped to
        // 1.
        ServerStore.Order first = order;
        int goods = publishGoods(shipper, "水泥");
        bookGoods(driver, shipper, goods);
        // Booking 2 belongs to the second goods, so agreeing to it makes order 2, which send then
        // puts on the road.
        agree(shipper, 2, 1);
        send("confirm", 2, 1);

        verifiedLogin("13820000001", 1, shipper);
        MainActivity main = TestApp.launch(MainActivity.class);
        click(main, R.id.radio_button_order);
        String shown = texts(shownList(main));
        // The all-orders page lists both orders, so it holds one 未运输 and one 在途中 row.
        assertTrue(shown, shown.contains(first.sn) && shown.contains("未运输") && shown.contains("在途中"));
        click(main, R.id.rl_transport);
        shown = texts(shownList(main));
        assertTrue(shown, shown.contains("未运输") && !shown.contains("在途中"));
        click(main, R.id.rl_road);
        shown = texts(shownList(main));
        assertTrue(shown, shown.contains("在途中") && !shown.contains("未运输"));
        click(main, R.id.rl_complete);
        // Neither order is finished, so the completed page has no rows.
        assertEquals(0, shownList(main).getAdapter().getItemCount());

        verifiedLogin("13820000002", 2, driver);
        main = TestApp.launch(MainActivity.class);
        click(main, R.id.radio_button_order);
        RecyclerView rows = shownList(main);
        assertTrue(texts(rows), texts(rows).contains("确认发货") && texts(rows).contains("确认到达"));
        // Row 0 is order 2, the newer one: confirming it moves it from 在途中 to 5, so the list puts
        // the later order first.
        tapRow(rows, 0, R.id.tv_comfirm);
        confirm();
        assertEquals(5, server().orders.get(2).status);
        // Row 1 is the first order at status 0, where the same button ships it to 1 instead.
        tapRow(rows, 1, R.id.tv_comfirm);
        confirm();
        assertEquals(1, first.status);
        assertTrue(texts(rows), texts(rows).contains("已送达") && texts(rows).contains("在途中"));
        // A tap on row 1 with id 0 ends in a start of RoadDetailsActivity, read from the
        // activity's shadow.
        tapRow(rows, 1, 0);
        assertEquals(RoadDetailsActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driverShipsTwoOrdersInTurnFromTheTransportTab() {
        makeOrder("13820000081", "13820000082");
        int goods = publishGoods(shipper, "水泥");
        bookGoods(driver, shipper, goods);
        agree(shipper, 2, 1);

        verifiedLogin("13820000082", 2, driver);
        MainActivity main = TestApp.launch(MainActivity.class);
        click(main, R.id.radio_button_order);
        click(main, R.id.rl_transport);
        RecyclerView rows = shownList(main);
        // Both unshipped orders sit on the transport page.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is order 2, as the status check below shows.
        tapRow(rows, 0, R.id.tv_comfirm);
        confirm();
        assertEquals(1, server().orders.get(2).status);
        // the shipped order leaves the list; the one left is shipped next
        tapRow(rows, 0, R.id.tv_comfirm);
        confirm();
        assertEquals(1, server().orders.get(1).status);
        // With both shipped, the same adapter now reports no rows, so the list updates in place.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void shipperAddsUnloaderAndDriverShipsAndArrives() {
        makeOrder("13820000011", "13820000012");
        verifiedLogin("13820000011", 1, shipper);
        MyPersonalOrderDetailActivity detail = launch(MyPersonalOrderDetailActivity.class, "orderId", order.id);
        assertEquals("未运输", state(detail, R.id.tv_state));
        // Only the person is filled, so sending is refused with a dialog and the order's contact
        // stays empty.
        type(detail, R.id.ed_person, "张三");
        click(detail, R.id.tv_sendgoods);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先填写完送货信息"));
        assertEquals("", order.contact);
        type(detail, R.id.ed_address, "杭州市西湖区文三路1号");
        type(detail, R.id.ed_phone, "13900000000");
        // With person, address and phone all filled, the send action asks for confirmation and
        // then stores contact and phone on the order.
        click(detail, R.id.tv_sendgoods);
        confirm();
        assertEquals("张三", order.contact);
        assertEquals("13900000000", order.phone);
        assertEquals("张三", state(detail, R.id.tv_person));

        verifiedLogin("13820000012", 2, driver);
        RoadDetailsActivity road = launch(RoadDetailsActivity.class, "orderId", order.id);
        String shown = texts(road.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张三") && shown.contains("杭州市西湖区文三路1号") && shown.contains("u13820000011"));
        // The driver ships (0 to 1) and then reports arrival (1 to 5) from the road detail, each
        // behind a confirm dialog.
        click(road, R.id.btn_confirm);
        confirm();
        assertEquals(1, order.status);
        assertEquals("在途中", state(road, R.id.tv_state));
        click(road, R.id.tv_confirm_arrive);
        confirm();
        assertEquals(5, order.status);
        assertEquals("已送达", state(road, R.id.tv_state));

        verifiedLogin("13820000011", 1, shipper);
        detail = launch(MyPersonalOrderDetailActivity.class, "orderId", order.id);
        // The shipper's arrive confirmation needs no dialog here and moves the status from 5 to 2.
        click(detail, R.id.tv_confirm_arrive);
        assertEquals(2, order.status);
        assertEquals("已完成", state(detail, R.id.tv_state));
        click(detail, R.id.tv_comment);
        // Rating the other side starts JudgeActivity with the driver's uid under "id" and the
        // order number under "ordersn".
        Intent judge = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(JudgeActivity.class.getName(), judge.getComponent().getClassName());
        assertEquals(driver, judge.getIntExtra("id", 0));
        assertEquals(order.sn, judge.getStringExtra("ordersn"));
    }

    @Test
    public void cancelAskedByOneSideIsAnsweredByTheOther() {
        makeOrder("13820000021", "13820000022");
        verifiedLogin("13820000021", 1, shipper);
        MyPersonalOrderDetailActivity detail = launch(MyPersonalOrderDetailActivity.class, "orderId", order.id);
        // The shipper's cancel request sets status 3, and for the side that asked, tv_agreecancel
        // reads 取消中.
        click(detail, R.id.tv_cancelorder);
        confirm();
        assertEquals(3, order.status);
        assertEquals("取消中", state(detail, R.id.tv_agreecancel));

        verifiedLogin("13820000022", 2, driver);
        RoadDetailsActivity road = launch(RoadDetailsActivity.class, "orderId", order.id);
        // For the driver, the pending cancel shows the ll_canceling block, and refusing it returns
        // the order to 0.
        assertEquals(View.VISIBLE, road.findViewById(R.id.ll_canceling).getVisibility());
        click(road, R.id.tv_refuse_cancel);
        confirm();
        assertEquals(0, order.status);
        assertEquals("未运输", state(road, R.id.tv_state));
        // This time the driver asks, and cancelId records who did.
        click(road, R.id.tv_cancel_order);
        confirm();
        assertEquals(3, order.status);
        assertEquals(driver, order.cancelId);

        // the shipper pulls the detail still open and sees the driver's cancel to answer
        verifiedLogin("13820000021", 1, shipper);
        ((TwinklingRefreshLayout) detail.findViewById(R.id.refreshLayout)).startRefresh();
        // idle lets the refresh started above run before the label is read; the detail screen
        // opened earlier is reused, so its text comes from that refresh.
        idle();
        // For the side that did not ask, the same label reads 同意.
        assertEquals("同意", state(detail, R.id.tv_agreecancel));
        // Here tv_call_400 followed by a confirm turns the request down, putting the order back to
        // 0.
        click(detail, R.id.tv_call_400);
        confirm();
        assertEquals(0, order.status);
        verifiedLogin("13820000022", 2, driver);
        road = launch(RoadDetailsActivity.class, "orderId", order.id);
        // A new request from the driver, followed by the shipper agreeing, ends at status 4, 已取消.
        click(road, R.id.tv_cancel_order);
        confirm();
        verifiedLogin("13820000021", 1, shipper);
        detail = launch(MyPersonalOrderDetailActivity.class, "orderId", order.id);
        click(detail, R.id.tv_agreecancel);
        confirm();
        assertEquals(4, order.status);
        assertEquals("已取消", state(detail, R.id.tv_state));
    }

    @Test
    public void driverUrgesThroughSpecPush() {
        makeOrder("13820000031", "13820000032");
        verifiedLogin("13820000032", 2, driver);
        RoadDetailsActivity road = launch(RoadDetailsActivity.class, "orderId", order.id);
        // The urge row's text starts as 催单.
        assertEquals("催单 | ", texts(road.findViewById(R.id.rl_push)));
        click(road, R.id.rl_push);
        SpecPushActivity push = next(road);
        // Sending with no text shows a toast and keeps the screen open; with text, the screen
        // closes and stores the words on order.specPush.
        click(push, R.id.btn_push);
        assertEquals("请输入催单内容", TestApp.toast());
        type(push, R.id.et_push_content, "货已备好，请尽快装车");
        click(push, R.id.btn_push);
        assertTrue(push.isFinishing());
        assertEquals("货已备好，请尽快装车", order.specPush);

        verifiedLogin("13820000031", 1, shipper);
        MyPersonalOrderDetailActivity detail = launch(MyPersonalOrderDetailActivity.class, "orderId", order.id);
        // The shipper's detail shows the same words in tv_notice.
        assertEquals("货已备好，请尽快装车", state(detail, R.id.tv_notice));
    }

    @Test
    public void driverPositionReportsReachTheShippersMap() {
        makeOrder("13820000041", "13820000042");
        // Ships the order first so it is on the road when the driver's position comes in.
        send("confirm", order.id, 1);
        verifiedLogin("13820000042", 2, driver);
        MainActivity main = TestApp.launch(MainActivity.class);
        // Builds a location by hand with error code 0 and feeds it to MainActivity's listener;
        // idle then lets the report reach the store.
        AMapLocation here = new AMapLocation("");
        here.setLongitude(120.15);
        here.setLatitude(30.28);
        here.setErrorCode(0);
        main.onLocationChanged(here);
        idle();
        assertEquals(1, order.track.size());
        // One report adds one track point, with its longitude stored as the string "120.15".
        assertEquals("120.15", order.track.get(0)[0]);

        verifiedLogin("13820000041", 1, shipper);
        MyPersonalOrderDetailActivity detail = launch(MyPersonalOrderDetailActivity.class, "orderId", order.id);
        click(detail, R.id.ll_location);
        confirm();
        // After the confirm, the detail starts a map screen with the point as a MapPointBean under
        // "loc".
        Intent map = Shadows.shadowOf(detail).getNextStartedActivity();
        MapPointBean<?> loc = (MapPointBean<?>) map.getSerializableExtra("loc");
        assertEquals("120.15", loc.getLongitude());
        assertEquals("30.28", loc.getLatitude());
        // Building FindLocationActivity with that intent must not show the no-location toast.
        Robolectric.buildActivity(FindLocationActivity.class, map).setup();
        idle();
        assertFalse("暂无位置信息".equals(TestApp.toast()));
    }

    @Test
    public void ratingReachesTheOtherSidesComments() {
        makeOrder("13820000051", "13820000052");
        // Ships (1), delivers (5) and finishes (2) the order so it lands on the completed page.
        send("confirm", order.id, 1);
        send("arrive", order.id, 5);
        send("arrive", order.id, 2);
        verifiedLogin("13820000051", 1, shipper);
        MainActivity main = TestApp.launch(MainActivity.class);
        click(main, R.id.radio_button_order);
        click(main, R.id.rl_complete);
        RecyclerView rows = shownList(main);
        assertTrue(texts(rows), texts(rows).contains("评价对方"));
        // On a completed row, the tv_comfirm button reads 评价对方 and opens JudgeActivity.
        tapRow(rows, 0, R.id.tv_comfirm);
        JudgeActivity judge = next(main);
        ((SimpleRatingBar) judge.findViewById(R.id.car_item_rating)).setRating(4);
        type(judge, R.id.tv_content, "准时送达，服务好");
        click(judge, R.id.btn_register);
        assertTrue(judge.isFinishing());
        // Only one comment exists, so the first value is the one just written; it targets the
        // driver with 4 stars.
        ServerStore.Comment c = server().comments.values().iterator().next();
        assertEquals(driver, c.targetUid);
        assertEquals(4f, c.star, 0.01);

        // MyStarActivity for the driver lists the comment's text.
        MyStarActivity stars = launch(MyStarActivity.class, "otherUid", driver, "name", "u13820000052");
        assertTrue(texts(stars.getWindow().getDecorView()).contains("准时送达，服务好"));
        // A second JudgeActivity for the same order, submitted with no rating or text, adds no
        // comment and stays open.
        judge = launch(JudgeActivity.class, "id", driver, "ordersn", order.sn);
        click(judge, R.id.btn_register);
        assertEquals(1, server().comments.size());
        assertFalse(judge.isFinishing());
    }

    @Test
    public void lineWholeOrderDetailAndItsGoods() {
        // Role 3 is the line user; it books the shipper's part goods, and the shipper agreeing to
        // booking 1 makes order 1.
        int owner = TestApp.register("13820000061", 1);
        int line = TestApp.register("13820000062", 3);
        int driver = TestApp.register("13820000063", 2);
        int part = publishGoods(owner, "零担布匹");
        bookGoods(line, owner, part);
        agree(owner, 1, 1);
        int car = BookingJobsTest.publishCar(driver);
        // goodsToOrder bundles the part goods, given by id in "ids", into whole goods carried by
        // the driver's car; the driver then agrees as role 2 to booking 2, which makes order 2,
        // the whole order.
        ApiManager.getApiService().goodsToOrder(new RequestBean().addParams("ids", String.valueOf(part))
                .addParams("uid", line).addParams("carid", car).addParams("goods_name", "整车布匹")
                .addParams("goods_weight", "20t").addParams("goods_heigt", "40m³").addParams("goods_price", "5000元")
                .addParams("t_address", "南京站").addParams("x_address", "杭州站").addParams("remarks", "").getBody()).blockingFirst();
        agree(driver, 2, 2);
        ServerStore.Order whole = server().orders.get(2);

        verifiedLogin("13820000062", 3, line);
        MainActivity main = TestApp.launch(MainActivity.class);
        click(main, R.id.radio_button_order);
        RecyclerView rows = shownList(main);
        // The line's list puts the whole order first, which opens LineWholeOrderDetailActivity,
        // and the part order second, which opens RoadDetailsActivity.
        tapRow(rows, 0, 0);
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LineWholeOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        tapRow(rows, 1, 0);
        assertEquals(RoadDetailsActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        LineWholeOrderDetailActivity detail = launch(LineWholeOrderDetailActivity.class, "orderId", whole.id);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(whole.sn) && shown.contains("整车布匹") && shown.contains("未运输"));
        // Filling in the unloader and pressing send stores the contact at once, with no confirm
        // dialog.
        type(detail, R.id.ed_person, "李四");
        type(detail, R.id.ed_address, "杭州站3号库");
        type(detail, R.id.ed_phone, "13900000001");
        click(detail, R.id.undoing_comfirm_send_goods_tv);
        assertEquals("李四", whole.contact);
        click(detail, R.id.whole_order_detail_goods_detail_rl);
        LineWholeOrderGoodsListActivity goods = next(detail);
        // The goods list of the whole order shows the part order's number.
        assertTrue(texts(goods.getWindow().getDecorView()).contains(server().orders.get(1).sn));

        // Ships and delivers through the service; a fresh detail then lets the line confirm
        // arrival (5 to 2) and rate the driver.
        send("confirm", whole.id, 1);
        send("arrive", whole.id, 5);
        detail = launch(LineWholeOrderDetailActivity.class, "orderId", whole.id);
        click(detail, R.id.doing_comfirm_arrive_tv);
        confirm();
        assertEquals(2, whole.status);
        click(detail, R.id.done_pingjia_tv);
        assertEquals(driver, Shadows.shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void lineGoodsAndPrototypeOrderDetailsOpen() {
        makeOrder("13820000071", "13820000072");
        verifiedLogin("13820000071", 1, shipper);
        // LineGoodsDetailActivity shows the number of the order given by its orderId.
        LineGoodsDetailActivity goods = launch(LineGoodsDetailActivity.class, "orderId", order.id);
        assertTrue(texts(goods.getWindow().getDecorView()).contains(order.sn));

        // Launched with no extras, these screens still open; the company detail shows 未运输(取消中) and
        // the line detail shows 订单详情.
        CompanyOrderDetailActivity company = TestApp.launch(CompanyOrderDetailActivity.class);
        assertEquals("未运输(取消中)", state(company, R.id.tv_state));
        MyLineOrderDetailActivity line = TestApp.launch(MyLineOrderDetailActivity.class);
        assertTrue(texts(line.getWindow().getDecorView()).contains("订单详情"));
    }

    // ------------------------------------------------------------------ helpers

    /** The order list (rl_order_total) of the orders tab page now shown. */
    static RecyclerView shownList(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static RecyclerView find(View v) {
        // A view that is not shown, or that sits under one that is not, ends the search of its
        // branch, so a list with this id on a tab page not shown now is skipped.
        if (!v.isShown()) {
            return null;
        }
        // The first shown match in depth-first order wins.
        if (v.getId() == R.id.rl_order_total) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        // Returns null when no shown view has the id; callers then fail on their first use of the
        // result.
        return null;
    }
}
