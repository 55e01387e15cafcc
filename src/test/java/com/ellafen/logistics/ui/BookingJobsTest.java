/*
 * Drives the booking flows end to end under Robolectric: users and listings are created through
 * the app's ApiService against the stub server store that TestApp.server() exposes, then screens
 * are launched and tapped, and each step is checked both on screen and in the store's users, books
 * and orders maps. The helpers at the bottom hold the shared sequence: launch or next builds a
 * screen, page and list reach a pager's rv_list, tapRow and popup press a view, and confirm
 * answers the dialog the tap opened. Each helper ends with idle() so queued work settles before
 * the next assertion. The ids that publishGoods and publishCar return are the store's size after
 * the call, so they match real ids only while entries are numbered from 1 and none are removed
 * first.
 */
package com.ellafen.logistics.ui;

import static com.ellafen.logistics.TestApp.click;
import static com.ellafen.logistics.TestApp.idle;
import static com.ellafen.logistics.TestApp.server;
import static com.ellafen.logistics.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.driver.DriverBookMeDetail;
import com.ellafen.logistics.ui.activity.driver.DriverMyBookDetail;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.ui.activity.line.MyGoodsDetailWholeByLineActivity;
import com.ellafen.logistics.ui.activity.line.MyLineOrderMyGoodsDetailFragment;
import com.ellafen.logistics.ui.activity.line.MyLineOrderActivity;
import com.ellafen.logistics.ui.activity.line.OrderMyLineMyGoodsDetailFragment;
import com.ellafen.logistics.ui.activity.company.CompanyMyYuYueActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyGoodsDetailActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyYuYueDetailActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.PersonalMyOrderFragment;
import com.ellafen.logistics.ui.activity.personal.memenu.PersonalOrderMyFragment;
import com.ellafen.logistics.ui.activity.me.MyOrderActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyYuYueListActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.stub.ServerStore;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Booking from the detail screens and the booking lists of both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * Runs before every test so each one begins with a freshly started test app and builds all of
     * its own data.
     */
    @Before
    public void setUp() {
        // The tests pass role 1 for shippers, 2 for drivers, 3 for line users and 4 for companies
        // to register and verifiedLogin.
        TestApp.start();
    }

    @Test
    public void driverBooksGoodsAndBothSidesSeeIt() {
        // register only creates the shipper, so the screens below act as whoever logs in last.
        int shipper = TestApp.register("13810000001", 1);
        int goods = publishGoods(shipper, "钢材");
        int driver = verifiedLogin("13810000002", 2);

        // The goods id goes in as an int extra named id, which launch puts into the intent bundle.
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, "id", goods);
        click(detail, R.id.tv_yuyue);
        // The booking button's own text changes to 已预约 once the booking succeeds.
        assertEquals("已预约", state(detail, R.id.tv_yuyue));
        // This is the only booking in the store, so the map's first value is the one just made.
        ServerStore.Book book = server().books.values().iterator().next();
        assertEquals(driver, book.uid);
        assertEquals(shipper, book.buid);
        assertEquals(goods, book.goodsId);

        // Page 1 of the driver's order screen lists bookings he made, and each row names the other
        // party as u plus their phone.
        MyOrderActivity mine = TestApp.launch(MyOrderActivity.class);
        page(mine, 1);
        String shown = texts(list(mine, 1));
        assertTrue(shown, shown.contains("u13810000001") && shown.contains("等待中"));

        // The three-argument overload logs in an existing user without registering them again.
        verifiedLogin("13810000001", 1, shipper);
        MyYuYueListActivity hers = TestApp.launch(MyYuYueListActivity.class);
        shown = texts(list(hers, 0));
        // The row shows goods_type, length and model from publishGoods joined by slashes: 建材, 9.6米
        // and 高栏 give 建材/9.6米/高栏.
        assertTrue(shown, shown.contains("u13810000002") && shown.contains("建材/9.6米/高栏"));
    }

    @Test
    public void ownListingUnverifiedUserAndWrongRoleCannotBook() {
        int shipper = verifiedLogin("13810000011", 1);
        int goods = publishGoods(shipper, "钢材");
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, "id", goods);
        click(detail, R.id.tv_yuyue);
        // A shipper tapping book on her own listing gets this toast and no booking.
        assertEquals("自己不能预约自己", TestApp.toast());

        int driver = TestApp.register("13810000012", 2);
        verifiedLogin("13810000012", 2, driver);
        // The store's status is lowered to 1 after login, and the tap must then make no booking
        // and show a dialog saying the verification is under review.
        server().users.get(driver).status = 1;
        detail = launch(GoodsDetailActivity.class, "id", goods);
        click(detail, R.id.tv_yuyue);
        assertTrue(server().books.isEmpty());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("认证还在审核中"));

        int line = TestApp.register("13810000013", 3);
        // The driver is put back to status 3 so only the role differs: a driver viewing a line
        // user's detail has the booking button hidden.
        server().users.get(driver).status = 3;
        LineDetailActivity lineDetail = launch(LineDetailActivity.class, "id", line);
        assertEquals(View.GONE, lineDetail.findViewById(R.id.line_detail_yuyue).getVisibility());
    }

    @Test
    public void agreeingAWithdrawnBookingFails() {
        int shipper = TestApp.register("13810000121", 1);
        int goods = publishGoods(shipper, "钢材");
        int driver = TestApp.register("13810000122", 2);
        bookGoods(driver, shipper, goods);
        verifiedLogin("13810000121", 1, shipper);

        // The shipper's list is loaded before the withdrawal, so the row on screen still shows the
        // booking as waiting.
        MyYuYueListActivity list = TestApp.launch(MyYuYueListActivity.class);
        RecyclerView rows = list(list, 0);
        // The driver's cancel (status 3) goes straight to the server for booking 1, the only
        // booking, leaving the list stale.
        ApiManager.getApiService().cancelBook(new RequestBean().addParams("uid", driver).addParams("id", 1)
                .addParams("status", 3).getBody()).blockingFirst();
        tapRow(rows, 0, R.id.tv_agree_btn);
        confirm();
        // Agreeing to the withdrawn booking is refused with this toast, no order is made and the
        // stale row stays in the list.
        assertEquals("参数错误", TestApp.toast());
        assertTrue(server().orders.isEmpty());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void shipperBooksCarAndDriverAgreesIntoOrder() {
        int driver = TestApp.register("13810000021", 2);
        int car = publishCar(driver);
        int shipper = verifiedLogin("13810000022", 1);

        CarDetailActivity detail = launch(CarDetailActivity.class, "id", car);
        // Booking a car opens a popup first, and its tv_order view completes the booking.
        click(detail, R.id.tv_order_details);
        popup(R.id.tv_order);
        assertEquals("已预约", state(detail, R.id.tv_order_details));
        ServerStore.Book book = server().books.values().iterator().next();
        // Car bookings carry type 1, matching bookCar; bookGoods sends type 3.
        assertEquals(1, book.type);
        assertEquals(car, book.carId);

        verifiedLogin("13810000021", 2, driver);
        MyOrderActivity his = TestApp.launch(MyOrderActivity.class);
        // Page 0 of the driver's order screen lists bookings made on his listings.
        RecyclerView rows = list(his, 0);
        assertTrue(texts(rows), texts(rows).contains("u13810000022"));
        tapRow(rows, 0, R.id.item_order_my_agree_tv);
        confirm();
        ServerStore.Order order = server().orders.values().iterator().next();
        assertEquals(shipper, order.uid);
        assertEquals(driver, order.jiedanid);
        // book is the store's own object, so its status is read after the tap without fetching it
        // again.
        assertEquals(1, book.status);
        // After agreeing, the booking leaves the driver's waiting list.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void companyBooksLineAndLineAgrees() {
        int line = verifiedLogin("13810000031", 3);
        int company = verifiedLogin("13810000032", 4);

        LineDetailActivity detail = launch(LineDetailActivity.class, "id", line);
        // A company books a line the same way a shipper books a car, through the popup's tv_order.
        click(detail, R.id.line_detail_yuyue);
        popup(R.id.tv_order);
        assertEquals("已预约", state(detail, R.id.line_detail_yuyue));
        ServerStore.Book book = server().books.values().iterator().next();
        assertEquals(company, book.uid);
        assertEquals(line, book.buid);

        verifiedLogin("13810000031", 3, line);
        MyLineOrderActivity mine = TestApp.launch(MyLineOrderActivity.class);
        RecyclerView rows = list(mine, 0);
        assertTrue(texts(rows), texts(rows).contains("u13810000032"));
        // Unlike the other agree taps, the line's list needs no confirm before the order is made.
        tapRow(rows, 0, R.id.item_order_my_agree_tv);
        assertEquals(1, book.status);
        assertEquals(line, server().orders.values().iterator().next().jiedanid);
    }

    @Test
    public void bookerCancelsBooksAgainAndDeletesInList() {
        int driver = TestApp.register("13810000041", 2);
        int car = publishCar(driver);
        int shipper = verifiedLogin("13810000042", 1);
        bookCar(shipper, driver, car);

        MyYuYueListActivity mine = TestApp.launch(MyYuYueListActivity.class);
        // Page 1 of MyYuYueListActivity lists bookings the logged-in user made.
        page(mine, 1);
        RecyclerView rows = list(mine, 1);
        assertTrue(texts(rows), texts(rows).contains("等待中") && texts(rows).contains("取消预约"));
        ServerStore.Book book = server().books.values().iterator().next();
        // tv_cancelyuyue toggles: while waiting it cancels (status 3), and while cancelled its
        // label reads 重新预约 and books again (status 0).
        tapRow(rows, 0, R.id.tv_cancelyuyue);
        confirm();
        assertEquals(3, book.status);
        assertTrue(texts(rows), texts(rows).contains("已取消") && texts(rows).contains("重新预约"));
        tapRow(rows, 0, R.id.tv_cancelyuyue);
        confirm();
        assertEquals(0, book.status);
        assertTrue(texts(rows), texts(rows).contains("等待中"));
        // Deleting removes the booking from the store as well as the row.
        tapRow(rows, 0, R.id.tv_delete);
        confirm();
        assertTrue(server().books.isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void bookedUserAgreesOrRejectsInBookingDetail() {
        int shipper = TestApp.register("13810000051", 1);
        int goods = publishGoods(shipper, "钢材");
        int driver = TestApp.register("13810000052", 2);
        int other = TestApp.register("13810000053", 2);
        bookGoods(driver, shipper, goods);
        // Two drivers book the same goods, making booking 1 (driver) and booking 2 (other).
        bookGoods(other, shipper, goods);
        verifiedLogin("13810000051", 1, shipper);

        MyYuYueListActivity list = TestApp.launch(MyYuYueListActivity.class);
        RecyclerView rows = list(list, 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 holds the earlier booking, the driver's, so newer bookings are listed first; id 0
        // taps the row itself.
        tapRow(rows, 1, 0);
        // next builds the detail screen the row tap started, with the same intent.
        MyYuYueDetailActivity detail = next(list);
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("u13810000052"));
        click(detail, R.id.tv_order_agree);
        confirm();
        // Agreeing in the detail finishes it, and the list behind it drops the agreed row.
        assertTrue(detail.isFinishing());
        ServerStore.Order order = server().orders.values().iterator().next();
        assertEquals(driver, order.jiedanid);
        assertEquals(1, rows.getAdapter().getItemCount());

        tapRow(rows, 0, 0);
        detail = next(list);
        // Rejecting the other driver's booking sets booking 2 to status 2.
        click(detail, R.id.tv_order_rejust);
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals(2, server().books.get(2).status);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void bookerCancelsBooksAgainAndDeletesInBookingDetail() {
        int driver = TestApp.register("13810000061", 2);
        int car = publishCar(driver);
        int shipper = verifiedLogin("13810000062", 1);
        bookCar(shipper, driver, car);

        MyYuYueListActivity list = TestApp.launch(MyYuYueListActivity.class);
        page(list, 1);
        // Tapping row 0 of page 1 opens the detail of the shipper's own car booking.
        tapRow(list(list, 1), 0, 0);
        MyYuYueDetailActivity detail = next(list);
        ServerStore.Book book = server().books.values().iterator().next();
        click(detail, R.id.tv_myorder_cancel);
        confirm();
        assertEquals(3, book.status);
        // Once cancelled, the detail shows tv_order_an for booking again.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_an).getVisibility());
        click(detail, R.id.tv_order_an);
        confirm();
        assertEquals(0, book.status);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_myorder_cancel).getVisibility());
        // The booking is cancelled again before deleting, and deleting finishes the detail and
        // empties the page-1 list.
        click(detail, R.id.tv_myorder_cancel);
        confirm();
        click(detail, R.id.tv_order_delete);
        confirm();
        assertTrue(detail.isFinishing());
        assertTrue(server().books.isEmpty());
        assertEquals(0, list(list, 1).getAdapter().getItemCount());
    }

    @Test
    public void driverCancelsBooksAgainAndDeletesHisBookings() {
        int shipper = TestApp.register("13810000071", 1);
        int goods = publishGoods(shipper, "钢材");
        int driver = verifiedLogin("13810000072", 2);
        bookGoods(driver, shipper, goods);
        // Two bookings of the same goods give ids 1 and 2; row 0 is booking 2, the newer one.
        bookGoods(driver, shipper, goods);

        MyOrderActivity mine = TestApp.launch(MyOrderActivity.class);
        page(mine, 1);
        RecyclerView rows = list(mine, 1);
        // In this list item_order_my_agree_tv cancels and then rebooks, as the status and text
        // checks show, and item_order_my_reject_tv deletes.
        tapRow(rows, 0, R.id.item_order_my_agree_tv);
        confirm();
        assertEquals(3, server().books.get(2).status);
        assertTrue(texts(rows), texts(rows).contains("已取消") && texts(rows).contains("重新预约"));
        tapRow(rows, 0, R.id.item_order_my_agree_tv);
        confirm();
        assertEquals(0, server().books.get(2).status);
        tapRow(rows, 0, R.id.item_order_my_agree_tv);
        confirm();
        tapRow(rows, 0, R.id.item_order_my_reject_tv);
        confirm();
        assertEquals(1, server().books.size());
        // Only booking 1 remains after booking 2 is cancelled and deleted.
        assertEquals(1, rows.getAdapter().getItemCount());

        tapRow(rows, 0, 0);
        DriverMyBookDetail detail = next(mine);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("等待中") && shown.contains("钢材"));
        click(detail, R.id.tv_cancel_book);
        confirm();
        assertEquals(3, server().books.get(1).status);
        // The detail's status text carries a trailing ellipsis: 已取消... after cancelling, 等待中...
        // after booking again.
        assertEquals("已取消...", state(detail, R.id.tv_status));
        click(detail, R.id.tv_book);
        confirm();
        assertEquals(0, server().books.get(1).status);
        assertEquals("等待中...", state(detail, R.id.tv_status));
        click(detail, R.id.tv_cancel_book);
        confirm();
        click(detail, R.id.tv_delete);
        confirm();
        assertTrue(detail.isFinishing());
        assertTrue(server().books.isEmpty());
    }

    @Test
    public void driverAgreesOrRejectsInBookedMeDetail() {
        int driver = TestApp.register("13810000081", 2);
        int car = publishCar(driver);
        int shipper = TestApp.register("13810000082", 1);
        bookCar(shipper, driver, car);
        // Two car bookings give ids 1 and 2; row 1 below is booking 1 and row 0 is booking 2.
        bookCar(shipper, driver, car);
        verifiedLogin("13810000081", 2, driver);

        MyOrderActivity his = TestApp.launch(MyOrderActivity.class);
        RecyclerView rows = list(his, 0);
        tapRow(rows, 1, 0);
        DriverBookMeDetail detail = next(his);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("u13810000082"));
        click(detail, R.id.tv_agree_book);
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals(1, server().books.get(1).status);
        assertEquals(1, server().orders.size());

        tapRow(rows, 0, 0);
        detail = next(his);
        // In DriverBookMeDetail tv_cancel_book rejects the booking, setting status 2.
        click(detail, R.id.tv_cancel_book);
        confirm();
        assertEquals(2, server().books.get(2).status);
    }

    @Test
    public void lineCancelsBooksAgainAndDeletesHisBookings() {
        int shipper = TestApp.register("13810000091", 1);
        int goods = publishGoods(shipper, "钢材");
        int line = verifiedLogin("13810000092", 3);
        bookGoods(line, shipper, goods);

        MyLineOrderActivity mine = TestApp.launch(MyLineOrderActivity.class);
        // Page 1 of the line's order screen lists bookings the line made.
        page(mine, 1);
        RecyclerView rows = list(mine, 1);
        ServerStore.Book book = server().books.values().iterator().next();
        assertTrue(texts(rows), texts(rows).contains("等待中") && texts(rows).contains("u13810000091"));
        tapRow(rows, 0, R.id.tv_cancelyuyue);
        confirm();
        assertEquals(3, book.status);
        assertTrue(texts(rows), texts(rows).contains("已取消") && texts(rows).contains("重新预约"));
        tapRow(rows, 0, R.id.tv_cancelyuyue);
        confirm();
        assertEquals(0, book.status);
        tapRow(rows, 0, R.id.tv_cancelyuyue);
        confirm();
        tapRow(rows, 0, R.id.tv_delete);
        confirm();
        assertTrue(server().books.isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void myGoodsDetailShowsItsBookingsBothWays() {
        int driver = TestApp.register("13810000101", 2);
        int car = publishCar(driver);
        int shipper = verifiedLogin("13810000102", 1);
        int goods = publishGoods(shipper, "钢材");
        bookGoods(driver, shipper, goods);
        // The shipper also books the driver's car for this goods with type 2, making booking 2 in
        // the opposite direction.
        ApiManager.getApiService().addBook(new RequestBean().addParams("uid", shipper).addParams("buid", driver)
                .addParams("type", 2).addParams("car_id", car).addParams("goodsid", goods).getBody()).blockingFirst();
        MyYuYueListActivity bookings = TestApp.launch(MyYuYueListActivity.class);
        // This list is read before the agreement below so its row goes stale.
        RecyclerView offered = list(bookings, 0);

        MyGoodsDetailActivity detail = launch(MyGoodsDetailActivity.class, "id", goods);
        // PersonalOrderMyFragment inside the goods detail lists bookings made on this goods.
        RecyclerView toMe = fragmentList(detail, PersonalOrderMyFragment.class);
        assertTrue(texts(toMe), texts(toMe).contains("u13810000101"));
        tapRow(toMe, 0, R.id.tv_agree_btn);
        confirm();
        assertEquals(1, server().books.get(1).status);
        assertEquals(driver, server().orders.get(1).jiedanid);
        assertEquals(0, toMe.getAdapter().getItemCount());
        // Rejecting booking 1 from the stale row after it was agreed is refused with 参数错误, and its
        // status stays 1.
        tapRow(offered, 0, R.id.tv_rejust_btn);
        confirm();
        assertEquals("参数错误", TestApp.toast());
        assertEquals(1, server().books.get(1).status);
        // Freshly launched screens no longer list the agreed booking.
        assertEquals(0, list(TestApp.launch(MyYuYueListActivity.class), 0).getAdapter().getItemCount());
        toMe = fragmentList(launch(MyGoodsDetailActivity.class, "id", goods), PersonalOrderMyFragment.class);
        assertEquals(0, toMe.getAdapter().getItemCount());

        // PersonalMyOrderFragment lists the shipper's own booking, booking 2.
        RecyclerView mine = fragmentList(detail, PersonalMyOrderFragment.class);
        assertEquals(1, mine.getAdapter().getItemCount());
        ((android.view.ViewGroup) detail.findViewById(R.id.stl_title_tab)).getChildAt(1).performClick();
        // The tab click is settled so the second fragment's rows are laid out before they are
        // read.
        idle();
        assertTrue(texts(mine), texts(mine).contains("u13810000101") && texts(mine).contains("等待中"));
        tapRow(mine, 0, R.id.tv_cancelyuyue);
        confirm();
        // Cancelling the shipper's own booking sets booking 2 to status 3.
        assertEquals(3, server().books.get(2).status);
    }

    @Test
    public void lineGoodsDetailLoadsTheNextPageOfBothBookingLists() {
        int driver = TestApp.register("13810000121", 2);
        int line = verifiedLogin("13810000122", 3);
        int goods = publishGoods(line, "钢材");
        // Eleven bookings each way: the driver on the line's goods, and the line on the driver
        // with type 2.
        for (int i = 0; i < 11; i++) {
            bookGoods(driver, line, goods);
            ApiManager.getApiService().addBook(new RequestBean().addParams("uid", line).addParams("buid", driver)
                    .addParams("type", 2).addParams("goodsid", goods).getBody()).blockingFirst();
        }
        MyGoodsDetailWholeByLineActivity detail = launch(MyGoodsDetailWholeByLineActivity.class, "id", goods);
        ((android.view.ViewGroup) detail.findViewById(R.id.stl_title_tab)).getChildAt(1).performClick();
        idle();
        // Both fragments show 10 rows at first, so loading more must bring in the eleventh.
        for (Class<?> page : new Class<?>[]{OrderMyLineMyGoodsDetailFragment.class, MyLineOrderMyGoodsDetailFragment.class}) {
            RecyclerView rows = fragmentList(detail, page);
            assertEquals(10, rows.getAdapter().getItemCount());
            ((TwinklingRefreshLayout) ((View) rows.getParent()).findViewById(R.id.refreshLayout)).startLoadMore();
            idle();
            // The fragment's name is the failure message, so a failure shows which list fell
            // short.
            assertEquals(page.getSimpleName(), 11, rows.getAdapter().getItemCount());
        }
    }

    @Test
    public void companyBookingScreensShowTheirRows() {
        // The test creates no bookings; it only checks that the company's screen shows rows with
        // all three statuses.
        verifiedLogin("13810000111", 4);
        CompanyMyYuYueActivity bookings = TestApp.launch(CompanyMyYuYueActivity.class);
        String shown = texts(bookings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已同意") && shown.contains("等待中") && shown.contains("已拒绝"));
    }

    @Test
    public void bookedMeListShowsTheGoodsOfASupplyAfterACarBooking() {
        int driver = TestApp.register("13810000141", 2);
        int car = publishCar(driver);
        int shipper = TestApp.register("13810000142", 1);
        bookCar(shipper, driver, car);
        verifiedLogin("13810000141", 2, driver);
        MyOrderActivity his = TestApp.launch(MyOrderActivity.class);
        // The list is loaded while only the car booking exists.
        RecyclerView rows = list(his, 0);

        int goods = publishGoods(shipper, "钢材");
        // A second booking names both the car and a goods, type 2.
        ApiManager.getApiService().addBook(new RequestBean().addParams("uid", shipper).addParams("buid", driver)
                .addParams("type", 2).addParams("car_id", car).addParams("goodsid", goods).getBody()).blockingFirst();
        ((TwinklingRefreshLayout) rows.getParent()).startRefresh();
        idle();
        // Both bookings appear after the refresh, with the newest in row 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = texts(rows.findViewHolderForAdapterPosition(0).itemView);
        // The goods-linked booking shows the goods' type, length and model (建材/9.6米/高栏).
        assertTrue(shown, shown.contains("建材/9.6米/高栏"));
    }

    // ------------------------------------------------------------------ helpers

    /** The list (rv_list) of the screen's fragment of that type. */
    static RecyclerView fragmentList(android.support.v4.app.FragmentActivity a, Class<?> type) {
        // Checks the activity's support fragments in order and returns rv_list from the first of
        // the given type; the fragment's view must already exist.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        // No fragment of that type fails the test, with the type as the message.
        throw new AssertionError(type);
    }

    /** Publishes a goods listing as the shipper would (PublishGoodsSourcesActivity's request). */
    static int publishGoods(int uid, String title) {
        // The fields mirror a shipper's publish form; the fixed goods_type, length and model are
        // what the booking rows later show.
        RequestBean r = new RequestBean().addParams("uid", uid).addParams("title", title).addParams("remark", "小心轻放")
                .addParams("category", 0).addParams("start_address", "江苏省,南京市,玄武区")
                .addParams("end_address", "浙江省,杭州市,西湖区").addParams("goods_type", "建材")
                .addParams("goods_weight", "10t").addParams("goods_volume", "20m³").addParams("price", "3000元")
                .addParams("length", "9.6米").addParams("model", "高栏").addParams("user_type", 1)
                .addParams("th_time", "2030-01-01");
        ApiManager.getApiService().publishGoods(r.getBody()).blockingFirst();
        // The store's goods count after publishing serves as the new id.
        return server().goods.size();
    }

    /** Publishes a car source as the driver would (PublishCarSourcesActivity's request). */
    static int publishCar(int uid) {
        // Every car gets the same addresses, plate and 9.6米/高栏 spec.
        RequestBean r = new RequestBean().addParams("uid", uid).addParams("startAddress", "江苏省,南京市,玄武区")
                .addParams("endAddress", "浙江省,杭州市,西湖区").addParams("carCode", "苏A12345")
                .addParams("length", "9.6米").addParams("spec", "高栏").addParams("remark", "常跑沪杭");
        ApiManager.getApiService().publishCar(r.getBody()).blockingFirst();
        // The store's car count after publishing serves as the new id.
        return server().cars.size();
    }

    /** Books goods as GoodsDetailActivity does. */
    static void bookGoods(int uid, int buid, int goods) {
        // uid books and buid is the listing's owner; goods bookings send an empty car_id and type
        // 3.
        ApiManager.getApiService().addBook(new RequestBean().addParams("uid", uid).addParams("buid", buid)
                .addParams("goodsid", goods).addParams("car_id", "").addParams("type", 3).getBody()).blockingFirst();
    }

    /** Books a car as CarDetailActivity's popup does. */
    static void bookCar(int uid, int buid, int car) {
        // Car bookings send no goodsid and use type 1.
        ApiManager.getApiService().addBook(new RequestBean().addParams("uid", uid).addParams("buid", buid)
                .addParams("type", 1).addParams("car_id", car).getBody()).blockingFirst();
    }

    /** Taps a view of the popup window on top. */
    static void popup(int id) {
        // Reads the newest popup window recorded for the application and clicks the view with that
        // id in it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle();
    }

    /** Builds the activity that the screen started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Takes the next recorded start from the activity's shadow; each call consumes one start.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            // The target class comes from the intent's component, and the intent itself is passed
            // on so extras such as id reach the new screen.
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Registers a user whom the server's review has verified, and logs in through LoginActivity. */
    static int verifiedLogin(String phone, int role) {
        // Returns the registered id so callers can check it against the store.
        int id = TestApp.register(phone, role);
        verifiedLogin(phone, role, id);
        return id;
    }

    /** Verifies the registered user and logs in as them through LoginActivity. */
    static void verifiedLogin(String phone, int role, int id) {
        // Status 3 is set before logging in, so the user counts as verified from the start.
        server().users.get(id).status = 3;
        // Logs in through the real login screen, typing the phone and the shared test password.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        TestApp.type(login.get(), R.id.et_phone, phone);
        TestApp.type(login.get(), R.id.et_password, TestApp.PASSWORD);
        click(login.get(), R.id.btn_login);
        // The login screen is torn down so it leaves no activity behind for later lookups.
        login.pause().stop().destroy();
    }

    /**
     * Builds a screen from key and value pairs: launch(X, "id", 5) puts the int extra id = 5.
     */
    static <T extends Activity> T launch(Class<T> type, Object... extras) {
        Bundle b = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values go in as int extras and any other value is cast to String, so only
            // these two kinds are supported.
            if (extras[i + 1] instanceof Integer) {
                b.putInt((String) extras[i], (Integer) extras[i + 1]);
            } else {
                b.putString((String) extras[i], (String) extras[i + 1]);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(b);
        // setup() takes the activity through create, start and resume before idle lets its loading
        // finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Shows the page of the screen's view pager (vp_content) as its tab would. */
    static void page(Activity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(index);
        // Settling after the page change lets that page's fragment build its list.
        idle();
    }

    /** The list (rv_list) on page index of the view pager. */
    static RecyclerView list(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.vp_content);
        // Takes the fragment from the pager's adapter at that index and returns its rv_list; its
        // view has to exist, which is why tests call page before reading lists past the first.
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return f.getView().findViewById(R.id.rv_list);
    }

    /** Taps the view id inside row position of the list (the row itself when id is 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        // The row must be laid out at that adapter position, or there is no view holder to tap.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /**
     * Reads the current text of a TextView, used for button labels and status lines.
     */
    static String state(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the dialog on top. */
    static void confirm() {
        // dialog_comfirm is the confirm button id in the app's dialog layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        idle();
    }
}
