package di.internal;

import inject.Supplier;

/**
 * Declares no members; its contract is exactly that of Supplier.
 */
public interface Factory2<T> extends Supplier<T> {
}
