/*
 * Holds a public zero constant and a one-element integer array for shared use.
 */
package app.attr;

public final class AttrIds {
  public static final int zero = 0;
  public static final int[] attrs = new int[] {
    16842948
  };
}
