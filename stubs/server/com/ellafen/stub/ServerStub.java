// Stands in for the app's back-end server (BaseUrl.HOST): an HTTP server on a loopback port that
// serves every ApiService endpoint from the in-memory ServerStore, answering the ResponseData
// envelope, and the uploaded files and single pages (/uploads/, /pages/) its replies name.
// start() returns the base URL and points ApiManager at it (system property "logistics.host");
// stop() ends it.
package com.ellafen.stub;

import com.ellafen.logistics.bean.AddAddressBean;
import com.ellafen.logistics.bean.AddCollectionBean;
import com.ellafen.logistics.bean.ApplyAuthBean;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.BaseBean;
import com.ellafen.logistics.bean.BindMsgBean;
import com.ellafen.logistics.bean.BookDetailBean;
import com.ellafen.logistics.bean.CarDetailBean;
import com.ellafen.logistics.bean.CarSourceBean;
import com.ellafen.logistics.bean.CarSpecBean;
import com.ellafen.logistics.bean.CheckAuthBean;
import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.CommentBean;
import com.ellafen.logistics.bean.CommonCarBean;
import com.ellafen.logistics.bean.CommonCarSourceBean;
import com.ellafen.logistics.bean.CompanyDetailBean;
import com.ellafen.logistics.bean.CompanyListBean;
import com.ellafen.logistics.bean.CountBean;
import com.ellafen.logistics.bean.DeleteAddressBean;
import com.ellafen.logistics.bean.ForgetPwdBean;
import com.ellafen.logistics.bean.GoodsAddress;
import com.ellafen.logistics.bean.GoodsDetailBean;
import com.ellafen.logistics.bean.GoodsListBean;
import com.ellafen.logistics.bean.JPushBean;
import com.ellafen.logistics.bean.LineAuthBean;
import com.ellafen.logistics.bean.LineDetailBean;
import com.ellafen.logistics.bean.LineListBean;
import com.ellafen.logistics.bean.ModifyMyInfoBean;
import com.ellafen.logistics.bean.MsgDetailBean;
import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.bean.MyBannerBean;
import com.ellafen.logistics.bean.MyCarSouceListBean;
import com.ellafen.logistics.bean.MyInfoBean;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;
import com.ellafen.logistics.bean.MyStarBean;
import com.ellafen.logistics.bean.OrderBean;
import com.ellafen.logistics.bean.OutBindBean;
import com.ellafen.logistics.bean.PersonalAuthBean;
import com.ellafen.logistics.bean.PersonalCarCollectBean;
import com.ellafen.logistics.bean.PersonalCompanyCollectBean;
import com.ellafen.logistics.bean.PersonalGoodsCollectBean;
import com.ellafen.logistics.bean.PersonalInfoBean;
import com.ellafen.logistics.bean.PersonalLineCollectBean;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.bean.PersonalOrderDetailBean;
import com.ellafen.logistics.bean.PublishGoodsBean;
import com.ellafen.logistics.bean.RecommendListBean;
import com.ellafen.logistics.bean.MyRouteBean;
import com.ellafen.logistics.bean.RoadBean;
import com.ellafen.logistics.bean.ScatterGoodsDetailBean;
import com.ellafen.logistics.bean.ScreenBean;
import com.ellafen.logistics.bean.SearchCompanyBean;
import com.ellafen.logistics.bean.SmsBean;
import com.ellafen.logistics.bean.SystemMsgBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.bean.UserAgreeBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.bean.WelcomePageBean;
import com.ellafen.logistics.bean.WholeGoodsOrderBean;
import com.ellafen.logistics.bean.WholeOrderDetailBean;
import com.ellafen.logistics.bean.YuYueBean;
import com.ellafen.logistics.net.base.Constants;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.stub.ServerStore.Address;
import com.ellafen.stub.ServerStore.Area;
import com.ellafen.stub.ServerStore.Book;
import com.ellafen.stub.ServerStore.Car;
import com.ellafen.stub.ServerStore.Collection;
import com.ellafen.stub.ServerStore.Comment;
import com.ellafen.stub.ServerStore.CommonCar;
import com.ellafen.stub.ServerStore.Goods;
import com.ellafen.stub.ServerStore.Notice;
import com.ellafen.stub.ServerStore.Order;
import com.ellafen.stub.ServerStore.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.Predicate;

/**
 * 服务端替身：按路径分发到各个处理方法，处理方法读参数、改内存数据、返回 data
 */
public class ServerStub {

    /** 所有接口路径的前缀（ApiService 的绝对路径） */
    private static final String PREFIX = "/api/public/index.php/api/";

    private static ServerStub instance;

    private final HttpServer server;
    private final String base;
    private final ServerStore store;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> routes = new HashMap<>();

    /** 一个接口：读参数，返回 data；失败时抛 Fail */
    private interface Handler {
        Object handle(Params p);
    }

