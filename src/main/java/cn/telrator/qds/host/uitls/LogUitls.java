/*
 * Logging calls by level, each taking a tag and a message; every body is empty, so nothing is
 * written.
 */
package cn.telrator.qds.host.uitls;

/**
 * Log日志类
 */

public class LogUitls {
  public static void logD(String TAG,String message){
  }

  public static void logI(String TAG,String message){
  }

  public static void logE(String TAG,String message){
  }
}
