/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ellafen.logistics.bean;

public class BaseBean {
}
