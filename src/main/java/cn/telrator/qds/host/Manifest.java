/*
 * Holds the app's JPush message permission name as a string constant.
 */
package cn.telrator.qds.host;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.telrator.qds.host.permission.JPUSH_MESSAGE";
  }
}
