/*
 * Int constants for suffixes 1, 2, 8, 17, 18 and 27; resourceId17, at 2131034309, sits well below
 * the other five values.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class DimenIds {
  public static final int resourceId1 = 2131035131;
  public static final int resourceId2 = 2131035187;
  public static final int resourceId8 = 2131035184;
  public static final int resourceId17 = 2131034309;
  public static final int resourceId18 = 2131035183;
  public static final int resourceId27 = 2131035156;
}
