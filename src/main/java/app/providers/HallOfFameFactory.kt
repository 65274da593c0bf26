/*
 * Wires the hall of fame and ObriVex objects by hand: each function calls one constructor with its
 * arguments and returns the new object, keeping no state, so every call yields a fresh instance
 * and sharing one instance is up to the caller. Network data enters through ApiServices, which
 * feeds ObriVexLoader, which backs both repositories; most later objects take
 * HallOfFameRepository. A second chain turns FeatureToggle into ObriVexAvailability and then
 * MisaRexAvailability, which gates the loader, modal check, visibility check and ObriVexUseCase.
 * Since arguments are products of other functions here, calls must follow dependency order.
 */
package app.providers

import android.content.Context
import app.datetime.DateFormatter
import app.validation.ExpirationValidator
import app.providers.FeatureToggle
import app.hallOfFame.HallOfFameLoader
import app.hallOfFame.HallOfFameRepository
import app.hallOfFame.HallOfFameStore
import app.hallOfFame.HallOfFameSyncWorker
import app.hallOfFame.HallOfFameUnseenChecker
import app.hallOfFame.tracking.HallOfFameModalPresenter
import app.hallOfFame.tracking.HallOfFameNeedShowModalUseCase
import app.hallOfFame.tracking.HallOfFameTracker
import network.ApiServices
import app.profile.ProfileFeature
import app.sheet.SheetController
import app.tabs.TabNavigationController
import app.elraren.LeaderboardDisplay
import app.obrivex.FlagResolver
import app.obrivex.ObriVexUseCase
import app.obrivex.ObriVexVisibilityUseCase
import app.ui.components2.MisaRexProvider
import availability.ObriVexAvailability
import availability.MisaRexAvailability
import com.mimenex.trading.common.analitycs.HallOfFameEventTracker
import halloffame.button.HallOfFameButtonMapper
import hallOfFame.HallOfFameScreenFactory
import hallOfFame.HallOfFameViewModel
import app.obrivex.HallOfFamePreferences
import app.obrivex.ObriVexLoader
import app.obrivex.ObriVexRepository
import app.obrivex.ObriVexVOMapper
import app.payments2.PaymentAvailabilityConfig
import app.profile.UserProfileManager

/**
 * Declared internal, so only code in the same module can reach these functions; as an object it
 * has a single instance and holds no fields.
 */
internal object HallOfFameFactory {

    /**
     * Builds the view model from the hallOfFame package; its hallOfFameMapper argument is the
     * HallOfFameScreenFactory from createObriVexViewMapper, and obriVexUseCase comes from
     * createObriVexUseCase.
     */
    fun createHallOfFameViewModel(
        obriVexUseCase: ObriVexUseCase,
        hallOfFameMapper: HallOfFameScreenFactory,
        hallOfFameRepository: HallOfFameRepository,
        unseenHallOfFameUseCase: HallOfFameUnseenChecker,
        profileRepository: UserProfileManager,
        hallOfFameAnalytics: HallOfFameEventTracker
    ): HallOfFameViewModel {
        return HallOfFameViewModel(
            obriVexUseCase = obriVexUseCase,
            hallOfFameMapper = hallOfFameMapper,
            hallOfFameRepository = hallOfFameRepository,
            unseenHallOfFameUseCase = unseenHallOfFameUseCase,
            profileRepository = profileRepository,
            hallOfFameAnalytics = hallOfFameAnalytics
        )
    }

    /**
     * Takes the AppScope type, so only that scope can be supplied. The loader is gated by the same
     * MisaRexAvailability given to the modal, visibility and top traders use cases.
     */
    fun createHallOfFamePreloadUseCase(
        scope: AppScope,
        hallOfFamePreloader: HallOfFameSyncWorker,
        obriVexAvailabilityUseCase: MisaRexAvailability
    ): HallOfFameLoader {
        // The MisaRexAvailability argument is handed on under the constructor name
        // elraRenAvailabilityUsecase; both names refer to the same object.
        return HallOfFameLoader(
            scope = scope,
            hallOfFamePreloader = hallOfFamePreloader,
            elraRenAvailabilityUsecase = obriVexAvailabilityUseCase
        )
    }

    /**
     * Creates a new HallOfFameTracker on every call, so callers that want one tracker must keep
     * and reuse the result.
     */
    fun createHallOfFameTracker(
        hallOfFameAnalytics: HallOfFameEventTracker,
        hallOfFameRepository: HallOfFameRepository
    ): HallOfFameTracker {
        return HallOfFameTracker(
            analytics = hallOfFameAnalytics,
            repository = hallOfFameRepository
        )
    }

