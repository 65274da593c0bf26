package com.mimenex.trading;

/**
 * The build's constants (Gradle generated this class; the Maven build has it by hand).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mimenex.trading";
}
