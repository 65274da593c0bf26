/*
 * Each function wires one CyraZo object by handing its arguments unchanged to a constructor. The
 * caller drives the build order. createCyraZoAvailabilityConfig comes first, and its
 * CyraZoRemoteConfig feeds both the availability and settings use cases. The availability use case
 * then goes into createCyraZoActivationUseCase, whose CyraZoViewModel feeds
 * createCyraZoCoordinator. One NeedActivateManager is meant to be passed both to
 * createCyraZoViewModel and to createCyraZoActivationUseCase, and the CoroutineScope always comes
 * from the caller.
 */
package app.cyrazo.factory

import kotlinx.coroutines.CoroutineScope
import accounts.viewmodel.AccountListFilter
import app.assets2.AssetVisibilityPolicy
import app.assets2.AssetsByToolStore
import app.core2.ServerTimeProvider
import app.datetime.CountdownFormatter
import app.install.InstallConversionStore
import app.network.ApiServices
import app.payments2.PaymentAvailability
import app.profile.UserProfileManager
import NorraFen.RemoteConfig
import app.sheet.SheetController
import app.status.StatusViewModel
import app.misarex.restriction.MisaRexAvailability
import app.trading.account.TradingStateUseCase
import cyrazo.banner.AssetBannerMapper
import cyrazo.banner.BannerTimerMapper
import presentation.UiStateMapper
import lottery.flags.LotteryFeatureGate
import trading.profit.CyraZoAssetFlow
import trading.profit.CyraZoAssetMapper
import com.mimenex.trading.modules.cyraZo.CyraZoAvailabilityUseCase
import com.mimenex.trading.modules.cyraZo.CyraZoCoordinator
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import com.mimenex.trading.modules.cyraZo.CyraZoLoader
import com.mimenex.trading.modules.cyraZo.CyraZoRemoteConfig
import com.mimenex.trading.modules.cyraZo.CyraZoService
import com.mimenex.trading.modules.cyraZo.CyraZoViewModel
import com.mimenex.trading.modules.cyraZo.NeedActivateManager

/**
 * The object keeps no fields and caches nothing, so every call builds a fresh instance. Anything
 * that must be shared has to be created once and passed on by the caller.
 */
object CyraZoModule {

    /**
     * The returned loader is one of the three inputs to
     * CyraZoRepositoryFactory.createCyraZoRepository.
     */
    fun createCyraZoLoader(apiServiceProvider: ApiServices): CyraZoLoader {

        return CyraZoLoader(apiServiceProvider)
    }

    /**
     * The mapper built here is meant for createCyraZoAssetUseCase.
     */
    fun createAssetMapper() = CyraZoAssetMapper()

    /**
     * The same CyraZoRemoteConfig type is also an input to
     * createCyraZoSettingsUseCase.
     */
    fun createCyraZoAvailabilityUseCase(
        cyraZoAvailabilityConfig: CyraZoRemoteConfig,
        paymentsAvailabilityUseCase: PaymentAvailability,
        assetAvailabilityUseCase: AssetVisibilityPolicy): CyraZoAvailabilityUseCase {

        // The three arguments go to the constructor in the order they are declared, so reordering
        // the parameters changes which value fills which slot.
        return CyraZoAvailabilityUseCase(cyraZoAvailabilityConfig, paymentsAvailabilityUseCase, assetAvailabilityUseCase)
    }

    /**
     * Build this before the availability and settings use cases, which both take the
     * CyraZoRemoteConfig it returns.
     */
    fun createCyraZoAvailabilityConfig(remoteConfigLoader: RemoteConfig): CyraZoRemoteConfig {

        return CyraZoRemoteConfig(remoteConfigLoader)
    }

