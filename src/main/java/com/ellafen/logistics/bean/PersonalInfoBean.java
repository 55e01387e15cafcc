/*
 * Wraps the user's vehicle certification. The nested AuthenticationBean extends
 * GoodsListBean.AuthenticationBean, inheriting its length and model fields and adding only the
 * plate number, so changes to the parent class carry over here.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：我的车辆信息（发布车源时带出）
 */
public class PersonalInfoBean {

    //认证的车辆信息
    private AuthenticationBean authentication;

    public AuthenticationBean getAuthentication() {
        return authentication;
    }

    public void setAuthentication(AuthenticationBean authentication) {
        this.authentication = authentication;
    }

    /**
     * 认证的车辆信息（车长 width、车型 model 在 GoodsListBean.AuthenticationBean 里）
     */
    public static class AuthenticationBean extends GoodsListBean.AuthenticationBean {

        //车牌号
        private String plate;

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }
    }
}
