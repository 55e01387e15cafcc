/*
 * Mirrors china.json's nesting, from province to city list to area list, each level inheriting id
 * and name from CityChooseBean. There are getters only, so the parsed tree is read, not edited.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：china.json 中的一个省，含市、区县（id、名称在 CityChooseBean 里）
 */
public class ProvinceBean extends CityChooseBean {

    //市
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * 市
     */
    public static class CityBean extends CityChooseBean {

        //区县
        private List<AreaBean> area;

        public List<AreaBean> getArea() {
            return area;
        }

        /**
         * 区县
         */
        public static class AreaBean extends CityChooseBean {
        }
    }
}
