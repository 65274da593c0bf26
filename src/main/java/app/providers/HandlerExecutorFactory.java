/*
 * Turns an Android Handler into an Executor. get() takes the Handler from the stored provider, and
 * provideExecutor passes it to ProvidersModule.provideMainExecutor, which is called statically
 * rather than through an INSTANCE.
 */
package app.providers;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class HandlerExecutorFactory implements Factory<Executor> {
    private final Provider<Handler> provider;

    private HandlerExecutorFactory(Provider<Handler> provider) {
        this.provider = provider;
    }

    public static HandlerExecutorFactory create(Provider<Handler> provider) {
        return new HandlerExecutorFactory(provider);
    }

    public static Executor provideExecutor(Handler handler) {
        // If the module returns null, this throws instead of handing back a null Executor.
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideMainExecutor(handler));
    }

    @Override
    public Executor get() {
        return provideExecutor(provider.get());
    }
}
