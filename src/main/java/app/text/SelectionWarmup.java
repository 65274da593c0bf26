/*
 * Exposes a static warmUp method with an empty body that does nothing.
 */
package app.text;

public final class SelectionWarmup {
    public static void warmUp() {
    }
}
