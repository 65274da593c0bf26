/*
 * Supplies a PermissionState to the dependency graph. It takes a Context from its provider, passes
 * it to ClickStreamMetricMapper.createPushPermissionAnalytics and rejects a null result.
 */
package app.providers;

import android.content.Context;
import com.mimenex.trading.common.analitycs.PermissionState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory11 implements Factory<PermissionState> {
    private final Provider<Context> contextProvider;

    private AnalyticsFactory11(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AnalyticsFactory11 create(Provider<Context> provider) {
        return new AnalyticsFactory11(provider);
    }

    /**
     * Static, so code that already holds a Context can build the value without a factory instance.
     * A null result makes checkNotNull throw NullPointerException instead of injecting null.
     */
    public static PermissionState provide(Context context) {
        return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createPushPermissionAnalytics(context));
    }

    @Override
    public PermissionState get() {
        // The Context provider is read on every call, and nothing is cached here.
        return provide(this.contextProvider.get());
    }
}
