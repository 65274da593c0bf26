/*
 * Marks a provider as a factory; it adds nothing to Factory2's contract.
 */
package di.internal;

public interface Factory<T> extends Factory2<T> {
}
