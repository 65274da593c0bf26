/*
 * Two int constants that are inlined at compile time wherever they are read.
 */
package resources;

public final class StyleIds {
  public static final int styleId01 = 2131886427;

  public static final int styleId02 = 2131886424;
}
