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
     * 认证的车辆信息
     */
    public static class AuthenticationBean {

        //车牌号
        private String plate;
        //车长
        private String width;
        //车型
        private String model;

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }
}
