/*
 * Holds the single id from a successful add-to-favorites response; it is null until set.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：收藏成功的返回，id 是之后取消收藏要传的收藏记录 id
 */
public class AddCollectionBean {

    //收藏记录id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
