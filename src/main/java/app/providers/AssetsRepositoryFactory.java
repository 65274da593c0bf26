/*
 * Supplies an AssetStore to the dependency graph: create captures providers for Context and Gson,
 * and each get() pulls fresh values from both and hands them to ProviderFactories, which builds
 * the store. A null store raises an exception instead of being returned.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;

import com.mimenex.trading.modules.trading.assets.data.AssetStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AssetsRepositoryFactory implements Factory<AssetStore> {
   public static AssetsRepositoryFactory create(Provider<Context> provider, Provider<Gson> provider2) {
      return new AssetsRepositoryFactory(provider, provider2);
   }

   public static AssetStore provideAssetsRepository(Context context, Gson gson) {
      return Preconditions.checkNotNull(ProviderFactories.Companion.provideAssetsRepository(context, gson));
   }

   private final Provider<Context> contextProvider;
   private final Provider<Gson> gsonProvider;

   private AssetsRepositoryFactory(Provider<Context> provider, Provider<Gson> provider2) {
      this.contextProvider = provider;
      this.gsonProvider = provider2;
   }

   @Override
   public AssetStore get() {
      // Java evaluates arguments left to right, so the context provider is resolved before the
      // Gson provider, and any failure in it surfaces first.
      return AssetsRepositoryFactory.provideAssetsRepository(this.contextProvider.get(), this.gsonProvider.get());
   }
}
