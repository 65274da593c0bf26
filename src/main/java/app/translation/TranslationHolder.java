/*
 * Final class with no fields or methods; it holds nothing.
 */
package app.translation;

public final class TranslationHolder {
}
