package app.providers;

import android.content.Context;

import app.providers.ApiServiceProvider;

import com.google.gson.Gson;

import verification.UserVerificationDataLoader;

/**
 * This factory keeps the ProvidersModule it was created with and calls the loader method on that
 * instance, not on a static singleton like the other factories.
 */
public final class ContextServiceFactory6 implements dO3sh1eCQPa.z9Dv4niie8ki<UserVerificationDataLoader> {
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Context> contextProvider;
   private final ProvidersModule module;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<userdata.UserDataRepository> repositoryProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServiceProvider> settingsProvider;

   private ContextServiceFactory6(
      ProvidersModule module,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Context> contextProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServiceProvider> settingsProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<userdata.UserDataRepository> repositoryProvider
   ) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.gsonProvider = gsonProvider;
      this.settingsProvider = settingsProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static ContextServiceFactory6 create(
      ProvidersModule module,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Context> contextProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServiceProvider> settingsProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<userdata.UserDataRepository> repositoryProvider
   ) {
      return new ContextServiceFactory6(module, contextProvider, gsonProvider, settingsProvider, repositoryProvider);
   }

   /**
    * Static so a caller with resolved values can skip the providers. The module is passed in
    * explicitly for the same reason.
    */
   public static UserVerificationDataLoader provideUserVerificationDataLoader(
      ProvidersModule module,
      Context context,
      Gson gson,
      ApiServiceProvider apiServiceProvider,
      userdata.UserDataRepository repository
   ) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(module.provideUserVerificationDataLoader(context, gson, apiServiceProvider, repository));
   }

   @Override
   public UserVerificationDataLoader get() {
      // Arguments follow the module method's order. settingsProvider supplies the
      // ApiServiceProvider and comes before repositoryProvider, even though the fields are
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
