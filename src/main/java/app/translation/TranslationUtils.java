/*
 * Offers one static method whose body is empty and has no effect.
 */
package app.translation;

public final class TranslationUtils {

    public static void doNothing() { }
}
