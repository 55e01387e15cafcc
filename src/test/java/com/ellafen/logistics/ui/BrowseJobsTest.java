/*
 * Robolectric tests that drive the browsing screens end to end. Most tests first fill the server
 * through the same API calls the publishing screens make: the goods, car, line and company
 * helpers, plus rated() for a booked order with a four-star rating. A test then logs a role in and
 * launches or opens a screen. It checks the text shown and what each tap produces, whether a
 * started screen, dialog, toast, share record or a record in the stores read through
 * TestApp.server(). The middle helpers turn user actions into view calls: started() drains old
 * intents and returns the next one, tap() and pick() find exact text in the view tree or the
 * newest popup, and the map helpers reach the map object by reflection to fire marker taps. Taps,
 * launches and loads are followed by TestApp.idle(), so results are read only after queued work
 * has run.
 */
package com.ellafen.logistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.base.BaseMapFragment;
import com.ellafen.logistics.huaxin.ChatActivty;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.QueryActivity;
import com.ellafen.logistics.ui.activity.SystemMsgDetailActivity;
import com.ellafen.logistics.ui.activity.company.CompanyDetailActivity;
import com.ellafen.logistics.ui.activity.company.CompanyGoodListActivity;
import com.ellafen.logistics.ui.activity.company.CompanyGoodsDetailActivity;
import com.ellafen.logistics.ui.activity.company.CompanyListActivity;
import com.ellafen.logistics.ui.activity.company.CompanyMapFragment;
import com.ellafen.logistics.ui.activity.company.CompanyMyOrderFragment;
import com.ellafen.logistics.ui.activity.driver.CarDetailActivity;
import com.ellafen.logistics.ui.activity.driver.CarSourceListActivity;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.driver.SupplyGoodsActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsDetailActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsListActivity;
import com.ellafen.logistics.ui.activity.goods.GoodsMapFragment;
import com.ellafen.logistics.ui.activity.homesearch.HomeSearchActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.ui.activity.line.LineListActivity;
import com.ellafen.logistics.ui.activity.line.LineMapFragment;
import com.ellafen.logistics.ui.activity.location.HomeCarSourceMapFragment;
import com.ellafen.logistics.ui.activity.location.HomeCompanyMapFragment;
import com.ellafen.logistics.ui.activity.location.HomeGoodsMapFragment;
import com.ellafen.logistics.ui.activity.location.HomeLineMapFragment;
import com.ellafen.logistics.ui.activity.location.HomeLocationActivity;
import com.ellafen.logistics.ui.activity.personal.PersonalAuthentActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.ui.fragment.CarSourceMapFragment;
import com.ellafen.stub.ServerStore;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.ShareSDK;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * Browsing: the home tab, the goods, car-source, line and company lists with their filters, maps
 * and detail screens, the home search, the home map screen and the order query.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Addresses in the "province,city_district" form that the publish calls send; the three-level
     * city pickers below select the same province, city and district to match them.
     */
    private static final String NJ = "江苏省,南京市_玄武区", SH = "上海市,上海市_浦东新区";

    @Before
    public void setUp() {
        // Each test calls TestApp.start() first. The literal ids used later (goods 1, car 1,
        // collections.get(1), books.get(1)) and the size checks assume the stores hold nothing
        // from an earlier test.
        TestApp.start();
    }

    // --- listings, as their publishers send them

    /** A shipper's goods, sent as PublishGoodsSourcesActivity sends them. */
    private static void goods(int uid, String title, String start, String type) {
        // user_type is read from the server's user record, so uid must already be registered. The
        // end address, weight, volume, price, length and model are fixed, which is why list rows
        // for any goods read "type/6.8米/高栏".
        RequestBean r = new RequestBean().addParams("uid", uid).addParams("title", title).addParams("remark", "")
                .addParams("category", 0).addParams("start_address", start).addParams("end_address", "浙江省,杭州市_西湖区")
                .addParams("goods_type", type).addParams("goods_weight", "10t").addParams("goods_volume", "5m³")
                .addParams("price", "800元").addParams("length", "6.8米").addParams("model", "高栏")
                .addParams("user_type", TestApp.server().users.get(uid).role).addParams("th_time", "2030-01-01 08:00");
        // blockingFirst() waits for the first response, so the goods is stored before the helper
        // returns. Checking for code "200" makes a rejected publish fail here rather than in a
        // later list assertion.
        assertEquals("200", ApiManager.getApiService().publishGoods(r.getBody()).blockingFirst().getCode());
    }

    private static void goods(int uid) {
        // The default goods starts from the NJ district and is typed 建材. The city filters, the
        // home map and the order query look for these values.
        goods(uid, "钢材", NJ, "建材");
    }

    /** A driver's car source, sent as PublishCarSourcesActivity sends it. */
    private static void car(int uid, String start, String spec, String length) {
        // Only the start, model and length vary. Every car has the same plate and the same
        // destination, so the plate text proves that a car row or panel is shown, but not which
        // car.
        RequestBean r = new RequestBean().addParams("uid", uid).addParams("startAddress", start)
                .addParams("endAddress", "广东省,广州市_天河区").addParams("carCode", "沪A12345")
                .addParams("length", length).addParams("spec", spec).addParams("remark", "");
        assertEquals("200", ApiManager.getApiService().publishCar(r.getBody()).blockingFirst().getCode());
    }

    /** A trunk line that submitted its authentication (as LineAuthenticationActivity sends it). */
    private static int line(String phone, String company, String address) {
        // Role 3 is registered, and the returned user id is what the line list, map and detail
        // screens carry as their "id" extra.
        int id = TestApp.register(phone, 3);
        RequestBean r = new RequestBean().addParams("uid", id).addParams("company", company).addParams("name", "李四")
                .addParams("telphone", phone).addParams("address", address).addParams("codeimg", "");
        // The authentication call is what puts the line in the server's line lists. Tests use this
        // helper instead of a bare register wherever a line must be listed.
        assertEquals("200", ApiManager.getApiService().lineAuthentication(r.getBody()).blockingFirst().getCode());
        return id;
    }

    /** A company that submitted its authentication (as CompanyAuthenticationFragmentTwo sends it). */
    private static int company(String phone, String company, String address) {
        // Same flow as line() but with role 4. The returned user id is the id the company detail
        // and map panels open with.
        int id = TestApp.register(phone, 4);
        RequestBean r = new RequestBean().addParams("uid", id).addParams("name", "王五").addParams("company", company)
                .addParams("telphone", phone).addParams("address", address).addParams("realname", "王五");
        assertEquals("200", ApiManager.getApiService().companyAuthentication(r.getBody()).blockingFirst().getCode());
        return id;
    }

    /** The server's review passes the user's authentication. */
    private static void verified(int uid) {
        // Sets the user's status to 3 directly on the server record, skipping the review screens.
        // The gated buttons on the detail screens then act instead of showing the authentication
        // dialog.
        TestApp.server().users.get(uid).status = 3;
    }

    /** An order between the two (booked, agreed) that the rater then rates, as JudgeActivity sends it; returns the order number. */
    private static String rated(int rater, int target, String content) {
        // Books with type 1 and an empty car id, then turns the book into an order so the rating
        // can carry a real order number.
        ApiManager.getApiService().addBook(new RequestBean().addParams("uid", rater).addParams("buid", target)
                .addParams("type", 1).addParams("car_id", "").getBody()).blockingFirst();
        // The new book's id is taken as the store size, which holds while ids run 1, 2, 3 … with
        // none removed. With two earlier books, the new one is id 3.
        int book = TestApp.server().books.size();
        ApiManager.getApiService().addOrder(new RequestBean().addParams("id", book).getBody()).blockingFirst();
        // Orders are read back the same way: the entry keyed by the current size is the one just
        // added.
        String sn = TestApp.server().orders.get(TestApp.server().orders.size()).sn;
        // The rating is sent with the rater's role as its type and 4.0 stars. This is why the
        // rated line or company is the only match when a list is filtered to 四星.
        RequestBean r = new RequestBean().addParams("id", target).addParams("type", TestApp.server().users.get(rater).role)
                .addParams("uid", rater).addParams("content", content).addParams("star", 4.0f).addParams("ordersn", sn);
        assertEquals("200", ApiManager.getApiService().judge(r.getBody()).blockingFirst().getCode());
        return sn;
    }

    // --- what the user sees and does

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen the action starts (null for none), after forgetting those started before. */
    private static Intent started(Runnable action) {
        // getNextStartedActivity() removes the intent it returns, so the empty loop drains the
        // queue until it gives null. The value returned below can then only come from the action.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // 先清空之前打开的页面
        }
        action.run();
        // Lets queued tasks and API responses finish, because some screens start activities from a
        // callback and not directly from the click.
        TestApp.idle();
        // Only the first intent started after the action is returned. Any later ones stay queued
        // until the next started() drains them.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Reads the component class name, so it is used on explicit intents. The dial intents are
        // checked through getData() instead.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, and idle() then
        // lets its first loads finish before the test reads the views.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type, int id) {
        // Detail screens are opened with their int "id" extra. For goods and cars this is the
        // store id, and for lines and companies it is the user id.
        return open(type, new Intent(app(), type).putExtra("id", id));
    }

    private static String shown(Activity activity) {
        // The text collected from the whole window. It is used both for contains checks and as the
        // failure message, so a failure prints what was on screen.
        return TestApp.texts(activity.getWindow().getDecorView());
    }

    private static void shows(Activity activity, String... texts) {
        for (String text : texts) {
            // The full screen text is the message, so a missing entry shows what was there
            // instead.
            assertTrue(shown(activity), shown(activity).contains(text));
        }
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty string stands for "no dialog showing", so contains() checks fail with a message
        // instead of a null pointer. Dismissed dialogs count as absent.
        return d == null || !d.isShowing() ? "" : TestApp.texts(d.getWindow().getDecorView());
    }

    /** Presses the confirm button of the dialog on top. */
    private static void confirm() {
        // Only the newest dialog is pressed, so after several gated taps in a row, confirming acts
        // on the last dialog opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        TestApp.idle();
    }

    /** Taps the (clickable row holding the) text in the view tree. */
    private static void tap(View root, String text) {
        // Matches the first TextView, in depth-first order, whose whole text equals the argument.
        View v = find(root, text);
        assertTrue("no " + text + " in " + TestApp.texts(root), v != null);
        // Labels inside rows usually have no listener of their own, so the walk climbs to the
        // nearest ancestor that has one and clicks that.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestApp.idle();
    }

    private static View find(View view, String text) {
        // Compares the whole text, so "干线" does not match a tab reading "干线(1)". A TextView is
        // checked before its children, and the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    /** Picks the entries, one after another, in the popup on top (city, type and filter popups). */
    private static void pick(String... texts) {
        for (String text : texts) {
            // The popup is looked up again for each entry because one pick can replace the
            // content, for example province, then city, then district. pick("江苏省", "南京市", "玄武区")
            // takes three lookups.
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            // Popup content is laid out first so its list has child views for find() to walk.
            tap(laidOut(popup.getContentView()), text);
        }
    }

    private static <T extends View> T laidOut(T view) {
        // Exact specs of 1080 by 1800 force the view to that size whatever its layout asks for.
        // Rows beyond that height are not bound and cannot be found or tapped.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1800);
        return view;
    }

    private static void tapRow(View root, int listId, int index) {
        RecyclerView list = laidOut(root.findViewById(listId));
        // The view holder exists only for rows bound in the 1080 by 1800 layout, so index has to
        // be one of the first rows on screen.
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        TestApp.idle();
    }

    private static String lastShare() {
        List<HashMap<String, Object>> shares = ShareSDK.getShareRecords();
        // Takes the newest record's string form, so a check can look for the shared link anywhere
        // in it. It throws when no share has been recorded.
        return String.valueOf(shares.get(shares.size() - 1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        // For BaseQuickAdapter the data list is counted, not getItemCount(), because the item
        // count also covers header, footer and empty views. With the "没有数据" empty view showing,
        // getItemCount() is 1 but the data size is 0, the value the car list check expects.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Looks only at the activity's top-level support fragments. A fragment nested in another
        // fragment's child manager is not found and the test fails with the type's name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The action opens the screen with the id extra. */
    private static void opens(Class<?> type, int id, Runnable action) {
        // A missing "id" extra reads as 0, so a screen opened without an id fails the second
        // check.
        Intent next = started(action);
        assertEquals(type.getName(), screen(next));
        assertEquals(id, next.getIntExtra("id", 0));
    }

    /** The map shows one marker, and the user taps it. */
    private static void tapTheMarker(BaseMapFragment map) throws Exception {
        // Exactly one marker must be on screen, which ties the tap to the one listing left after
        // the test's filters.
        assertEquals(1, markers(map).size());
        tapMarker(map, markers(map).get(0));
    }

    private static AMap map(BaseMapFragment fragment) throws Exception {
        // The private mAMap field of BaseMapFragment holds the map the screen drew its markers on.
        // It is read by reflection because the fragment does not expose it.
        Field field = BaseMapFragment.class.getDeclaredField("mAMap");
        field.setAccessible(true);
        return (AMap) field.get(fragment);
    }

    private static List<Marker> markers(BaseMapFragment fragment) throws Exception {
        // Only the markers the map counts as on screen are returned, so the expected count depends
        // on the map's current view.
        return map(fragment).getMapScreenMarkers();
    }

    /** The map SDK reports a tap on the marker to the listener the screen set. */
    private static void tapMarker(BaseMapFragment fragment, Marker marker) throws Exception {
        // Marker taps cannot be simulated through views, so the private field of AMap is read by
        // reflection.
        Field delegate = AMap.class.getDeclaredField("a");
        delegate.setAccessible(true);
        Object impl = delegate.get(map(fragment));
        // Every declared field of the held object whose type is OnMarkerClickListener is called
        // with the marker. The screen's own listener then runs as if the map had reported the tap.
        for (Field f : impl.getClass().getDeclaredFields()) {
            if (f.getType() == AMap.OnMarkerClickListener.class) {
                f.setAccessible(true);
                ((AMap.OnMarkerClickListener) f.get(impl)).onMarkerClick(marker);
            }
        }
        // The listener may update a panel or load data, so queued work is run before the panel is
        // read.
        TestApp.idle();
    }

    // --- home tab

    @Test
    public void homeTabShowsBannersHeadlineAndRecommendedLines() {
        // The line is authenticated before the shipper logs in, so it is already in the
        // recommended list when the home tab loads.
        int line = line("13800000301", "申通干线物流", "上海市浦东新区张江路1号");
        TestApp.login("13800000302", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        View home = main.getWindow().getDecorView();
        ViewGroup banner = main.findViewById(R.id.home_bannerView);
        // The banner view's first child is its pager, and its adapter must hold three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        shows(main, "平台上线公告", "申通干线物流", "上海市浦东新区张江路1号");

        // The headline text opens the notice detail. The same intent is then used to build that
        // screen, so it loads the notice the headline links to.
        Intent notice = started(() -> tap(home, "平台上线公告"));
        assertEquals(SystemMsgDetailActivity.class.getName(), screen(notice));
        SystemMsgDetailActivity detail = open(SystemMsgDetailActivity.class, notice);
        shows(detail, "云上物流平台正式上线");

        // The recommended row carries the line's user id, the same id the line detail expects.
        opens(LineDetailActivity.class, line, () -> tap(home, "申通干线物流"));
    }

    @Test
    public void homeRecommendedListLoadsItsNextPage() {
        for (int i = 0; i < 11; i++) {
            // Builds 11 distinct 11-digit numbers: i = 3 gives 13800003303 and i = 10 gives
            // 13800003310.
            line("138000033" + (i < 10 ? "0" : "") + i, "干线物流" + i, "上海市浦东新区张江路" + i + "号");
        }
        TestApp.login("13800000341", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        View home = main.getWindow().getDecorView();
        // The first page holds 10 of the 11 lines, and loading more adds the eleventh. The last
        // check sees the first and last names on screen.
        assertEquals(10, rows(home, R.id.home_tuijian_ry));
        ((TwinklingRefreshLayout) home.findViewById(R.id.refreshLayout)).startLoadMore();
        TestApp.idle();
        assertEquals(11, rows(home, R.id.home_tuijian_ry));
        shows(main, "干线物流0", "干线物流10");
    }

    @Test
    public void homeEntriesOpenTheirScreensByRole() {
        TestApp.login("13800000311", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        assertEquals(LineListActivity.class.getName(), screen(started(() -> TestApp.click(main, R.id.home_ganxian))));
        assertEquals(CarSourceListActivity.class.getName(), screen(started(() -> TestApp.click(main, R.id.home_cheyuan))));
        assertEquals(HomeSearchActivity.class.getName(), screen(started(() -> TestApp.click(main, R.id.ll_search))));
        assertEquals(QueryActivity.class.getName(), screen(started(() -> TestApp.click(main, R.id.home_chaxun))));
        assertEquals(HomeLocationActivity.class.getName(), screen(started(() -> TestApp.click(main, R.id.home_dingwei))));
        // These six entries only show a "being set up" dialog and start no screen. Confirming
        // dismisses each one, so dialog() reads the next entry's dialog and not a stale one.
        for (int entry : new int[]{R.id.home_huoyuan, R.id.home_qiye, R.id.home_baoxian, R.id.home_luntan, R.id.home_jifen, R.id.home_more}) {
            assertNull(started(() -> TestApp.click(main, entry)));
            assertTrue(dialog(), dialog().contains("该版块正在筹建中"));
            confirm();
        }
    }

    @Test
    public void homeEntriesRefuseDriversAndSendVisitorsToLogIn() {
        MainActivity visitor = TestApp.launch(MainActivity.class);
        // Without a login, car sources, search and the scanner all lead to the login screen and
        // not to their own screens.
        assertEquals(LoginActivity.class.getName(), screen(started(() -> TestApp.click(visitor, R.id.home_cheyuan))));
        assertEquals(LoginActivity.class.getName(), screen(started(() -> TestApp.click(visitor, R.id.ll_search))));
        assertEquals(LoginActivity.class.getName(), screen(started(() -> TestApp.click(visitor, R.id.home_zxing))));

        TestApp.login("13800000321", 2);
        MainActivity driver = TestApp.launch(MainActivity.class);
        // A role 2 user gets a no-permission dialog for car sources and no screen is started.
        assertNull(started(() -> TestApp.click(driver, R.id.home_cheyuan)));
        assertTrue(dialog(), dialog().contains("您没有权限查看此版块"));
    }

    // --- goods

    @Test
    public void goodsListFiltersByCityAndTypeAndPages() {
        int shipper = TestApp.register("13800000401", 1);
        goods(shipper);
        // Twelve goods in all: id 1 from the NJ district and ids 2 to 12, all 食品, from the SH
        // district.
        for (int i = 0; i < 11; i++) {
            goods(shipper, "牛奶" + i, SH, "食品");
        }
        TestApp.login("13800000402", 2);
        GoodsListActivity list = TestApp.launch(GoodsListActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals(10, rows(root, R.id.rv_list));
        // the list page, hidden behind the map and shown again, still loads
        TestApp.click(list, R.id.list_topbar_map_btn);
        TestApp.click(list, R.id.list_topbar_list_btn);
        TestApp.click(list, R.id.tv_city);
        pick("江苏省", "南京市", "玄武区");
        // Only the NJ goods starts in 玄武区, so a single row remains.
        assertEquals(1, rows(root, R.id.rv_list));
        shows(list, "玄武区", "建材/6.8米/高栏");

        TestApp.click(list, R.id.tv_city);
        pick("上海市", "上海市", "浦东新区");
        TestApp.click(list, R.id.tv_type);
        pick("食品");
        // 11 goods match Shanghai plus 食品, so the first page shows 10. The first load-more adds
        // the eleventh, and the second adds nothing and shows the no-more-data toast.
        assertEquals(10, rows(root, R.id.rv_list));
        TwinklingRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.startLoadMore();
        TestApp.idle();
        assertEquals(11, rows(root, R.id.rv_list));
        refresh.startLoadMore();
        TestApp.idle();
        assertEquals(11, rows(root, R.id.rv_list));
        assertEquals("暂无更多数据", TestApp.toast());

        // Row 0 opens the goods whose id equals the store size, 12, the last published. The list
        // therefore shows the newest goods first.
        opens(GoodsDetailActivity.class, TestApp.server().goods.size(), () -> tapRow(root, R.id.rv_list, 0));
    }

    @Test
    public void goodsMapShowsTheListedGoodsAndAMarkerOpensItsDetail() throws Exception {
        int shipper = TestApp.register("13800000411", 1);
        goods(shipper);
        goods(shipper, "水果", "广东省,广州市_天河区", "食品");
        TestApp.login("13800000412", 2);
        GoodsListActivity list = TestApp.launch(GoodsListActivity.class);
        TestApp.click(list, R.id.list_topbar_map_btn);
        GoodsMapFragment map = fragment(list, GoodsMapFragment.class);
        // goods in two cities far apart both show on the map
        List<Marker> shown = markers(map);
        assertEquals(2, shown.size());
        // One goods starts in Nanjing and one in Guangzhou, so the marker north of latitude 30 is
        // taken. The check for 钢材 in the panel confirms it belongs to goods 1.
        tapMarker(map, shown.get(shown.get(0).getPosition().latitude > 30 ? 0 : 1));
        View panel = list.findViewById(R.id.ll_bottom);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(TestApp.texts(panel), TestApp.texts(panel).contains("钢材"));
        // Clicking the panel itself opens the detail of the goods whose marker was tapped.
        opens(GoodsDetailActivity.class, 1, panel::performClick);
    }

    @Test
    public void goodsDetailCollectsBooksCallsChatsSharesAndShowsComments() {
        int shipper = TestApp.register("13800000421", 1);
        goods(shipper);
        int rater = TestApp.register("13800000422", 2);
        // The rating is stored against the shipper, and the goods detail lists it among the
        // publisher's comments.
        rated(rater, shipper, "货主爽快");
        int driver = TestApp.login("13800000423", 2);
        // The viewing driver is verified so the collect, book, call and chat buttons act instead
        // of showing the authentication dialog.
        verified(driver);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, 1);
        shows(detail, "钢材", "800元", "货主爽快");

        // The same button toggles: the first tap adds one collection record and the second removes
        // it, each with its own toast.
        TestApp.click(detail, R.id.right_iv_btn);
        assertEquals("收藏成功", TestApp.toast());
        assertEquals(1, TestApp.server().collections.size());
        TestApp.click(detail, R.id.right_iv_btn);
        assertEquals("取消收藏成功", TestApp.toast());
        assertEquals(0, TestApp.server().collections.size());

        TestApp.click(detail, R.id.tv_yuyue);
        // The newest book must link the driver to the shipper for goods 1 with type 3. This
        // differs from rated()'s type 1 and the supply flow's type 2.
        ServerStore.Book book = TestApp.server().books.get(TestApp.server().books.size());
        assertTrue(book.uid == driver && book.buid == shipper && book.goodsId == 1 && book.type == 3);
        shows(detail, "已预约");

        TestApp.click(detail, R.id.iv_phone);
        // The phone button first shows a dialog, and only confirming it starts the dial intent
        // with the publisher's number.
        Intent call = started(BrowseJobsTest::confirm);
        assertEquals("tel:13800000421", call.getData().toString());
        Intent chat = started(() -> TestApp.click(detail, R.id.iv_sms));
        assertEquals(ChatActivty.class.getName(), screen(chat));
        // The chat screen gets the publisher's user id as a string extra, not an int.
        assertEquals(String.valueOf(shipper), chat.getStringExtra("ChatUserId"));
        TestApp.click(detail, R.id.right_iv_btn1);
        pick("微信好友");
        // The share link carries the viewer's uid and the goods id.
        assertTrue(lastShare(), lastShare().contains("supply-goods.html?uid=" + driver + "&id=1"));
        Intent star = started(() -> TestApp.click(detail, R.id.ll_comment));
        assertEquals(MyStarActivity.class.getName(), screen(star));
        // The comments row opens the star screen for the publisher, passed as the int extra
        // otherUid.
        assertEquals(shipper, star.getIntExtra("otherUid", 0));
    }

    // --- rules of the detail screens

    @Test
    public void detailScreensAskForAuthenticationAndHideWhatTheRoleCannotUse() {
        int shipper = TestApp.login("13800000431", 1);
        // The logged-in shipper publishes goods 1 and stays unverified for the whole block.
        goods(shipper);
        car(TestApp.register("13800000432", 2), SH, "高栏", "6.8米");
        int line = line("13800000433", "申通干线", "上海市浦东新区张江路1号");
        int company = company("13800000434", "顺丰物流", "上海市浦东新区世纪大道1号");
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, 1);
        TestApp.click(goods, R.id.tv_yuyue);
        // Booking one's own goods is refused with a toast before any authentication check.
        assertEquals("自己不能预约自己", TestApp.toast());
        LineDetailActivity lineDetail = open(LineDetailActivity.class, line);
        // For this shipper the line detail's book button is hidden, so it is left out of the gated
        // list.
        assertEquals(View.GONE, lineDetail.findViewById(R.id.line_detail_yuyue).getVisibility());
        // Each row pairs an open screen with the buttons that must show the not-authenticated
        // dialog for an unverified user.
        Object[][] gated = {{goods, new int[]{R.id.right_iv_btn, R.id.iv_phone, R.id.iv_sms}},
                {open(CarDetailActivity.class, 1), new int[]{R.id.line_detail_collection, R.id.tv_collection, R.id.tv_order_details, R.id.image_call, R.id.tv_message}},
                {lineDetail, new int[]{R.id.line_detail_call_iv, R.id.line_detail_msg_iv}},
                {open(CompanyDetailActivity.class, company), new int[]{R.id.image_phone, R.id.iv_sms}}};
        for (Object[] screen : gated) {
            for (int action : (int[]) screen[1]) {
                TestApp.click((Activity) screen[0], action);
                assertTrue(dialog(), dialog().contains("您还未认证"));
            }
        }
        // Confirming the last authentication dialog leads to the personal authentication screen.
        // No collection, common car or book has been stored by any of the gated taps.
        assertEquals(PersonalAuthentActivity.class.getName(), screen(started(BrowseJobsTest::confirm)));
        assertTrue(TestApp.server().collections.isEmpty() && TestApp.server().commonCars.isEmpty() && TestApp.server().books.isEmpty());

        TestApp.login("13800000435", 3);
        // A role 3 viewer does not see the company detail's ll_infoM block.
        assertEquals(View.GONE, open(CompanyDetailActivity.class, company).findViewById(R.id.ll_infoM).getVisibility());
    }

    // --- car sources

    @Test
    public void carSourceListFiltersByCityModelAndLengthAndMapsCars() throws Exception {
        car(TestApp.register("13800000501", 2), SH, "高栏", "6.8米");
        car(TestApp.register("13800000502", 2), NJ, "厢式", "9.6米");
        TestApp.login("13800000503", 1);
        CarSourceListActivity list = TestApp.launch(CarSourceListActivity.class);
        View root = list.getWindow().getDecorView();
        // Only one of the two cars is listed before any filter is picked.
        assertEquals(1, rows(root, R.id.rl_car_source));
        shows(list, "沪A12345");

        TestApp.click(list, R.id.tv_city);
        pick("江苏省", "南京市", "玄武区");
        // With the NJ district picked, only the 厢式 9.6米 car remains. The model filter keeps it and
        // the 6.8米 length filter then empties the list.
        assertEquals(1, rows(root, R.id.rl_car_source));
        shows(list, "南京");
        TestApp.click(list, R.id.tv_models);
        pick("厢式");
        assertEquals(1, rows(root, R.id.rl_car_source));
        TestApp.click(list, R.id.tv_commander);
        pick("6.8米");
        assertEquals(0, rows(root, R.id.rl_car_source));
        // The empty state shows "没有数据", while rows() still reports 0 because it counts data, not
        // views.
        shows(list, "没有数据");
        TestApp.click(list, R.id.tv_commander);
        // Picking 9.6米 brings the Nanjing car back, so the map below has one marker, car 2.
        pick("9.6米");

        TestApp.click(list, R.id.list_topbar_map_btn);
        CarSourceMapFragment map = fragment(list, CarSourceMapFragment.class);
        tapTheMarker(map);
        View panel = list.findViewById(R.id.ll_map_info);
        assertTrue(TestApp.texts(panel), TestApp.texts(panel).contains("9.6米/厢式"));
        opens(CarDetailActivity.class, 2, panel::performClick);
    }

    @Test
    public void carDetailCollectsBooksWithGoodsAddsCommonCarCallsChatsShares() {
        int driver = TestApp.register("13800000511", 2);
        car(driver, SH, "高栏", "6.8米");
        int shipper = TestApp.login("13800000512", 1);
        goods(shipper, "钢材", SH, "建材");
        verified(shipper);
        CarDetailActivity detail = open(CarDetailActivity.class, 1);
        shows(detail, "沪A12345");

        TestApp.click(detail, R.id.line_detail_collection);
        // Collecting a car stores a record of type 2. Lines use 3 and companies 4.
        assertEquals(2, TestApp.server().collections.get(1).type);
        TestApp.click(detail, R.id.line_detail_collection);
        assertTrue(TestApp.server().collections.isEmpty());
        TestApp.click(detail, R.id.tv_collection);
        // Adding a common car flips the button to its delete label and stores the car id.
        shows(detail, "删除常用车源");
        assertEquals(1, TestApp.server().commonCars.get(1).carId);

        TestApp.click(detail, R.id.tv_order_details);
        // The booking popup's 已发布预约 entry starts the goods picker for the shipper's own published
        // goods.
        Intent supply = started(() -> pick("已发布预约"));
        assertEquals(SupplyGoodsActivity.class.getName(), screen(supply));
        SupplyGoodsActivity goods = open(SupplyGoodsActivity.class, supply);
        shows(goods, "建材");
        TestApp.click(goods, R.id.btn_supply);
        ServerStore.Book book = TestApp.server().books.get(1);
        // The book links the shipper to the car's driver for car 1 and goods 1 with type 2, and
        // the picker finishes with RESULT_BOOKED.
        assertTrue(book.uid == shipper && book.buid == driver && book.carId == 1 && book.goodsId == 1 && book.type == 2);
        assertEquals(SupplyGoodsActivity.RESULT_BOOKED, shadowOf(goods).getResultCode());
        // The two activities were built separately, so the picker's result is delivered to the
        // detail screen by hand. Its state then changes to 已预约.
        shadowOf(detail).receiveResult(supply, SupplyGoodsActivity.RESULT_BOOKED, null);
        shows(detail, "已预约");

        TestApp.click(detail, R.id.image_call);
        assertEquals("tel:13800000511", started(BrowseJobsTest::confirm).getData().toString());
        assertEquals(String.valueOf(driver), started(() -> TestApp.click(detail, R.id.tv_message)).getStringExtra("ChatUserId"));
        TestApp.click(detail, R.id.line_detail_share);
        pick("微信好友");
        // The car share link carries the car id and the viewing shipper's uid.
        assertTrue(lastShare(), lastShare().contains("13-carlist-details.html?id=1&uid=" + shipper));
    }

    // --- lines

    @Test
    public void lineListFiltersByStarFromAndToAndMapsLines() throws Exception {
        int shanghai = line("13800000601", "申通干线", "上海市浦东新区张江路1号");
        int nanjing = line("13800000602", "宁通干线", "江苏省南京市鼓楼区中山路2号");
        goods(nanjing, "钢材", "江苏省,南京市_鼓楼区", "建材");
        // Only the Shanghai line gets a four-star rating, so the 四星 filter leaves just that line.
        rated(TestApp.register("13800000603", 1), shanghai, "准时");
        TestApp.login("13800000604", 1);
        LineListActivity list = TestApp.launch(LineListActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals(2, rows(root, R.id.line_list_ry));

        TestApp.click(list, R.id.line_select_star_level_ll);
        pick("四星");
        assertEquals(1, rows(root, R.id.line_list_ry));
        shows(list, "申通干线");
        TestApp.click(list, R.id.line_select_star_level_ll);
        // The star filter is reset to 全部 before the route filter, so only the from and to cities
        // narrow the list.
        pick("全部");
        TestApp.click(list, R.id.line_list_from_city_tv);
        pick("江苏省", "南京市", "鼓楼区");
        TestApp.click(list, R.id.line_list_to_city_tv);
        pick("浙江省", "杭州市", "西湖区");
        // Only the Nanjing line published goods from 鼓楼区 to the fixed 西湖区 destination of goods(),
        // so the from and to picks leave just that line.
        assertEquals(1, rows(root, R.id.line_list_ry));
        shows(list, "宁通干线");

        TestApp.click(list, R.id.line_list_ditu_iv);
        // The map icon shows LineMapFragment, which holds one marker for the filtered line and
        // opens the Nanjing line's detail from its panel.
        assertTrue(fragment(list, LineMapFragment.class).isVisible());
        LineMapFragment map = fragment(list, LineMapFragment.class);
        tapTheMarker(map);
        opens(LineDetailActivity.class, nanjing, () -> list.findViewById(R.id.ll_map_info).performClick());
    }

    @Test
    public void lineListCityPickerGoesOnAfterACityWithNoDistricts() {
        int suzhou = line("13800000621", "苏通干线", "江苏省苏州市姑苏区人民路1号");
        goods(suzhou, "钢材", "江苏省,苏州市_姑苏区", "建材");
        line("13800000622", "申通干线", "上海市浦东新区张江路1号");
        // 南京市 lists no districts: the server answers its district list with no entries
        TestApp.server().areas.values().removeIf(a -> a.parent == 19);
        TestApp.login("13800000623", 1);
        LineListActivity list = TestApp.launch(LineListActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals(2, rows(root, R.id.line_list_ry));

        TestApp.click(list, R.id.line_list_from_city_tv);
        // Picking a city with no districts shows the no-more-data toast, and the popup stays open
        // at the city level.
        pick("江苏省", "南京市");
        assertEquals("暂无更多数据", TestApp.toast());
        // The same popup still accepts picks, so the next city and its district finish the choice
        // and the district's name becomes the label.
        pick("苏州市", "姑苏区");
        assertEquals("姑苏区", text(list, R.id.line_list_from_city_tv));
        // Only the line that published goods from 姑苏区 matches the from city.
        assertEquals(1, rows(root, R.id.line_list_ry));
        shows(list, "苏通干线");
    }

    @Test
    public void lineDetailShowsRoutesAndCommentsCollectsSuppliesGoodsCallsChatsShares() {
        int line = line("13800000611", "申通干线", "上海市浦东新区张江路1号");
        goods(line, "整车钢材", SH, "建材");
        rated(TestApp.register("13800000612", 1), line, "准时");
        int viewer = TestApp.login("13800000613", 3);
        // The viewer publishes goods 2 of their own, and that is the goods the booking below must
        // carry.
        goods(viewer, "配件", "江苏省,南京市_鼓楼区", "机械设备");
        verified(viewer);
        LineDetailActivity detail = open(LineDetailActivity.class, line);
        // The route text joins a goods' start and end, each as province followed by city_district,
        // with a dash between them.
        shows(detail, "申通干线", "上海市上海市_浦东新区-浙江省杭州市_西湖区", "准时");

        TestApp.click(detail, R.id.right_iv_btn);
        assertEquals(3, TestApp.server().collections.get(1).type);
        TestApp.click(detail, R.id.right_iv_btn);
        assertTrue(TestApp.server().collections.isEmpty());

        TestApp.click(detail, R.id.line_detail_yuyue);
        Intent supply = started(() -> pick("已发布预约"));
        SupplyGoodsActivity goods = open(SupplyGoodsActivity.class, supply);
        TestApp.click(goods, R.id.btn_supply);
        ServerStore.Book book = TestApp.server().books.get(TestApp.server().books.size());
        // The booking carries the viewer's goods 2, not the line's goods 1, with type 2 and the
        // line as buid.
        assertTrue(book.uid == viewer && book.buid == line && book.goodsId == 2 && book.type == 2);
        shadowOf(detail).receiveResult(supply, SupplyGoodsActivity.RESULT_BOOKED, null);
        shows(detail, "已预约");

        TestApp.click(detail, R.id.line_detail_call_iv);
        assertEquals("tel:13800000611", started(BrowseJobsTest::confirm).getData().toString());
        assertEquals(String.valueOf(line), started(() -> TestApp.click(detail, R.id.line_detail_msg_iv)).getStringExtra("ChatUserId"));
        TestApp.click(detail, R.id.right_iv_btn1);
        pick("微信好友");
        // The line share link carries only the line id.
        assertTrue(lastShare(), lastShare().contains("trunk-list-details.html?id=" + line));
        Intent star = started(() -> TestApp.click(detail, R.id.line_detail_comment_ll));
        // The comments row passes the line's user id as otherUid.
        assertEquals(line, star.getIntExtra("otherUid", 0));
    }

    // --- companies

    @Test
    public void companyListFiltersByStarAndCityAndMapsCompanies() throws Exception {
        int shunfeng = company("13800000701", "顺丰物流", "上海市浦东新区世纪大道1号");
        int debang = company("13800000702", "德邦物流", "江苏省南京市玄武区中山路3号");
        rated(TestApp.register("13800000703", 1), shunfeng, "靠谱");
        TestApp.login("13800000704", 1);
        CompanyListActivity list = TestApp.launch(CompanyListActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals(2, rows(root, R.id.company_list_ry));
        TestApp.click(list, R.id.company_map_select_star);
        pick("四星");
        // Only the rated company has four stars. After resetting to 全部, the 玄武区 address pick
        // leaves only the other company.
        assertEquals(1, rows(root, R.id.company_list_ry));
        shows(list, "顺丰物流");
        TestApp.click(list, R.id.company_map_select_star);
        pick("全部");
        TestApp.click(list, R.id.company_map_select_adress);
        pick("江苏省", "南京市", "玄武区");
        assertEquals(1, rows(root, R.id.company_list_ry));
        shows(list, "德邦物流");
        // Tapping the first row opens the company detail screen.
        assertEquals(CompanyDetailActivity.class.getName(), screen(started(() -> tapRow(root, R.id.company_list_ry, 0))));

        TestApp.click(list, R.id.list_topbar_map_btn);
        CompanyMapFragment map = fragment(list, CompanyMapFragment.class);
        // The map shows only the filtered company, so its single marker opens that company with
        // its user id.
        tapTheMarker(map);
        // The panel is looked up inside the fragment's view, not in the activity window.
        View panel = map.getView().findViewById(R.id.ll_map_info);
        assertTrue(TestApp.texts(panel), TestApp.texts(panel).contains("德邦物流"));
        Intent detail = started(panel::performClick);
        assertEquals(debang, detail.getIntExtra("id", 0));
    }

    @Test
    public void companyDetailCollectsCallsChatsSharesAndShowsComments() {
        int shunfeng = company("13800000711", "顺丰物流", "上海市浦东新区世纪大道1号");
        rated(TestApp.register("13800000712", 2), shunfeng, "靠谱");
        int viewer = TestApp.login("13800000713", 1);
        verified(viewer);
        // 这一页不自己查认证状态：回到首页时读到
        TestApp.launch(MainActivity.class);
        CompanyDetailActivity detail = open(CompanyDetailActivity.class, shunfeng);
        shows(detail, "顺丰物流", "上海市浦东新区世纪大道1号", "靠谱");
        TestApp.click(detail, R.id.line_detail_collection);
        // Collecting a company stores a record of type 4.
        assertEquals(4, TestApp.server().collections.get(1).type);
        TestApp.click(detail, R.id.line_detail_collection);
        assertTrue(TestApp.server().collections.isEmpty());
        TestApp.click(detail, R.id.image_phone);
        assertEquals("tel:13800000711", started(BrowseJobsTest::confirm).getData().toString());
        assertEquals(String.valueOf(shunfeng), started(() -> TestApp.click(detail, R.id.iv_sms)).getStringExtra("ChatUserId"));
        TestApp.click(detail, R.id.line_detail_share);
        pick("微信好友");
        // The company share link carries the viewer's uid and the company's user id.
        assertTrue(lastShare(), lastShare().contains("enterprise-list-details.html?uid=" + viewer + "&id=" + shunfeng));
    }

    @Test
    public void companyGoodsScreensOpenWithTheirTabs() {
        TestApp.login("13800000731", 4);
        CompanyGoodListActivity goods = TestApp.launch(CompanyGoodListActivity.class);
        shows(goods, "我的货源");
        TwinklingRefreshLayout refresh = goods.findViewById(R.id.company_goodlist_refreshLayout);
        // Pulls to refresh on the company's goods list and lets the reload run.
        refresh.startRefresh();
        TestApp.idle();
        CompanyGoodsDetailActivity detail = TestApp.launch(CompanyGoodsDetailActivity.class);
        shows(detail, "预约我的", "我预约的");
        // Tapping the second tab makes CompanyMyOrderFragment the visible fragment.
        tap(detail.getWindow().getDecorView(), "我预约的");
        assertTrue(fragment(detail, CompanyMyOrderFragment.class).isVisible());
        TestApp.click(detail, R.id.right_iv_btn);
        // The top-right button asks for a delete confirmation before acting.
        assertTrue(dialog(), dialog().contains("确认要删除吗"));
    }

    // --- home search

    private static void search(HomeSearchActivity activity, String keyword) {
        EditText field = activity.findViewById(R.id.edt_name);
        field.setText(keyword);
        // 6 is the value of EditorInfo.IME_ACTION_DONE, so this acts like pressing the keyboard's
        // done key to run the search.
        field.onEditorAction(6);
        TestApp.idle();
    }

    @Test
    public void homeSearchCountsTheFourKindsListsLinesAndCarsByRole() {
        line("13800000801", "申通干线", "上海市浦东新区张江路1号");
        company("13800000802", "上海顺丰", "上海市浦东新区世纪大道1号");
        goods(TestApp.register("13800000803", 1), "钢材", SH, "建材");
        car(TestApp.register("13800000804", 2), SH, "高栏", "6.8米");
        car(TestApp.register("13800000805", 2), NJ, "厢式", "9.6米");
        TestApp.login("13800000806", 1);
        HomeSearchActivity search = TestApp.launch(HomeSearchActivity.class);
        search(search, "上海");
        // 上海 matches one line by address, one company by name, one goods by start and one car by
        // start. The Nanjing car is not counted.
        assertEquals("干线(1)", text(search, R.id.rb_1));
        assertEquals("车源(1)", text(search, R.id.rb_4));
        assertEquals("企业(1)", text(search, R.id.rb_2));
        assertEquals("货源(1)", text(search, R.id.rb_3));
        View root = search.getWindow().getDecorView();
        assertEquals(1, rows(root, R.id.line_list_ry));
        assertEquals(1, rows(root, R.id.rl_car_source));
        shows(search, "申通干线");
        TestApp.click(search, R.id.rb_4);
        // The car source tab moves the pager to page 1.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.viewpager)).getCurrentItem());
        search(search, "广州");
        assertEquals("干线(0)", text(search, R.id.rb_1));
        // No line matches 广州, so the line tab reads 0 and its list empties.
        assertEquals(0, rows(root, R.id.line_list_ry));
        search(search, "");
        // An empty keyword is refused with a toast.
        assertEquals("搜索关键字不能为空", TestApp.toast());

        TestApp.login("13800000811", 2);
        HomeSearchActivity driver = TestApp.launch(HomeSearchActivity.class);
        // A role 2 user sees no car source tab and the pager holds a single page.
        assertEquals(View.GONE, driver.findViewById(R.id.rb_4).getVisibility());
        assertEquals(1, ((ViewPager) driver.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    // --- home map

    @Test
    public void homeMapShowsTheFourKindsAndAMarkerOpensItsDetail() throws Exception {
        goods(TestApp.register("13800000901", 1), "钢材", NJ, "建材");
        int line = line("13800000902", "申通干线", "上海市浦东新区张江路1号");
        car(TestApp.register("13800000903", 2), SH, "高栏", "6.8米");
        int company = company("13800000904", "德邦物流", "江苏省南京市玄武区中山路3号");
        TestApp.login("13800000905", 1);
        HomeLocationActivity home = TestApp.launch(HomeLocationActivity.class);
        BaseMapFragment[] maps = {fragment(home, HomeGoodsMapFragment.class), fragment(home, HomeLineMapFragment.class),
                fragment(home, HomeCarSourceMapFragment.class), fragment(home, HomeCompanyMapFragment.class)};
        // Goods and line panels use ll_bottom, while car and company panels use rl_bottom_info.
        // The arrays are indexed together per tab.
        int[] panels = {R.id.ll_bottom, R.id.ll_bottom, R.id.rl_bottom_info, R.id.rl_bottom_info};
        Class<?>[] details = {GoodsDetailActivity.class, LineDetailActivity.class, CarDetailActivity.class, CompanyDetailActivity.class};
        // Goods and car are the first of their kind and open with id 1. Line and company open with
        // their user ids.
        int[] ids = {1, line, 1, company};
        String[] texts = {"钢材", "申通干线", "沪A12345", "德邦物流"};
        for (int i = 0; i < 4; i++) {
            // Each pass selects the tab by its label, taps the map's only marker and checks that
            // the panel opens the right detail.
            tap(home.getWindow().getDecorView(), new String[]{"货源", "干线", "车源", "企业"}[i]);
            tapTheMarker(maps[i]);
            View panel = maps[i].getView().findViewById(panels[i]);
            assertTrue(TestApp.texts(panel), TestApp.texts(panel).contains(texts[i]));
            opens(details[i], ids[i], panel::performClick);
        }
        // the company's address shows in its own panel, not in the city filter
        assertEquals("江苏省南京市玄武区中山路3号", ((TextView) maps[3].getView().findViewById(R.id.tv_destination)).getText().toString());
    }

    // --- order query

    @Test
    public void orderQueryFindsAnOrderByNumberAndKeepsTheHistory() {
        int shipper = TestApp.register("13800001001", 1);
        goods(shipper);
        int driver = TestApp.register("13800001002", 2);
        ApiManager.getApiService().addBook(new RequestBean().addParams("uid", driver).addParams("buid", shipper)
                .addParams("goodsid", 1).addParams("car_id", "").addParams("type", 3).getBody()).blockingFirst();
        ApiManager.getApiService().addOrder(new RequestBean().addParams("id", 1).getBody()).blockingFirst();
        String sn = TestApp.server().orders.get(1).sn;
        TestApp.login("13800001003", 1);
        QueryActivity query = TestApp.launch(QueryActivity.class);
        TestApp.click(query, R.id.tv_query);
        // An empty number shows a prompt, and a number with no order shows a not-found toast.
        assertEquals("请输入订单号", TestApp.toast());
        TestApp.type(query, R.id.et_order_number, "0000");
        TestApp.click(query, R.id.tv_query);
        assertEquals("未查到该订单", TestApp.toast());
        TestApp.type(query, R.id.et_order_number, sn);
        TestApp.click(query, R.id.tv_query);
        View root = query.getWindow().getDecorView();
        // A found order is added as one history row showing the goods' district and spec.
        assertEquals(1, rows(root, R.id.rv_query_history));
        shows(query, sn, "玄武区", "建材/6.8米/高栏");

        QueryActivity again = TestApp.launch(QueryActivity.class);
        // A fresh launch still lists the number, so the history outlives the activity. Deleting
        // the row empties it.
        shows(again, sn);
        TestApp.click(again, R.id.query_item_delete);
        assertEquals(0, rows(again.getWindow().getDecorView(), R.id.rv_query_history));
    }
}
