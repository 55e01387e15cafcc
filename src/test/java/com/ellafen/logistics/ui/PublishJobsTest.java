/*
 * Runs the publishing, my-goods, common-car, address and route screens in Robolectric. The helpers
 * address, goods, car, commonCar and book seed data straight into the ServerStore returned by
 * server(). openNext chains screens by building the activity the app last started from its intent,
 * while tap, tapId, choose, pickCity and confirm press views found by text or id and then idle.
 * back replays the lifecycle of a screen left below, so it reloads after another one closes. Tests
 * check both the stored records and the text the screens show.
 */
package com.ellafen.logistics.ui;

import static com.ellafen.logistics.TestApp.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.driver.CarSourceListActivity;
import com.ellafen.logistics.ui.activity.driver.ChooseModelsActivity;
import com.ellafen.logistics.ui.activity.driver.MyRouteActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsListActivity;
import com.ellafen.logistics.ui.activity.line.MyGoodsEditActivity;
import com.ellafen.logistics.ui.activity.line.MyGoodsInfoAddActivity;
import com.ellafen.logistics.ui.activity.me.CommonAddressActivity;
import com.ellafen.logistics.ui.activity.me.CommonCarSourceActivity;
import com.ellafen.logistics.ui.activity.me.InputAddressActivity;
import com.ellafen.logistics.ui.activity.me.StartAddressActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyGoodsListActivity;
import com.ellafen.logistics.ui.activity.publish.PublishCarSourcesActivity;
import com.ellafen.logistics.ui.activity.publish.PublishGoodsSourcesActivity;
import com.ellafen.stub.ServerStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Publishing goods and car sources, my goods and its bookings, a line's goods, common car
 * sources, addresses and routes, each through the app's own screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        TestApp.login("13900000101", 1);
        // Built through a controller rather than launched, so back() can later run it from pause
        // to resume.
        ActivityController<CommonAddressActivity> list = Robolectric.buildActivity(CommonAddressActivity.class).setup();
        TestApp.idle();
        TestApp.click(list.get(), R.id.btn_add_address);
        InputAddressActivity input = (InputAddressActivity) openNext();
        // Finishing with no region chosen is refused with a toast.
        TestApp.click(input, R.id.finish);
        assertEquals("请选择省市", TestApp.toast());
        TestApp.click(input, R.id.tv_location);
        pickCity("北京", "北京市", "东城区");
        TestApp.type(input, R.id.et_Address, "长安街1号");
        TestApp.click(input, R.id.finish);
        assertTrue(input.isFinishing());
        // The list reloads only when brought back, so the new address appears after back().
        back(list);
        String shown = TestApp.texts(list.get().getWindow().getDecorView());
        // The first address is shown as the default.
        assertTrue(shown, shown.contains("北京市北京市东城区长安街1号 | 默认地址"));
        // 编辑：改详细地址
        tap(list.get().getWindow().getDecorView(), "编辑");
        input = (InputAddressActivity) openNext();
        // Finishing the edit with nothing changed is refused with a toast; once the detail text
        // differs, the save goes through and keeps the region.
        TestApp.click(input, R.id.finish);
        assertEquals("你选择的地区与之前的地区一致，请重新选择", TestApp.toast());
        TestApp.type(input, R.id.et_Address, "长安街2号");
        TestApp.click(input, R.id.finish);
        // Only one address exists at this point, so the first value is that address; area keeps
        // the id from the earlier pick.
        ServerStore.Address first = server().addresses.values().iterator().next();
        assertEquals("长安街2号", first.address);
        assertEquals(3, first.area);
        // 第二个地址设为默认，再删掉第一个
        TestApp.click(list.get(), R.id.btn_add_address);
        input = (InputAddressActivity) openNext();
        TestApp.click(input, R.id.tv_location);
        pickCity("广东", "深圳市", "南山区");
        TestApp.type(input, R.id.et_Address, "科技园");
        TestApp.click(input, R.id.finish);
        back(list);
        // The second address was added as non-default, so the only 设为默认 button is on it; tapping
        // it clears status on the first and moves the new default to the top.
        tap(list.get().getWindow().getDecorView(), "设为默认");
        assertEquals(0, first.status);
        shown = TestApp.texts(list.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("广东省深圳市南山区科技园 | 默认地址 | 编辑 | 删除 | 北京市北京市东城区长安街2号 | 设为默认"));
        // find returns the first match in depth-first order, so this hits the top row, the
        // Shenzhen default, and only the Beijing address is left.
        tap(list.get().getWindow().getDecorView(), "删除");
        confirm();
        shown = TestApp.texts(list.get().getWindow().getDecorView());
        assertEquals(1, server().addresses.size());
        assertTrue(shown, shown.contains("长安街2号") && !shown.contains("科技园"));
    }

    @Test
    public void shipperPublishesGoodsFromMainActivity() {
        int uid = TestApp.login("13900000201", 1);
        // Status 3 lets the user past the check that publishing runs first, as the gated test
        // below shows.
        server().users.get(uid).status = 3;
        // A stored common address, which the start picker lists below.
        address(uid, 1, 2, 3, "长安街1号");
        MainActivity main = TestApp.launch(MainActivity.class);
        TestApp.click(main, R.id.publish_ll);
        PublishGoodsSourcesActivity publish = (PublishGoodsSourcesActivity) openNext();
        // 出发地：常用地址里选一个
        TestApp.click(publish, R.id.publish_goods_sources_start_tv);
        StartAddressActivity start = (StartAddressActivity) openNext();
        TestApp.click(start, R.id.start_address_common_ll);
        Activity common = openNext();
        // Choosing it closes both the common list and StartAddressActivity.
        tap(common.getWindow().getDecorView(), "北京市北京市东城区长安街1号");
        assertTrue(common.isFinishing() && start.isFinishing());
        // 目的地、货物类型、车长、车型、提货时间
        TestApp.click(publish, R.id.publish_goods_sources_end_tv);
        pickCity("上海", "上海市", "浦东新区");
        choose(publish, R.id.publish_goods_sources_goods_type_ll, "食品");
        choose(publish, R.id.publish_goods_sources_car_length_ll, "9.6米");
        choose(publish, R.id.publish_goods_sources_car_type_ll, "厢式");
        TestApp.click(publish, R.id.publish_goods_sources_car_time_ll);
        // Accepts the pick-up time the dialog opens with; thTime ends up a positive number.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.type(publish, R.id.publish_goods_sources_goods_name_et, "饼干");
        TestApp.type(publish, R.id.publish_goods_sources_goods_weight_et, "20");
        TestApp.type(publish, R.id.publish_goods_sources_goods_volume_et, "30");
        TestApp.type(publish, R.id.publish_goods_sources_goods_price_et, "5000");
        TestApp.click(publish, R.id.publish_goods_sources_goods_publish_btn);
        confirm();
        assertTrue(publish.isFinishing());
        ServerStore.Goods g = server().goods.values().iterator().next();
        // The stored record joins start, destination, name, type, weight with t, volume with m³,
        // length, model and category 0; the list below marks category 0 with 整.
        assertEquals("北京市,北京市_东城区,长安街1号|上海市,上海市_浦东新区|饼干|食品|20t|30m³|9.6米|厢式|0",
                g.startAddress + "|" + g.endAddress + "|" + g.title + "|" + g.goodsType + "|" + g.weight + "|"
                        + g.volume + "|" + g.length + "|" + g.model + "|" + g.category);
        assertTrue(g.thTime, Long.parseLong(g.thTime) > 0);
        // GoodsListActivity shows the type, length and model, and my goods list shows no bookings
        // yet.
        String shown = TestApp.texts(TestApp.launch(GoodsListActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("食品/9.6米/厢式"));
        shown = TestApp.texts(TestApp.launch(MyGoodsListActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("整 | 北京市,北京市_东城区,长安街1号-上海市,上海市_浦东新区 | 食品/9.6米/厢式 | 0个预约"));
    }

    @Test
    public void publishingIsGatedByAuthAndRefusesMissingFields() {
        int uid = TestApp.login("13900000901", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        // Clears earlier starts, so the null below proves that the click started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestApp.click(main, R.id.publish_ll);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The not-verified dialog is shown instead.
        String shown = TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("您还未认证"));
        server().users.get(uid).status = 3;
        TestApp.click(main, R.id.publish_ll);
        PublishGoodsSourcesActivity publish = (PublishGoodsSourcesActivity) openNext();
        TestApp.click(publish, R.id.publish_goods_sources_goods_publish_btn);
        // Publishing checks one field at a time; with nothing chosen, the start is the first
        // complaint.
        assertEquals("请选择出发地！", TestApp.toast());
        // 出发地手动输入
        TestApp.click(publish, R.id.publish_goods_sources_start_tv);
        StartAddressActivity start = (StartAddressActivity) openNext();
        TestApp.click(start, R.id.start_address_input_ll);
        InputAddressActivity input = (InputAddressActivity) openNext();
        TestApp.click(input, R.id.finish);
        assertEquals("请选择省市！", TestApp.toast());
        TestApp.click(input, R.id.tv_location);
        pickCity("四川", "成都市", "武侯区");
        TestApp.type(input, R.id.et_Address, "人民南路");
        TestApp.click(input, R.id.finish);
        // Closing InputAddressActivity also closes the start picker and fills the start field.
        assertTrue(input.isFinishing() && start.isFinishing());
        shown = TestApp.texts(publish.getWindow().getDecorView());
        assertTrue(shown, shown.contains("四川省成都市武侯区人民南路"));
        TestApp.click(publish, R.id.publish_goods_sources_goods_publish_btn);
        assertEquals("请选择目的地！", TestApp.toast());
        // Nothing is stored while the destination is missing.
        assertTrue(server().goods.isEmpty());
    }

    @Test
    public void driverPublishesCarSourceWithItsCarInfo() {
        int uid = TestApp.login("13900000301", 2);
        ServerStore.User driver = server().users.get(uid);
        driver.status = 3;
        // The plate, length and model come from the driver's auth map and appear on the publish
        // page without being entered.
        driver.auth.put("plate", "苏A12345");
        driver.auth.put("width", "6.8米");
        driver.auth.put("model", "高栏");
        MainActivity main = TestApp.launch(MainActivity.class);
        TestApp.click(main, R.id.publish_ll);
        PublishCarSourcesActivity publish = (PublishCarSourcesActivity) openNext();
        String shown = TestApp.texts(publish.getWindow().getDecorView());
        assertTrue(shown, shown.contains("苏A12345 | 6.8米 | 高栏"));
        TestApp.click(publish, R.id.publish_car_sources_publish_btn);
        assertEquals("请选择起始地址！", TestApp.toast());
        TestApp.click(publish, R.id.publish_car_sources_start_tv);
        pickCity("江苏", "南京市", "玄武区");
        TestApp.click(publish, R.id.publish_car_sources_end_tv);
        // Picking 确定 after the city confirms without a district, so the end is stored as province
        // and city only.
        pickCity("浙江", "杭州市", "确定");
        TestApp.type(publish, R.id.publish_car_sources_remark_et, "回程车");
        TestApp.click(publish, R.id.publish_car_sources_publish_btn);
        confirm();
        assertTrue(publish.isFinishing());
        ServerStore.Car c = server().cars.values().iterator().next();
        assertEquals("江苏省,南京市_玄武区|浙江省,杭州市|苏A12345|6.8米|高栏", c.startAddress + "|" + c.endAddress
                + "|" + c.carCode + "|" + c.length + "|" + c.spec);
        // A second, verified shipper account is logged in to view the car list.
        server().users.get(TestApp.login("13900000302", 1)).status = 3;
        // 首页“车源”带定位到的城市打开车源列表
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSourceListActivity.class).putExtra("address", "南京市");
        // Opened with the start city in "address", the list shows the route and the car's plate,
        // length and model.
        shown = TestApp.texts(open(CarSourceListActivity.class, intent).getWindow().getDecorView());
        assertTrue(shown, shown.contains("南京市玄武区-杭州市") && shown.contains("苏A12345 | 6.8米/高栏"));
    }

    @Test
    public void shipperAgreesToABookingOnItsGoodsAndTakesTheGoodsDown() {
        int driver = TestApp.register("13900000401", 2);
        // The name in the driver's auth map is what the booking rows show.
        server().users.get(driver).auth.put("name", "王师傅");
        int uid = TestApp.login("13900000402", 1);
        ServerStore.Goods g = goods(uid, 0, "饼干");
        // A type 3 booking by the driver on the shipper's goods; the list row shows it as 1个预约.
        book(driver, uid, 3, g.id);
        ActivityController<MyGoodsListActivity> list = Robolectric.buildActivity(MyGoodsListActivity.class).setup();
        TestApp.idle();
        View listView = list.get().getWindow().getDecorView();
        tap(listView, "1个预约");
        Activity detail = openNext();
        String shown = TestApp.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("饼干") && shown.contains("王师傅"));
        // Agreeing makes an order with the shipper as uid, the driver as jiedanid and the goods
        // id, and the booking leaves the detail.
        tapId(detail.getWindow().getDecorView(), R.id.tv_agree_btn);
        confirm();
        ServerStore.Order o = server().orders.values().iterator().next();
        assertEquals(uid + "," + driver + "," + g.id, o.uid + "," + o.jiedanid + "," + o.goodsId);
        assertTrue(!TestApp.texts(detail.getWindow().getDecorView()).contains("王师傅"));
        // 删除（下架）：列表里它落到“已失效”下
        tapId(detail.getWindow().getDecorView(), R.id.right_iv_btn);
        confirm();
        assertTrue(detail.isFinishing());
        // Taking the goods down sets shelf to 0, and the list read earlier now shows it under 已失效
        // as whole (整) goods.
        assertEquals(0, g.shelf);
        shown = TestApp.texts(listView);
        assertTrue(shown, shown.contains("已失效 | 整"));
    }

    @Test
    public void lineMergesItsGoodsIntoOneForACommonCar() {
        int driver = TestApp.register("13900000501", 2);
        server().users.get(driver).auth.put("name", "李师傅");
        ServerStore.Car car = car(driver, "江苏省,南京市_玄武区", "浙江省,杭州市");
        int line = TestApp.login("13900000502", 3);
        MyGoodsListActivity empty = TestApp.launch(MyGoodsListActivity.class);
        TestApp.click(empty, R.id.right_txt);
        // With no goods, the merge button is refused.
        assertEquals("请先添加货源", TestApp.toast());
        address(line, 18, 19, 20, "仓库A");
        address(line, 27, 28, 30, "站点B");
        // Two addresses, a common car and two part goods (category 1) give the merge screens all
        // they need.
        commonCar(line, car.id);
        ServerStore.Goods a = goods(line, 1, "零件A");
        ServerStore.Goods b = goods(line, 1, "零件B");
        // Changing a's type makes its row text differ from b's, so each row can be tapped on its
        // own.
        a.goodsType = "机械设备";
        // 选货：至少两个
        MyGoodsEditActivity edit = TestApp.launch(MyGoodsEditActivity.class);
        tap(edit.getWindow().getDecorView(), "机械设备/9.6米/厢式");
        TestApp.click(edit, R.id.btn_whole);
        // With one row selected the merge is refused, because it needs at least two.
        assertEquals("至少选择两个", TestApp.toast());
        tap(edit.getWindow().getDecorView(), "食品/9.6米/厢式");
        TestApp.click(edit, R.id.btn_whole);
        MyGoodsInfoAddActivity add = (MyGoodsInfoAddActivity) openNext();
        // 提货、卸货地点从干线自己的地址里逐级选
        TestApp.click(add, R.id.add_goods_start_tv);
        // Four levels: province, city and district from the line's own addresses, then the stored
        // detail.
        pickCity("江苏省", "南京市", "玄武区", "仓库A");
        TestApp.click(add, R.id.add_goods_end_tv);
        pickCity("浙江省", "杭州市", "西湖区", "站点B");
        TestApp.type(add, R.id.add_goods_name_et, "零件");
        TestApp.type(add, R.id.add_goods_weight_et, "5");
        TestApp.type(add, R.id.add_goods_volume_et, "3");
        TestApp.click(add, R.id.add_goods_create_order_btn);
        // Without a car, creating the order is refused.
        assertEquals("请添加车源", TestApp.toast());
        TestApp.click(add, R.id.whole_add_common_car_source_ll);
        Activity cars = openNext();
        // Picking the common car by the driver's name closes that list.
        tap(cars.getWindow().getDecorView(), "李师傅");
        assertTrue(cars.isFinishing());
        TestApp.click(add, R.id.add_goods_create_order_btn);
        assertTrue(add.isFinishing());
        // The merged goods take the next goods id after b.
        ServerStore.Goods whole = server().goods.get(b.id + 1);
        assertEquals("江苏省,南京市,玄武区仓库A|浙江省,杭州市,西湖区站点B|零件|5t", whole.tAddress + "|" + whole.xAddress
                + "|" + whole.title + "|" + whole.weight);
        ServerStore.Book booking = server().books.values().iterator().next();
        // Creating the order also books the driver's car for the merged goods, with the line as
        // uid and the driver as buid.
        assertEquals(line + "," + driver + "," + car.id + "," + whole.id, booking.uid + "," + booking.buid + "," + booking.carId + "," + booking.goodsId);
        // 我的货源里打开这票整车货
        MyGoodsListActivity list = TestApp.launch(MyGoodsListActivity.class);
        tap(list.getWindow().getDecorView(), "江苏省,南京市,玄武区仓库A-浙江省,杭州市,西湖区站点B");
        String shown = TestApp.texts(openNext().getWindow().getDecorView());
        // The detail writes the addresses without the commas stored in them.
        assertTrue(shown, shown.contains("江苏省南京市玄武区仓库A") && shown.contains("浙江省杭州市西湖区站点B"));
    }

    @Test
    public void lineOpensTheScatteredGoodsItCarries() {
        int shipper = TestApp.register("13900000601", 1);
        server().users.get(shipper).auth.put("name", "张三");
        // category 1：发布页“零担”发出的值
        ServerStore.Goods g = goods(shipper, 1, "散货");
        int line = TestApp.login("13900000602", 3);
        // An order that carries g, with the line as jiedanid, is put into the store by hand; its
        // list row opens a detail marked 零 with the shipper's name.
        ServerStore.Order o = new ServerStore.Order();
        o.id = server().id(server().orders);
        o.sn = "SN0001";
        o.uid = shipper;
        o.jiedanid = line;
        o.goodsId = g.id;
        server().orders.put(o.id, o);
        MyGoodsListActivity list = TestApp.launch(MyGoodsListActivity.class);
        tap(list.getWindow().getDecorView(), "食品/9.6米/厢式");
        String shown = TestApp.texts(openNext().getWindow().getDecorView());
        assertTrue(shown, shown.contains("零 | 北京市东城区-上海市浦东新区 | 散货") && shown.contains("张三"));
    }

    @Test
    public void commonCarSourceIsAddedFromACarsDetailAndRemoved() {
        int driver = TestApp.register("13900000701", 2);
        server().users.get(driver).auth.put("name", "赵师傅");
        ServerStore.Car car = car(driver, "江苏省,南京市_玄武区", "浙江省,杭州市");
        int uid = TestApp.login("13900000702", 3);
        // The line viewer is verified so the car detail's actions are open to it.
        server().users.get(uid).status = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("id", car.id);
        CarDetailActivity detail = open(CarDetailActivity.class, intent);
        // tv_collection toggles: the first tap stores a common car and relabels the button.
        TestApp.click(detail, R.id.tv_collection);
        assertEquals("删除常用车源", ((TextView) detail.findViewById(R.id.tv_collection)).getText().toString());
        assertEquals(1, server().commonCars.size());
        ActivityController<CommonCarSourceActivity> common = Robolectric.buildActivity(CommonCarSourceActivity.class).setup();
        TestApp.idle();
        View commonView = common.get().getWindow().getDecorView();
        // The row joins the stored start and end with the car's plate, length and spec.
        assertTrue(TestApp.texts(commonView), TestApp.texts(commonView).contains("南京市_玄武区-浙江省杭州市 | 苏A12345/6.8米/高栏"));
        tap(commonView, "赵师傅");
        detail = (CarDetailActivity) openNext();
        // Tapping it again, on a detail opened from the list, removes the common car.
        TestApp.click(detail, R.id.tv_collection);
        assertEquals(0, server().commonCars.size());
        back(common);
        // back reloads the list, and layout measures the emptied list before its text is read.
        layout(commonView);
        assertTrue(TestApp.texts(commonView), TestApp.texts(commonView).contains("没有常用车源"));
    }

    @Test
    public void driverSeesItsRoutesFromTheMeTab() {
        int driver = TestApp.login("13900000801", 2);
        MainActivity main = TestApp.launch(MainActivity.class);
        TestApp.click(main, R.id.radio_button_me);
        TestApp.click(main, R.id.ll_my_route);
        // The me tab's route entry starts an intent, which is opened twice: before and after a car
        // exists.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        open(MyRouteActivity.class, route);
        // With no cars, the screen toasts that there is no more data.
        assertEquals("暂无更多数据", TestApp.toast());
        car(driver, "江苏省,南京市_玄武区", "浙江省,杭州市");
        String shown = TestApp.texts(open(MyRouteActivity.class, route).getWindow().getDecorView());
        // After a car is stored, a new screen from the same intent lists its start and end.
        assertTrue(shown, shown.contains("江苏省,南京市_玄武区 |  —  | 浙江省,杭州市"));
    }

    // ------------------------------------------------------------------ helpers

    /** An address the user keeps on the server (area ids as in china.json) */
    private static void address(int uid, int province, int city, int area, String detail) {
        ServerStore.Address a = new ServerStore.Address();
        // Takes its id from server().id over the address map and is stored under that id, so
        // screens find it like any other address.
        a.id = server().id(server().addresses);
        a.uid = uid;
        a.province = province;
        a.city = city;
        a.area = area;
        a.address = detail;
        server().addresses.put(a.id, a);
    }

    /** Goods the user published, kept on the server */
    private static ServerStore.Goods goods(int uid, int category, String title) {
        ServerStore.Goods g = new ServerStore.Goods();
        g.id = server().id(server().goods);
        g.uid = uid;
        // userType copies the user's role, so uid must belong to a stored user or the map lookup
        // returns null.
        g.userType = server().users.get(uid).role;
        g.category = category;
        g.title = title;
        // Fixed values; the rows that tests tap read "食品/9.6米/厢式" from goodsType, length and
        // model.
        g.startAddress = "北京市,北京市_东城区,长安街1号";
        g.endAddress = "上海市,上海市_浦东新区";
        g.goodsType = "食品";
        g.weight = "20t";
        g.volume = "30m³";
        g.length = "9.6米";
        g.model = "厢式";
        g.time = ServerStore.now();
        server().goods.put(g.id, g);
        return g;
    }

    /** A car source the driver published */
    private static ServerStore.Car car(int uid, String from, String to) {
        ServerStore.Car c = new ServerStore.Car();
        c.id = server().id(server().cars);
        c.uid = uid;
        c.startAddress = from;
        c.endAddress = to;
        // Fixed plate, length and spec, which tests match as "苏A12345/6.8米/高栏" and in similar
        // forms.
        c.carCode = "苏A12345";
        c.length = "6.8米";
        c.spec = "高栏";
        c.time = ServerStore.now();
        server().cars.put(c.id, c);
        return c;
    }

    private static void commonCar(int uid, int carId) {
        // Links uid to a car as a common car source, the record that adding one from a car's
        // detail also creates.
        ServerStore.CommonCar cc = new ServerStore.CommonCar();
        cc.id = server().id(server().commonCars);
        cc.uid = uid;
        cc.carId = carId;
        server().commonCars.put(cc.id, cc);
    }

    /** A waiting booking of uid on buid */
    private static ServerStore.Book book(int uid, int buid, int type, int goodsId) {
        ServerStore.Book b = new ServerStore.Book();
        b.id = server().id(server().books);
        b.uid = uid;
        b.buid = buid;
        b.type = type;
        b.goodsId = goodsId;
        b.time = ServerStore.now();
        server().books.put(b.id, b);
        return b;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the screen visible; idle then runs what the
        // screen queued.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.idle();
        return a;
    }

    private static void tapId(View root, int id) {
        // Lays the tree out first so list rows exist before the id lookup.
        layout(root);
        root.findViewById(id).performClick();
        TestApp.idle();
    }

    /** Picks name in ChooseModelsActivity opened for a result by a click on row, and hands the result back */
    private static void choose(Activity from, int row, String name) {
        TestApp.click(from, row);
        // Takes the start made for a result, builds ChooseModelsActivity from its intent and,
        // after the tap, passes the chooser's result code and intent to from's onActivityResult.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        ChooseModelsActivity chooser = Robolectric.buildActivity(ChooseModelsActivity.class, asked.intent).setup().get();
        TestApp.idle();
        tap(chooser.getWindow().getDecorView(), name);
        shadowOf(from).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        TestApp.idle();
    }


    /** Opens the activity the app started last, with its intent */
    @SuppressWarnings("unchecked")
    private static Activity openNext() {
        // getNextStartedActivity removes the intent it returns, so each start is opened once; if
        // nothing was started, the test fails with "nothing started".
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // Looks the class up by the name in the intent; a missing class becomes an
            // AssertionError, so the test fails instead of erroring.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            TestApp.idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user comes back to a screen below */
    private static void back(ActivityController<?> c) {
        // Runs the lifecycle from pause back to resume, as returning to the screen would, so
        // onRestart and onResume can reload it.
        c.pause().stop().restart().start().resume();
        TestApp.idle();
    }

    private static void layout(View root) {
        // RecyclerView creates its row views during layout, so without a 1080 by 1920 exact
        // measure and layout, the text search finds no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps the view showing text (a list row, a dialog button), at its nearest clickable ancestor */
    private static void tap(View root, String text) {
        layout(root);
        View v = find(root, text);
        assertNotNull("no " + text + " in " + TestApp.texts(root), v);
        // Climbs from the matched text to the nearest ancestor with a click listener, such as a
        // row layout or a dialog button, and clicks that.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestApp.idle();
    }

    private static View find(View v, String text) {
        // Matches only a TextView whose whole text equals text, so "北京" would not match "北京市";
        // unlike the order tests' search, hidden views are searched too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks each name in turn in the list of the city popup shown last ("确定" is its confirm button) */
    private static void pickCity(String... names) {
        // Reads the content of the popup shown last, so the popup must already be open when this
        // is called.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String name : names) {
            // Lays out again for each name, because each pick changes the list's rows.
            layout(pop);
            // 确定 is searched across the whole popup and other names only in rv_list, so matching
            // text elsewhere in the popup is not tapped.
            tap("确定".equals(name) ? pop : pop.findViewById(R.id.rv_list), name);
        }
    }

    /** Confirms the confirm dialog shown last */
    private static void confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans the shown dialogs from newest back and clicks the first ComfirmDialog still
        // showing, which skips ones already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof ComfirmDialog && shown.get(i).isShowing()) {
                shown.get(i).findViewById(R.id.dialog_comfirm).performClick();
                TestApp.idle();
                return;
            }
        }
        // A test that calls confirm when no such dialog is open fails here.
        throw new AssertionError("no confirm dialog");
    }
}
