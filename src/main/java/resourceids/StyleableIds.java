/*
 * Holds int index constants and two int arrays; attrsPartial is attrsFull without its middle
 * entry.
 */
package resourceids;

public final class StyleableIds {
  public static final int indexStart = 0;

  public static final int indexEnd = 0;

  /**
   * The value 2 is the last index of attrsFull, whereas attrsPartial has only indexes 0 and 1.
   */
  public static final int fillMode = 2;

  public static final int gravityFlag = 1;

  public static final int sortOrder = 1;

  public static final int[] attrsFull = new int[] {
    16842755,
    16842960,
    16842961,
  };

  public static final int[] attrsPartial = new int[] {
    16842755,
    16842961,
  };
}
