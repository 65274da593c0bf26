/*
 * Holds nineteen distinct int compile-time constants that javac copies into each class that reads
 * them, so a changed value reaches those classes only after they are recompiled. Eighteen lie
 * between 2131427328 (resourceId11) and 2131427353 (resourceId14), and the field numbers do not
 * follow value order.
 */
package app.resources2;

public final class FlowCollector {

  public static final int DateFormatUtils = 2131427330;
  public static final int resourceId1 = 2131427340;
  public static final int resourceId2 = 2131427342;
  public static final int resourceId3 = 2131427349;
  public static final int resourceId4 = 2131427350;
  public static final int resourceId5 = 2131427346;
  public static final int resourceId6 = 2131427344;
  public static final int resourceId7 = 2131427339;
  public static final int resourceId8 = 2131427345;
  public static final int resourceId9 = 2131427352;
  /**
   * This value is the outlier: 2131427690 is 337 above the next highest value in this class.
   */
  public static final int resourceId10 = 2131427690;
  public static final int resourceId11 = 2131427328;
  public static final int resourceId12 = 2131427333;
  public static final int resourceId13 = 2131427347;
  public static final int resourceId14 = 2131427353;
  public static final int resourceId15 = 2131427341;
  public static final int resourceId16 = 2131427351;
  public static final int resourceId17 = 2131427331;
  public static final int resourceId18 = 2131427343;

}
