/*
 * Supplies the base URL string by taking an AppConfig from its provider on each get call and
 * handing it to the module's provideBaseUrl. The static helper rejects a null result.
 */
package app.network.di;

import config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseUrlFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<AppConfig> configProvider;

  private BaseUrlFactory(AppModule module,
      Provider<AppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, configProvider.get());
  }

  public static BaseUrlFactory create(AppModule module,
      Provider<AppConfig> configProvider) {
    return new BaseUrlFactory(module, configProvider);
  }

  public static String provideBaseUrl(AppModule instance, AppConfig config) {
    // A null URL from the module raises NullPointerException here instead of reaching the code
    // that consumes it.
    return Preconditions.checkNotNull(instance.provideBaseUrl(config));
  }
}
