/*
 * Holds a message's title, content and send time, all as strings; create_time is kept as received,
 * not parsed. SystemMsgBean extends this class to add ids and flags.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：系统消息详情
 */
public class MsgDetailBean {

    //标题
    private String title;
    //内容
    private String content;
    //发送时间
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
