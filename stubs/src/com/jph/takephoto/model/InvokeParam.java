// Stand-in for TakePhoto's InvokeParam (com.jph.takephoto.model), which no registry serves: a
// TakePhoto call held back until its permission is answered.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object proxy;       // 发起调用的 TakePhoto（代理）
    private final Method method;      // 调用的方法
    private final Object[] args;      // 参数

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
