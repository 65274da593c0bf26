/*
 * Supplies AuthPreferences with no inputs: get() and the static provide() both call
 * AuthModule.INSTANCE.provideDefaultHelper and reject a null result.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth.popup.AuthPreferences;

public final class ServiceProviderFactory implements Factory<AuthPreferences> {
    /**
     * The nested holder is initialized on the first create() call, so one shared factory instance
     * is returned every time.
     */
    private static final class Holder {
        static final ServiceProviderFactory instance = new ServiceProviderFactory();
    }

    public static ServiceProviderFactory create() {
        return Holder.instance;
    }

    public static AuthPreferences provide() {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideDefaultHelper());
    }

    @Override
    public AuthPreferences get() {
        return provide();
    }
}
