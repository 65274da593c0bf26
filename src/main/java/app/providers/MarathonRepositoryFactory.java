/*
 * Supplies a MarathonStorage to the dependency graph: create stores providers for Context and
 * Gson, and every get() resolves both, context first, and passes them to ProviderFactories to
 * build the storage. A null result raises an exception, and no storage is cached here, so repeated
 * get() calls each invoke the builder.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;

import com.mimenex.trading.modules.marathon.MarathonStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarathonRepositoryFactory implements Factory<MarathonStorage> {
   public static MarathonRepositoryFactory create(Provider<Context> provider, Provider<Gson> provider2) {
      return new MarathonRepositoryFactory(provider, provider2);
   }

   public static MarathonStorage provideMarathonRepository(Context context, Gson gson) {
      return Preconditions.checkNotNull(ProviderFactories.Companion.provideMarathonRepository(context, gson));
   }

   private final Provider<Context> contextProvider;
   private final Provider<Gson> gsonProvider;

   private MarathonRepositoryFactory(Provider<Context> provider, Provider<Gson> provider2) {
      this.contextProvider = provider;
      this.gsonProvider = provider2;
   }

   @Override
   public MarathonStorage get() {
      return MarathonRepositoryFactory.provideMarathonRepository(this.contextProvider.get(), this.gsonProvider.get());
   }
}
