/*
 * Provides the set of StopwatchProvider entries from ProvidersModule through one shared factory
 * instance, because the factory needs no inputs.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import app.metrics.StopwatchProvider;

public final class SetProvider implements Factory<Set<StopwatchProvider>> {

    public static SetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Set<StopwatchProvider> get() {
        return createSet();
    }

    public static Set<StopwatchProvider> createSet() {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideStopwatchProviders());
    }

    /**
     * Lazy holder: INSTANCE is created when getInstance() first touches this class, and class
     * initialisation runs only once.
     */
    private static final class InstanceHolder {
        static final SetProvider INSTANCE = new SetProvider();
    }
}
