/*
 * Supplies SessionResetAction from AuthModule.provideDefaultSource, which needs no inputs, so a
 * single shared factory suffices.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth.flow.SessionResetAction;

public final class ProvideAnalyticsFactory implements Factory<SessionResetAction> {

    /**
     * The nested holder class loads on the first create(), so the JVM builds the shared instance
     * lazily and only once.
     */
    private static final class Holder {
        static final ProvideAnalyticsFactory INSTANCE = new ProvideAnalyticsFactory();
    }

    public static ProvideAnalyticsFactory create() {
        return Holder.INSTANCE;
    }

    public static SessionResetAction provideInstance() {
        return Preconditions.checkNotNull(AuthModule.INSTANCE.provideDefaultSource());
    }

    @Override
    public SessionResetAction get() {
        return provideInstance();
    }
}
