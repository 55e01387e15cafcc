// Stand-in for BaseRecyclerViewAdapterHelper 2.x SectionEntity (com.chad.library.adapter.base.entity), which no registry serves.
package com.chad.library.adapter.base.entity;

/**
 * 分组列表的一项：要么是组头（isHeader 与 header），要么是数据 t。
 */
public abstract class SectionEntity<T> {
    // 是否组头
    public boolean isHeader;
    // 数据项的内容
    public T t;
    // 组头的标题
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
