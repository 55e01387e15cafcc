/*
 * Subclasses CompanyListBean without adding or overriding any field or method.
 */
package com.ellafen.logistics.bean;

public class CompanyBean extends CompanyListBean{
}
