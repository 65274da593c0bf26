/*
 * Builds the SupportVisibility value from a status view model, a feature flag, a trading gate and
 * a Zendesk config by passing them to SupportFactory's provideSupportMenuUseCase. create stores
 * the providers and get resolves them on every call, while combine takes objects that are already
 * resolved.
 */
package app.di4;

import support.chat.TradingGate;
import WellaRo.FeatureFlag;
import app.quavevik.SupportVisibility;
import app.status.StatusViewModel;
import app.support.zendesk.ZendeskConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompositeFactory implements Factory<SupportVisibility> {
    /**
     * contextProvider supplies the StatusViewModel, dataProvider the FeatureFlag, settingsProvider
     * the TradingGate and clientProvider the ZendeskConfig, and get passes them to combine in that
     * order.
     */
    private final Provider<StatusViewModel> contextProvider;

    private final Provider<FeatureFlag> dataProvider;

    private final Provider<TradingGate> settingsProvider;

    private final Provider<ZendeskConfig> clientProvider;

    private CompositeFactory(Provider<StatusViewModel> contextProvider, Provider<FeatureFlag> dataProvider, Provider<TradingGate> settingsProvider, Provider<ZendeskConfig> clientProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    public static CompositeFactory create(Provider<StatusViewModel> contextProvider, Provider<FeatureFlag> dataProvider, Provider<TradingGate> settingsProvider, Provider<ZendeskConfig> clientProvider) {
        return new CompositeFactory(contextProvider, dataProvider, settingsProvider, clientProvider);
    }

    public static SupportVisibility combine(StatusViewModel context, FeatureFlag data, TradingGate settings, ZendeskConfig client) {
        // A null result from the provider method throws NullPointerException here.
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideSupportMenuUseCase(context, data, settings, client));
    }

    @Override
    public SupportVisibility get() {
        return combine(contextProvider.get(), dataProvider.get(), settingsProvider.get(), clientProvider.get());
    }
}
