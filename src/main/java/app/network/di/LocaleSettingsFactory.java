/*
 * Supplies the HeaderInterceptor that the NetworkModule builds from a LocaleProvider, which is
 * fetched from its provider on every get call. The produced type is the one held by
 * OkHttpClientFactory's settingsProvider field. A null result from the module throws
 * NullPointerException.
 */
package app.network.di;

import network.headers.HeaderInterceptor;

import zendesk.core.ui.android.internal.local.LocaleProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocaleSettingsFactory implements Factory<HeaderInterceptor> {
  private final NetworkModule module;

  private final Provider<LocaleProvider> localeProvider;

  private LocaleSettingsFactory(NetworkModule module,
      Provider<LocaleProvider> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideHeaderInterceptor(module, localeProvider.get());
  }

  public static LocaleSettingsFactory create(NetworkModule module,
      Provider<LocaleProvider> localeProvider) {
    return new LocaleSettingsFactory(module, localeProvider);
  }

  public static HeaderInterceptor provideHeaderInterceptor(NetworkModule instance, LocaleProvider localeProvider) {
    return Preconditions.checkNotNull(instance.provideHeaderInterceptor(localeProvider));
  }
}
