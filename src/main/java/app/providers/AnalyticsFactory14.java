/*
 * Builds an ErrorAnalytics for dependency injection: get pulls a RequestLogStore from the held
 * provider and passes it to provideAnalytics, which constructs the tracker and throws
 * NullPointerException if the result is null.
 */
package app.providers;

import app.startup.RequestLogStore;
import com.mimenex.trading.common.analitycs.ErrorAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory14 implements Factory<ErrorAnalytics> {
    private final Provider<RequestLogStore> provider;

    private AnalyticsFactory14(Provider<RequestLogStore> provider) {
        this.provider = provider;
    }

    public static AnalyticsFactory14 create(Provider<RequestLogStore> provider) {
        return new AnalyticsFactory14(provider);
    }

    public static ErrorAnalytics provideAnalytics(RequestLogStore appLoadingLogger) {
        return Preconditions.checkNotNullFromProvides(new ErrorAnalytics(appLoadingLogger));
    }

    @Override
    public ErrorAnalytics get() {
        // Each call builds a new ErrorAnalytics; nothing is cached here.
        return provideAnalytics(this.provider.get());
    }
}
