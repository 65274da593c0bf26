// Stand-in for the Zendesk SDK's generated provider of the persistence dispatcher (not served here).
package zendesk.core.android.internal.di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatchersModule_PersistenceDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutineDispatchersModule module;

    private CoroutineDispatchersModule_PersistenceDispatcherFactory(CoroutineDispatchersModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return persistenceDispatcher(module);
    }

    public static CoroutineDispatchersModule_PersistenceDispatcherFactory create(CoroutineDispatchersModule module) {
        return new CoroutineDispatchersModule_PersistenceDispatcherFactory(module);
    }

    public static CoroutineDispatcher persistenceDispatcher(CoroutineDispatchersModule module) {
        return module.persistenceDispatcher();
    }
}
