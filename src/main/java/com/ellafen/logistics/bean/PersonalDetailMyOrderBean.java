/*
 * Marked deprecated; subclasses PersonalMyOrderBean and adds no field or method.
 */
package com.ellafen.logistics.bean;

@Deprecated
public class PersonalDetailMyOrderBean extends PersonalMyOrderBean {
}
