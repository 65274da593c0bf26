/*
 * Supplies a DeviceInfo by asking an AppProviders instance to createLocaleManager from a Context
 * and a LocaleManager. The AppProviders reference is fixed at construction and reused on every
 * get(), while the Context and LocaleManager are fetched from their providers each time.
 */
package app.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.locale.LocaleManager;
import app.browser.tabs.DeviceInfo;

public final class ChartServiceFactory implements Factory<DeviceInfo> {
    private final Provider<Context> context;

    private final Provider<LocaleManager> options;

    private final AppProviders source;

    private ChartServiceFactory(AppProviders appProviders, Provider<Context> provider, Provider<LocaleManager> provider2) {
        this.source = appProviders;
        this.context = provider;
        this.options = provider2;
    }

    public static ChartServiceFactory create(AppProviders appProviders, Provider<Context> provider, Provider<LocaleManager> provider2) {
        return new ChartServiceFactory(appProviders, provider, provider2);
    }

    public static DeviceInfo provideChartService(AppProviders appProviders, Context context, LocaleManager useCase) {
        // The module is an explicit argument because createLocaleManager is called on that
        // instance; a null return raises NullPointerException.
        return Preconditions.checkNotNull(appProviders.createLocaleManager(context, useCase));
    }

    @Override
    public DeviceInfo get() {
        return provideChartService(this.source, this.context.get(), this.options.get());
    }
}
