/*
 * Int constants for suffixes 1, 17, 18 and 27, whose values are the four consecutive numbers
 * 2130837540 to 2130837543.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class DrawableIds {
  public static final int resourceId1 = 2130837541;
  public static final int resourceId17 = 2130837540;
  public static final int resourceId18 = 2130837543;
  public static final int resourceId27 = 2130837542;
}
