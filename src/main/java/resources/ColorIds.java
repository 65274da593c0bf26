/*
 * Thirteen int constants named colorId01 to colorId13, declared in name order, with all values
 * distinct. As compile-time constants they are inlined wherever they are read, so callers need
 * recompiling after a change.
 */
package resources;

public final class ColorIds {
  public static final int colorId01 = 2131820979;

  public static final int colorId02 = 2131821809;

  public static final int colorId03 = 2131822119;

  public static final int colorId04 = 2131822211;

  public static final int colorId05 = 2131822121;

  public static final int colorId06 = 2131821292;

  public static final int colorId07 = 2131822209;

  public static final int colorId08 = 2131820627;

  public static final int colorId09 = 2131821275;

  public static final int colorId10 = 2131822218;

  public static final int colorId11 = 2131822005;

  public static final int colorId12 = 2131820980;

  public static final int colorId13 = 2131822120;
}
