/*
 * Exposes a static warmUp method whose body is empty, so calling it does nothing.
 */
package app.text;

public final class ContextWarmup {
    public static void warmUp() {
    }
}
