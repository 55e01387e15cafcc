// Stands in for the app's back-end server (BaseUrl.HOST): its in-memory data. Users, listings,
// bookings, orders and messages come only from what the app sends; the areas are read from the
// app's asset src/main/assets/china.json, and the other reference data (goods types, car specs,
// star and round lists, pages, banners, system notices) is seeded here.
package com.ellafen.stub;

import com.ellafen.logistics.bean.CityChooseBean;
import com.ellafen.logistics.bean.ProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 服务端替身的内存数据：各表一个 id 递增的有序 Map，外加种子参考数据
 */
public class ServerStore {

    /** 用户；auth 是认证时提交的全部字段，binds 是第三方平台类型（1 微信 2 QQ 3 微博）到平台用户 id，push 推送开关 */
    public static class User {
        public int id, role, status, score, push = 1;
        public String phone = "", password = "", username = "", header = "", parentId = "";
        public String longitude = "", latitude = "";
        public Map<String, String> auth = new HashMap<>();
        public Map<Integer, String> binds = new HashMap<>();
        // 首页订单查询查过的订单 id
        public List<Integer> queried = new ArrayList<>();
    }

    /** 货源；shelf 1 上架 0 下架；lineid 干线合并出的整车货源的干线用户 id；mergedInto 被合并进的整车货源 id */
    public static class Goods {
        public int id, uid, category, userType, shelf = 1, lineid, mergedInto;
        public String title = "", remark = "", startAddress = "", endAddress = "", tAddress = "", xAddress = "";
        public String goodsType = "", weight = "", volume = "", price = "", length = "", model = "", thTime = "", time;
    }

    /** 车源（司机发布的线路与车辆） */
    public static class Car {
        public int id, uid;
        public String startAddress = "", endAddress = "", carCode = "", length = "", spec = "", remark = "", time;
    }

    /** 收藏；type 1 货源 2 车源 3 干线 4 企业，fid 为对象 id */
    public static class Collection {
        public int id, uid, fid, type;
    }

    /** 地址；province/city/area 为地区 id，status 1 默认 */
    public static class Address {
        public int id, uid, province, city, area, status;
        public String address = "";
    }

    /** 常用车源 */
    public static class CommonCar {
        public int id, uid, carId;
    }

    /** 预约；uid 预约人，buid 被预约人；type 1 约车 2 给车/干线供货 3 约货；status 0 等待 1 同意 2 拒绝 3 取消 */
    public static class Book {
        public int id, uid, buid, type, carId, goodsId, status;
        public String time;
    }

    /** 订单；uid 货主，jiedanid 承运人；status 0 未运输 1 在途 2 完成 3 取消中 4 已取消 5 已送达 */
    public static class Order {
        public int id, bookId, uid, jiedanid, goodsId, carId, status, prevStatus, cancelId, orderType, integrated;
        public String sn = "", price = "", contact = "", phone = "", address = "", specPush = "", time;
        public Set<Integer> ratedBy = new HashSet<>();
        // 承运人上报的位置：{经度, 纬度, 时间}
        public List<String[]> track = new ArrayList<>();
    }

    /** 评价；uid 评价人，targetUid 被评价人，type 评价人角色 */
    public static class Comment {
        public int id, uid, targetUid, type;
        public float star;
        public String content = "", ordersn = "", time;
    }

    /** 消息；category 1 系统 2 货源 3 运输；uid 0 发给所有人；type 8 有人预约我 10 我的预约有回复，其余为订单消息 */
    public static class Notice {
        public int id, category, type, uid, bookId, goodsId, orderId, orderType, jiedanid;
        public String title = "", content = "", time;
        public Set<Integer> readBy = new HashSet<>();
    }

    /** 地区；parent 0 为省 */
    public static class Area {
        public int id, parent;
        public String name, shortname;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final Map<Integer, Car> cars = new LinkedHashMap<>();
    public final Map<Integer, Collection> collections = new LinkedHashMap<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<Integer, CommonCar> commonCars = new LinkedHashMap<>();
    public final Map<Integer, Book> books = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final Map<Integer, Notice> notices = new LinkedHashMap<>();
    public final Map<Integer, Area> areas = new LinkedHashMap<>();
    // 短信验证码（注册、改密）与绑定验证码，按手机号
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> bindCodes = new HashMap<>();
    // 上传的文件，按文件名；地址为 base + "/uploads/" + 文件名
    public final Map<String, byte[]> files = new HashMap<>();

    public final String base;
    // 各表的下一个 id
    private final Map<Map<Integer, ?>, Integer> nextIds = new java.util.IdentityHashMap<>();
    private int nextFile = 1;

