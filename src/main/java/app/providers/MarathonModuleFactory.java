/*
 * Factory for MarathonService that holds a ProvidersModule instance plus providers for Context,
 * JsonConverter, ApiServices and FeatureFlagsUseCase. On get() it resolves all four providers and
 * passes them, with the module, to the static provideMarathonModule, which calls the module's
 * provideMarathonService instance method and null-checks the result. Nothing is cached, so every
 * get() builds through the module again.
 */
package app.providers;

import android.content.Context;

import com.mimenex.trading.data.converters.JsonConverter;
import com.mimenex.trading.modules.marathon.MarathonService;
import featureflags.FeatureFlagsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

public final class MarathonModuleFactory implements Factory<MarathonService> {
  /**
   * The building method is an instance method, so this module object is kept and passed on each
   * call.
   */
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<JsonConverter> converterProvider;

  /**
   * These field names do not match their types: sourceProvider yields the ApiServices and
   * eventProvider yields the TokenStorage.
   */
  private final Provider<ApiServices> sourceProvider;

  /**
   * Supplies the FeatureFlagsUseCase that reaches provideMarathonService as its fourth argument,
   * under the parameter name tokenStorage.
   */
  private final Provider<FeatureFlagsUseCase> eventProvider;

  private MarathonModuleFactory(ProvidersModule module, Provider<Context> contextProvider,
      Provider<JsonConverter> converterProvider,
      Provider<ApiServices> sourceProvider,
      Provider<FeatureFlagsUseCase> eventProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
    this.sourceProvider = sourceProvider;
    this.eventProvider = eventProvider;
  }

  public static MarathonModuleFactory create(ProvidersModule module,
      Provider<Context> contextProvider,
      Provider<JsonConverter> converterProvider,
      Provider<ApiServices> sourceProvider,
      Provider<FeatureFlagsUseCase> eventProvider) {
    return new MarathonModuleFactory(module, contextProvider, converterProvider, sourceProvider, eventProvider);
  }

  public static MarathonService provideMarathonModule(ProvidersModule module, Context context,
      JsonConverter converter, ApiServices apiServiceProvider,
      FeatureFlagsUseCase tokenStorage) {
    // checkNotNull throws NullPointerException if provideMarathonService returns null, so an
    // injected MarathonService is never null.
    return Preconditions.checkNotNull(module.provideMarathonService(context, converter, apiServiceProvider, tokenStorage));
  }

  @Override 
  public MarathonService get() {
    // All four providers are queried on every call, in the order context, converter, ApiServices,
    // feature flags, matching the parameter order of provideMarathonModule.
    return provideMarathonModule(module, contextProvider.get(), converterProvider.get(), sourceProvider.get(), eventProvider.get());
  }
}
