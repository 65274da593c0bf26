/*
 * Adapts the module's localeHeader method into a Dagger factory that yields a HeaderInterceptor,
 * resolving a LocaleProvider from its provider on each get call and delegating to the static
 * provide method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.headers.HeaderInterceptor;

import zendesk.core.ui.android.internal.local.LocaleProvider;

public final class LocaleServiceFactory implements Factory<HeaderInterceptor> {
  private final FlowCollector module;

  private final Provider<LocaleProvider> localeProvider;

  private LocaleServiceFactory(FlowCollector module,
      Provider<LocaleProvider> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  public static LocaleServiceFactory create(FlowCollector module,
      Provider<LocaleProvider> localeProvider) {
    return new LocaleServiceFactory(module, localeProvider);
  }

  public static HeaderInterceptor provideLocaleService(FlowCollector module,
      LocaleProvider localeProvider) {
    // Throws a NullPointerException if localeHeader returns null, so a null interceptor never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(module.localeHeader(localeProvider));
  }

  @Override
  public HeaderInterceptor get() {
    return provideLocaleService(module, localeProvider.get());
  }
}
