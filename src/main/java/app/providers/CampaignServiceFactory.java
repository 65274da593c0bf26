package app.providers;

import app.assets.SelectMode;
import app.status.DepositStatus;

/**
 * Produces AssetUseCases.AssetsStateUseCase from eight dependencies. The field names do not match
 * the types they hold, so go by the generic type of each field.
 */
public final class CampaignServiceFactory implements dO3sh1eCQPa.z9Dv4niie8ki<AssetUseCases.AssetsStateUseCase> {
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsMetaGroups.AssetsMetaGroupUseCase> contextProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<SelectMode.TabStateBuilder> configProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DepositStatus.TradingAccessGate> clientProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.BinAssetsUseCase> storeProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.CfdAssetsUseCase> listenerProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.BlitzAssetsUseCase> schedulerProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.DrtAssetsUseCase> loggerProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsMetaGroups.AssetsMetaGroupRepository> sessionProvider;

   private CampaignServiceFactory(
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsMetaGroups.AssetsMetaGroupUseCase> contextProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<SelectMode.TabStateBuilder> configProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DepositStatus.TradingAccessGate> clientProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.BinAssetsUseCase> storeProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.CfdAssetsUseCase> listenerProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.BlitzAssetsUseCase> schedulerProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.DrtAssetsUseCase> loggerProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsMetaGroups.AssetsMetaGroupRepository> sessionProvider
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
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsMetaGroups.AssetsMetaGroupUseCase> contextProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<SelectMode.TabStateBuilder> configProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DepositStatus.TradingAccessGate> clientProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.BinAssetsUseCase> storeProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.CfdAssetsUseCase> listenerProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.BlitzAssetsUseCase> schedulerProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetUseCases.DrtAssetsUseCase> loggerProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsMetaGroups.AssetsMetaGroupRepository> sessionProvider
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
      SelectMode.TabStateBuilder tabStateBuilder,
      DepositStatus.TradingAccessGate tradingAccessGate,
      AssetUseCases.BinAssetsUseCase binAssetsUseCase,
      AssetUseCases.CfdAssetsUseCase cfdAssetsUseCase,
      AssetUseCases.BlitzAssetsUseCase blitzAssetsUseCase,
      AssetUseCases.DrtAssetsUseCase drtAssetsUseCase,
      AssetsMetaGroups.AssetsMetaGroupRepository metaGroupRepository
   ) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AssetsFactory.instance.createAssetsStateUseCase(metaGroupUseCase, tabStateBuilder, tradingAccessGate, binAssetsUseCase, cfdAssetsUseCase, blitzAssetsUseCase, drtAssetsUseCase, metaGroupRepository));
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
