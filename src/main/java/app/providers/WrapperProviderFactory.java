/*
 * Supplies a StatusUseCase by asking a held CoroutineModule for provideDispatchersProvider on
 * every get(); a null result raises a NullPointerException.
 */
package app.providers;

import app.money.StatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrapperProviderFactory implements
        Factory<StatusUseCase> {
    /**
     * The module object itself rather than a Provider, so every get() uses the same
     * CoroutineModule given to create().
     */
    private final CoroutineModule coroutineModule;

    private WrapperProviderFactory(CoroutineModule coroutineModule) {
        this.coroutineModule = coroutineModule;
    }

    public static WrapperProviderFactory create(CoroutineModule coroutineModule) {
        return new WrapperProviderFactory(coroutineModule);
    }

    public static StatusUseCase provide(CoroutineModule coroutineModule) {
        return Preconditions.checkNotNullFromProvides(coroutineModule.provideDispatchersProvider());
    }

    @Override
    public StatusUseCase get() {
        return provide(coroutineModule);
    }
}
