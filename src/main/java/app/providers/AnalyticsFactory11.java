package app.providers;

import android.content.Context;
import com.mimenex.trading.common.analitycs.PushPermissionAnalytics;

/**
 * The constructor is private, so instances come only from create.
 */
public final class AnalyticsFactory11 implements ProviderUtils.Factory2<PushPermissionAnalytics> {
    private final ProviderUtils.Provider<Context> contextProvider;

    private AnalyticsFactory11(ProviderUtils.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AnalyticsFactory11 create(ProviderUtils.Provider<Context> provider) {
        return new AnalyticsFactory11(provider);
    }

    public static PushPermissionAnalytics provide(Context context) {
        return ProviderUtils.Preconditions.checkNotNull(AnalyticsFactory6.instance.createPushPermissionAnalytics(context));
    }

    @Override
    public PushPermissionAnalytics get() {
        // The Context is fetched again on each call, and createPushPermissionAnalytics is called
        // again every time.
        return provide(this.contextProvider.get());
    }
}
