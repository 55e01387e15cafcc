/*
 * Extends the goods list item with the order it belongs to, reduced to an order number in
 * OrdersBean, and the publisher's user info typed as GoodsListBean.UserinfoBean. orders is an
 * object field that may be null, so check getOrders() before reading its order_sn.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：零担货源详情（货源列表项之外，还有所属订单）
 */
public class ScatterGoodsDetailBean extends GoodsListBean {

    //所属订单
    private OrdersBean orders;
    //发布人信息
    private GoodsListBean.UserinfoBean usefInfo;

    public OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(OrdersBean orders) {
        this.orders = orders;
    }

    public GoodsListBean.UserinfoBean getUsefInfo() {
        return usefInfo;
    }

    public void setUsefInfo(GoodsListBean.UserinfoBean usefInfo) {
        this.usefInfo = usefInfo;
    }

    /**
     * 所属订单
     */
    public static class OrdersBean {

        //订单编号
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
