package app.providers;

import app.bonus.view.ActiveBonusUseCase;
import app.bonus.view.BonusViewModel;

/**
 * Holds no built value, so each get() asks FeatureFactory for a new BonusViewModel.
 */
public final class CompositeProviderFactory implements Providers.Factory2<BonusViewModel> {
   public static CompositeProviderFactory create(Providers.Provider<CoroutineScopes.AppScope> firstProvider, Providers.Provider<PhoenixSocket.PhoenixSocketConnection> secondProvider, Providers.Provider<ActiveBonusUseCase> thirdProvider) {
      return new CompositeProviderFactory(firstProvider, secondProvider, thirdProvider);
   }

   /**
    * Static so a caller already holding all three values needs no factory instance.
    */
   public static BonusViewModel provideSession(CoroutineScopes.AppScope appScope, PhoenixSocket.PhoenixSocketConnection phoenixSocketConnection, ActiveBonusUseCase activeBonusUseCase) {
      return Providers.Wrappers.checkNotNull(FeatureFactory.INSTANCE.createBonusesRepository(appScope, phoenixSocketConnection, activeBonusUseCase));
   }

   private final Providers.Provider<CoroutineScopes.AppScope> firstProvider;
   private final Providers.Provider<PhoenixSocket.PhoenixSocketConnection> secondProvider;
   private final Providers.Provider<ActiveBonusUseCase> thirdProvider;

   private CompositeProviderFactory(Providers.Provider<CoroutineScopes.AppScope> provider, Providers.Provider<PhoenixSocket.PhoenixSocketConnection> provider2, Providers.Provider<ActiveBonusUseCase> provider3) {
      this.firstProvider = provider;
      this.secondProvider = provider2;
      this.thirdProvider = provider3;
   }

   @Override
   public BonusViewModel get() {
      // Java evaluates arguments left to right, so the three providers resolve in field order.
      return CompositeProviderFactory.provideSession(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
   }
}