    /**
     * Returns CyraZoEligibility. Arguments are forwarded by position in constructor
     * order, so keep that order when adding a parameter.
     */
    fun createCyraZoSettingsUseCase(
        profileRepository: UserProfileManager,
        serverTimeProvider: ServerTimeProvider,
        statusUseCase: StatusViewModel,
        assetAvailabilityUseCase: AssetVisibilityPolicy,
        paymentsAvailabilityUseCase: PaymentAvailability,
        installConversionUseCase: InstallConversionStore,
        trafficTypeConfig: LotteryFeatureGate,
        cyraZoAvailabilityConfig: CyraZoRemoteConfig): CyraZoEligibility {

        return CyraZoEligibility(
            profileRepository,
            serverTimeProvider,
            statusUseCase,
            assetAvailabilityUseCase,
            paymentsAvailabilityUseCase,
            installConversionUseCase,
            trafficTypeConfig,
            cyraZoAvailabilityConfig
        )
    }

    /**
     * Pairs the trading state source with the mapper from createAssetMapper into one
     * CyraZoAssetFlow.
     */
    fun createCyraZoAssetUseCase(
        tradingStateUseCase: TradingStateUseCase,
        cyraZoAssetMapper: CyraZoAssetMapper
    ): CyraZoAssetFlow {

        return CyraZoAssetFlow(tradingStateUseCase, cyraZoAssetMapper)
    }

    @JvmName("createTimerFormatter") internal fun createTimerFormatter(timerFormatter: CountdownFormatter): BannerTimerMapper {

        return BannerTimerMapper(timerFormatter)
    }

    /**
     * Takes the same CountdownFormatter type as the function above, but returns an
     * AssetBannerMapper instead of a BannerTimerMapper.
     */
    @JvmName("createTimerFormatterConfig") internal fun createTimerFormatterConfig(timerFormatter: CountdownFormatter): AssetBannerMapper {

        return AssetBannerMapper(timerFormatter)
    }


    fun createTimerFormatterUi(timerFormatter: CountdownFormatter): UiStateMapper {

        return UiStateMapper(timerFormatter)
    }


    /**
     * Builds an CyraZoService. The scope is supplied by the caller, so this factory does
     * not own or cancel it.
     */
    fun createCyraZoViewModel(
        scope: CoroutineScope,
        assetsUseCase: AssetsByToolStore,
        accountsUseCase: AccountListFilter,
        statusUseCase: StatusViewModel,
        cyraZoRepository: NeedActivateManager,
        tradingToolsAvailabilityConfig: MisaRexAvailability,
        sheetController: SheetController
    ): CyraZoService {
        // The seven arguments are passed by position in declared order, so a new parameter must go
        // in its constructor slot.
        return CyraZoService(
            scope,
            assetsUseCase,
            accountsUseCase,
            statusUseCase,
            cyraZoRepository,
            tradingToolsAvailabilityConfig,
            sheetController)
    }

    /**
     * Needs the CyraZoViewModel from createCyraZoActivationUseCase, so that one
     * has to be built first.
     */
    fun createCyraZoCoordinator(
        scope: CoroutineScope,
        cyraZoActivationUseCase: CyraZoViewModel
    ): CyraZoCoordinator {
        // The scope comes from the caller, and this factory neither owns nor cancels it.
        return CyraZoCoordinator(scope, cyraZoActivationUseCase);
    }

    /**
     * Its NeedActivateManager comes from CyraZoRepositoryFactory, the same type
     * createCyraZoViewModel takes; pass one instance to both for them to share it.
     */
    fun createCyraZoActivationUseCase(
        statusUseCase: StatusViewModel,
        cyraZoAvailabilityUseCase: CyraZoAvailabilityUseCase,
        cyraZoRepository: NeedActivateManager
    ): CyraZoViewModel {

        // The StatusViewModel type here is the same type that createCyraZoSettingsUseCase and
        // createCyraZoViewModel take.
        return CyraZoViewModel(
            statusUseCase,
            cyraZoAvailabilityUseCase,
            cyraZoRepository
        )
    }
}
