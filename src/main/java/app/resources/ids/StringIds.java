/*
 * One int constant, resourceId16; the name recurs across holder classes, but each value differs.
 */
package app.resources.ids;

public final class StringIds {
   public static final int resourceId16 = 2132017165;
}
