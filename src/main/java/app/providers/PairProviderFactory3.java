package app.providers;

import app.deeplink.DeeplinkScenario;
import support.chat.SupportChatLauncher;
import support.chat.TradingGate;

public final class PairProviderFactory3 implements Providers.Factory2<DeeplinkScenario> {

    private final Providers.Provider<SupportChatLauncher> firstProvider;

    private final Providers.Provider<TradingGate> secondProvider;

    /**
     * Private, so create() is the only way to obtain a factory; the static combine() builds a
     * scenario directly from ready values.
     */
    private PairProviderFactory3(final Providers.Provider<SupportChatLauncher> firstProvider,
                                 final Providers.Provider<TradingGate> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairProviderFactory3 create(
            final Providers.Provider<SupportChatLauncher> firstProvider,
            final Providers.Provider<TradingGate> secondProvider) {
        return new PairProviderFactory3(firstProvider, secondProvider);
    }

    public static DeeplinkScenario combine(final SupportChatLauncher supportChatLauncher,
                                           final TradingGate tradingGate) {
        return Providers.Wrappers.wrap(
                ScenarioProviders.instance.createSupportChatScenario(supportChatLauncher, tradingGate));
    }

    @Override
    public DeeplinkScenario get() {
        // Fetches the launcher before the gate on each call and keeps neither, so every get() goes
        // through the module.
        return combine(firstProvider.get(), secondProvider.get());
    }

}
