/*
 * Holds eleven distinct int compile-time constants, from 2131099657 (resourceId6) to 2131099709
 * (resourceId5), listed out of value order; javac copies each value into the classes that read it
 * at compile time.
 */
package app.resources2;

public final class SheetController {

  public static final int DateFormatUtils = 2131099658;
  public static final int resourceId1 = 2131099690;
  public static final int resourceId2 = 2131099703;
  public static final int resourceId3 = 2131099708;
  public static final int resourceId4 = 2131099689;
  public static final int resourceId5 = 2131099709;
  public static final int resourceId6 = 2131099657;
  public static final int resourceId7 = 2131099671;
  public static final int resourceId8 = 2131099702;
  public static final int resourceId9 = 2131099670;
  public static final int resourceId10 = 2131099707;

}
