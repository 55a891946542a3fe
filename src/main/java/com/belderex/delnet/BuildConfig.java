package com.belderex.delnet;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.belderex.delnet";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "2.3.0";
  public static final String EXAM_URL = "http://exam.example/school_v3/?dk1=363235325f6e6177686b696c616b6d73";
  public static final String PASSCODE = "12345";
}
