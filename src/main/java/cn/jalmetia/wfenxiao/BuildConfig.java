package cn.jalmetia.wfenxiao;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.jalmetia.wfenxiao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_\u8c4c\u8c46\u835a";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.0";
}
