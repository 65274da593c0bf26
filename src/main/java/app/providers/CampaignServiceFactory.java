package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.assets.TabStateBuilder;
import app.status.TradingAccessGate;

/**
 * Produces AssetUseCases.AssetsStateUseCase from eight dependencies. The field names do not match
 * the types they hold, so go by the generic type of each field.
 */
public final class CampaignServiceFactory implements Factory<AssetUseCases.AssetsStateUseCase> {
   private final Provider<AssetsMetaGroups.AssetsMetaGroupUseCase> contextProvider;
   private final Provider<TabStateBuilder> configProvider;
   private final Provider<TradingAccessGate> clientProvider;
   private final Provider<AssetUseCases.BinAssetsUseCase> storeProvider;
   private final Provider<AssetUseCases.CfdAssetsUseCase> listenerProvider;
   private final Provider<AssetUseCases.BlitzAssetsUseCase> schedulerProvider;
   private final Provider<AssetUseCases.DrtAssetsUseCase> loggerProvider;
   private final Provider<AssetsMetaGroups.AssetsMetaGroupRepository> sessionProvider;

   private CampaignServiceFactory(
      Provider<AssetsMetaGroups.AssetsMetaGroupUseCase> contextProvider,
      Provider<TabStateBuilder> configProvider,
      Provider<TradingAccessGate> clientProvider,
      Provider<AssetUseCases.BinAssetsUseCase> storeProvider,
      Provider<AssetUseCases.CfdAssetsUseCase> listenerProvider,
      Provider<AssetUseCases.BlitzAssetsUseCase> schedulerProvider,
      Provider<AssetUseCases.DrtAssetsUseCase> loggerProvider,
      Provider<AssetsMetaGroups.AssetsMetaGroupRepository> sessionProvider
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

   /**
    * The constructor is private, so this is the only way to get an instance. It stores the eight
    * providers without resolving any of them.
    */
   public static CampaignServiceFactory create(
      Provider<AssetsMetaGroups.AssetsMetaGroupUseCase> contextProvider,
      Provider<TabStateBuilder> configProvider,
      Provider<TradingAccessGate> clientProvider,
      Provider<AssetUseCases.BinAssetsUseCase> storeProvider,
      Provider<AssetUseCases.CfdAssetsUseCase> listenerProvider,
      Provider<AssetUseCases.BlitzAssetsUseCase> schedulerProvider,
      Provider<AssetUseCases.DrtAssetsUseCase> loggerProvider,
      Provider<AssetsMetaGroups.AssetsMetaGroupRepository> sessionProvider
   ) {
      return new CampaignServiceFactory(contextProvider, configProvider, clientProvider, storeProvider, listenerProvider, schedulerProvider, loggerProvider, sessionProvider);
   }

   /**
    * Parameters must stay in the order AssetsFactory.instance.createAssetsStateUseCase takes them:
    * meta group use case, tab state builder, trading access gate, then the Bin, Cfd, Blitz and Drt
    * use cases, then the meta group repository.
    */
   public static AssetUseCases.AssetsStateUseCase provideAssetsStateUseCase(
      AssetsMetaGroups.AssetsMetaGroupUseCase metaGroupUseCase,
      TabStateBuilder tabStateBuilder,
      TradingAccessGate tradingAccessGate,
      AssetUseCases.BinAssetsUseCase binAssetsUseCase,
      AssetUseCases.CfdAssetsUseCase cfdAssetsUseCase,
      AssetUseCases.BlitzAssetsUseCase blitzAssetsUseCase,
      AssetUseCases.DrtAssetsUseCase drtAssetsUseCase,
      AssetsMetaGroups.AssetsMetaGroupRepository metaGroupRepository
   ) {
      return Preconditions.checkNotNullFromProvides(AssetsFactory.INSTANCE.createAssetsStateUseCase(metaGroupUseCase, tabStateBuilder, tradingAccessGate, binAssetsUseCase, cfdAssetsUseCase, blitzAssetsUseCase, drtAssetsUseCase, metaGroupRepository));
   }

   @Override
   public AssetUseCases.AssetsStateUseCase get() {
      // Position carries the meaning here; for example, contextProvider feeds the meta group use
      // case and sessionProvider feeds the repository. All eight types differ, so swapping two
      // providers fails to compile.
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