    // 参考数据
    public final List<String> goodsTypes = list("普通货物", "日用品", "食品", "建材", "机械设备", "电子产品", "家具", "其他");
    public final List<String> carModels = list("平板", "高栏", "厢式", "冷藏", "危险品", "集装箱");
    public final List<String> carLengths = list("4.2米", "6.8米", "7.6米", "9.6米", "13米", "17.5米");
    public final List<String> carSpecs = list("2轴", "3轴", "4轴", "6轴");
    // 星级筛选：id 为最低星级
    public final String[][] stars = {{"0", "全部"}, {"1", "一星"}, {"2", "二星"}, {"3", "三星"}, {"4", "四星"}, {"5", "五星"}};
    // 周边筛选：名称里的数字为公里
    public final String[][] rounds = {{"0", "全部"}, {"5", "5km"}, {"10", "10km"}, {"20", "20km"}, {"50", "50km"}};
    public final Map<Integer, String> pages = new HashMap<>();
    public final List<String> banners = new ArrayList<>();
    // 城市中心的经纬度 {经度, 纬度}：地址里有这个城市名时，地理编码得到的位置
    public final Map<String, String[]> cityCenters = centers("北京:116.40,39.90", "天津:117.20,39.08",
            "上海:121.47,31.23", "南京:118.80,32.06", "苏州:120.58,31.30", "杭州:120.16,30.27", "宁波:121.55,29.87",
            "济南:117.00,36.65", "青岛:120.38,36.07", "郑州:113.63,34.75", "武汉:114.31,30.59", "广州:113.26,23.13",
            "深圳:114.06,22.54", "成都:104.07,30.57");

    // 1x1 PNG，种子图片（横幅）的内容
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    public ServerStore(String base) {
        this.base = base;
        for (ProvinceBean province : provinces()) {
            area(0, province);
            for (ProvinceBean.CityBean city : province.getCity()) {
                area(province.getId(), city);
                for (ProvinceBean.CityBean.AreaBean a : city.getArea()) {
                    area(city.getId(), a);
                }
            }
        }
        pages.put(1, "云上物流 1.0：发布货源与车源、干线与企业查询、预约下单、订单跟踪与评价。");
        pages.put(2, "用户协议：用户须如实填写身份与货物信息，遵守国家法律法规，平台负责撮合，运输责任由承运方承担。");
        pages.put(3, "联系我们：客服电话 400-000-0000，工作时间 9:00-18:00。");
        for (int i = 1; i <= 3; i++) {
            files.put("banner" + i + ".png", PNG);
            banners.add(base + "/uploads/banner" + i + ".png");
        }
        systemNotice("平台上线公告", "云上物流平台正式上线，欢迎发布货源与车源。");
        systemNotice("安全运输提示", "运输途中请注意行车安全，按时上报位置。");
    }

    /** 某表的下一个 id（从 1 起） */
    public int id(Map<Integer, ?> table) {
        int id = nextIds.getOrDefault(table, 1);
        nextIds.put(table, id + 1);
        return id;
    }

    /** 上传文件的下一个编号 */
    public int fileId() {
        return nextFile++;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** app 的省市区（china.json，工程目录下的 app 资源），与 app 的选择弹窗读的是同一份 */
    private static List<ProvinceBean> provinces() {
        try {
            String json = new String(Files.readAllBytes(Paths.get("src/main/assets/china.json")), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 一个地区，id 同 china.json；市、区县没有简称，简称即全称 */
    private void area(int parent, CityChooseBean from) {
        Area a = new Area();
        a.id = from.getId();
        a.parent = parent;
        a.name = from.getName();
        a.shortname = from.getShortname() == null ? from.getName() : from.getShortname();
        areas.put(a.id, a);
    }

    private void systemNotice(String title, String content) {
        Notice n = new Notice();
        n.id = id(notices);
        n.category = 1;
        n.title = title;
        n.content = content;
        n.time = now();
        notices.put(n.id, n);
    }

    public String areaName(int id) {
        Area a = areas.get(id);
        return a == null ? "" : a.name;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByName(String name) {
        for (User u : users.values()) {
            if (u.username.equals(name)) {
                return u;
            }
        }
        return null;
    }

    public Order orderBySn(String sn) {
        for (Order o : orders.values()) {
            if (o.sn.equals(sn)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, String[]> centers(String... rows) {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (String row : rows) {
            m.put(row.substring(0, row.indexOf(':')), row.substring(row.indexOf(':') + 1).split(","));
        }
        return m;
    }

    private static List<String> list(String... values) {
        List<String> l = new ArrayList<>();
        for (String v : values) {
            l.add(v);
        }
        return l;
    }
}
