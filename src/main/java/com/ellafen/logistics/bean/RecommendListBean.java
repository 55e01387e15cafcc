package com.ellafen.logistics.bean;

/**
 * 描述：首页推荐企业；与企业列表项同形
 */
public class RecommendListBean extends CompanyListBean {
}
