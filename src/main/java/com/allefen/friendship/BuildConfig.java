package com.allefen.friendship;

/**
 * Automatic class holding the build variables of the module.
 * <p>
 * Do not modify.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.allefen.friendship";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 24;
    public static final String VERSION_NAME = "1.1.1 Google";
}
