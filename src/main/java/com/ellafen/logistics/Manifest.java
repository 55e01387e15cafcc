/*
 * Holds three permission name strings, each prefixed with the app package, in a nested class so
 * callers read them as Manifest.permission constants.
 */
package com.ellafen.logistics;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ellafen.logistics.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.ellafen.logistics.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ellafen.logistics.permission.MIPUSH_RECEIVE";
  }
}
