// Stand-in for the Zendesk SDK's generated provider of the main dispatcher (not served here).
package zendesk.core.android.internal.di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatchersModule_MainDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutineDispatchersModule module;

    private CoroutineDispatchersModule_MainDispatcherFactory(CoroutineDispatchersModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return mainDispatcher(module);
    }

    public static CoroutineDispatchersModule_MainDispatcherFactory create(CoroutineDispatchersModule module) {
        return new CoroutineDispatchersModule_MainDispatcherFactory(module);
    }

    public static CoroutineDispatcher mainDispatcher(CoroutineDispatchersModule module) {
        return module.mainDispatcher();
    }
}
