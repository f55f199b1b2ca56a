package cn.telrator.qds.host;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.telrator.qds.host";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dgg";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.1";
  public static final String APP_ENVIRONMENTAL = "z";
}
