/*
 * Supplies a BonusViewModel that FeatureFactory builds from a coroutine scope, a Phoenix socket
 * connection and an active-bonus fetcher. create keeps three providers, and get() resolves them in
 * scope, socket, fetcher order before delegating to provideSession. Because no instance is stored,
 * each get() asks FeatureFactory again, with the scope and connection drawn anew from their
 * providers.
 */
package app.providers;

import app.bonus.view.ActiveBonusFetcher;
import app.bonus.view.BonusViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.phoenix.socket.PhoenixSocketConnection;

public final class CompositeProviderFactory implements Factory<BonusViewModel> {
   public static CompositeProviderFactory create(Provider<CoroutineScope> firstProvider, Provider<PhoenixSocketConnection> secondProvider, Provider<ActiveBonusFetcher> thirdProvider) {
      return new CompositeProviderFactory(firstProvider, secondProvider, thirdProvider);
   }

   /**
    * Throws NullPointerException if FeatureFactory returns null, so callers never receive a null
    * view model from this method.
    */
   public static BonusViewModel provideSession(CoroutineScope appScope, PhoenixSocketConnection phoenixSocketConnection, ActiveBonusFetcher activeBonusUseCase) {
      return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createBonusesRepository(appScope, phoenixSocketConnection, activeBonusUseCase));
   }

   private final Provider<CoroutineScope> firstProvider;
   private final Provider<PhoenixSocketConnection> secondProvider;
   private final Provider<ActiveBonusFetcher> thirdProvider;

   private CompositeProviderFactory(Provider<CoroutineScope> provider, Provider<PhoenixSocketConnection> provider2, Provider<ActiveBonusFetcher> provider3) {
      this.firstProvider = provider;
      this.secondProvider = provider2;
      this.thirdProvider = provider3;
   }

   @Override
   public BonusViewModel get() {
      return CompositeProviderFactory.provideSession(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
   }
}
