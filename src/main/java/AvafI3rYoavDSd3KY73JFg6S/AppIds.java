/*
 * Holds int constants named resourceId1 through resourceId28, so other code can refer to each
 * number by name. Each field is static final with a literal initializer, so the compiler copies
 * the value into every class that reads it, and those classes must be recompiled to see a changed
 * value.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class AppIds {
  /**
   * The values are all distinct but do not follow suffix order: resourceId4 is 2131427617 while
   * resourceId8 is 2131427454.
   */
  public static final int resourceId1 = 2131427451;
  public static final int resourceId2 = 2131427461;
  public static final int resourceId3 = 2131427463;
  public static final int resourceId4 = 2131427617;
  public static final int resourceId5 = 2131427618;
  public static final int resourceId6 = 2131427615;
  public static final int resourceId7 = 2131427612;
  public static final int resourceId8 = 2131427454;
  public static final int resourceId9 = 2131427646;
  public static final int resourceId10 = 2131427648;
  public static final int resourceId11 = 2131427647;
  public static final int resourceId12 = 2131427613;
  public static final int resourceId13 = 2131427643;
  public static final int resourceId14 = 2131427638;
  public static final int resourceId15 = 2131427641;
  public static final int resourceId16 = 2131427659;
  public static final int resourceId17 = 2131427450;
  public static final int resourceId18 = 2131427453;
  public static final int resourceId19 = 2131427652;
  public static final int resourceId20 = 2131427653;
  public static final int resourceId21 = 2131427616;
  public static final int resourceId22 = 2131427639;
  public static final int resourceId23 = 2131427660;
  public static final int resourceId24 = 2131427462;
  public static final int resourceId25 = 2131427649;
  public static final int resourceId26 = 2131427637;
  public static final int resourceId27 = 2131427452;
  public static final int resourceId28 = 2131427611;
}
