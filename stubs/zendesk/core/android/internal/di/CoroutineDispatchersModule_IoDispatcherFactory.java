// Stand-in for the Zendesk SDK's generated provider of the io dispatcher (not served here).
package zendesk.core.android.internal.di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatchersModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutineDispatchersModule module;

    private CoroutineDispatchersModule_IoDispatcherFactory(CoroutineDispatchersModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return ioDispatcher(module);
    }

    public static CoroutineDispatchersModule_IoDispatcherFactory create(CoroutineDispatchersModule module) {
        return new CoroutineDispatchersModule_IoDispatcherFactory(module);
    }

    public static CoroutineDispatcher ioDispatcher(CoroutineDispatchersModule module) {
        return module.ioDispatcher();
    }
}
