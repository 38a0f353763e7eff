package io.lanriza.newsreader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanriza.forbesreader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "forbes";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "4.0.1";
}
