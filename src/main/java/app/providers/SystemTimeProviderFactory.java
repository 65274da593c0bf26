/*
 * Hands out one shared factory whose get obtains a SystemTimeProvider from the static
 * ProvidersModule.provideSystemTimeProvider, with a null check on each call.
 */
package app.providers;

import app.core2.SystemTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemTimeProviderFactory implements Factory<SystemTimeProvider> {
    public static SystemTimeProviderFactory create() {
        return Holder.instance;
    }

    public static SystemTimeProvider provideInstance() {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideSystemTimeProvider());
    }

    @Override
    public SystemTimeProvider get() {
        return provideInstance();
    }

    /**
     * The JVM initializes Holder on first use, so create always returns that one lazily built
     * object.
     */
    private static final class Holder {
        static final SystemTimeProviderFactory instance = new SystemTimeProviderFactory();
    }
}
