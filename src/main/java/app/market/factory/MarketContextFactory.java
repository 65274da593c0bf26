/*
 * Supplies a benefits.text.BenefitTextProvider to Dagger by passing an Android Context to
 * MarketPresentationFactory.INSTANCE.createMarketPreferences; get() pulls the Context from the
 * stored provider and defers to the static proxy, which rejects a null result.
 */
package app.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketContextFactory implements Factory<benefits.text.BenefitTextProvider> {

    private final Provider<Context> context;

    private MarketContextFactory(Provider<Context> provider) {
        this.context = provider;
    }

    public static MarketContextFactory create(Provider<Context> provider) {
        return new MarketContextFactory(provider);
    }

    /**
     * Callers that already hold a Context get the same null-checked result as get(), without
     * needing a provider.
     */
    public static benefits.text.BenefitTextProvider proxyProvideContextValue(Context context) {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketPreferences(context));
    }

    @Override
    public benefits.text.BenefitTextProvider get() {
        return proxyProvideContextValue(context.get());
    }
}
