/*
 * One default avatar. The resource id is fixed at construction. The selection flag starts false
 * and changes only through the setter.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：默认头像选择里的一张图
 */
public class DefaultIconBean {

    //头像图片资源id
    private int resourceId;
    //是否选中
    private boolean ischecked;

    public DefaultIconBean(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
