package app.providers;

import android.content.Context;

import com.mimenex.trading.data.converters.JsonConverter;
import com.mimenex.trading.modules.marathon.MarathonService;
import tokens.TokenStorage;

/**
 * Unlike most factories here, it receives the ProvidersModule as an instance and calls
 * provideMarathonService on it rather than on a static singleton.
 */
public final class MarathonModuleFactory implements ProviderUtils.Factory2<MarathonService> {
  private final ProvidersModule module;

  private final ProviderUtils.Provider<Context> contextProvider;

  private final ProviderUtils.Provider<JsonConverter> converterProvider;

  /**
   * These field names do not match their types: sourceProvider yields the ApiServiceProvider and
   * eventProvider yields the TokenStorage.
   */
  private final ProviderUtils.Provider<ApiServices.ApiServiceProvider> sourceProvider;

  private final ProviderUtils.Provider<TokenStorage> eventProvider;

  private MarathonModuleFactory(ProvidersModule module, ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<JsonConverter> converterProvider,
      ProviderUtils.Provider<ApiServices.ApiServiceProvider> sourceProvider,
      ProviderUtils.Provider<TokenStorage> eventProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
    this.sourceProvider = sourceProvider;
    this.eventProvider = eventProvider;
  }

  public static MarathonModuleFactory create(ProvidersModule module,
      ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<JsonConverter> converterProvider,
      ProviderUtils.Provider<ApiServices.ApiServiceProvider> sourceProvider,
      ProviderUtils.Provider<TokenStorage> eventProvider) {
    return new MarathonModuleFactory(module, contextProvider, converterProvider, sourceProvider, eventProvider);
  }

  public static MarathonService provideMarathonModule(ProvidersModule module, Context context,
      JsonConverter converter, ApiServices.ApiServiceProvider apiServiceProvider,
      TokenStorage tokenStorage) {
    return ProviderUtils.Preconditions.checkNotNull(module.provideMarathonService(context, converter, apiServiceProvider, tokenStorage));
  }

  @Override 
  public MarathonService get() {
    // The order is context, converter, API provider, then token storage. All four providers are
    // resolved on every call, and nothing is cached.
    return provideMarathonModule(module, contextProvider.get(), converterProvider.get(), sourceProvider.get(), eventProvider.get());
  }
}
