/*
 * Holds six compile-time int constants, which are copied into every class that references them, so
 * changing a value means recompiling those classes.
 */
package resourceids;

public final class DrawableIds {
  public static final int bannerIcon = 2130837510;

  public static final int cardIcon = 2130837514;

  public static final int closeIcon = 2130837513;

  public static final int backIcon = 2130837509;

  public static final int arrowIcon = 2130837512;

  public static final int menuIcon = 2130837511;
}
