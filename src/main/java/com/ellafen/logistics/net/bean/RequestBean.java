/*
 * Collects request parameters in a map; addParams returns this so calls chain, and a repeated key
 * keeps the last value.
 */
package com.ellafen.logistics.net.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：addParams 放入的键值即请求体
 */
public class RequestBean {

    private Map<String, Object> body = new HashMap<>();

    public RequestBean addParams(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public void clearAllParams() {
        body.clear();
    }

    /**
     * Returns the map itself, so later addParams or clearAllParams calls change what an earlier
     * caller received.
     */
    public Map<String, Object> getBody() {
        return body;
    }
}
