/*
 * Supplies a ModuleStore on demand. get() pulls a FeatureFlags, a Context and a Gson from their
 * providers at call time. It passes them, with the held ProvidersModule, to provideModuleStore and
 * refuses a null result.
 */
package app.providers;

import android.content.Context;

import modulestore.ModuleStore;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.flags.FeatureFlags;

public final class CacheRepositoryFactory implements Factory<ModuleStore> {
  private final ProvidersModule providersModule;

  private final Provider<FeatureFlags> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private CacheRepositoryFactory(ProvidersModule providersModule,
      Provider<FeatureFlags> modelProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.providersModule = providersModule;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CacheRepositoryFactory create(ProvidersModule providersModule,
      Provider<FeatureFlags> modelProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new CacheRepositoryFactory(providersModule, modelProvider, contextProvider, gsonProvider);
  }

  /**
   * Static, so it can be called without a factory instance. Preconditions.checkNotNull throws
   * NullPointerException if provideModuleStore returns null, so callers never receive null.
   */
  public static ModuleStore provideRepository(ProvidersModule module, FeatureFlags featureToggle,
      Context context, Gson gson) {
    return Preconditions.checkNotNull(
        module.provideModuleStore(featureToggle, context, gson));
  }

  @Override
  public ModuleStore get() {
    // Each call asks every provider again, so whether instances are shared depends on how those
    // providers were built.
    return provideRepository(
        providersModule, modelProvider.get(), contextProvider.get(), gsonProvider.get());
  }
}
