package com.ellafen.logistics.bean;

/**
 * 描述：首页搜索的企业结果；与企业列表项同形
 */
public class SearchCompanyBean extends CompanyListBean {
}
