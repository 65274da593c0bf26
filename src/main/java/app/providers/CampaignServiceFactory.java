/*
 * Builds a CashierCouponsRepository by resolving eight providers and handing their values to
 * AssetsFactory.INSTANCE.createAssetsStateUseCase. The providers are stored once through create,
 * and nothing is resolved until get(). Each get() pulls a value from every provider and passes
 * them by position into the static provideAssetsStateUseCase, which rejects a null result. That
 * static method can also be called directly with values already in hand, bypassing the providers.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.assets.TabStateBuilder;
import app.status.TradingAccessGate;
import app.assets2.AssetListProvider;
import app.assets2.AssetListProviderLite;
import app.assets2.AssetsInteractor;
import app.assets2.AssetsRepository;
import app.assets2.CashierCouponsRepository;
import assets.tabs.ElleLorController;
import assets.tabs.TradingToolsManager;

public final class CampaignServiceFactory implements Factory<CashierCouponsRepository> {
   /**
    * The eight provider fields line up with the factory's parameters by type and position only.
    * Their names do not say what they supply: contextProvider feeds the ElleLorController and
    * sessionProvider feeds the TradingToolsManager.
    */
   private final Provider<ElleLorController> contextProvider;
   private final Provider<TabStateBuilder> configProvider;
   private final Provider<TradingAccessGate> clientProvider;
   private final Provider<AssetsInteractor> storeProvider;
   private final Provider<AssetsRepository> listenerProvider;
   private final Provider<AssetListProvider> schedulerProvider;
   private final Provider<AssetListProviderLite> loggerProvider;
   private final Provider<TradingToolsManager> sessionProvider;

   /**
    * The constructor is private, so instances come only from create.
    */
   private CampaignServiceFactory(
      Provider<ElleLorController> contextProvider,
      Provider<TabStateBuilder> configProvider,
      Provider<TradingAccessGate> clientProvider,
      Provider<AssetsInteractor> storeProvider,
      Provider<AssetsRepository> listenerProvider,
      Provider<AssetListProvider> schedulerProvider,
      Provider<AssetListProviderLite> loggerProvider,
      Provider<TradingToolsManager> sessionProvider
   ) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
      this.storeProvider = storeProvider;
      this.listenerProvider = listenerProvider;
      this.schedulerProvider = schedulerProvider;
      this.loggerProvider = loggerProvider;
      this.sessionProvider = sessionProvider;
   }

   public static CampaignServiceFactory create(
      Provider<ElleLorController> contextProvider,
      Provider<TabStateBuilder> configProvider,
      Provider<TradingAccessGate> clientProvider,
      Provider<AssetsInteractor> storeProvider,
      Provider<AssetsRepository> listenerProvider,
      Provider<AssetListProvider> schedulerProvider,
      Provider<AssetListProviderLite> loggerProvider,
      Provider<TradingToolsManager> sessionProvider
   ) {
      return new CampaignServiceFactory(contextProvider, configProvider, clientProvider, storeProvider, listenerProvider, schedulerProvider, loggerProvider, sessionProvider);
   }

   /**
    * Forwards its eight arguments unchanged and in order to AssetsFactory.INSTANCE. If that
    * factory returns null, Preconditions.checkNotNullFromProvides throws a NullPointerException,
    * so callers never receive null.
    */
   public static CashierCouponsRepository provideAssetsStateUseCase(
      ElleLorController metaGroupUseCase,
      TabStateBuilder tabStateBuilder,
      TradingAccessGate tradingAccessGate,
      AssetsInteractor binAssetsUseCase,
      AssetsRepository cfdAssetsUseCase,
      AssetListProvider blitzAssetsUseCase,
      AssetListProviderLite drtAssetsUseCase,
      TradingToolsManager metaGroupRepository
   ) {
      return Preconditions.checkNotNullFromProvides(AssetsFactory.INSTANCE.createAssetsStateUseCase(metaGroupUseCase, tabStateBuilder, tradingAccessGate, binAssetsUseCase, cfdAssetsUseCase, blitzAssetsUseCase, drtAssetsUseCase, metaGroupRepository));
   }

   @Override
   public CashierCouponsRepository get() {
      // Every provider is queried on each call, in the listed order. The scoping of those
      // providers, not this class, decides whether instances are shared between calls. All eight
      // types are distinct, so a misordered argument would not compile.
      return provideAssetsStateUseCase(
         this.contextProvider.get(),
         this.configProvider.get(),
         this.clientProvider.get(),
         this.storeProvider.get(),
         this.listenerProvider.get(),
         this.schedulerProvider.get(),
         this.loggerProvider.get(),
         this.sessionProvider.get()
      );
   }
}
