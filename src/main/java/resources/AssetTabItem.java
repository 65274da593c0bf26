/*
 * Thirty-eight int constants named drawableId01 to drawableId38, held in a final class with no
 * other members. As static final primitives initialised with literals, they are inlined into any
 * class that reads them. Changing a value here only takes effect once those callers are
 * recompiled.
 */
package resources;

/**
 * All 38 values are distinct, but nothing in this class enforces that. Keep them unique when
 * adding or editing entries.
 */
public final class AssetTabItem {
  public static final int drawableId01 = 2131230739;

  public static final int drawableId02 = 2131230743;

  public static final int drawableId03 = 2131230745;

  public static final int drawableId04 = 2131230751;

  public static final int drawableId05 = 2131230752;

  /**
   * Names do not follow declaration order: drawableId19 is declared here, sixth, while
   * drawableId06 appears much later. Look constants up by name, not by position.
   */
  public static final int drawableId19 = 2131230768;

  public static final int drawableId07 = 2131230749;

  public static final int drawableId08 = 2131230747;

  public static final int drawableId09 = 2131230742;

  public static final int drawableId10 = 2131230758;

  public static final int drawableId11 = 2131230760;

  public static final int drawableId12 = 2131230767;

  public static final int drawableId13 = 2131230769;

  public static final int drawableId14 = 2131230759;

  public static final int drawableId15 = 2131231136;

  public static final int drawableId16 = 2131230851;

  public static final int drawableId17 = 2131230748;

  public static final int drawableId18 = 2131230757;

  /**
   * drawableId06 sits here, between drawableId18 and drawableId20.
   */
  public static final int drawableId06 = 2131230754;

  public static final int drawableId20 = 2131231567;

  public static final int drawableId21 = 2131230756;

  public static final int drawableId22 = 2131230764;

  public static final int drawableId23 = 2131230738;

  public static final int drawableId24 = 2131230741;

  public static final int drawableId25 = 2131230762;

  public static final int drawableId26 = 2131230763;

  public static final int drawableId27 = 2131231479;

  public static final int drawableId28 = 2131230750;

  public static final int drawableId29 = 2131232554;

  public static final int drawableId30 = 2131230755;

  public static final int drawableId31 = 2131230765;

  public static final int drawableId32 = 2131230744;

  public static final int drawableId33 = 2131230761;

  public static final int drawableId34 = 2131230907;

  public static final int drawableId35 = 2131230753;

  public static final int drawableId36 = 2131230740;

  public static final int drawableId37 = 2131230746;

  public static final int drawableId38 = 2131230766;
}
