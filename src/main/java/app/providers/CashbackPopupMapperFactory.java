/*
 * Supplies a CashbackPopupMapper through a Dagger Factory: create wraps a Context provider, and
 * each get pulls a Context from it and passes that to the static provide. Provide asks
 * FeatureFactory.INSTANCE for the mapper and rejects a null result.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CashbackPopupMapperFactory
        implements Factory<cashback.popup.CashbackPopupMapper> {
    private final Provider<Context> contextProvider;

    private CashbackPopupMapperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CashbackPopupMapperFactory create(Provider<Context> provider) {
        return new CashbackPopupMapperFactory(provider);
    }

    public static cashback.popup.CashbackPopupMapper provide(Context context) {
        return Preconditions.checkNotNull(
                FeatureFactory.INSTANCE.createCashbackPopupMapper(context));
    }

    @Override
    public cashback.popup.CashbackPopupMapper get() {
        // A Context is fetched on every call, and the factory keeps no mapper, so any reuse is up
        // to the provider and FeatureFactory.
        return provide(contextProvider.get());
    }
}
