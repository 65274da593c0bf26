package app.providers;

import app.errorreporting.ErrorReportingSettings;

public final class ResourceProviderFactory implements Providers.Factory2<ErrorReporter.LogConfig> {
  /**
   * Held as a module instance, not a provider, so every get() uses the same helper.
   */
  private final ProvidersModule helperProvider;

  private final Providers.Provider<ErrorReportingSettings> valueProvider;

  private ResourceProviderFactory(
      ProvidersModule helperProvider, Providers.Provider<ErrorReportingSettings> valueProvider) {
    this.helperProvider = helperProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public ErrorReporter.LogConfig get() {
    // Only the settings value is looked up per call. The helper is passed as stored.
    return provide(helperProvider, valueProvider.get());
  }

  public static ResourceProviderFactory create(
      ProvidersModule helperProvider, Providers.Provider<ErrorReportingSettings> valueProvider) {
    return new ResourceProviderFactory(helperProvider, valueProvider);
  }

  public static ErrorReporter.LogConfig provide(
      ProvidersModule helper, ErrorReportingSettings value) {
    return Providers.Wrappers.checkNotNull(helper.provideLogConfig(value));
  }
}
