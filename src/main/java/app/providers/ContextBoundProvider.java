/*
 * Supplies an AliasProvider by reading the Context provider on each get() and passing it to
 * ProvidersModule.provideAppsFlyerIdSupplier, failing through Preconditions when that returns
 * null.
 */
package app.providers;

import app.money.AliasProvider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextBoundProvider implements Factory<AliasProvider> {
    private final Provider<Context> context;

    private ContextBoundProvider(Provider<Context> context) { this.context = context; }

    @Override
    public AliasProvider get() {
        return provideContextBound(context.get());
    }

    public static ContextBoundProvider create(Provider<Context> context) {
        return new ContextBoundProvider(context);
    }

    /**
     * Static, so code that already holds a Context can obtain the supplier without going through a
     * provider.
     */
    public static AliasProvider provideContextBound(Context context) {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideAppsFlyerIdSupplier(context));
    }
}
