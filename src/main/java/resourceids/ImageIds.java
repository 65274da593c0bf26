/*
 * Three compile-time int constants, inlined wherever they are referenced.
 */
package resourceids;

public final class ImageIds {
  public static final int titleColor = 2131232166;
  public static final int subtitleColor = 2131231435;
  public static final int dividerColor = 2131232521;
}
