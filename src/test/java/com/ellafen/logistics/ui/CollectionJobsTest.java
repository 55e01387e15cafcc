/*
 * Robolectric tests drive each role's collection screen against the stub server that the app's
 * ApiService reaches. The helpers seed data through the same service calls the app makes:
 * publishing a car, authenticating a line or company member and collecting an item. Each test then
 * launches a screen and uses the tab strip to switch lists. It enters edit mode through the top
 * bar's right text, checks rows and confirms the cancel dialog. Results are read back from the
 * toast, from the texts of the visible fragment and from server().collections.
 */
package com.ellafen.logistics.ui;

import static com.ellafen.logistics.TestApp.server;
import static com.ellafen.logistics.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.ui.activity.driver.MyCollectionDrActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineMyCollectActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.PersonalMyCollectActivity;
import com.ellafen.logistics.widget.TopBar;
import com.ellafen.stub.ServerStore;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Collections: each role's collection screen shows the goods, cars, lines and companies the user
 * collected, and cancelling removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    /** A driver publishes a car source through the app's ApiService; returns its id. */
    static int publishCar(int driver) {
        // blockingFirst waits for the response, so the new car is already in server().cars when
        // the next line looks for it.
        ApiManager.getApiService().publishCar(new RequestBean().addParams("uid", driver)
                .addParams("startAddress", "上海市,上海市,浦东新区").addParams("endAddress", "江苏省,南京市,鼓楼区")
                .addParams("carCode", "沪A12345").addParams("length", "9.6米").addParams("spec", "厢式")
                .addParams("remark", "").getBody()).blockingFirst();
        // The new car's id is taken as the largest key, which holds only if the stub gives each
        // new car a larger id than any before it.
        return last(server().cars.keySet());
    }

    /**
     * Returns the largest id, or 0 for an empty iterable: {3, 7, 5} gives 7. Since the running
     * value starts at 0, negative ids can never be returned.
     */
    static int last(Iterable<Integer> ids) {
        int id = 0;
        for (int i : ids) {
            id = Math.max(id, i);
        }
        return id;
    }

    /** A line (3) or company (4) user whose authentication was sent through the app's ApiService and verified. */
    static int member(String phone, int role, String company) {
        int id = TestApp.register(phone, role);
        RequestBean auth = new RequestBean().addParams("uid", id).addParams("company", company)
                .addParams("name", "张三").addParams("address", "上海市浦东新区");
        // Role 3 is sent to line authentication; any other role, 4 in these tests, goes to company
        // authentication.
        if (role == 3) {
            ApiManager.getApiService().lineAuthentication(auth.getBody()).blockingFirst();
        } else {
            ApiManager.getApiService().companyAuthentication(auth.getBody()).blockingFirst();
        }
        // Sets status 3 straight on the stored user, the same value MainActivityTest sets to let
        // publishing through.
        server().users.get(id).status = 3;
        return id;
    }

    /** Collects as the user through the app's ApiService: type 1 goods, 2 car, 3 line, 4 company. */
    static void collect(int uid, int type, int fid) {
        ApiManager.getApiService().collect(new RequestBean().addParams("uid", uid).addParams("type", type)
                .addParams("fid", fid).getBody()).blockingFirst();
    }

    /** The list fragment now shown. */
    static View visible(FragmentActivity a) {
        // The first visible fragment wins. If none is visible, the helper fails with an
        // AssertionError, so callers must idle after switching tabs.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no list shown");
    }

    static String shown(FragmentActivity a) {
        return TestApp.texts(visible(a));
    }

    static void tab(FragmentActivity a, int position) {
        ((ViewGroup) a.findViewById(R.id.stl_title_tab)).getChildAt(position).performClick();
        TestApp.idle();
    }

    static void edit(FragmentActivity a) {
        ((TopBar) a.findViewById(R.id.topbar)).getRightTxt().performClick();
        TestApp.idle();
    }

    /** Taps 取消收藏 under the shown list and confirms. */
    static void cancelChecked(FragmentActivity a) {
        visible(a).findViewById(R.id.btn_whole).performClick();
        TestApp.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    @Test
    public void personalCollectionShowsCarsAndLinesAndCancelsTheCheckedOne() {
        // The car is published by a role 2 user, the line belongs to a verified role 3 member, and
        // the collector is a role 1 user.
        int car = publishCar(TestApp.register("13900000501", 2));
        int line = member("13700000502", 3, "顺达物流");
        int me = TestApp.login("13800000503", 1);
        collect(me, 2, car);
        collect(me, 3, line);

        PersonalMyCollectActivity a = TestApp.launch(PersonalMyCollectActivity.class);
        assertTrue(shown(a), shown(a).contains("沪A12345"));
        tab(a, 1);
        assertTrue(shown(a), shown(a).contains("顺达物流"));
        edit(a);
        // Checks the first row shown on the line tab, which holds the only collected line.
        visible(a).findViewById(R.id.ckb_item).performClick();
        cancelChecked(a);

        assertEquals("取消收藏成功", toast());
        assertTrue(shown(a), shown(a).contains("没有数据"));
        assertFalse(shown(a).contains("顺达物流"));
        tab(a, 0);
        assertTrue(shown(a), shown(a).contains("沪A12345"));
        // Only the car collection is left on the server, which shows that cancelling on the line
        // tab removed nothing from the car tab.
        assertEquals(1, server().collections.size());
        assertEquals(car, server().collections.values().iterator().next().fid);
    }

    @Test
    public void editNeedsACollectionAndCancelNeedsACheckedOne() {
        // A role 4 user with no collections, so entering edit mode is refused.
        int me = TestApp.login("13600000511", 4);
        PersonalMyCollectActivity a = TestApp.launch(PersonalMyCollectActivity.class);
        edit(a);
        assertEquals("请先添加收藏", toast());

        // The collection is added after the screen loaded, so the list has to be refreshed with
        // startRefresh before edit mode accepts it.
        collect(me, 2, publishCar(TestApp.register("13900000512", 2)));
        ((TwinklingRefreshLayout) visible(a).findViewById(R.id.refreshLayout)).startRefresh();
        TestApp.idle();
        edit(a);
        assertEquals("取消", ((TopBar) a.findViewById(R.id.topbar)).getRightTxt().getText().toString());
        cancelChecked(a);
        assertEquals("至少选择一个", toast());
        // With no row checked, the cancel leaves the server collection untouched.
        assertEquals(1, server().collections.size());
    }

    @Test
    public void lineCollectionCancelsCarsAndLinesInOneRequest() {
        int car = publishCar(TestApp.register("13900000521", 2));
        int line = member("13700000522", 3, "顺达物流");
        int me = TestApp.login("13700000523", 3);
        collect(me, 2, car);
        collect(me, 3, line);

        LineMyCollectActivity a = TestApp.launch(LineMyCollectActivity.class);
        assertTrue(shown(a), shown(a).contains("沪A12345"));
        edit(a);
        // Check-all is used once on the car tab and again on the line tab. A single confirmed
        // cancel then empties both, so the selections survive the tab switch and go out together.
        visible(a).findViewById(R.id.my_goods_edit_check_all_cb).performClick();
        tab(a, 1);
        assertTrue(shown(a), shown(a).contains("顺达物流"));
        visible(a).findViewById(R.id.my_goods_edit_check_all_cb).performClick();
        cancelChecked(a);

        assertEquals("取消收藏成功", toast());
        assertTrue(server().collections.isEmpty());
        assertTrue(shown(a), shown(a).contains("没有数据"));
        tab(a, 0);
        assertFalse(shown(a), shown(a).contains("沪A12345"));
    }

    @Test
    public void driverCollectionShowsGoodsLinesAndCompanies() {
        // The goods come from MessageJobsTest.publishGoods and are expected to show the text 钢材.
        int goods = MessageJobsTest.publishGoods(TestApp.register("13800000531", 1));
        int line = member("13700000532", 3, "顺达物流");
        int company = member("13600000533", 4, "远航贸易");
        int me = TestApp.login("13900000534", 2);
        collect(me, 1, goods);
        collect(me, 3, line);
        collect(me, 4, company);

        MyCollectionDrActivity a = TestApp.launch(MyCollectionDrActivity.class);
        assertTrue(shown(a), shown(a).contains("钢材"));
        // Tapping the goods row starts GoodsDetailActivity, and the goods id is passed as the "id"
        // extra.
        MessageJobsTest.clickRow(visible(a), "钢材");
        Intent open = MessageJobsTest.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(goods, open.getIntExtra("id", 0));
        tab(a, 1);
        assertTrue(shown(a), shown(a).contains("顺达物流"));
        tab(a, 2);
        assertTrue(shown(a), shown(a).contains("远航贸易"));

        edit(a);
        // The company tab is showing here, so this checks the company row; afterwards the goods
        // and line collections remain, two in all.
        visible(a).findViewById(R.id.image_checked).performClick();
        cancelChecked(a);
        assertEquals("取消收藏成功", toast());
        assertTrue(shown(a), shown(a).contains("没有数据"));
        assertEquals(2, server().collections.size());
        tab(a, 1);
        assertTrue(shown(a), shown(a).contains("顺达物流"));
    }

    @Test
    public void checkedCarStaysCheckedAfterScrollingTheList() {
        int driver = TestApp.register("13900000541", 2);
        int me = TestApp.login("13800000542", 1);
        int car = 0;
        // Ten cars make the list long enough that rows are recycled while scrolling. car ends up
        // holding the last published id.
        for (int i = 0; i < 10; i++) {
            car = publishCar(driver);
            collect(me, 2, car);
        }
        PersonalMyCollectActivity a = TestApp.launch(PersonalMyCollectActivity.class);
        edit(a);
        RecyclerView rows = visible(a).findViewById(R.id.rv_list);
        // Checks the first row. The assertions below require that row to be car, the newest
        // collection.
        rows.getChildAt(0).findViewById(R.id.ckb_item).performClick();
        // Scrolls far down and back, so the first row's view is likely rebound; the check must
        // survive that rebinding.
        rows.scrollBy(0, 5000);
        TestApp.idle();
        rows.scrollBy(0, -5000);
        TestApp.idle();
        cancelChecked(a);

        assertEquals("取消收藏成功", toast());
        // Exactly one of the ten collections is gone, and the loop below confirms it was car.
        assertEquals(9, server().collections.size());
        for (ServerStore.Collection c : server().collections.values()) {
            assertTrue(c.fid != car);
        }
    }
}
