/*
 * Declares one compile-time int constant, resourceId16, which is inlined into its readers.
 */
package app.resources.ids;

public final class IntegerIds {
   public static final int resourceId16 = 2131166310;
}
