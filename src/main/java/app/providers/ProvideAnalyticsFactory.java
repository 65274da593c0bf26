package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsFactory implements Factory<AuthFlow.SessionResetAction> {

    /**
     * The holder delays creating the single stateless instance until create() first runs; the JVM
     * makes that initialization thread-safe.
     */
    private static final class Holder {
        static final ProvideAnalyticsFactory INSTANCE = new ProvideAnalyticsFactory();
    }

    public static ProvideAnalyticsFactory create() {
        return Holder.INSTANCE;
    }

    public static AuthFlow.SessionResetAction provideInstance() {
        return Preconditions.checkNotNull(AuthModule.instance.provideDefaultSource());
    }

    @Override
    public AuthFlow.SessionResetAction get() {
        return provideInstance();
    }
}
