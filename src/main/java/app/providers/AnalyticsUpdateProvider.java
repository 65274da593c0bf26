package app.providers;

import com.google.android.play.core.appupdate.MuIFGFiSzXwLtjPbxSOrZIswFm;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import app.update.InAppUpdateManager2;

public final class AnalyticsUpdateProvider implements providerutils.Factory2<InAppUpdateManager2> {
    private final providerutils.Provider<AnalyticsTracker> analyticsProvider;
    private final providerutils.Provider<MuIFGFiSzXwLtjPbxSOrZIswFm> updateProvider;

    private AnalyticsUpdateProvider(providerutils.Provider<AnalyticsTracker> provider, providerutils.Provider<MuIFGFiSzXwLtjPbxSOrZIswFm> provider2) {
        this.analyticsProvider = provider;
        this.updateProvider = provider2;
    }

    public static AnalyticsUpdateProvider create(providerutils.Provider<AnalyticsTracker> provider, providerutils.Provider<MuIFGFiSzXwLtjPbxSOrZIswFm> provider2) {
        return new AnalyticsUpdateProvider(provider, provider2);
    }

    /**
     * Argument order matches createInAppUpdateUseCase, tracker first and update handle second; the
     * result goes through checkNotNull before it is returned.
     */
    public static InAppUpdateManager2 provide(AnalyticsTracker analyticsTracker, MuIFGFiSzXwLtjPbxSOrZIswFm appUpdate) {
        return providerutils.Preconditions.checkNotNull(InAppUpdateProviders.INSTANCE.createInAppUpdateUseCase(analyticsTracker, appUpdate));
    }

    @Override
    public InAppUpdateManager2 get() {
        // Java evaluates arguments left to right, so the analytics provider is always queried
        // before the update provider on every call.
        return provide(this.analyticsProvider.get(), this.updateProvider.get());
    }
}
