/*
 * Declares the widest set of int constants in the package, resourceId1 through resourceId64 with
 * no gaps and no repeated value. Like the sibling classes, they are compile-time constants inlined
 * into callers, so they can also serve as switch case labels.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class LayoutIds {
  /**
   * Suffixes 1 to 28 match the names in AppIds but not the values, so LayoutIds.resourceId1 is
   * 2131231095 whereas AppIds.resourceId1 is 2131427451.
   */
  public static final int resourceId1 = 2131231095;
  public static final int resourceId2 = 2131231285;
  public static final int resourceId3 = 2131231288;
  /**
   * Most of resourceId4 to resourceId26 fall within 2131231691 to 2131231708, though not in suffix
   * order: resourceId6 is 2131231691 and resourceId4 is 2131231693.
   */
  public static final int resourceId4 = 2131231693;
  public static final int resourceId5 = 2131231694;
  public static final int resourceId6 = 2131231691;
  public static final int resourceId7 = 2131231474;
  public static final int resourceId8 = 2131231175;
  public static final int resourceId9 = 2131231700;
  public static final int resourceId10 = 2131231702;
  public static final int resourceId11 = 2131231701;
  public static final int resourceId12 = 2131231548;
  public static final int resourceId13 = 2131231699;
  public static final int resourceId14 = 2131231696;
  public static final int resourceId15 = 2131231698;
  public static final int resourceId16 = 2131231707;
  public static final int resourceId17 = 2131231033;
  public static final int resourceId18 = 2131231147;
  public static final int resourceId19 = 2131231705;
  public static final int resourceId20 = 2131231706;
  public static final int resourceId21 = 2131231692;
  public static final int resourceId22 = 2131231697;
  public static final int resourceId23 = 2131231708;
  public static final int resourceId24 = 2131231287;
  public static final int resourceId25 = 2131231703;
  public static final int resourceId26 = 2131231695;
  public static final int resourceId27 = 2131231098;
  public static final int resourceId28 = 2131231439;
  /**
   * resourceId29 to resourceId40 all lie between 2131231768 and 2131231785, and resourceId40 is
   * the lowest of them.
   */
  public static final int resourceId29 = 2131231771;
  public static final int resourceId30 = 2131231785;
  public static final int resourceId31 = 2131231770;
  public static final int resourceId32 = 2131231772;
  public static final int resourceId33 = 2131231778;
  public static final int resourceId34 = 2131231773;
  public static final int resourceId35 = 2131231780;
  public static final int resourceId36 = 2131231784;
  public static final int resourceId37 = 2131231779;
  public static final int resourceId38 = 2131231781;
  public static final int resourceId39 = 2131231777;
  public static final int resourceId40 = 2131231768;
  /**
   * From resourceId41 on, values split between 2131231786 to 2131231797 and 2131232026 to
   * 2131232509, interleaved in suffix order; for example, resourceId41 is 2131232288 and
   * resourceId42 is 2131231791.
   */
  public static final int resourceId41 = 2131232288;
  public static final int resourceId42 = 2131231791;
  public static final int resourceId43 = 2131231796;
  public static final int resourceId44 = 2131232453;
  public static final int resourceId45 = 2131232145;
  public static final int resourceId46 = 2131232509;
  public static final int resourceId47 = 2131231788;
  public static final int resourceId48 = 2131231797;
  public static final int resourceId49 = 2131232292;
  public static final int resourceId50 = 2131231793;
  public static final int resourceId51 = 2131231786;
  public static final int resourceId52 = 2131232289;
  public static final int resourceId53 = 2131232284;
  public static final int resourceId54 = 2131231794;
  public static final int resourceId55 = 2131232291;
  public static final int resourceId56 = 2131232072;
  public static final int resourceId57 = 2131231795;
  public static final int resourceId58 = 2131232287;
  public static final int resourceId59 = 2131232337;
  public static final int resourceId60 = 2131232290;
  public static final int resourceId61 = 2131232146;
  public static final int resourceId62 = 2131232285;
  public static final int resourceId63 = 2131232026;
  /**
   * The last field, resourceId64, is 2131231787, one more than resourceId51. Because each name is
   * bound to its own literal, adding resourceId65 would leave every earlier value unchanged.
   */
  public static final int resourceId64 = 2131231787;
}
