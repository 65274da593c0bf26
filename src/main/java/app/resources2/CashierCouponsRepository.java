/*
 * Holds eight distinct int compile-time constants, from 2131034117 (resourceId4) to 2131034136
 * (resourceId2); javac copies each one into the classes that read it, so those classes must be
 * recompiled after a change.
 */
package app.resources2;

public final class CashierCouponsRepository {

  public static final int DateFormatUtils = 2131034118;
  public static final int resourceId1 = 2131034134;
  public static final int resourceId2 = 2131034136;
  public static final int resourceId3 = 2131034133;
  public static final int resourceId4 = 2131034117;
  public static final int resourceId5 = 2131034132;
  public static final int resourceId6 = 2131034135;
  public static final int resourceId7 = 2131034131;

}
