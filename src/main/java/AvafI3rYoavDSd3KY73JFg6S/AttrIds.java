/*
 * Int constants for suffixes 1, 17, 18 and 27, holding the consecutive values 2130772001 to
 * 2130772004.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class AttrIds {
  public static final int resourceId1 = 2130772002;
  public static final int resourceId17 = 2130772001;
  public static final int resourceId18 = 2130772004;
  public static final int resourceId27 = 2130772003;
}
