/*
 * Holds a single public integer constant named layoutId.
 */
package res;

public final class LayoutIds {
  public static final int layoutId = 2131232513;
}
