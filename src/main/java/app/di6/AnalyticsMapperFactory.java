/*
 * Supplies an AuthPopupListener to Dagger by taking an AnalyticsTracker from one provider and
 * passing it to AssetTabItem.INSTANCE.provideTabAnalyticsHandler.
 */
package app.di6;

import app.auth.popup.AuthPopupListener;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsMapperFactory
        implements Factory<AuthPopupListener> {

    private final Provider<AnalyticsTracker> sourceProvider;

    private AnalyticsMapperFactory(Provider<AnalyticsTracker> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static AnalyticsMapperFactory create(
            Provider<AnalyticsTracker> sourceProvider) {
        return new AnalyticsMapperFactory(sourceProvider);
    }

    /**
     * Throws NullPointerException if the module method yields null; get reuses this method, so
     * every path shares that check.
     */
    public static AuthPopupListener provide(AnalyticsTracker tracker) {
        return Preconditions.checkNotNull(
                AssetTabItem.INSTANCE.provideTabAnalyticsHandler(tracker));
    }

    @Override
    public AuthPopupListener get() {
        return provide(sourceProvider.get());
    }
}