    /**
     * Returns app.obrivex.HallOfFameViewModel, a different class from the imported
     * hallOfFame.HallOfFameViewModel; the fully qualified name is needed because the import
     * already binds the simple name.
     */
    fun createHallOfFameViewModelCore(
        unseenHallOfFameUseCase: HallOfFameUnseenChecker,
        hallOfFameRepository: HallOfFameRepository,
        obriVexRepository: ObriVexRepository,
        obriVexMapper: ObriVexVOMapper,
        profileRepository: UserProfileManager,
        obriVexUseCase: ObriVexUseCase,
        hallOfFameButtonMapper: HallOfFameButtonMapper,
        tabNavigationController: TabNavigationController,
        hallOfFameAnalytics: HallOfFameEventTracker
    ): app.obrivex.HallOfFameViewModel {
        // Needs the results of createUnseenHallOfFameUseCase, createObriVexRepository,
        // createObriVexMapper, createObriVexUseCase and createHallOfFameButtonMapper, so those
        // must be built first.
        return app.obrivex.HallOfFameViewModel(
            unseenHallOfFameUseCase = unseenHallOfFameUseCase,
            hallOfFameRepository = hallOfFameRepository,
            obriVexRepository = obriVexRepository,
            obriVexMapper = obriVexMapper,
            profileRepository = profileRepository,
            obriVexUseCase = obriVexUseCase,
            hallOfFameButtonMapper = hallOfFameButtonMapper,
            tabNavigationController = tabNavigationController,
            hallOfFameAnalytics = hallOfFameAnalytics
        )
    }

    /**
     * Root of the network chain: the ObriVexLoader built here is the only loader type both
     * repository functions accept.
     */
    fun createObriVexLoader(
        apiServiceProvider: ApiServices
    ): ObriVexLoader {
        return ObriVexLoader(apiServiceProvider)
    }

    /**
     * Combines the trading tool observer, payment availability and the feature-toggle-based
     * ObriVexAvailability from createObriVexAvailabilityConfig. That config must be built
     * first.
     */
    fun createObriVexAvailabilityUseCase(
        misaRexObserver: MisaRexProvider,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
        obriVexAvailabilityConfig: ObriVexAvailability
    ): MisaRexAvailability {
        return MisaRexAvailability(
            misaRexObserver = misaRexObserver,
            paymentsAvailabilityConfig = paymentsAvailabilityConfig,
            obriVexAvailabilityConfig = obriVexAvailabilityConfig,
        )
    }

    /**
     * The LeaderboardDisplay built here is a dependency of both createObriVexMapper and
     * createObriVexViewMapper.
     */
    fun createItemsMapper(context: Context): LeaderboardDisplay {
        // A new LeaderboardDisplay is made on each call; to share one between both mappers, build
        // it once and pass the same instance to each.
        return LeaderboardDisplay(context)
    }


    /**
     * Reads HallOfFameRepository and the MisaRexAvailability gate; its result is a required
     * argument of createHallOfFameSheetController.
     */
    fun createHallOfFameNeedShowModalUseCase(
        hallOfFameRepository: HallOfFameRepository,
        obriVexAvailabilityUseCase: MisaRexAvailability
    ): HallOfFameNeedShowModalUseCase {
        return HallOfFameNeedShowModalUseCase(
            hallOfFameRepository = hallOfFameRepository,
            obriVexAvailabilityUseCase = obriVexAvailabilityUseCase
        )
    }

    /**
     * First link of the availability chain: wraps FeatureToggle so the result can be passed to
     * createObriVexAvailabilityUseCase.
     */
    fun createObriVexAvailabilityConfig(featureToggle: FeatureToggle): ObriVexAvailability {
        return ObriVexAvailability(featureToggle)
    }

    /**
     * Takes only the loader, unlike createHallOfFameRepository, which also needs preferences,
     * storage and an expiration validator.
     */
    fun createObriVexRepository(obriVexLoader: ObriVexLoader): ObriVexRepository {
        return ObriVexRepository(obriVexLoader)
    }

    /**
     * Takes only HallOfFameRepository; its result is needed by both view model functions and by
     * createObriVexVisibilityUseCase.
     */
    fun createUnseenHallOfFameUseCase(hallOfFameRepository: HallOfFameRepository): HallOfFameUnseenChecker {
        return HallOfFameUnseenChecker(hallOfFameRepository)
    }

