/*
 * Produces an AssetsRepository2 for Dagger by calling provideAssetsRepository on the AssetsModule
 * singleton INSTANCE, so the factory holds no module object. get reads a CoroutineScope, an
 * AssetsRepository, an AssetStore and a ServerTimeProvider from its four providers. It passes them
 * through newInstance, which forwards them to the module and rejects a null result.
 */
package app.providers;

import com.mimenex.trading.modules.trading.assets.data.AssetStore;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class AssetDataFactory implements Factory<AssetsRepository2> {
  private final Provider<kotlinx.coroutines.CoroutineScope> sessionProvider;

  private final Provider<AssetsRepository> assetProvider;

  private final Provider<AssetStore> balanceProvider;

  /**
   * This supplies the ServerTimeProvider that newInstance receives as its clock argument.
   */
  private final Provider<app.core2.ServerTimeProvider> requestProvider;

  private AssetDataFactory(Provider<kotlinx.coroutines.CoroutineScope> sessionProvider,
      Provider<AssetsRepository> assetProvider,
      Provider<AssetStore> balanceProvider,
      Provider<app.core2.ServerTimeProvider> requestProvider) {
    this.sessionProvider = sessionProvider;
    this.assetProvider = assetProvider;
    this.balanceProvider = balanceProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public AssetsRepository2 get() {
    // All four providers are read on every call, in the order scope, repository, store, clock,
    // which matches the parameters of newInstance.
    return newInstance(sessionProvider.get(), assetProvider.get(), balanceProvider.get(), requestProvider.get());
  }

  public static AssetDataFactory create(Provider<kotlinx.coroutines.CoroutineScope> sessionProvider,
      Provider<AssetsRepository> assetProvider,
      Provider<AssetStore> balanceProvider,
      Provider<app.core2.ServerTimeProvider> requestProvider) {
    return new AssetDataFactory(sessionProvider, assetProvider, balanceProvider, requestProvider);
  }

  public static AssetsRepository2 newInstance(kotlinx.coroutines.CoroutineScope appScope,
      AssetsRepository repository, AssetStore store, app.core2.ServerTimeProvider clock) {
    // The arguments reach the module unchanged, and a null return raises a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(AssetsModule.INSTANCE.provideAssetsRepository(appScope, repository, store, clock));
  }
}
