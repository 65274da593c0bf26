/*
 * Supplies the ForegroundState returned by PaywallModule.provideStandardPaywallState. The factory
 * holds no state, so getInstance shares one lazily created instance.
 */
package app.providers;

import app.paywall.ForegroundState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ForegroundState> {

    private static final class SingletonHolder {
        static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ForegroundState provide() {
        // A null result from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(PaywallModule.INSTANCE.provideStandardPaywallState());
    }

    @Override
    public ForegroundState get() {
        return provide();
    }
}
