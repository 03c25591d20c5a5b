package com.bravonor.esim;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bravonor.esim.zmi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zmi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1-zmi";
  public static final String API_CHANNEL = "20000043";
  public static final String BASE_URL = "https://api.service.example:8203/";
}
