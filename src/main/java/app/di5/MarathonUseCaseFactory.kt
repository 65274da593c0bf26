/*
 * Assembles marathon domain and presentation objects from services supplied by the caller and by
 * the sibling marathon factories. Each function is a single constructor call, so every call
 * returns a new instance and the object keeps no state. Call order follows the parameters:
 * MarathonViewModel needs the repository and then feeds MarathonAvailability and the pre-loader,
 * while the score and prize formatters must exist before the stage, screen and leaderboard
 * mappers. Two distinct ElleLorUseCase classes are imported under the aliases SortedLootboxFlow
 * and WebHostUrlOpener to keep them apart.
 */
package app.di5

import android.content.Context
import app.browser.tabs.CustomTabsLauncher
import app.core2.ServerTimeProvider
import app.core2.WebResourceUrls
import kotlinx.coroutines.CoroutineScope
import app.dashboard2.DashboardFormatter
import app.datetime.CountdownFormatter
import app.datetime.DateFormatter
import app.marathon.MarathonGrandPrizesMapper
import app.marathon.MarathonHeaderMapper
import app.marathon.MarathonImageUrls
import app.marathon.MarathonNameMapper
import app.marathon.MarathonPrizeFormatter
import app.marathon.MarathonScoreFormatter
import app.marathon.MarathonStagesMapper
import app.marathon.MarathonStateFactory
import app.marathon.lootbox.CaldeRiaInfoMapper
import app.marathon.lootbox2.PrizeUiMapper
import app.marathon.stage.ElleLorUseCase as SortedLootboxFlow
import app.marathon2.MarathonNotifier
import app.marathon2.MarathonViewModel
import app.payments2.PaymentAvailability
import app.profile.UserProfileManager
import NorraFen.RemoteConfig
import app.status.StatusViewModel
import WellaRo.RemoteConfigReader
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.common.analitycs.TournamentAnalytics
import com.mimenex.trading.modules.marathon.MarathonAssets
import com.mimenex.trading.modules.marathon.MarathonAvailability
import com.mimenex.trading.modules.marathon.MarathonBadgeCounter
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag
import com.mimenex.trading.modules.marathon.MarathonPreLoadService
import com.mimenex.trading.modules.marathon.MarathonPreLoader
import com.mimenex.trading.modules.marathon.MarathonRepository
import com.mimenex.trading.modules.marathon.ElleLorUseCase as WebHostUrlOpener
import marathon.leaderboard.MarathonLeaderboardMapper
import marathon.lootboxes.MarathonLootboxesMapper

internal object MarathonUseCaseFactory {

    /**
     * Combines the feature flag, status, payment availability and the marathon view model; the
     * view model comes from provideMarathonUseCase, so that must be built first.
     */
    fun provideMarathonAvailabilityUseCase(
        marathonAvailabilityConfig: MarathonFeatureFlag,
        statusUseCase: StatusViewModel,
        paymentsAvailabilityUseCase: PaymentAvailability,
        marathonUseCase: MarathonViewModel
    ): MarathonAvailability {
        return MarathonAvailability(
            marathonAvailabilityConfig,
            statusUseCase,
            paymentsAvailabilityUseCase,
            marathonUseCase
        )
    }

    /**
     * Wraps the static-resource URL mapper; the result is one of the inputs to
     * provideMarathonHeaderMapper.
     */
    fun provideMarathonStaticUrlMapper(
        mobileStaticUrlMapper: WebResourceUrls
    ): MarathonImageUrls {
        return MarathonImageUrls(mobileStaticUrlMapper)
    }


    /**
     * WebHostUrlOpener is the ElleLorUseCase from com.mimenex.trading.modules.marathon, given a
     * host reader, the remote config and the Custom Tabs launcher.
     */
    fun provideMarathonWebNavigator(
        webHostProvider: RemoteConfigReader,
        remoteConfigLoader: RemoteConfig,
        customTabController: CustomTabsLauncher
    ): WebHostUrlOpener {
        return WebHostUrlOpener(webHostProvider, remoteConfigLoader, customTabController)
    }

    /**
     * Receives an Android Context; the resulting mapper is an input to the header, stage and
     * screen mappers below.
     */
    fun provideMarathonNameMapper(context: Context): MarathonNameMapper {
        return MarathonNameMapper(context)
    }

    /**
     * Binds the pre-loader from MarathonDataFactory to a caller-supplied coroutine scope, so the
     * repository, view model and pre-loader have to be built first.
     */
    fun provideMarathonScopeUseCase(
        scope: CoroutineScope,
        marathonPreLoader: MarathonPreLoader
    ): MarathonPreLoadService {
        return MarathonPreLoadService(scope, marathonPreLoader)
    }


    /**
     * Builds a MarathonLootboxesMapper from the given score formatter, which
     * provideMarathonScoreFormatter can supply.
     */
    fun provideMarathonScoreMapper(marathonScoreFormatter: MarathonScoreFormatter): MarathonLootboxesMapper {
        return MarathonLootboxesMapper(marathonScoreFormatter)
    }

    /**
     * Returns a CaldeRiaInfoMapper that takes no dependencies.
     */
    fun provideMarathonFormatter(): CaldeRiaInfoMapper {
        return CaldeRiaInfoMapper()
    }


    /**
     * Needs the image URL mapper from provideMarathonStaticUrlMapper and the name mapper from
     * provideMarathonNameMapper, plus the server time source.
     */
    fun provideMarathonHeaderMapper(
        serverTimeProvider: ServerTimeProvider,
        marathonImageMapper: MarathonImageUrls,
        marathonNameMapper: MarathonNameMapper
    ): MarathonHeaderMapper {
        return MarathonHeaderMapper(
            serverTimeProvider,
            marathonImageMapper,
            marathonNameMapper
        )
    }