    /** 非 200 的回复：code 与 msg，data 可为空列表 */
    private static class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Fail(String code, String msg) {
            this(code, msg, null);
        }
    }

    /** 请求参数：查询串、JSON 体、表单字段与 multipart 的文件 */
    private static class Params {
        final Map<String, String> values = new HashMap<>();
        byte[] file;
        String fileName = "";

        String s(String k) {
            String v = values.get(k);
            return v == null ? "" : v.trim();
        }

        /** 必填参数；为空时回 400 */
        String req(String k) {
            String v = s(k);
            if (v.isEmpty()) {
                throw new Fail("400", "参数数据不能为空");
            }
            return v;
        }

        int i(String k) {
            return toInt(s(k));
        }

        int reqInt(String k) {
            return toInt(req(k));
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }
    }

    // ------------------------------------------------------------------ 启停

    /** 在回环地址的空闲端口上启动，返回 "http://127.0.0.1:端口"，并让 ApiManager 指向它 */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new ServerStub();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("logistics.host", instance.base);
        return instance.base;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
        System.clearProperty("logistics.host");
    }

    /** 服务端现有的数据（如注册时发出的短信验证码） */
    public static synchronized ServerStore store() {
        return instance == null ? null : instance.store;
    }

    private ServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new ServerStore(base);
        routes();
        server.createContext("/", this::exchange);
        server.start();
    }

    private void on(String method, String path, Handler h) {
        routes.put(method + " " + path.toLowerCase(), h);
    }

    private void routes() {
        // 登录注册
        on("POST", "User/login", this::login);
        on("POST", "User/register", this::register);
        on("POST", "common/checkBind", this::checkBind);
        on("POST", "common/bind", this::bind);
        on("POST", "common/getBindCode", this::getBindCode);
        on("POST", "common/getSns", this::getSns);
        on("POST", "Common/forgetPass", this::forgetPass);
        on("POST", "User/changePass", this::changePass);
        on("POST", "common/outBind", this::outBind);
        // 参考数据
        on("GET", "common/banner", p -> banners(new BannerBean()));
        on("POST", "User/userBanner", p -> banners(new MyBannerBean()));
        on("POST", "common/scBanner", p -> banner(new BannerBean(), store.banners.get(0)));
        on("POST", "common/startImgs", p -> new WelcomePageBean());
        on("POST", "store/getArea", this::getArea);
        on("POST", "common/getGoodsType", p -> specs(store.goodsTypes));
        on("POST", "User/spec", p -> specs(p.i("id") == 2 ? store.carLengths : p.i("id") == 3 ? store.carSpecs : store.carModels));
        on("POST", "common/getStar", p -> screens(store.stars));
        on("POST", "common/getRound", p -> screens(store.rounds));
        on("POST", "common/getPages", this::getPages);
        on("GET", "common/getPages", this::getPages);
        // 列表、搜索、详情
        on("POST", "store/index", this::recommend);
        on("GET", "Evaluation/goods", this::goodsList);
        on("GET", "store/driver", this::carList);
        on("GET", "store/online", this::lineList);
        on("GET", "store/company", this::companyList);
        on("POST", "Common/searchList", this::searchList);
        on("POST", "Common/searchListCount", this::searchListCount);
        on("GET", "Evaluation/goodsDetail", this::goodsDetail);
        on("POST", "Evaluation/myGoodsDetail", this::goodsDetail);
        on("POST", "Evaluation/otherGoodsDetail", this::otherGoodsDetail);
        on("GET", "store/driverDetail", this::carDetail);
        on("GET", "store/companyDetail", this::companyDetail);
        on("GET", "store/onlineDetail", this::lineDetail);
        // 发布与我的货源、车源
        on("POST", "Evaluation/addGoods", this::addGoods);
        on("GET", "Evaluation/myGoods", this::myGoods);
        on("POST", "Evaluation/downGoods", this::downGoods);
        on("POST", "Evaluation/addCar", this::addCar);
        on("POST", "Evaluation/myCarList", this::myCarList);
        on("POST", "store/loadSpace", this::loadSpace);
        // 收藏、地址、常用车源
        on("POST", "User/addCollection", this::addCollection);
        on("POST", "User/cacelCollection", this::cancelCollection);
        on("POST", "User/collection", this::collections);
        on("POST", "User/getAddress", this::addresses);
        on("POST", "User/addaddress", this::saveAddress);
        on("POST", "User/editAddress", this::saveAddress);
        on("POST", "User/deleteAddress", this::deleteAddress);
        on("POST", "User/setAddress", this::setDefaultAddress);
        on("POST", "User/MyUseCar", this::commonCars);
        on("POST", "User/addMyUseCar", this::addCommonCar);
        on("POST", "User/delMyUseCar", this::delCommonCar);
        // 个人信息与认证
        on("POST", "Upload/doUpload", this::upload);
        on("POST", "User/getUserInfo", this::carInfo);
        on("GET", "User/index", this::myInfo);
        on("POST", "User/editor", this::editor);
        on("POST", "User/myNotice", this::pushSwitch);
        on("POST", "User/check", this::checkAuth);
        on("POST", "User/personDriver", p -> auth(p, new ApplyAuthBean()));
        on("POST", "User/personCompany", p -> auth(p, new BaseBean()));
        on("POST", "User/online", p -> auth(p, new LineAuthBean()));
        on("POST", "User/personAuthentication", p -> auth(p, new PersonalAuthBean()));
        on("POST", "User/star", this::myStar);
        on("POST", "Common/useScore", this::useScore);
        on("POST", "store/addComments", this::addComment);
        // 预约
        on("POST", "Book/addBook", this::addBook);
        on("POST", "Book/myBook", p -> bookList(p, b -> b.uid == p.i("uid")));
        on("POST", "Book/mutualBook", p -> bookList(p, b -> b.buid == p.i("uid") && b.status == 0));
        on("POST", "Evaluation/goodsDetailBook", this::goodsBooks);
        on("POST", "Book/bookDetail", this::bookDetail);
        on("POST", "Book/agreeBook", this::agreeBook);
        on("POST", "Book/cancelBook", this::cancelBook);
        on("POST", "Book/delBook", this::delBook);
        on("POST", "Book/goodsToOrder", this::goodsToOrder);
        // 订单
        on("POST", "Orders/myOrder", this::myOrders);
        on("POST", "Orders/orderDetail", this::orderDetail);
        on("POST", "Orders/goodsOrderDetail", this::wholeOrderDetail);
        on("POST", "Orders/cancelOrder", this::cancelOrder);
        on("POST", "Orders/okCancelOrder", p -> orderState(p, 4, "对方同意取消订单"));
        on("POST", "Orders/noCancelOrder", p -> orderState(p, -1, "对方不同意取消订单"));
        on("POST", "Orders/confirmOrder", p -> orderState(p, 1, "订单已发货").get(0));
        on("POST", "Orders/arriveOrder", p -> orderState(p, p.i("status") == 2 ? 2 : 5, "订单已到达"));
        on("POST", "Orders/orderUrgent", this::urge);
        on("POST", "Orders/addContact", this::addContact);
        on("POST", "Orders/driverReport", this::driverReport);
        on("POST", "Orders/search", this::searchOrder);
        on("POST", "Orders/serachOrderLog", this::orderLog);
        // 消息
        on("POST", "common/notice", this::notices);
        on("POST", "common/noticeDetail", this::noticeDetail);
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pages/")) {
                String page = store.pages.get(toInt(path.substring("/pages/".length()).replace(".html", "")));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? new byte[0]
                        : ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/uploads/")) {
                byte[] file = store.files.get(path.substring("/uploads/".length()));
                send(ex, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
                return;
            }
            Handler h = path.startsWith(PREFIX)
                    ? routes.get(ex.getRequestMethod() + " " + path.substring(PREFIX.length()).toLowerCase()) : null;
            if (h == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ResponseData<Object> reply = new ResponseData<>();
            try {
                Object data;
                synchronized (store) {
                    data = h.handle(params(ex));
                }
                reply.setCode("200");
                reply.setMsg("成功");
                reply.setData(data);
            } catch (Fail f) {
                reply.setCode(f.code);
                reply.setMsg(f.getMessage());
                reply.setData(f.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.setCode("500");
                reply.setMsg(String.valueOf(e));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Params params(HttpExchange ex) throws IOException {
        Params p = new Params();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, p.values);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    p.values.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), p.values);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data：带 filename 的一段是文件，其余是字段 */
    private static void multipart(byte[] body, String boundary, Params p) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                p.file = content;
                p.fileName = fileName;
            } else if (name != null) {
                p.values.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        String marker = " " + key + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = head.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ 通用小工具

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float toFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String or(String a, String b) {
        return a == null || a.isEmpty() ? (b == null ? "" : b) : a;
    }

    /** 一页数据（每页 Constants.ROWS 条，page 从 1 起）；地图（map=1）或不分页时给全部 */
    private static <T> List<T> slice(List<T> all, Params p) {
        if (!p.has("page") || p.i("map") == 1) {
            return all;
        }
        int from = (Math.max(1, p.i("page")) - 1) * Constants.ROWS;
        return from >= all.size() ? new ArrayList<T>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Constants.ROWS)));
    }

    /** 一页数据；没有可显示的回 201 与空列表 */
    private static <T> List<T> page(List<T> all, Params p) {
        return page(all, p, new ArrayList<>());
    }

    /** 同上，201 时的 data 由调用方给（回复是对象而不是列表时为 null） */
    private static <T> List<T> page(List<T> all, Params p, Object emptyData) {
        List<T> out = slice(all, p);
        if (out.isEmpty()) {
            throw new Fail("201", "暂无更多数据", emptyData);
        }
        return out;
    }

    /** 大厅列表与搜索的一页：没有可显示的也回 200 与空列表，msg 说明没有更多数据（列表页按空列表显示无数据或退回页码） */
    private static <T> List<T> hall(List<T> all, Params p) {
        List<T> out = slice(all, p);
        if (out.isEmpty()) {
            throw new Fail("200", "暂无更多数据", out);
        }
        return out;
    }

    private static <T> List<T> newestFirst(java.util.Collection<T> values, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T v : values) {
            if (keep.test(v)) {
                out.add(v);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** 当前操作的用户（参数 uid）；不存在时回 502 */
    private User me(Params p) {
        return user(p.s("uid"));
    }

    private User user(String id) {
        User u = store.users.get(toInt(id));
        if (u == null) {
            throw new Fail("502", "此用户尚未注册");
        }
        return u;
    }

    /** 不存在的 id 也给一个空用户，列表里引用已不存在的人时不出错 */
    private User anyone(int id) {
        User u = store.users.get(id);
        return u == null ? new User() : u;
    }

    private <T> T find(Map<Integer, T> table, int id, String what) {
        T t = table.get(id);
        if (t == null) {
            throw new Fail("300", what + "不存在");
        }
        return t;
    }

    /** 显示名：认证姓名、实名、公司名，都没有时为昵称 */
    private static String name(User u) {
        return or(u.auth.get("name"), or(u.auth.get("realname"), or(u.auth.get("company"), u.username)));
    }

    private static String realname(User u) {
        return or(u.auth.get("realname"), u.auth.get("name"));
    }

    private static String company(User u) {
        return or(u.auth.get("company"), u.auth.get("name"));
    }

    /** 星级：收到评价的平均分 */
    private float star(int uid) {
        float sum = 0;
        int n = 0;
        for (Comment c : store.comments.values()) {
            if (c.targetUid == uid) {
                sum += c.star;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** 成交单数：已完成的订单 */
    private int dealCount(int uid) {
        int n = 0;
        for (Order o : store.orders.values()) {
            if (o.status == 2 && (o.uid == uid || o.jiedanid == uid)) {
                n++;
            }
        }
        return n;
    }

    private List<CommentBean> commentsOf(int uid) {
        List<CommentBean> out = new ArrayList<>();
        for (Comment c : newestFirst(store.comments.values(), c -> c.targetUid == uid)) {
            User from = anyone(c.uid);
            CommentBean b = new CommentBean();
            b.setUid(c.uid);
            b.setName(name(from));
            b.setHeader(from.header);
            b.setType(c.type);
            b.setStar(c.star);
            b.setContent(c.content);
            b.setCreate_time(c.time);
            out.add(b);
        }
        return out;
    }

    private Collection collection(int uid, int type, int fid) {
        for (Collection c : store.collections.values()) {
            if (c.uid == uid && c.type == type && c.fid == fid) {
                return c;
            }
        }
        return null;
    }

    /** 详情的收藏标记与收藏 id：查看者收藏过时 1 与它的收藏 id，否则 0 与空 */
    private void collected(int viewer, int type, int fid, IntConsumer flag, Consumer<String> collectionId) {
        Collection c = collection(viewer, type, fid);
        flag.accept(c == null ? 0 : 1);
        collectionId.accept(c == null ? "" : String.valueOf(c.id));
    }

    /** 查看者对某人/某货源有没有等待或已同意的预约 */
    private boolean booked(int uid, Predicate<Book> which) {
        for (Book b : store.books.values()) {
            if (b.uid == uid && (b.status == 0 || b.status == 1) && which.test(b)) {
                return true;
            }
        }
        return false;
    }

    /** 地区筛选：参数是逗号分隔的地区名或 id，地址要含每一项（去掉省、市后缀比较）；空或"全国""全部"不筛 */
    private boolean inArea(String filter, String address) {
        for (String token : filter.split(",")) {
            String t = token.trim();
            if (t.matches("\\d+")) {
                t = store.areaName(toInt(t));
            }
            if (t.isEmpty() || t.equals("全国") || t.equals("全部") || t.equals("不限")) {
                continue;
            }
            if (t.length() > 2 && (t.endsWith("省") || t.endsWith("市"))) {
                t = t.substring(0, t.length() - 1);
            }
            if (!address.contains(t)) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(String filter, String value) {
        return filter.isEmpty() || filter.equals("全部") || filter.equals("不限") || filter.equals(value);
    }

    /** 星级筛选：至少 star 星 */
    private boolean starAtLeast(Params p, int uid) {
        return p.i("star") <= 0 || star(uid) >= p.i("star");
    }

    /** 周边筛选：periphery 里的公里数，与请求里的经纬度比；没有数字或任何一方没有位置时不筛 */
    private boolean within(Params p, String[] at) {
        String km = p.s("periphery").replaceAll("[^0-9.]", "");
        if (km.isEmpty() || toFloat(km) <= 0) {
            return true;
        }
        double d = distance(p.s("longitude"), p.s("latitude"), at[0], at[1]);
        return d < 0 || d <= toFloat(km);
    }

    /** 两点距离（公里）；任一方没有位置时为 -1 */
    private static double distance(String lon1, String lat1, String lon2, String lat2) {
        if (lon1.isEmpty() || lat1.isEmpty() || lon2.isEmpty() || lat2.isEmpty()) {
            return -1;
        }
        double a1 = Math.toRadians(toFloat(lat1)), a2 = Math.toRadians(toFloat(lat2));
        double dLat = a2 - a1, dLon = Math.toRadians(toFloat(lon2) - toFloat(lon1));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** 位置 {经度, 纬度}：上报过的位置；没有时按地址里的城市地理编码（城市中心）；都没有时为空 */
    private String[] spot(User u, String address) {
        if (!u.longitude.isEmpty() && !u.latitude.isEmpty()) {
            return new String[]{u.longitude, u.latitude};
        }
        for (Map.Entry<String, String[]> c : store.cityCenters.entrySet()) {
            if (address != null && address.contains(c.getKey())) {
                return c.getValue();
            }
        }
        return new String[]{"", ""};
    }

    private static String km(double d) {
        return d < 0 ? "" : String.format(Locale.US, "%.1fkm", d);
    }

    /** 给某人发一条运输消息（消息页第三栏） */
    private void notify(int uid, int type, String title, Book b, Order o) {
        Notice n = new Notice();
        n.id = store.id(store.notices);
        n.category = 3;
        n.type = type;
        n.uid = uid;
        n.title = title;
        n.content = title;
        n.time = ServerStore.now();
        if (b != null) {
            n.bookId = b.id;
            n.goodsId = b.goodsId;
        }
        if (o != null) {
            n.orderId = o.id;
            n.goodsId = o.goodsId;
            n.orderType = o.orderType;
            n.jiedanid = o.jiedanid;
            n.content = title + "，订单号 " + o.sn;
        }
        store.notices.put(n.id, n);
    }

    // ------------------------------------------------------------------ 账号

    private UserBean userBean(User u) {
        UserBean b = new UserBean();
        b.setId(u.id);
        b.setUsername(u.username);
        b.setPhone(u.phone);
        b.setHeader(u.header);
        b.setRole(u.role);
        b.setStatus(u.status);
        return b;
    }

    private Object login(Params p) {
        String phone = or(p.s("phone"), p.s("mobile"));
        if (phone.isEmpty()) {
            throw new Fail("400", "参数数据不能为空");
        }
        String password = p.req("password");
        User u = store.userByPhone(phone);
        if (u == null) {
            throw new Fail("502", "此用户尚未注册");
        }
        if (!u.password.equals(password)) {
            throw new Fail("501", "密码错误");
        }
        return userBean(u);
    }

    /** 发短信验证码：6 位数字，按手机号保存（store().smsCodes） */
    private Object getSns(Params p) {
        store.smsCodes.put(p.req("phone"), String.format("%06d", random.nextInt(1000000)));
        return new SmsBean();
    }

    private void checkCode(Map<String, String> codes, String phone, String code) {
        if (!code.equals(codes.get(phone))) {
            throw new Fail("300", "验证码错误");
        }
        codes.remove(phone);
    }

    private Object register(Params p) {
        String phone = p.req("phone");
        String password = p.req("password");
        String code = p.req("code");
        String username = p.req("username");
        int role = p.reqInt("role");
        if (store.userByPhone(phone) != null) {
            throw new Fail("504", "此手机号已经注册");
        }
        if (store.userByName(username) != null) {
            throw new Fail("505", "此用户名已经存在，不能使用");
        }
        checkCode(store.smsCodes, phone, code);
        User u = new User();
        u.id = store.id(store.users);
        u.phone = phone;
        u.password = password;
        u.username = username;
        u.role = role;
        u.parentId = p.s("parent_id");
        store.users.put(u.id, u);
        // 推荐人（扫码得到的用户名）得 10 积分
        User referrer = store.userByName(u.parentId);
        if (referrer != null) {
            referrer.score += 10;
        }
        return userBean(u);
    }

    /** 第三方登录：平台用户 val 已绑定时给出用户，未绑定回 201 */
    private Object checkBind(Params p) {
        int type = p.reqInt("type");
        String val = p.req("val");
        for (User u : store.users.values()) {
            if (val.equals(u.binds.get(type))) {
                return userBean(u);
            }
        }
        throw new Fail("201", "该账号尚未绑定");
    }

    /** 绑定验证码：手机号已注册时 status 1 并发码，否则 status 0 */
    private Object getBindCode(Params p) {
        String mobile = p.req("mobile");
        User u = store.userByPhone(mobile);
        BindMsgBean b = new BindMsgBean();
        BindMsgBean.UserinfoBean info = new BindMsgBean.UserinfoBean();
        b.setUserinfo(info);
        if (u == null) {
            b.setStatus(0);
            return b;
        }
        store.bindCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        b.setStatus(1);
        info.setRole(u.role);
        return b;
    }

    /** 绑定第三方账号到手机号的用户；带验证码时核对验证码与密码（绑定页），不带时是已登录用户在账号页绑定 */
    private Object bind(Params p) {
        int type = p.reqInt("type");
        String val = p.req("val");
        String mobile = p.req("mobile");
        User u = store.userByPhone(mobile);
        if (u == null) {
            throw new Fail("502", "此用户尚未注册");
        }
        if (p.has("code")) {
            checkCode(store.bindCodes, mobile, p.s("code"));
            if (!u.password.equals(p.req("password"))) {
                throw new Fail("501", "密码错误");
            }
        }
        for (User other : store.users.values()) {
            if (val.equals(other.binds.get(type))) {
                other.binds.remove(type);
            }
        }
        u.binds.put(type, val);
        return userBean(u);
    }

    private Object outBind(Params p) {
        me(p).binds.remove(p.reqInt("type"));
        return new OutBindBean();
    }

    /** 忘记密码：手机号、短信验证码、新密码与确认密码 */
    private Object forgetPass(Params p) {
        String phone = p.req("phone");
        String code = p.req("code");
        String password = p.req("password");
        String again = or(p.s("repassword"), password);
        User u = store.userByPhone(phone);
        if (u == null) {
            throw new Fail("502", "此用户尚未注册");
        }
        if (!password.equals(again)) {
            throw new Fail("503", "确认密码和密码不一致");
        }
        checkCode(store.smsCodes, phone, code);
        u.password = password;
        return new ArrayList<ForgetPwdBean>();
    }

    /** 修改密码：uid、发到本人手机的验证码、新密码 */
    private Object changePass(Params p) {
        User u = me(p);
        String password = p.req("newpass");
        checkCode(store.smsCodes, u.phone, p.req("code"));
        u.password = password;
        return new ForgetPwdBean();
    }

    // ------------------------------------------------------------------ 参考数据

    private <T extends BannerBean> List<T> banners(T first) {
        List<T> out = new ArrayList<>();
        for (String img : store.banners) {
            T b = out.isEmpty() ? first : newInstance(first);
            out.add(banner(b, img));
        }
        return out;
    }

    private static <T extends BannerBean> T banner(T b, String img) {
        b.setImg(img);
        return b;
    }

    /** 同名字段的另一种 bean（经 JSON 转换，与 app 解析回复的方式相同） */
    private <T> T as(Object bean, Class<T> type) {
        return gson.fromJson(gson.toJsonTree(bean), type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(T like) {
        try {
            return (T) like.getClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 省市区：id 0 给省，省 id 给市，市 id 给区 */
    private Object getArea(Params p) {
        List<CityChooseBean> out = new ArrayList<>();
        for (Area a : store.areas.values()) {
            if (a.parent == p.i("id")) {
                CityChooseBean b = new CityChooseBean();
                b.setId(a.id);
                b.setName(a.name);
                b.setShortname(a.shortname);
                out.add(b);
            }
        }
        return page(out, p);
    }

    private static List<CarSpecBean> specs(List<String> names) {
        List<CarSpecBean> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            CarSpecBean b = new CarSpecBean();
            b.setId(i + 1);
            b.setName(names.get(i));
            out.add(b);
        }
        return out;
    }

    private static List<ScreenBean> screens(String[][] rows) {
        List<ScreenBean> out = new ArrayList<>();
        for (String[] row : rows) {
            ScreenBean b = new ScreenBean();
            b.setId(row[0]);
            b.setName(row[1]);
            out.add(b);
        }
        return out;
    }

    /** 单页：1 版本介绍 2 用户协议 3 联系我们；content 是页面地址（app 用 WebView 打开它） */
    private Object getPages(Params p) {
        int id = p.reqInt("id");
        if (store.pages.get(id) == null) {
            throw new Fail("201", "暂无内容");
        }
        UserAgreeBean b = new UserAgreeBean();
        b.setContent(base + "/pages/" + id + ".html");
        return b;
    }

    // ------------------------------------------------------------------ 货源

    private Goods goodsFrom(Params p, Goods g) {
        g.title = p.s("title");
        g.remark = p.s("remark");
        g.category = p.i("category");
        g.startAddress = p.req("start_address");
        g.endAddress = p.req("end_address");
        g.goodsType = p.s("goods_type");
        g.weight = p.s("goods_weight");
        g.volume = p.s("goods_volume");
        g.price = p.s("price");
        g.length = p.s("length");
        g.model = p.s("model");
        g.userType = p.has("user_type") ? p.i("user_type") : g.userType;
        g.thTime = p.s("th_time");
        return g;
    }

    private Object addGoods(Params p) {
        User u = me(p);
        Goods g = goodsFrom(p, new Goods());
        g.id = store.id(store.goods);
        g.uid = u.id;
        if (!p.has("user_type")) {
            g.userType = u.role;
        }
        g.time = ServerStore.now();
        store.goods.put(g.id, g);
        // 货源消息：发给所有人
        Notice n = new Notice();
        n.id = store.id(store.notices);
        n.category = 2;
        n.goodsId = g.id;
        n.title = "新货源：" + g.startAddress.replace(",", "") + "-" + g.endAddress.replace(",", "");
        n.content = or(g.title, g.goodsType) + " " + g.weight + " " + g.volume;
        n.time = g.time;
        store.notices.put(n.id, n);
        return new PublishGoodsBean();
    }

    private <T extends GoodsListBean> T goodsBean(Goods g, T b) {
        User owner = anyone(g.uid);
        b.setId(g.id);
        b.setTitle(g.title);
        b.setStart_address(g.startAddress);
        b.setEnd_address(g.endAddress);
        b.setT_address(g.tAddress);
        b.setX_address(g.xAddress);
        b.setCategory(g.category);
        b.setGoods_type(g.goodsType);
        b.setGoods_weight(g.weight);
        b.setGoods_volume(g.volume);
        b.setLength(g.length);
        b.setModel(g.model);
        b.setPrice(g.price);
        b.setRemark(g.remark);
        b.setCreate_time(g.time);
        String[] at = spot(owner, g.startAddress);
        b.setLongitude(at[0]);
        b.setLatitude(at[1]);
        b.setUser_type(g.userType);
        b.setUserinfo(person(owner, new GoodsListBean.UserinfoBean()));
        return b;
    }

    /** 用户信息：货源发布人、预约与订单的对方、车主都是这一种 */
    private <T extends GoodsListBean.UserinfoBean> T person(User u, T info) {
        info.setId(u.id);
        info.setUsername(u.username);
        info.setHeader(u.header);
        info.setMobile(u.phone);
        info.setRole(u.role);
        info.setCount(dealCount(u.id));
        info.setStar(star(u.id));
        info.setAuthentication(auth(u));
        return info;
    }

    /** 认证信息：各处的 authentication 都是这一种 */
    private GoodsListBean.AuthenticationBean auth(User u) {
        GoodsListBean.AuthenticationBean auth = new GoodsListBean.AuthenticationBean();
        auth.setUid(u.id);
        auth.setUidX(u.id);
        auth.setName(name(u));
        auth.setRealname(realname(u));
        auth.setHeader(u.header);
        auth.setLongitude(u.longitude);
        auth.setLatitude(u.latitude);
        auth.setLongitudeX(u.longitude);
        auth.setLatitudeX(u.latitude);
        auth.setCompany(company(u));
        auth.setAddress(or(u.auth.get("address"), ""));
        auth.setTelphone(or(u.auth.get("telphone"), u.phone));
        return auth;
    }

    /** 货源大厅：上架中的；地区 address、货物类型 type、车型 model、车长 width */
    private Object goodsList(Params p) {
        List<GoodsListBean> out = new ArrayList<>();
        for (Goods g : newestFirst(store.goods.values(), g -> g.shelf == 1 && g.mergedInto == 0
                && inArea(p.s("address"), g.startAddress) && same(p.s("type"), g.goodsType)
                && same(p.s("model"), g.model) && same(p.s("width"), g.length))) {
            out.add(goodsBean(g, new GoodsListBean()));
        }
        return hall(out, p);
    }

    /** 货源详情（含是否收藏、是否已预约、货主的评价）；我的货源详情同此 */
    private Object goodsDetail(Params p) {
        Goods g = find(store.goods, p.reqInt("id"), "货源");
        int viewer = p.i("uid");
        User owner = anyone(g.uid);
        GoodsDetailBean b = goodsBean(g, new GoodsDetailBean());
        b.setUid(g.uid);
        collected(viewer, 1, g.id, b::setCollection, b::setCollectionid);
        b.setBook(booked(viewer, bk -> bk.goodsId == g.id) ? 1 : 0);
        b.setUsefInfo(b.getUserinfo());
        b.setComment(commentsOf(owner.id));
        return b;
    }

    /** 零担货源详情：带它所在订单的单号 */
    private Object otherGoodsDetail(Params p) {
        Goods g = find(store.goods, p.reqInt("id"), "货源");
        ScatterGoodsDetailBean b = goodsBean(g, new ScatterGoodsDetailBean());
        ScatterGoodsDetailBean.OrdersBean orders = new ScatterGoodsDetailBean.OrdersBean();
        for (Order o : store.orders.values()) {
            if (o.goodsId == g.id) {
                orders.setOrder_sn(o.sn);
            }
        }
        b.setOrders(orders);
        b.setUsefInfo(b.getUserinfo());
        return b;
    }

    /** 我的货源：自己发布的，干线还有自己承运的零担货源；分上架、下架两组 */
    private Object myGoods(Params p) {
        User u = me(p);
        Set<Integer> carried = new LinkedHashSet<>();
        if (u.role == 3) {
            for (Order o : store.orders.values()) {
                if (o.jiedanid == u.id && o.goodsId != 0 && o.status != 4) {
                    carried.add(o.goodsId);
                }
            }
        }
        List<Goods> mine = newestFirst(store.goods.values(), g -> g.uid == u.id || carried.contains(g.id));
        List<MyPersonalGoodsBean.OnlineBean> online = new ArrayList<>();
        List<MyPersonalGoodsBean.OnlineBean> downline = new ArrayList<>();
        for (Goods g : page(mine, p, null)) {
            MyPersonalGoodsBean.OnlineBean b = as(goodsBean(g, new GoodsListBean()), MyPersonalGoodsBean.OnlineBean.class);
            b.setDown(g.shelf == 0);
            // 干线承运的别人的零担货源带干线 id（打开零担详情），自己的货源（含合并出的整车货）为 0（整车详情）
            b.setLineid(carried.contains(g.id) ? u.id : 0);
            int count = 0;
            for (Book bk : store.books.values()) {
                if (bk.goodsId == g.id) {
                    count++;
                }
            }
            b.setCount(count);
            (g.shelf == 1 ? online : downline).add(b);
        }
        MyPersonalGoodsBean b = new MyPersonalGoodsBean();
        b.setOnline(online);
        b.setDownline(downline);
        return b;
    }

    /** 上下架：切换 */
    private Object downGoods(Params p) {
        User u = me(p);
        Goods g = find(store.goods, p.reqInt("id"), "货源");
        if (g.uid != u.id) {
            throw new Fail("300", "只能操作自己的货源");
        }
        g.shelf = g.shelf == 1 ? 0 : 1;
        return new BaseBean();
    }

    /** 装卸地点：从干线自己的地址里逐级取省、市、区、地址 */
    private Object loadSpace(Params p) {
        User u = me(p);
        List<GoodsAddress> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        int level = !p.has("province") ? 1 : !p.has("city") ? 2 : !p.has("area") ? 3 : 4;
        for (Address a : store.addresses.values()) {
            String province = store.areaName(a.province), city = store.areaName(a.city), area = store.areaName(a.area);
            if (a.uid != u.id || (level > 1 && !province.equals(p.s("province")))
                    || (level > 2 && !city.equals(p.s("city"))) || (level > 3 && !area.equals(p.s("area")))) {
                continue;
            }
            String key = level == 1 ? province : level == 2 ? city : level == 3 ? area : a.address;
            if (seen.add(key)) {
                GoodsAddress b = new GoodsAddress();
                b.setProvince(province);
                b.setCity(city);
                b.setArea(area);
                b.setName(key);
                b.setAddress(a.address);
                // GoodsAddress 的层级从 0（省）起
                b.setLevel(level - 1);
                out.add(b);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ 车源

    private Object addCar(Params p) {
        User u = me(p);
        Car c = new Car();
        c.id = store.id(store.cars);
        c.uid = u.id;
        c.startAddress = p.req("startAddress");
        c.endAddress = p.req("endAddress");
        c.carCode = or(p.s("carCode"), u.auth.get("plate"));
        c.length = or(p.s("length"), u.auth.get("width"));
        c.spec = or(p.s("spec"), u.auth.get("model"));
        c.remark = p.s("remark");
        c.time = ServerStore.now();
        store.cars.put(c.id, c);
        return new BaseBean();
    }

    private <T extends CarSourceBean> T carBean(Car c, T b) {
        User owner = anyone(c.uid);
        b.setId(c.id);
        b.setTitle(c.remark);
        b.setStartAddress(c.startAddress);
        b.setEndAddress(c.endAddress);
        b.setCarCode(c.carCode);
        b.setPlate(or(owner.auth.get("plate"), c.carCode));
        b.setLength(c.length);
        b.setSpec(c.spec);
        b.setHeader(owner.header);
        b.setName(name(owner));
        b.setStar(star(owner.id));
        b.setCreate_time(c.time);
        String[] at = spot(owner, c.startAddress);
        b.setLongitude(at[0]);
        b.setLatitude(at[1]);
        return b;
    }

    /** 车源大厅：出发地 fromCity、车型 model、车长 width */
    private Object carList(Params p) {
        List<CarSourceBean> out = new ArrayList<>();
        for (Car c : newestFirst(store.cars.values(), c -> inArea(p.s("fromCity"), c.startAddress)
                && same(p.s("model"), c.spec) && same(p.s("width"), c.length))) {
            out.add(carBean(c, new CarSourceBean()));
        }
        return hall(out, p);
    }

    private Object carDetail(Params p) {
        Car c = find(store.cars, p.reqInt("id"), "车源");
        int viewer = p.i("uid");
        User owner = anyone(c.uid);
        CarDetailBean b = carBean(c, new CarDetailBean());
        b.setUid(c.uid);
        b.setMobile(owner.phone);
        collected(viewer, 2, c.id, b::setCollection, b::setCollectionid);
        b.setBook(booked(viewer, bk -> bk.buid == c.uid && bk.carId == c.id) ? 1 : 0);
        boolean common = false;
        for (CommonCar cc : store.commonCars.values()) {
            common |= cc.uid == viewer && cc.carId == c.id;
        }
        b.setUsecar(common ? 1 : 0);
        b.setListTime(c.time);
        List<String> images = new ArrayList<>();
        for (String k : new String[]{"frontImg", "sideImg"}) {
            if (!or(owner.auth.get(k), "").isEmpty()) {
                images.add(owner.auth.get(k));
            }
        }
        b.setImages(images);
        b.setComment(commentsOf(owner.id));
        CarDetailBean.UsefInfoBean info = person(owner, new CarDetailBean.UsefInfoBean());
        info.getAuthentication().setWidth(or(owner.auth.get("width"), c.length));
        info.getAuthentication().setModel(or(owner.auth.get("model"), c.spec));
        b.setUsefInfo(info);
        return b;
    }

    /** 我的车源（我的路线） */
    private Object myCarList(Params p) {
        User u = me(p);
        List<MyRouteBean> list = new ArrayList<>();
        for (Car c : newestFirst(store.cars.values(), c -> c.uid == u.id)) {
            MyRouteBean r = new MyRouteBean();
            r.setDeparture(c.startAddress);
            r.setDestination(c.endAddress);
            list.add(r);
        }
        MyCarSouceListBean b = new MyCarSouceListBean();
        b.setList(page(list, p, null));
        return b;
    }

    /** 司机的车辆信息（发布车源时带出） */
    private Object carInfo(Params p) {
        User u = me(p);
        PersonalInfoBean b = new PersonalInfoBean();
        PersonalInfoBean.AuthenticationBean auth = new PersonalInfoBean.AuthenticationBean();
        auth.setPlate(or(u.auth.get("plate"), ""));
        auth.setWidth(or(u.auth.get("width"), ""));
        auth.setModel(or(u.auth.get("model"), ""));
        b.setAuthentication(auth);
        return b;
    }

    // ------------------------------------------------------------------ 干线与企业

    /** 已提交认证的某角色用户（干线 3、企业 4） */
    private List<User> members(int role, Predicate<User> keep) {
        return newestFirst(store.users.values(), u -> u.role == role && u.status != 0 && keep.test(u));
    }

    /** 干线的线路：它发布过的货源的起止地 */
    private List<RoadBean> roads(User u) {
        List<RoadBean> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Goods g : store.goods.values()) {
            if (g.uid == u.id && seen.add(g.startAddress + "|" + g.endAddress)) {
                RoadBean r = new RoadBean();
                r.setStartPlace(g.startAddress);
                r.setEndPlace(g.endAddress);
                out.add(r);
            }
        }
        return out;
    }

    private boolean onRoad(User u, String from, String to) {
        if ((from.isEmpty() || inArea(from, or(u.auth.get("address"), ""))) && to.isEmpty()) {
            return true;
        }
        for (RoadBean r : roads(u)) {
            if (inArea(from, r.getStartPlace()) && inArea(to, r.getEndPlace())) {
                return true;
            }
        }
        return false;
    }

    private <T extends LineListBean> T lineBean(User u, Params p, T b) {
        companyBean(u, b);
        b.setDistance(km(distance(p.s("longitude"), p.s("latitude"), b.getCompany().getLongitude(), b.getCompany().getLatitude())));
        return b;
    }

    /** 干线列表：出发 fromCity（或 area）、到达 toCity、星级 star、周边 periphery */
    private Object lineList(Params p) {
        String from = or(p.s("fromCity"), p.s("area"));
        List<LineListBean> out = new ArrayList<>();
        for (User u : members(3, u -> onRoad(u, from, p.s("toCity")) && starAtLeast(p, u.id)
                && within(p, spot(u, u.auth.get("address"))))) {
            out.add(lineBean(u, p, new LineListBean()));
        }
        return hall(out, p);
    }

    private Object lineDetail(Params p) {
        User u = user(p.req("id"));
        int viewer = p.i("uid");
        LineDetailBean b = lineBean(u, p, new LineDetailBean());
        b.setOrder(dealCount(u.id));
        collected(viewer, 3, u.id, b::setCollection, b::setCollectionid);
        b.setBook(booked(viewer, bk -> bk.buid == u.id) ? 1 : 0);
        b.setComment(commentsOf(u.id));
        return b;
    }

    private static List<String> photos(User u) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{"companyimg", "codeimg"}) {
            if (!or(u.auth.get(k), "").isEmpty()) {
                out.add(u.auth.get(k));
            }
        }
        return out;
    }

    /** 企业或干线：列表项、详情、推荐、搜索结果、收藏都由此填 */
    private <T extends CompanyListBean> T companyBean(User u, T b) {
        b.setId(u.id);
        b.setHeader(u.header);
        b.setStar(star(u.id));
        b.setAuthentication(auth(u));
        b.getAuthentication().setRoad(roads(u));
        CompanyListBean.CompanyInfoBean info = new CompanyListBean.CompanyInfoBean();
        String[] at = spot(u, u.auth.get("address"));
        info.setName(company(u));
        info.setAddress(or(u.auth.get("address"), ""));
        info.setLongitude(at[0]);
        info.setLatitude(at[1]);
        info.setPhoto(photos(u));
        b.setCompany(info);
        return b;
    }

    /** 企业列表：所在地 fromCity、星级 star、周边 periphery */
    private Object companyList(Params p) {
        List<CompanyListBean> out = new ArrayList<>();
        for (User u : members(4, u -> inArea(p.s("fromCity"), or(u.auth.get("address"), ""))
                && starAtLeast(p, u.id) && within(p, spot(u, u.auth.get("address"))))) {
            out.add(companyBean(u, new CompanyListBean()));
        }
        return hall(out, p);
    }

    private Object companyDetail(Params p) {
        User u = user(p.req("id"));
        int viewer = p.i("uid");
        CompanyDetailBean b = companyBean(u, new CompanyDetailBean());
        b.setMobile(or(u.auth.get("telphone"), u.phone));
        collected(viewer, 4, u.id, b::setCollection, b::setCollectionid);
        b.setOrder(dealCount(u.id));
        b.setComment(commentsOf(u.id));
        return b;
    }

    /** 首页推荐：干线与企业，星级高的在前 */
    private Object recommend(Params p) {
        List<User> all = members(3, u -> true);
        all.addAll(members(4, u -> true));
        all.sort((a, b) -> Float.compare(star(b.id), star(a.id)));
        List<RecommendListBean> out = new ArrayList<>();
        for (User u : all) {
            out.add(companyBean(u, new RecommendListBean()));
        }
        return page(out, p);
    }

    // ------------------------------------------------------------------ 搜索

    private boolean hit(String keyword, String... texts) {
        for (String t : texts) {
            if (t != null && t.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private List<User> searchMembers(int role, String k) {
        return members(role, u -> hit(k, name(u), company(u), u.auth.get("address"), u.username));
    }

    private List<Goods> searchGoods(String k) {
        return newestFirst(store.goods.values(), g -> g.shelf == 1 && g.mergedInto == 0
                && hit(k, g.title, g.startAddress, g.endAddress, g.goodsType, g.remark));
    }

    private List<Car> searchCars(String k) {
        return newestFirst(store.cars.values(), c -> hit(k, c.startAddress, c.endAddress, c.carCode, c.spec, c.length, c.remark));
    }

    /** 首页搜索：type 1 干线 2 企业 3 货源 4 车源 */
    private Object searchList(Params p) {
        String k = p.s("keyword");
        List<Object> out = new ArrayList<>();
        switch (p.reqInt("type")) {
            case 1:
                for (User u : searchMembers(3, k)) {
                    out.add(lineBean(u, p, new LineListBean()));
                }
                break;
            case 2:
                for (User u : searchMembers(4, k)) {
                    out.add(companyBean(u, new SearchCompanyBean()));
                }
                break;
            case 3:
                for (Goods g : searchGoods(k)) {
                    out.add(goodsBean(g, new GoodsListBean()));
                }
                break;
            case 4:
                for (Car c : searchCars(k)) {
                    out.add(carBean(c, new CarSourceBean()));
                }
                break;
            default:
                throw new Fail("300", "参数错误");
        }
        return hall(out, p);
    }

    /** 搜索结果数：干线、企业、货源、车源 */
    private Object searchListCount(Params p) {
        String k = p.s("keyword");
        List<CountBean> out = new ArrayList<>();
        for (int n : new int[]{searchMembers(3, k).size(), searchMembers(4, k).size(), searchGoods(k).size(), searchCars(k).size()}) {
            CountBean b = new CountBean();
            b.setCount(n);
            out.add(b);
        }
        return out;
    }

    // ------------------------------------------------------------------ 收藏

    private Object addCollection(Params p) {
        User u = me(p);
        int type = p.reqInt("type");
        int fid = p.reqInt("fid");
        Collection c = collection(u.id, type, fid);
        if (c == null) {
            c = new Collection();
            c.id = store.id(store.collections);
            c.uid = u.id;
            c.type = type;
            c.fid = fid;
            store.collections.put(c.id, c);
        }
        AddCollectionBean b = new AddCollectionBean();
        b.setId(String.valueOf(c.id));
        return b;
    }

    /** 取消收藏：id 为收藏 id，多个用逗号隔开 */
    private Object cancelCollection(Params p) {
        for (String id : p.req("id").split(",")) {
            if (store.collections.remove(toInt(id)) == null) {
                throw new Fail("300", "收藏不存在");
            }
        }
        return new BaseBean();
    }

    /** 我的收藏：type 1 货源 2 车源 3 干线 4 企业 */
    private Object collections(Params p) {
        User u = me(p);
        int type = p.reqInt("type");
        List<Object> out = new ArrayList<>();
        for (Collection c : newestFirst(store.collections.values(), c -> c.uid == u.id && c.type == type)) {
            if (type == 1 && store.goods.containsKey(c.fid)) {
                PersonalGoodsCollectBean b = goodsBean(store.goods.get(c.fid), new PersonalGoodsCollectBean());
                b.setCellctionid(c.id);
                out.add(b);
            } else if (type == 2 && store.cars.containsKey(c.fid)) {
                PersonalCarCollectBean b = carBean(store.cars.get(c.fid), new PersonalCarCollectBean());
                b.setCellctionid(c.id);
                out.add(b);
            } else if (type == 3 && store.users.containsKey(c.fid)) {
                PersonalLineCollectBean b = lineBean(store.users.get(c.fid), p, new PersonalLineCollectBean());
                b.setCellctionid(c.id);
                out.add(b);
            } else if (type == 4 && store.users.containsKey(c.fid)) {
                PersonalCompanyCollectBean b = companyBean(store.users.get(c.fid), new PersonalCompanyCollectBean());
                b.setCellctionid(c.id);
                out.add(b);
            }
        }
        // 第一页为空时回 200 与空列表（app 显示"没有数据"，取消最后一条后列表随之清空），之后的页为空时回 201
        return p.i("page") > 1 ? page(out, p) : slice(out, p);
    }

    // ------------------------------------------------------------------ 地址与常用车源

    private Object addresses(Params p) {
        User u = me(p);
        List<MyAddressListBean> out = new ArrayList<>();
        for (Address a : newestFirst(store.addresses.values(), a -> a.uid == u.id)) {
            MyAddressListBean b = new MyAddressListBean();
            b.setId(a.id);
            b.setProvince(a.province);
            b.setCity(a.city);
            b.setArea(a.area);
            b.setProvinceName(store.areaName(a.province));
            b.setCityName(store.areaName(a.city));
            b.setAreaName(store.areaName(a.area));
            b.setAddress(a.address);
            b.setStatus(a.status);
            out.add(b);
        }
        return page(out, p);
    }

    /** 新增（带 uid）或修改（带 id）地址；某人的第一个地址为默认 */
    private Object saveAddress(Params p) {
        Address a;
        if (p.has("id")) {
            a = find(store.addresses, p.reqInt("id"), "地址");
        } else {
            User u = me(p);
            a = new Address();
            a.id = store.id(store.addresses);
            a.uid = u.id;
            a.status = newestFirst(store.addresses.values(), x -> x.uid == u.id).isEmpty() ? 1 : 0;
        }
        a.province = p.reqInt("province");
        a.city = p.reqInt("city");
        a.area = p.i("area");
        a.address = p.req("address");
        store.addresses.put(a.id, a);
        return new AddAddressBean();
    }

    private Object deleteAddress(Params p) {
        find(store.addresses, p.reqInt("id"), "地址");
        store.addresses.remove(p.i("id"));
        return new DeleteAddressBean();
    }

    private Object setDefaultAddress(Params p) {
        Address a = find(store.addresses, p.reqInt("id"), "地址");
        for (Address other : store.addresses.values()) {
            if (other.uid == a.uid) {
                other.status = other == a ? 1 : 0;
            }
        }
        return new DeleteAddressBean();
    }

    private Object commonCars(Params p) {
        User u = me(p);
        List<CommonCarSourceBean> out = new ArrayList<>();
        for (CommonCar cc : newestFirst(store.commonCars.values(), cc -> cc.uid == u.id && store.cars.containsKey(cc.carId))) {
            Car c = store.cars.get(cc.carId);
            CommonCarSourceBean b = carBean(c, new CommonCarSourceBean());
            b.setCar_list_id(c.id);
            out.add(b);
        }
        return page(out, p);
    }

    private Object addCommonCar(Params p) {
        User u = me(p);
        Car c = find(store.cars, p.reqInt("car_list_id"), "车源");
        for (CommonCar cc : store.commonCars.values()) {
            if (cc.uid == u.id && cc.carId == c.id) {
                return new CommonCarBean();
            }
        }
        CommonCar cc = new CommonCar();
        cc.id = store.id(store.commonCars);
        cc.uid = u.id;
        cc.carId = c.id;
        store.commonCars.put(cc.id, cc);
        return new CommonCarBean();
    }

    /** 删除常用车源：id 为车源 id */
    private Object delCommonCar(Params p) {
        User u = me(p);
        int carId = p.reqInt("id");
        if (!store.commonCars.values().removeIf(cc -> cc.uid == u.id && cc.carId == carId)) {
            throw new Fail("300", "常用车源不存在");
        }
        return new BaseBean();
    }

    // ------------------------------------------------------------------ 个人信息、认证、评价

    /** 上传：保存文件，返回可取回它的地址 */
    private Object upload(Params p) {
        if (p.file == null || p.file.length == 0) {
            throw new Fail("400", "参数数据不能为空");
        }
        String ext = p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')) : ".png";
        String name = store.fileId() + ext;
        store.files.put(name, p.file);
        UploadFileBean b = new UploadFileBean();
        b.setUrl(base + "/uploads/" + name);
        return b;
    }

    /** 已绑定的第三方账号 */
    private Object myInfo(Params p) {
        User u = me(p);
        MyInfoBean b = new MyInfoBean();
        b.setWechat(or(u.binds.get(1), ""));
        b.setQq(or(u.binds.get(2), ""));
        b.setSina(or(u.binds.get(3), ""));
        return b;
    }

    /** 改昵称、头像（及位置 longitude/latitude、地址 address，有就改） */
    private Object editor(Params p) {
        User u = me(p);
        if (p.has("username")) {
            User other = store.userByName(p.s("username"));
            if (other != null && other != u) {
                throw new Fail("505", "此用户名已经存在，不能使用");
            }
            u.username = p.s("username");
        }
        if (p.values.containsKey("header")) {
            u.header = p.s("header");
        }
        if (p.has("longitude") && p.has("latitude")) {
            u.longitude = p.s("longitude");
            u.latitude = p.s("latitude");
        }
        if (p.has("address")) {
            u.auth.put("address", p.s("address"));
        }
        return new ModifyMyInfoBean();
    }

    /** 推送开关：status 1 开 0 关 */
    private Object pushSwitch(Params p) {
        me(p).push = p.has("status") ? p.i("status") : 1;
        return new ArrayList<JPushBean>();
    }

    private Object checkAuth(Params p) {
        CheckAuthBean b = new CheckAuthBean();
        b.setStatus(me(p).status);
        return b;
    }

    /** 各角色的认证提交：记下提交的字段，状态改为 1 审核中；回复为 [reply] */
    private Object auth(Params p, Object reply) {
        User u = me(p);
        for (Map.Entry<String, String> e : p.values.entrySet()) {
            if (!e.getKey().equals("uid") && !e.getValue().trim().isEmpty()) {
                u.auth.put(e.getKey(), e.getValue().trim());
            }
        }
        if (p.has("header")) {
            u.header = p.s("header");
        }
        u.status = 1;
        if (reply instanceof ApplyAuthBean) {
            ApplyAuthBean b = (ApplyAuthBean) reply;
            b.setUid(String.valueOf(u.id));
            b.setName(p.s("name"));
            b.setId(p.s("sfzID"));
            b.setSfID(p.s("sfzID"));
            b.setHeader(p.s("header"));
            b.setSfImg(p.s("sfzImg"));
            b.setDriver(p.s("driveImg"));
            b.setPlateType(p.i("plate_color"));
            b.setPlate(p.s("plate"));
            b.setWidth(p.s("width"));
            b.setModel(p.s("model"));
            b.setDriverCard(p.s("xszImg"));
            b.setTaxiLicense(p.s("yyzImg"));
            b.setFacePhoto(p.s("frontImg"));
            b.setBodyPhoto(p.s("sideImg"));
        }
        List<Object> out = new ArrayList<>();
        out.add(reply);
        return out;
    }

    /** 我的星级：平均分与收到的评价（uid 为被查看的人） */
    private Object myStar(Params p) {
        User u = me(p);
        List<MyStarBean.ListBean> list = new ArrayList<>();
        for (CommentBean c : commentsOf(u.id)) {
            list.add(as(c, MyStarBean.ListBean.class));
        }
        // 没有评价时也回 200：星级照样显示
        MyStarBean b = new MyStarBean();
        b.setStar(star(u.id));
        b.setList(slice(list, p));
        return b;
    }

    /** 使用积分：score 分，不够时回 300 */
    private Object useScore(Params p) {
        User u = me(p);
        int score = Math.max(1, p.i("score"));
        if (u.score < score) {
            throw new Fail("300", "积分不足");
        }
        u.score -= score;
        return new BaseBean();
    }

    /** 评价对方：id 被评价人，ordersn 订单号；每人每单一次 */
    private Object addComment(Params p) {
        User u = me(p);
        User target = user(p.req("id"));
        Order o = store.orderBySn(p.req("ordersn"));
        if (o == null) {
            throw new Fail("300", "订单不存在");
        }
        if (!o.ratedBy.add(u.id)) {
            throw new Fail("300", "您已评论过");
        }
        Comment c = new Comment();
        c.id = store.id(store.comments);
        c.uid = u.id;
        c.targetUid = target.id;
        c.type = p.has("type") ? p.i("type") : u.role;
        c.star = toFloat(p.s("star"));
        c.content = p.s("content");
        c.ordersn = o.sn;
        c.time = ServerStore.now();
        store.comments.put(c.id, c);
        return new BaseBean();
    }

    // ------------------------------------------------------------------ 预约

    /** 预约：uid 预约 buid；type 1 约车 2 供货给车或干线 3 约货；goodsid 可多个（逗号），每个货源一条预约 */
    private Object addBook(Params p) {
        User u = me(p);
        User other = user(p.req("buid"));
        int type = p.reqInt("type");
        List<Integer> goodsIds = new ArrayList<>();
        for (String g : p.s("goodsid").split(",")) {
            if (toInt(g) > 0) {
                goodsIds.add(find(store.goods, toInt(g), "货源").id);
            }
        }
        if (type == 3 && goodsIds.isEmpty()) {
            throw new Fail("400", "参数数据不能为空");
        }
        if (goodsIds.isEmpty()) {
            goodsIds.add(0);
        }
        for (int goodsId : goodsIds) {
            Book b = new Book();
            b.id = store.id(store.books);
            b.uid = u.id;
            b.buid = other.id;
            b.type = type;
            b.carId = p.i("car_id");
            b.goodsId = goodsId;
            b.time = ServerStore.now();
            store.books.put(b.id, b);
            notify(other.id, 8, name(u) + "预约了您", b, null);
        }
        return new ArrayList<BaseBean>();
    }

    private PersonalMyOrderBean bookBean(Book b, int viewer) {
        return bookBean(b, anyone(b.uid == viewer ? b.buid : b.uid), new PersonalMyOrderBean());
    }

    /** 预约列表项（对方 other 在 userInfo）；预约详情同形 */
    private <T extends PersonalMyOrderBean> T bookBean(Book b, User other, T bean) {
        bean.setId(b.id);
        bean.setUid(b.uid);
        bean.setBuid(b.buid);
        bean.setCar_id(b.carId);
        bean.setStatus(b.status);
        bean.setAdd_time(b.time);
        if (store.goods.containsKey(b.goodsId)) {
            bean.setGoods(goodsBean(store.goods.get(b.goodsId), new GoodsListBean()));
        }
        bean.setUserInfo(person(other, new GoodsListBean.UserinfoBean()));
        return bean;
    }

    /** 我的预约（myBook：我约的）与约我的（mutualBook，只有等待中的） */
    private Object bookList(Params p, Predicate<Book> which) {
        me(p);
        List<PersonalMyOrderBean> out = new ArrayList<>();
        for (Book b : newestFirst(store.books.values(), which)) {
            out.add(bookBean(b, p.i("uid")));
        }
        return page(out, p);
    }

    /** 某货源的预约：type 1 我用它发出的预约，2 别人对它的等待中的预约 */
    private Object goodsBooks(Params p) {
        User u = me(p);
        int goodsId = p.reqInt("goodsid");
        int type = p.i("type");
        List<PersonalMyOrderBean> out = new ArrayList<>();
        for (Book b : newestFirst(store.books.values(), b -> b.goodsId == goodsId
                && (type == 1 ? b.uid == u.id : b.buid == u.id && b.status == 0))) {
            out.add(bookBean(b, u.id));
        }
        return page(out, p);
    }

    /** 预约详情：type 1 约我的（看预约人），2 我约的（看被约人） */
    private Object bookDetail(Params p) {
        Book b = find(store.books, p.reqInt("id"), "预约");
        return bookBean(b, anyone(p.i("type") == 2 ? b.buid : b.uid), new BookDetailBean());
    }

    /** 同意预约：预约变为已同意，生成订单（约货时预约人承运，否则被约的车或干线承运） */
    private Object agreeBook(Params p) {
        Book b = find(store.books, p.reqInt("id"), "预约");
        if (b.status != 0) {
            throw new Fail("300", "该预约已处理");
        }
        b.status = 1;
        Order o = new Order();
        o.id = store.id(store.orders);
        o.sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + o.id;
        o.bookId = b.id;
        o.goodsId = b.goodsId;
        o.carId = b.carId;
        o.jiedanid = b.type == 3 ? b.uid : b.buid;
        o.uid = b.type == 3 ? b.buid : b.uid;
        Goods g = store.goods.get(b.goodsId);
        if (g != null) {
            o.price = g.price;
            o.orderType = g.lineid != 0 && g.lineid == o.uid ? 1 : 0;
            o.integrated = g.mergedInto != 0 ? 1 : 0;
        }
        o.time = ServerStore.now();
        store.orders.put(o.id, o);
        notify(b.uid, 10, "对方同意了您的预约", b, null);
        notify(o.uid, 0, "新订单", null, o);
        notify(o.jiedanid, 0, "新订单", null, o);
        return new ArrayList<BaseBean>();
    }

    /** status 2 拒绝、3 取消（只对等待中的）、5 重新预约（回到等待；等待中、已同意的不行） */
    private Object cancelBook(Params p) {
        Book b = find(store.books, p.reqInt("id"), "预约");
        int status = p.reqInt("status");
        if (status == 5 ? b.status == 0 || b.status == 1 : b.status != 0) {
            throw new Fail("300", "该预约已处理");
        }
        if (status == 5) {
            b.status = 0;
            notify(b.buid, 8, "对方重新预约了您", b, null);
        } else if (status == 2) {
            b.status = 2;
            notify(b.uid, 10, "对方拒绝了您的预约", b, null);
        } else if (status == 3) {
            b.status = 3;
            notify(b.buid, 8, "对方取消了预约", b, null);
        } else {
            throw new Fail("300", "参数错误");
        }
        // 回复带请求的 status（3 取消、5 重新预约），预约详情按它切换按钮
        YuYueBean y = new YuYueBean();
        y.setStatus(String.valueOf(status));
        List<YuYueBean> out = new ArrayList<>();
        out.add(y);
        return out;
    }

    private Object delBook(Params p) {
        find(store.books, p.reqInt("id"), "预约");
        store.books.remove(p.i("id"));
        return new BaseBean();
    }

    /** 干线把零担货源（ids）合成一票整车货，向车源 carid 的司机发出供货预约 */
    private Object goodsToOrder(Params p) {
        User u = me(p);
        Car car = find(store.cars, p.reqInt("carid"), "车源");
        List<Goods> parts = new ArrayList<>();
        for (String id : p.req("ids").split(",")) {
            parts.add(find(store.goods, toInt(id), "货源"));
        }
        Goods g = new Goods();
        g.id = store.id(store.goods);
        g.uid = u.id;
        g.lineid = u.id;
        g.userType = u.role;
        g.category = 0;
        g.title = p.req("goods_name");
        g.weight = p.req("goods_weight");
        g.volume = p.s("goods_heigt");
        g.price = p.s("goods_price");
        g.tAddress = p.req("t_address");
        g.xAddress = p.req("x_address");
        g.startAddress = parts.get(0).startAddress;
        g.endAddress = parts.get(0).endAddress;
        g.goodsType = parts.get(0).goodsType;
        g.remark = p.s("remarks");
        g.time = ServerStore.now();
        store.goods.put(g.id, g);
        for (Goods part : parts) {
            part.mergedInto = g.id;
        }
        Book b = new Book();
        b.id = store.id(store.books);
        b.uid = u.id;
        b.buid = car.uid;
        b.type = 2;
        b.carId = car.id;
        b.goodsId = g.id;
        b.time = g.time;
        store.books.put(b.id, b);
        notify(car.uid, 8, name(u) + "预约了您", b, null);
        return new ArrayList<WholeGoodsOrderBean>();
    }

    // ------------------------------------------------------------------ 订单

    private Order order(Params p) {
        return find(store.orders, p.reqInt("id"), "订单");
    }

    /** 我的订单（货主或承运人）；status 1 未运输 2 在途（含已送达） 3 已完成，不带为全部 */
    private Object myOrders(Params p) {
        User u = me(p);
        int tab = p.i("status");
        List<OrderBean> out = new ArrayList<>();
        for (Order o : newestFirst(store.orders.values(), o -> (o.uid == u.id || o.jiedanid == u.id)
                && (tab == 0 || (tab == 1 && o.status == 0) || (tab == 2 && (o.status == 1 || o.status == 5))
                || (tab == 3 && o.status == 2)))) {
            out.add(orderItem(o, u.id, new OrderBean()));
        }
        return page(out, p);
    }

    /** 订单列表项（viewer 看到的对方在 userInfo）；订单详情在它之上 */
    private <T extends OrderBean> T orderItem(Order o, int viewer, T b) {
        b.setId(o.id);
        b.setOrder_sn(o.sn);
        b.setCTime(o.time);
        b.setStatus(o.status);
        b.setOrder_type(o.orderType);
        b.setJiedanid(o.jiedanid);
        b.setIntegrated(o.integrated);
        b.setComment(o.ratedBy.contains(viewer) ? 1 : 2);
        b.setPrice(o.price);
        Goods g = store.goods.get(o.goodsId);
        if (g != null) {
            b.setGoods(goodsBean(g, new GoodsListBean()));
        }
        b.setUserInfo(person(anyone(o.uid == viewer ? o.jiedanid : o.uid), new GoodsListBean.UserinfoBean()));
        return b;
    }

    private PersonalOrderDetailBean orderBean(Order o, int viewer) {
        PersonalOrderDetailBean b = orderItem(o, viewer, new PersonalOrderDetailBean());
        b.setCancel_id(o.cancelId);
        b.setGid(String.valueOf(o.goodsId));
        b.setContact(o.contact);
        b.setPhone(o.phone);
        b.setAddress(o.address);
        b.setSpec_push(o.specPush);
        return b;
    }

    private Object orderDetail(Params p) {
        return orderBean(order(p), p.i("uid"));
    }

    /** 整车订单里合并的零担货源的订单 */
    private Object wholeOrderDetail(Params p) {
        Order whole = order(p);
        List<WholeOrderDetailBean> out = new ArrayList<>();
        for (Order o : store.orders.values()) {
            Goods g = store.goods.get(o.goodsId);
            if (g != null && g.mergedInto != 0 && g.mergedInto == whole.goodsId) {
                WholeOrderDetailBean b = new WholeOrderDetailBean();
                b.setId(o.id);
                b.setOrder_sn(o.sn);
                out.add(b);
            }
        }
        return page(out, p);
    }

    private void notifyOther(Order o, int actor, String title) {
        notify(actor == o.uid ? o.jiedanid : o.uid, 0, title, null, o);
    }

    /** 申请取消：订单进入取消中，记下申请人 */
    private Object cancelOrder(Params p) {
        Order o = order(p);
        User u = me(p);
        if (o.status == 3 || o.status == 4 || o.status == 2) {
            throw new Fail("300", "订单当前不能取消");
        }
        o.prevStatus = o.status;
        o.status = 3;
        o.cancelId = u.id;
        notifyOther(o, u.id, "对方申请取消订单");
        return new ArrayList<BaseBean>();
    }

    /** 订单状态变化；status -1 为不同意取消，回到申请前的状态 */
    private List<BaseBean> orderState(Params p, int status, String title) {
        Order o = order(p);
        if (status == -1 || status == 4) {
            if (o.status != 3) {
                throw new Fail("300", "订单不在取消中");
            }
            o.status = status == -1 ? o.prevStatus : 4;
            o.cancelId = 0;
        } else {
            o.status = status;
        }
        // 没带 uid 时：完成由货主确认，发货与送达由承运人操作
        notifyOther(o, p.has("uid") ? p.i("uid") : status == 2 ? o.uid : o.jiedanid, title);
        List<BaseBean> out = new ArrayList<>();
        out.add(new BaseBean());
        return out;
    }

    /** 特别推送/催单：按 ordersn（或 id）找订单，content 记为订单提示并通知对方 */
    private Object urge(Params p) {
        Order o = p.has("ordersn") ? store.orderBySn(p.s("ordersn")) : store.orders.get(p.i("id"));
        if (o == null) {
            throw new Fail("300", "订单不存在");
        }
        o.specPush = or(p.s("content"), "对方催单了");
        notifyOther(o, p.i("uid"), o.specPush);
        return new BaseBean();
    }

    /** 卸货联系人与运价 */
    private Object addContact(Params p) {
        Order o = order(p);
        o.price = or(p.s("price"), o.price);
        o.address = p.req("address");
        o.contact = p.req("contact");
        o.phone = p.req("phone");
        notifyOther(o, p.i("uid"), "对方添加了卸货人");
        return new ArrayList<BaseBean>();
    }

    /** 司机上报位置：更新其位置，并记入其在途订单的轨迹 */
    private Object driverReport(Params p) {
        User u = user(p.req("driverId"));
        u.longitude = p.req("longitude");
        u.latitude = p.req("latitude");
        for (Order o : store.orders.values()) {
            if (o.jiedanid == u.id && (o.status == 1 || o.status == 5)) {
                o.track.add(new String[]{u.longitude, u.latitude, ServerStore.now()});
            }
        }
        return new BaseBean();
    }

    /** 首页订单查询：按单号查，查到的记入查询记录 */
    private Object searchOrder(Params p) {
        Order o = store.orderBySn(or(p.s("ordersn"), p.s("order_sn")));
        if (o == null) {
            throw new Fail("201", "未查到该订单");
        }
        // 游客（uid 0）不留记录
        User u = store.users.get(p.i("uid"));
        if (u != null) {
            u.queried.remove(Integer.valueOf(o.id));
            u.queried.add(0, o.id);
        }
        return new BaseBean();
    }

    private Object orderLog(Params p) {
        User u = anyone(p.i("uid"));
        List<PersonalOrderDetailBean> out = new ArrayList<>();
        for (int id : u.queried) {
            if (store.orders.containsKey(id)) {
                out.add(orderBean(store.orders.get(id), u.id));
            }
        }
        return page(out, p);
    }

    // ------------------------------------------------------------------ 消息

    private boolean mine(Notice n, int uid) {
        return n.uid == 0 || n.uid == uid;
    }

    /** 消息列表：type 1 系统（也是首页头条） 2 货源 3 运输；status 1 已读 */
    private Object notices(Params p) {
        int uid = p.i("uid");
        int category = p.reqInt("type");
        List<SystemMsgBean> out = new ArrayList<>();
        for (Notice n : newestFirst(store.notices.values(), n -> n.category == category && mine(n, uid))) {
            SystemMsgBean b = new SystemMsgBean();
            b.setId(n.id);
            b.setType(n.type);
            b.setStatus(n.readBy.contains(uid) ? 1 : 0);
            b.setTitle(n.title);
            b.setContent(n.content);
            b.setCreate_time(n.time);
            b.setBookID(n.bookId);
            b.setGoodsID(n.goodsId);
            b.setOrderID(n.orderId);
            b.setOrderType(n.orderType);
            b.setJiedanid(n.jiedanid);
            out.add(b);
        }
        // 第一页为空时回 200 与空列表（app 显示"没有数据"），之后的页为空时回 201
        return p.i("page") > 1 ? page(out, p) : slice(out, p);
    }

    /** 消息详情，并记为已读 */
    private Object noticeDetail(Params p) {
        Notice n = find(store.notices, p.reqInt("id"), "消息");
        n.readBy.add(p.i("uid"));
        MsgDetailBean b = new MsgDetailBean();
        b.setTitle(n.title);
        b.setContent(n.content);
        b.setCreate_time(n.time);
        return b;
    }
}
