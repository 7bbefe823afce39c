package com.obrino.fennelin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obrino.fennelin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlePlay";
  public static final int VERSION_CODE = 381;
  public static final String VERSION_NAME = "2.26.3 (1)";
  public static final String BASE_URL = "https://pro.backend.example/";
  public static final String BUILD_ENV_TYPE = "pro";
  public static final boolean CALENDAR_SWITCHER_ON = false;
  public static final boolean LOG_DEBUG = false;
  public static final String GOOGLE_PLAY_VERSION = "1";
}