    /**
     * Returns a PrizeUiMapper built with no arguments.
     */
    fun provideMarathonHelper(): PrizeUiMapper {
        return PrizeUiMapper()
    }


    /**
     * Takes a MarathonPrizeFormatter, so provideMarathonPrizeMapper must run before this; the
     * resulting MarathonStagesMapper is in turn passed to provideMarathonScreenMapper.
     */
    fun provideMarathonSprintListMapper(
        serverTimeProvider: ServerTimeProvider,
        dateFormatter: DateFormatter,
        marathonNameMapper: MarathonNameMapper,
        marathonPrizesMapper: MarathonPrizeFormatter
    ): MarathonStagesMapper {
        return MarathonStagesMapper(
            serverTimeProvider,
            dateFormatter,
            marathonNameMapper,
            marathonPrizesMapper
        )
    }






    /**
     * No-argument formatter used as a parameter by the lootboxes, screen and leaderboard mappers;
     * because each call makes a new one, a caller wanting one shared formatter must keep and reuse
     * it.
     */
    fun provideMarathonScoreFormatter(): MarathonScoreFormatter {
        return MarathonScoreFormatter()
    }

    /**
     * Builds MarathonViewModel from status, profile, the repository from MarathonDataFactory and
     * server time; MarathonAvailability and MarathonPreLoader both take this result.
     */
    fun provideMarathonUseCase(
        statusUseCase: StatusViewModel,
        profileRepository: UserProfileManager,
        marathonRepository: MarathonRepository,
        serverTimeProvider: ServerTimeProvider
    ): MarathonViewModel {
        return MarathonViewModel(
            statusUseCase,
            profileRepository,
            marathonRepository,
            serverTimeProvider
        )
    }

    /**
     * Builds TournamentAnalytics on top of the given user event catcher.
     */
    fun provideMarathonAnalytics(
        userEventCatcher: UserEventCatcher
    ): TournamentAnalytics {
        return TournamentAnalytics(userEventCatcher)
    }

    /**
     * Combines the static-resource URL mapper with marathon asset paths; the same two inputs also
     * go into provideMarathonPrizeMapper.
     */
    fun provideMarathonPathsResolver(
        mobileStaticUrlMapper: WebResourceUrls,
        marathonPathsProvider: MarathonAssets
    ): MarathonGrandPrizesMapper {
        return MarathonGrandPrizesMapper(mobileStaticUrlMapper, marathonPathsProvider)
    }

    /**
     * SortedLootboxFlow is the ElleLorUseCase from app.marathon.stage, built from the marathon
     * repository alone.
     */
    fun provideMarathonCacheRepository(marathonRepository: MarathonRepository): SortedLootboxFlow {
        return SortedLootboxFlow(marathonRepository)
    }

    /**
     * Widest assembly here: it needs the header mapper, stage mapper, prize formatter, grand
     * prizes mapper and score formatter from this object, plus server time, countdown formatting
     * and names, so all of those must be built first.
     */
    fun provideMarathonScreenMapper(
        serverTimeProvider: ServerTimeProvider,
        timerFormatter: CountdownFormatter,
        marathonHeaderMapper: MarathonHeaderMapper,
        sprintListMapper: MarathonStagesMapper,
        marathonPrizesMapper: MarathonPrizeFormatter,
        marathonGrandPrizesMapper: MarathonGrandPrizesMapper,
        marathonScoreFormatter: MarathonScoreFormatter,
        marathonNameMapper: MarathonNameMapper
    ): MarathonStateFactory {
        return MarathonStateFactory(
            serverTimeProvider,
            timerFormatter,
            marathonHeaderMapper,
            sprintListMapper,
            marathonPrizesMapper,
            marathonGrandPrizesMapper,
            marathonScoreFormatter,
            marathonNameMapper
        )
    }

    /**
     * Receives an Android Context for the marathon notifier.
     */
    fun provideMarathonNotifier(context: Context): MarathonNotifier {
        return MarathonNotifier(context)
    }

    /**
     * Depends on Context, the dashboard formatter, static-resource URLs and marathon asset paths;
     * its result is passed on to the stage, screen and leaderboard mappers.
     */
    fun provideMarathonPrizeMapper(
        context: Context,
        marketCoinFormatter: DashboardFormatter,
        mobileStaticUrlMapper: WebResourceUrls,
        marathonPathsProvider: MarathonAssets
    ): MarathonPrizeFormatter {
        return MarathonPrizeFormatter(
            context,
            marketCoinFormatter,
            mobileStaticUrlMapper,
            marathonPathsProvider
        )
    }


    /**
     * Builds MarathonBadgeCounter from the repository and the MarathonAvailability produced by
     * provideMarathonAvailabilityUseCase.
     */
    fun provideMarathonAccessUseCase(
        marathonRepository: MarathonRepository,
        marathonAvailabilityUseCase: MarathonAvailability
    ): MarathonBadgeCounter {
        return MarathonBadgeCounter(marathonRepository, marathonAvailabilityUseCase
        )
    }

    /**
     * Returns a MarathonLeaderboardMapper combining date formatting with the prize and score
     * formatters built above.
     */
    fun provideMarathonPrizeFormatter(
        dateFormatter: DateFormatter,
        marathonPrizesMapper: MarathonPrizeFormatter,
        marathonScoreFormatter: MarathonScoreFormatter
    ): MarathonLeaderboardMapper {
        return MarathonLeaderboardMapper(
            dateFormatter,
            marathonPrizesMapper,
            marathonScoreFormatter
        )
    }







}
