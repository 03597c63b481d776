package com.ralvirex.premiumapp3;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.taxibooker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jenkins";
  public static final int VERSION_CODE = 4902;
  public static final String VERSION_NAME = "32.1.10.0";
  // Fields from the variant
  public static final String CLIENT_API_APPLICATION_ID = "YOUR_CLIENT_API_APPLICATION_ID";
  public static final String AGENT_ID = "31322";
  public static final String FLEET_ID = "71322";
  // Fields from default config
  public static final String TARGET_HOST = "api.example";
}
