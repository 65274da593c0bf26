package app.providers;

import app.investments.StandardTradeMinFormatter;
import app.locale.ErrorTranslationsStore;
import app.trading.cfd2.InvestmentLimitsErrorTranslator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the InvestmentLimitsErrorTranslator that DealsModule builds from an
 * ErrorTranslationsStore and a StandardTradeMinFormatter.
 */
public final class PairedProviderFactory implements Factory<InvestmentLimitsErrorTranslator> {
    private final Provider<ErrorTranslationsStore> firstProvider;

    private final Provider<StandardTradeMinFormatter> secondProvider;

    private PairedProviderFactory(Provider<ErrorTranslationsStore> firstProvider, Provider<StandardTradeMinFormatter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairedProviderFactory create(Provider<ErrorTranslationsStore> firstProvider, Provider<StandardTradeMinFormatter> secondProvider) {
        return new PairedProviderFactory(firstProvider, secondProvider);
    }

    public static InvestmentLimitsErrorTranslator provideConfig(ErrorTranslationsStore firstValue, StandardTradeMinFormatter formatter) {
        return Preconditions.checkNotNull(
                DealsModule.INSTANCE.provideDealsErrorTranslator(firstValue, formatter));
    }

    @Override
    public InvestmentLimitsErrorTranslator get() {
        // Both providers are queried on every call, so this class holds no translator between
        // calls.
        return provideConfig(firstProvider.get(), secondProvider.get());
    }
}
