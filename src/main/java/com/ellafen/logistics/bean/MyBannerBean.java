/*
 * Subclasses BannerBean without adding or overriding any field or method.
 */
package com.ellafen.logistics.bean;

public class MyBannerBean extends BannerBean{
}
