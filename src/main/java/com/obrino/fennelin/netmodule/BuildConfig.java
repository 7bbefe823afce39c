package com.obrino.fennelin.netmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.obrino.fennelin.netmodule";
  public static final String LIBRARY_PACKAGE_NAME = "com.obrino.fennelin.netmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String CERT_PINING_1 = "sha256/vbe9hdx1dyLVMB4t+prMbhqgXzuJjlcw2JcCzCnF1LU=";
  public static final String CERT_PINING_2 = "sha256/RkhWTcfJAQN/YxOR12VkPo+PhmIoSfWd/JVkg44einY=";
  public static final String CERT_PINING_3 = "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=";
}
