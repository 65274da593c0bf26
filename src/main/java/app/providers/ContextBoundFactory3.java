/*
 * Supplies an AppRestarter built from a Context and a ConnectionManager. create stores two
 * Providers, and each get() call takes one value from each of them and passes both to
 * provideContextBound. Callers that already hold both values can call provideContextBound
 * directly.
 */
package app.providers;

import android.content.Context;
import app.network4.ConnectionManager;
import app.profile.AppRestarter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextBoundFactory3 implements Factory<AppRestarter> {
    private final Provider<Context> contextProvider;
    private final Provider<ConnectionManager> paramsProvider;

    private ContextBoundFactory3(Provider<Context> contextProvider,
            Provider<ConnectionManager> paramsProvider) {
        this.contextProvider = contextProvider;
        this.paramsProvider = paramsProvider;
    }

    public static ContextBoundFactory3 create(Provider<Context> contextProvider,
            Provider<ConnectionManager> paramsProvider) {
        return new ContextBoundFactory3(contextProvider, paramsProvider);
    }

    /**
     * Delegates to ProvidersModule.provideAccountStore. Its result goes through checkNotNullFromProvides
     * before it is returned.
     */
    public static AppRestarter provideContextBound(Context context, ConnectionManager connectionManager) {
        // Calls the AppRestarter constructor directly, so every call, including each get(), builds
        // a new instance instead of reusing one.
        return Preconditions.checkNotNullFromProvides(
                new AppRestarter(context, connectionManager));
    }

    @Override
    public AppRestarter get() {
        return provideContextBound(contextProvider.get(), paramsProvider.get());
    }
}
