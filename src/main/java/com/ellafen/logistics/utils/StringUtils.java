/*
 * Formats text for display: phone numbers in groups, stored and located addresses cut down to the
 * useful part, and the selected city read from preferences.
 */
package com.ellafen.logistics.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 字符串处理：电话、地址、城市
 */
public class StringUtils {

    /**
     * 手机号显示成 3-4-4 分段，如 138 1234 5678；其它长度原样返回
     */
    public static String formatPhone(String phone) {
        // Null, or any length other than 11, is returned untouched, so a partial number is never
        // split.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 地址在服务器上存成 "省,市_区,详细地址"，列表里只显示市区，
     * 如 "江苏省,南京市_鼓楼区,中山路1号" 显示为 "南京市鼓楼区"；只有省时显示省
     */
    public static String getAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        String[] parts = address.split(",");
        // The second field is used when it exists and is not empty, otherwise the first, so "P,,D"
        // shows "P".
        String shown = parts.length > 1 && !TextUtils.isEmpty(parts[1]) ? parts[1] : parts[0];
        return shown.replace("_", "");
    }

    /**
     * 定位得到的完整地址去掉开头的省、市、区，剩下的详细地址
     */
    public static String getDetailAddress(String province, String city, String district, String address) {
        if (address == null) {
            return "";
        }
        String detail = address;
        // Prefixes are removed in order, each only if the remainder still starts with it: with P,
        // C and D, "PCDroad 1" leaves "road 1", and if P is missing at the start, C and D are
        // still removed.
        for (String prefix : new String[]{province, city, district}) {
            if (!TextUtils.isEmpty(prefix) && detail.startsWith(prefix)) {
                detail = detail.substring(prefix.length());
            }
        }
        return detail;
    }

    /**
     * 角色名：1 个人 2 司机 3 干线 4 企业，其余为游客
     */
    public static String getRoleName(int role) {
        return StringParamUtils.getRoleName(role);
    }

    /**
     * 首页定位得到的城市（显示用），还没定位时为上海，与定位失败时相同
     */
    public static String getSelectCity(Context context) {
        return (String) SPUtils.get(context, "loc", "上海");
    }

    /**
     * 首页定位得到的城市（请求参数用），还没定位成功时为空串，即不按城市筛选
     */
    public static String getSelectCityParam(Context context) {
        return (String) SPUtils.get(context, "locparam", "");
    }
}
