/*
 * Holds int constants resourceId1 through resourceId40 with no gaps and no repeated value, inlined
 * into callers at compile time like those of the sibling classes.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class ThemeIds {
  /**
   * The names match LayoutIds suffixes 1 to 40 but the values do not: resourceId1 is 2131886462
   * here and 2131231095 there.
   */
  public static final int resourceId1 = 2131886462;
  public static final int resourceId2 = 2131886756;
  public static final int resourceId3 = 2131886760;
  /**
   * resourceId4, resourceId5, resourceId6, resourceId7, resourceId12, resourceId21 and
   * resourceId26 fall in the narrow range 2131887114 to 2131887124.
   */
  public static final int resourceId4 = 2131887122;
  public static final int resourceId5 = 2131887123;
  public static final int resourceId6 = 2131887117;
  public static final int resourceId7 = 2131887114;
  public static final int resourceId8 = 2131886689;
  public static final int resourceId9 = 2131887337;
  public static final int resourceId10 = 2131887346;
  public static final int resourceId11 = 2131887338;
  public static final int resourceId12 = 2131887116;
  public static final int resourceId13 = 2131887291;
  public static final int resourceId14 = 2131887238;
  public static final int resourceId15 = 2131887288;
  public static final int resourceId16 = 2131887365;
  public static final int resourceId17 = 2131886447;
  public static final int resourceId18 = 2131886679;
  public static final int resourceId19 = 2131887364;
  public static final int resourceId20 = 2131887360;
  public static final int resourceId21 = 2131887118;
  public static final int resourceId22 = 2131887286;
  public static final int resourceId23 = 2131887370;
  public static final int resourceId24 = 2131886758;
  public static final int resourceId25 = 2131887358;
  public static final int resourceId26 = 2131887124;
  public static final int resourceId27 = 2131886564;
  public static final int resourceId28 = 2131886815;
  /**
   * resourceId29 to resourceId40 lie between 2131887371 and 2131887446; resourceId40 is the lowest
   * and resourceId30 the highest.
   */
  public static final int resourceId29 = 2131887374;
  public static final int resourceId30 = 2131887446;
  public static final int resourceId31 = 2131887372;
  public static final int resourceId32 = 2131887377;
  public static final int resourceId33 = 2131887403;
  public static final int resourceId34 = 2131887378;
  public static final int resourceId35 = 2131887415;
  public static final int resourceId36 = 2131887438;
  public static final int resourceId37 = 2131887414;
  public static final int resourceId38 = 2131887436;
  public static final int resourceId39 = 2131887379;
  /**
   * resourceId40 is the last suffix declared here, so a reference to ThemeIds.resourceId41 does
   * not compile, unlike LayoutIds.resourceId41.
   */
  public static final int resourceId40 = 2131887371;
}
