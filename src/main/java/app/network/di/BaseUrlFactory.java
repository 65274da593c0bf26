package app.network.di;

import config.AppConfig;

/**
 * Derives the base URL String from AppConfig through AppModule, fetching the config on every
 * get().
 */
public final class BaseUrlFactory implements inject.Factory2<String> {
  private final AppModule module;

  private final inject.Provider<AppConfig> configProvider;

  private BaseUrlFactory(AppModule module,
      inject.Provider<AppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, configProvider.get());
  }

  public static BaseUrlFactory create(AppModule module,
      inject.Provider<AppConfig> configProvider) {
    return new BaseUrlFactory(module, configProvider);
  }

  /**
   * The result passes through Preconditions.checkNotNull before it is returned.
   */
  public static String provideBaseUrl(AppModule instance, AppConfig config) {
    return inject.Preconditions.checkNotNull(instance.provideBaseUrl(config));
  }
}
