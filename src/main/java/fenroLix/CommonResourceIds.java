/*
 * Holds one int resource identifier as a public constant for shared use.
 */
package fenroLix;

public final class CommonResourceIds {
    public static final int resourceId = 2130903473;
}
