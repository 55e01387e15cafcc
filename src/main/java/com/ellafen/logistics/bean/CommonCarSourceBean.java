/*
 * A common-car entry. It adds car_list_id beside the inherited id, and the two ids may differ.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：我的常用车源的一项（车源列表项之外，还有常用车源的车源id）
 */
public class CommonCarSourceBean extends CarSourceBean {

    //车源id
    private int car_list_id;

    public int getCar_list_id() {
        return car_list_id;
    }

    public void setCar_list_id(int car_list_id) {
        this.car_list_id = car_list_id;
    }
}
