/*
 * Supplies an InvestmentLimitsErrorTranslator to Dagger. get resolves the ErrorTranslationsUseCase
 * and StandardTradeMinFormatter providers and passes them to provideConfig, which delegates to
 * DealsModule.INSTANCE.provideDealsErrorTranslator.
 */
package app.providers;

import app.investments.StandardTradeMinFormatter;
import app.locale.ErrorTranslationsUseCase;
import app.trading.cfd2.InvestmentLimitsErrorTranslator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairedProviderFactory implements Factory<InvestmentLimitsErrorTranslator> {
    private final Provider<ErrorTranslationsUseCase> firstProvider;

    private final Provider<StandardTradeMinFormatter> secondProvider;

    private PairedProviderFactory(Provider<ErrorTranslationsUseCase> firstProvider, Provider<StandardTradeMinFormatter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairedProviderFactory create(Provider<ErrorTranslationsUseCase> firstProvider, Provider<StandardTradeMinFormatter> secondProvider) {
        return new PairedProviderFactory(firstProvider, secondProvider);
    }

    /**
     * The method is static, so code that already holds both instances can skip the factory. A null
     * translator from the module fails here with a NullPointerException.
     */
    public static InvestmentLimitsErrorTranslator provideConfig(ErrorTranslationsUseCase firstValue, StandardTradeMinFormatter formatter) {
        return Preconditions.checkNotNull(
                DealsModule.INSTANCE.provideDealsErrorTranslator(firstValue, formatter));
    }

    @Override
    public InvestmentLimitsErrorTranslator get() {
        // Both providers are resolved on every call, and no translator is kept between calls.
        return provideConfig(firstProvider.get(), secondProvider.get());
    }
}