    /**
     * Has no dependencies, so it can be built at any point before createHallOfFameViewModelCore.
     */
    fun createHallOfFameButtonMapper(): HallOfFameButtonMapper {
        return HallOfFameButtonMapper()
    }

    /**
     * Returns a HallOfFameModalPresenter built around the given SheetController; it needs the
     * modal check from createHallOfFameNeedShowModalUseCase, so that function must run first.
     */
    fun createHallOfFameSheetController(
        scope: AppScope,
        sheetController: SheetController,
        hallOfFameNeedShowModalUseCase: HallOfFameNeedShowModalUseCase,
        hallOfFameRepository: HallOfFameRepository,
        profileRepository: UserProfileManager
    ): HallOfFameModalPresenter {
        return HallOfFameModalPresenter(
            scope = scope,
            sheetController = sheetController,
            hallOfFameNeedShowModalUseCase = hallOfFameNeedShowModalUseCase,
            hallOfFameRepository = hallOfFameRepository,
            profileRepository = profileRepository
        )
    }

    /**
     * Combines the availability gate with the unseen check, so createObriVexAvailabilityUseCase
     * and createUnseenHallOfFameUseCase must run first.
     */
    fun createObriVexVisibilityUseCase(
        obriVexAvailabilityUseCase: MisaRexAvailability,
        unseenHallOfFameUseCase: HallOfFameUnseenChecker
    ): ObriVexVisibilityUseCase {
        return ObriVexVisibilityUseCase(
            obriVexAvailabilityUseCase = obriVexAvailabilityUseCase,
            unseenHallOfFameUseCase = unseenHallOfFameUseCase
        )
    }

    /**
     * Needs both repositories and the availability check already built. Build it after
     * createObriVexRepository and createHallOfFameRepository.
     */
    fun createObriVexUseCase(
        obriVexRepository: ObriVexRepository,
        hallOfFameRepository: HallOfFameRepository,
        obriVexAvailabilityUseCase: MisaRexAvailability
    ): ObriVexUseCase {
        // The same MisaRexAvailability passed here also reaches the loader, modal and visibility
        // use cases when the caller shares one instance.
        return ObriVexUseCase(
            obriVexRepository = obriVexRepository,
            hallOfFameRepository = hallOfFameRepository,
            obriVexAvailabilityUseCase = obriVexAvailabilityUseCase
        )
    }

    /**
     * HallOfFameSyncWorker depends only on the repository; its result is the hallOfFamePreloader
     * argument of createHallOfFamePreloadUseCase.
     */
    fun createHallOfFamePreloader(hallOfFameRepository: HallOfFameRepository): HallOfFameSyncWorker {
        return HallOfFameSyncWorker(hallOfFameRepository = hallOfFameRepository)
    }

    /**
     * Takes the same arguments as createObriVexViewMapper but returns
     * ObriVexVOMapper, which is used by createHallOfFameViewModelCore.
     */
    fun createObriVexMapper(
        context: Context,
        dateFormatter: DateFormatter,
        elraRenItemsMapper: LeaderboardDisplay
    ): ObriVexVOMapper {
        return ObriVexVOMapper(
            context = context,
            dateFormatter = dateFormatter,
            elraRenItemsMapper = elraRenItemsMapper,
        )
    }

    /**
     * The HallOfFameScreenFactory built here becomes the hallOfFameMapper argument of
     * createHallOfFameViewModel.
     */
    fun createObriVexViewMapper(
        context: Context,
        dateFormatter: DateFormatter,
        elraRenItemsMapper: LeaderboardDisplay
    ): HallOfFameScreenFactory {
        return HallOfFameScreenFactory(
            context = context,
            dateFormatter = dateFormatter,
            elraRenItemsMapper = elraRenItemsMapper,
        )
    }

    /**
     * Depends on ObriVexLoader, so createObriVexLoader must run first.
     * createObriVexRepository takes the same loader type, and one loader instance can back both
     * repositories.
     */
    fun createHallOfFameRepository(
        hallOfFamePrefs: HallOfFamePreferences,
        obriVexLoader: ObriVexLoader,
        hallOfFameStorage: HallOfFameStore,
        expirationValidator: ExpirationValidator
    ): HallOfFameRepository {
        // Of the four collaborators, only the loader is produced by this object; preferences,
        // storage and the validator must come from elsewhere.
        return HallOfFameRepository(
            hallOfFamePrefs = hallOfFamePrefs,
            obriVexLoader = obriVexLoader,
            hallOfFameStorage = hallOfFameStorage,
            expirationValidator = expirationValidator
        )
    }
}
