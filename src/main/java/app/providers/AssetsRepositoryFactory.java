package app.providers;

import android.content.Context;

import com.google.gson.Gson;

import com.mimenex.trading.modules.trading.assets.data.AssetStore;

/**
 * Context and Gson are fetched afresh on each get(), and nothing is cached here, so every call
 * reaches ProviderFactories.createAssetStore.
 */
public final class AssetsRepositoryFactory implements Providers.Factory2<AssetStore> {
   public static AssetsRepositoryFactory create(Providers.Provider<Context> provider, Providers.Provider<Gson> provider2) {
      return new AssetsRepositoryFactory(provider, provider2);
   }

   public static AssetStore provideAssetsRepository(Context context, Gson gson) {
      return Providers.Wrappers.checkNotNull(ProviderFactories.INSTANCE.createAssetStore(context, gson));
   }

   private final Providers.Provider<Context> contextProvider;
   private final Providers.Provider<Gson> gsonProvider;

   private AssetsRepositoryFactory(Providers.Provider<Context> provider, Providers.Provider<Gson> provider2) {
      this.contextProvider = provider;
      this.gsonProvider = provider2;
   }

   @Override
   public AssetStore get() {
      // Context resolves before Gson, since Java evaluates arguments left to right.
      return AssetsRepositoryFactory.provideAssetsRepository(this.contextProvider.get(), this.gsonProvider.get());
   }
}
