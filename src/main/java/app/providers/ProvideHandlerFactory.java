/*
 * Hands out the Handler returned by ProvidersModule.provideMainHandler. The factory needs no
 * inputs, so it is a lazily created singleton.
 */
package app.providers;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHandlerFactory implements Factory<Handler> {

    private static final class Holder {
        static final ProvideHandlerFactory INSTANCE = new ProvideHandlerFactory();
    }

    public static ProvideHandlerFactory create() {
        return Holder.INSTANCE;
    }

    public static Handler provideInstance() {
        // A null Handler fails here with a NullPointerException.
        return Preconditions.checkNotNull(ProvidersModule.provideMainHandler());
    }

    @Override
    public Handler get() {
        return provideInstance();
    }
}
