/*
 * Int constants for twelve suffixes between 1 and 28 (1, 2, 3, 6, 7, 8, 12, 17, 18, 24, 27, 28).
 * Suffixes such as 4, 5 and 9 to 11 are absent, so any reference to them fails to compile.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class ResourceIds {
  public static final int resourceId1 = 2131165570;
  public static final int resourceId2 = 2131166141;
  public static final int resourceId3 = 2131166152;
  public static final int resourceId6 = 2131166187;
  public static final int resourceId7 = 2131166162;
  public static final int resourceId8 = 2131166139;
  public static final int resourceId12 = 2131166165;
  public static final int resourceId17 = 2131165545;
  public static final int resourceId18 = 2131166056;
  public static final int resourceId24 = 2131166151;
  public static final int resourceId27 = 2131166013;
  public static final int resourceId28 = 2131166153;
}
