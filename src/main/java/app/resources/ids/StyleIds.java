/*
 * Three compile-time int constants: resourceId01, resourceId16 and resourceId22.
 */
package app.resources.ids;

public final class StyleIds {
   public static final int resourceId01 = 2131100974;
   public static final int resourceId16 = 2131100973;
   public static final int resourceId22 = 2131100975;
}
