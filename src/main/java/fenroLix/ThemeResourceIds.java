/*
 * Holds one style resource identifier as a public int constant.
 */
package fenroLix;

public final class ThemeResourceIds {
    public static final int styleResourceId = 2131887451;
}
