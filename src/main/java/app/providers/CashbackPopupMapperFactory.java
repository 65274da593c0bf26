package app.providers;

import android.content.Context;

/**
 * Builds the popup mapper from a Context taken from the provider on each get(). No mapper is kept,
 * so repeated calls ask the feature factory again.
 */
public final class CashbackPopupMapperFactory
        implements ProviderUtils.Factory2<cashback.popup.CashbackPopupMapper> {
    private final ProviderUtils.Provider<Context> contextProvider;

    private CashbackPopupMapperFactory(ProviderUtils.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CashbackPopupMapperFactory create(ProviderUtils.Provider<Context> provider) {
        return new CashbackPopupMapperFactory(provider);
    }

    public static cashback.popup.CashbackPopupMapper provide(Context context) {
        return ProviderUtils.Preconditions.checkNotNull(
                FeatureFactory.INSTANCE.createCashbackPopupMapper(context));
    }

    @Override
    public cashback.popup.CashbackPopupMapper get() {
        return provide(contextProvider.get());
    }
}
