package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：我的星级及评价列表
 */
public class MyStarBean {

    //星级
    private float star;
    //评价列表
    private List<ListBean> list;

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条评价
     */
    public static class ListBean {

        //评价人
        private String name;
        //评价人头像
        private String header;
        //评价人角色：1 个人，2 司机，3 干线，4 企业
        private int type;
        //星级
        private float star;
        //评价内容
        private String content;
        //评价时间
        private String create_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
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
}
