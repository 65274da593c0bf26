package app.di4;

import support.chat.TradingGate;
import WellaRo.FeatureFlag;
import app.quavevik.SupportVisibility;
import app.status.StatusViewModel;
import zendesk.ZendeskConfig;

/**
 * Builds a SupportVisibility from four providers. Nothing is cached, so each get() resolves all
 * four again and calls the support module again.
 */
public final class CompositeFactory implements ProviderUtils.Factory2<SupportVisibility> {
    private final ProviderUtils.Provider<StatusViewModel> contextProvider;

    private final ProviderUtils.Provider<FeatureFlag> dataProvider;

    private final ProviderUtils.Provider<TradingGate> settingsProvider;

    private final ProviderUtils.Provider<ZendeskConfig> clientProvider;

    private CompositeFactory(ProviderUtils.Provider<StatusViewModel> contextProvider, ProviderUtils.Provider<FeatureFlag> dataProvider, ProviderUtils.Provider<TradingGate> settingsProvider, ProviderUtils.Provider<ZendeskConfig> clientProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    public static CompositeFactory create(ProviderUtils.Provider<StatusViewModel> contextProvider, ProviderUtils.Provider<FeatureFlag> dataProvider, ProviderUtils.Provider<TradingGate> settingsProvider, ProviderUtils.Provider<ZendeskConfig> clientProvider) {
        return new CompositeFactory(contextProvider, dataProvider, settingsProvider, clientProvider);
    }

    /**
     * Static form for callers that already hold the four values. The parameter names do not
     * describe their types, so wire by type, in the order provideSupportMenuUseCase takes them.
     */
    public static SupportVisibility combine(StatusViewModel context, FeatureFlag data, TradingGate settings, ZendeskConfig client) {
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideSupportMenuUseCase(context, data, settings, client));
    }

    @Override
    public SupportVisibility get() {
        return combine(contextProvider.get(), dataProvider.get(), settingsProvider.get(), clientProvider.get());
    }
}
