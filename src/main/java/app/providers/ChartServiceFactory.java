package app.providers;

import android.content.Context;

import app.browser.tabs.DataConversionErrors;

public final class ChartServiceFactory implements ProviderUtils.Factory2<DataConversionErrors.DeviceInfo> {
    private final ProviderUtils.Provider<Context> context;

    private final ProviderUtils.Provider<LocaleModels.LocaleUseCase> options;

    /**
     * AppProviders is held directly rather than through a provider. Every get() uses this same
     * object, while the context and the locale use case are fetched anew each call.
     */
    private final AppProviders source;

    private ChartServiceFactory(AppProviders appProviders, ProviderUtils.Provider<Context> provider, ProviderUtils.Provider<LocaleModels.LocaleUseCase> provider2) {
        this.source = appProviders;
        this.context = provider;
        this.options = provider2;
    }

    public static ChartServiceFactory create(AppProviders appProviders, ProviderUtils.Provider<Context> provider, ProviderUtils.Provider<LocaleModels.LocaleUseCase> provider2) {
        return new ChartServiceFactory(appProviders, provider, provider2);
    }

    /**
     * Returns the DeviceInfo that appProviders.createLocaleManager builds from the context and the
     * locale use case.
     */
    public static DataConversionErrors.DeviceInfo provideChartService(AppProviders appProviders, Context context, LocaleModels.LocaleUseCase useCase) {
        return ProviderUtils.Preconditions.checkNotNull(appProviders.createLocaleManager(context, useCase));
    }

    @Override
    public DataConversionErrors.DeviceInfo get() {
        return provideChartService(this.source, this.context.get(), this.options.get());
    }
}
