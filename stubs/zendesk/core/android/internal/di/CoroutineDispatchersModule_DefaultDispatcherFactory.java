// Stand-in for the Zendesk SDK's generated provider of the default dispatcher (not served here).
package zendesk.core.android.internal.di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatchersModule_DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutineDispatchersModule module;

    private CoroutineDispatchersModule_DefaultDispatcherFactory(CoroutineDispatchersModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return defaultDispatcher(module);
    }

    public static CoroutineDispatchersModule_DefaultDispatcherFactory create(CoroutineDispatchersModule module) {
        return new CoroutineDispatchersModule_DefaultDispatcherFactory(module);
    }

    public static CoroutineDispatcher defaultDispatcher(CoroutineDispatchersModule module) {
        return module.defaultDispatcher();
    }
}
