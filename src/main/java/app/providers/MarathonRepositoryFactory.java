package app.providers;

import android.content.Context;

import com.google.gson.Gson;

import com.mimenex.trading.modules.marathon.MarathonStorage;

/**
 * Keeps only providers, not values; each get() resolves Context and Gson and calls
 * ProviderFactories.createMarathonStorage again.
 */
public final class MarathonRepositoryFactory implements Providers.Factory2<MarathonStorage> {
   public static MarathonRepositoryFactory create(Providers.Provider<Context> provider, Providers.Provider<Gson> provider2) {
      return new MarathonRepositoryFactory(provider, provider2);
   }

   /**
    * Static so code holding a Context and Gson can build the storage without a factory instance.
    */
   public static MarathonStorage provideMarathonRepository(Context context, Gson gson) {
      return Providers.Wrappers.checkNotNull(ProviderFactories.INSTANCE.createMarathonStorage(context, gson));
   }

   private final Providers.Provider<Context> contextProvider;
   private final Providers.Provider<Gson> gsonProvider;

   private MarathonRepositoryFactory(Providers.Provider<Context> provider, Providers.Provider<Gson> provider2) {
      this.contextProvider = provider;
      this.gsonProvider = provider2;
   }

   @Override
   public MarathonStorage get() {
      return MarathonRepositoryFactory.provideMarathonRepository(this.contextProvider.get(), this.gsonProvider.get());
   }
}
