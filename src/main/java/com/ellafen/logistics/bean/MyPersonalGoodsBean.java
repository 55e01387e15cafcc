/*
 * Carries a user's goods listings split into online and offline lists, each entry an OnlineBean.
 * OnlineBean extends the adapter library's SectionEntity, so the lists can be merged into one
 * adapter list with header rows marking each group. Besides the server fields, each entry keeps
 * local edit state: the isChecked selection and the down flag.
 */
package com.ellafen.logistics.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * 描述：我的货源，分上架和已下架两组
 */
public class MyPersonalGoodsBean {

    //上架中的货源
    private List<OnlineBean> online;
    //已下架的货源
    private List<OnlineBean> downline;

    public List<OnlineBean> getOnline() {
        return online;
    }

    public void setOnline(List<OnlineBean> online) {
        this.online = online;
    }

    public List<OnlineBean> getDownline() {
        return downline;
    }

    public void setDownline(List<OnlineBean> downline) {
        this.downline = downline;
    }

    /**
     * 一条货源；组头行（isHeader 为 true）只有 header 文字
     */
    public static class OnlineBean extends SectionEntity {

        //编辑时是否选中
        public boolean isChecked;
        //已下架（本地标记）
        private boolean down;
        //货源id
        private int id;
        //干线id，0 表示不是干线货源
        private int lineid;
        //出发地
        private String start_address;
        //目的地
        private String end_address;
        //线路起点站
        private String t_address;
        //线路终点站
        private String x_address;
        //类型：0 整车，1 零担
        private int category;
        //货物类型
        private String goods_type;
        //重量
        private String goods_weight;
        //体积
        private String goods_volume;
        //车长
        private String length;
        //车型
        private String model;
        //预约数
        private int count;

        /**
         * Builds a normal data row, with isHeader false and a null header, so the row is drawn
         * from its own fields.
         */
        public OnlineBean() {
            super(false, null);
        }

        /**
         * 组头行。
         */
        public OnlineBean(boolean isHeader, String header) {
            // Passes both values to SectionEntity. A header row's data fields stay at their
            // defaults, 0 ids and null strings, so check isHeader before reading them.
            super(isHeader, header);
        }

        /**
         * Writes the public isChecked field, which callers may also read or set directly; there is
         * no getter.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isDown() {
            return down;
        }

        /**
         * Only a local flag; changing it does not move the item between the online and downline
         * lists.
         */
        public void setDown(boolean down) {
            this.down = down;
        }

        public int getId() {
            return id;
        }

        public int getLineid() {
            return lineid;
        }

        public void setLineid(int lineid) {
            this.lineid = lineid;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getEnd_address() {
            return end_address;
        }

        public String getT_address() {
            return t_address;
        }

        public String getX_address() {
            return x_address;
        }

        public int getCategory() {
            return category;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public String getGoods_volume() {
            return goods_volume;
        }

        public String getLength() {
            return length;
        }

        public String getModel() {
            return model;
        }

        public int getCount() {
            return count;
        }

        /**
         * Of the server fields, only count and lineid have setters; the rest are read-only here.
         */
        public void setCount(int count) {
            this.count = count;
        }
    }
}
