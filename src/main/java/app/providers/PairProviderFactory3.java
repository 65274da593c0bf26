/*
 * Supplies the DeeplinkScenario that ScenarioFactory.INSTANCE builds from a SupportChatLauncher
 * and a TradingGate. Each instance keeps the two providers given to create. get draws one value
 * from each, first then second, and passes them to the static combine, which can also be called
 * directly with ready values.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import support.chat.SupportChatLauncher;
import support.chat.TradingGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairProviderFactory3 implements Factory<DeeplinkScenario> {

    private final Provider<SupportChatLauncher> firstProvider;

    private final Provider<TradingGate> secondProvider;

    private PairProviderFactory3(final Provider<SupportChatLauncher> firstProvider,
                                 final Provider<TradingGate> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairProviderFactory3 create(
            final Provider<SupportChatLauncher> firstProvider,
            final Provider<TradingGate> secondProvider) {
        return new PairProviderFactory3(firstProvider, secondProvider);
    }

    public static DeeplinkScenario combine(final SupportChatLauncher supportChatLauncher,
                                           final TradingGate tradingGate) {
        // checkNotNullFromProvides turns a null scenario into a NullPointerException at this
        // point.
        return Preconditions.checkNotNullFromProvides(
                ScenarioFactory.INSTANCE.createSupportChatScenario(supportChatLauncher, tradingGate));
    }

    @Override
    public DeeplinkScenario get() {
        // Both providers are resolved anew on each call, and the scenario is built again through
        // the factory each time.
        return combine(firstProvider.get(), secondProvider.get());
    }

}
