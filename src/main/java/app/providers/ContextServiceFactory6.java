/*
 * Supplies a UserVerificationDataLoader by calling provideVerificationDataLoader on a held
 * ProvidersModule with a Context, Gson, ApiServices and FeatureFlagsUseCase taken from providers.
 * The module and providers are fixed through create. Every get() resolves the four providers and
 * delegates to the static method, which throws if the module returns null.
 */
package app.providers;

import android.content.Context;

import network.ApiServices;

import com.google.gson.Gson;

import verification.UserVerificationDataLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextServiceFactory6 implements Factory<UserVerificationDataLoader> {
   private final Provider<Context> contextProvider;
   /**
    * The module is held as a plain instance rather than a Provider. It is the receiver of
    * provideVerificationDataLoader, so it must be non-null by the time get() runs.
    */
   private final ProvidersModule module;
   private final Provider<Gson> gsonProvider;
   private final Provider<featureflags.FeatureFlagsUseCase> repositoryProvider;
   private final Provider<ApiServices> settingsProvider;

   private ContextServiceFactory6(
      ProvidersModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiServices> settingsProvider,
      Provider<featureflags.FeatureFlagsUseCase> repositoryProvider
   ) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.gsonProvider = gsonProvider;
      this.settingsProvider = settingsProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static ContextServiceFactory6 create(
      ProvidersModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiServices> settingsProvider,
      Provider<featureflags.FeatureFlagsUseCase> repositoryProvider
   ) {
      return new ContextServiceFactory6(module, contextProvider, gsonProvider, settingsProvider, repositoryProvider);
   }

   /**
    * This static method lets a loader be built from a module and already resolved values. A null
    * return from the module becomes a NullPointerException through checkNotNullFromProvides.
    */
   public static UserVerificationDataLoader provideUserVerificationDataLoader(
      ProvidersModule module,
      Context context,
      Gson gson,
      ApiServices apiServiceProvider,
      featureflags.FeatureFlagsUseCase repository
   ) {
      return Preconditions.checkNotNullFromProvides(module.provideVerificationDataLoader(context, gson, apiServiceProvider, repository));
   }

   @Override
   public UserVerificationDataLoader get() {
      // Arguments follow the module method's order. settingsProvider supplies the
      // ApiServices and comes before repositoryProvider, even though the fields are
      // declared the other way round.
      return provideUserVerificationDataLoader(
         this.module,
         this.contextProvider.get(),
         this.gsonProvider.get(),
         this.settingsProvider.get(),
         this.repositoryProvider.get()
      );
   }
}
