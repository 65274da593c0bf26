package app.resources2;

/**
 * Forty-one distinct values share the high half 0x7F08, from 0x7F080041 (resourceId24) to
 * 0x7F080646 (resourceId18). Field numbers do not follow value order. As compile-time constants,
 * they are inlined into readers.
 */
public final class ResourceIds {

  /**
   * Worked number: 2131230786 - 0x7F000000 (2130706432) = 524354 = 0x80042, which gives
   * 0x7F080042.
   */
  public static final int DateFormatUtils = 2131230786;
  public static final int resourceId1 = 2131230793;
  public static final int resourceId2 = 2131230799;
  public static final int resourceId3 = 2131231214;
  public static final int resourceId4 = 2131231218;
  public static final int resourceId5 = 2131232115;
  public static final int resourceId6 = 2131231161;
  public static final int resourceId7 = 2131230837;
  public static final int resourceId8 = 2131232309;
  public static final int resourceId9 = 2131230791;
  public static final int resourceId10 = 2131232045;
  public static final int resourceId11 = 2131232055;
  public static final int resourceId12 = 2131232064;
  public static final int resourceId13 = 2131232165;
  public static final int resourceId14 = 2131232046;
  public static final int resourceId15 = 2131232229;
  public static final int resourceId16 = 2131232174;
  public static final int resourceId17 = 2131231020;
  public static final int resourceId18 = 2131232326;
  public static final int resourceId19 = 2131232044;
  public static final int resourceId20 = 2131231351;
  public static final int resourceId21 = 2131232271;
  public static final int resourceId22 = 2131231879;
  public static final int resourceId23 = 2131232060;
  public static final int resourceId24 = 2131230785;
  public static final int resourceId25 = 2131230790;
  public static final int resourceId26 = 2131232058;
  public static final int resourceId27 = 2131232059;
  public static final int resourceId28 = 2131232304;
  public static final int resourceId29 = 2131232270;
  public static final int resourceId30 = 2131231163;
  public static final int resourceId31 = 2131232303;
  public static final int resourceId32 = 2131231456;
  public static final int resourceId33 = 2131232061;
  public static final int resourceId34 = 2131230797;
  public static final int resourceId35 = 2131232056;
  public static final int resourceId36 = 2131232228;
  public static final int resourceId37 = 2131231256;
  public static final int resourceId38 = 2131230787;
  public static final int resourceId39 = 2131230800;
  public static final int resourceId40 = 2131232062;

}
