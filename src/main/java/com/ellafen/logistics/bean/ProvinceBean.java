package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：china.json 中的一个省，含市、区县
 */
public class ProvinceBean {

    //省id
    private int id;
    //全称
    private String name;
    //简称
    private String shortname;
    //市
    private List<CityBean> city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * 市
     */
    public static class CityBean {

        //市id
        private int id;
        //名称
        private String name;
        //区县
        private List<AreaBean> area;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        /**
         * 区县
         */
        public static class AreaBean {

            //区县id
            private int id;
            //名称
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
