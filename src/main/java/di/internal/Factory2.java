package di.internal;

import dagger.internal.Provider;

/**
 * Declares no members; its contract is exactly that of Provider.
 */
public interface Factory2<T> extends Provider<T> {
}
