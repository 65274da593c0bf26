package app.tournaments.factory

import android.content.Context
import RenbeTo.AccountManager
import app.asset.ImageLoader
import app.currency.CurrencyManager
import app.datetime.CountdownFormatter
import app.flags.FeatureFlags
import app.fullscreen.NavigationController
import app.money.MoneyFormatter
import app.payments2.PaymentAvailability
import app.phoenix.socket.PhoenixSocketConnection
import app.core2.ServerTimeProvider
import app.reviewmode.ReviewerModeChecker
import app.status.StatusViewModel
import app.tournament.TournamentPositionPresenter
import app.tournament.TournamentSelector
import app.tournament.TournamentSyncController
import app.tournament.balance.TournamentBalanceController
import BraneVo.BannerQueue
import app.tournament.rebuy.RebuyBannerController
import app.tournament.rebuy.RebuyButtonViewModel
import app.tournament2.TournamentParticipationMapper
import tournament.TournamentStatusProvider
import app.tournament4.CurrentTournamentStore
import app.tournament4.FttAvailabilityChecker
import app.tournament4.TournamentAvailability
import app.tournament4.TournamentParticipantSubscription
import app.tournament4.TournamentRepository
import app.tournament4.TournamentsLoader
import app.tournaments.TournamentsRefresher
import app.tournaments.TournamentRegistrationMapper
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.modules.tournaments.TournamentBenefitChecker
import com.mimenex.trading.modules.tournaments.TournamentChangesSubscriber
import com.mimenex.trading.modules.tournaments.TournamentFetcher
import com.mimenex.trading.modules.tournaments.TournamentStatusTracker
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import kotlinx.coroutines.CoroutineScope
import ui.tournament.TournamentFinishMapper

/**
 * Модуль для настройки зависимостей для турниров.
 *
 * Инкапсулирует создание и предоставление различных компонентов,
 * необходимых для функциональности турниров в приложении.
 */
object TournamentsModule {
    /**
     * Предоставляет новый TournamentsRefresher.
     *
     * @param tournamentsLoader Загрузчик данных о турнирах.
     * @param tournamentsRepository Репозиторий для хранения турниров.
     * @return Новый TournamentsRefresher.
     */
    fun provideTournamentsPresenter(
        tournamentsLoader: TournamentsLoader,
        tournamentsRepository: TournamentRepository
    ): TournamentsRefresher {
        // The function name and the returned type differ. What this provider supplies is the
        // TournamentsRefresher given by its return type. Every call creates a new instance.
        return TournamentsRefresher(tournamentsLoader, tournamentsRepository)
    }

    /**
     * Предоставляет новый TournamentAvailability.
     *
     * @param tournamentsAvailabilityConfig Конфигурация для проверки доступности турниров.
     * @param paymentsAvailabilityUseCase Сценарий использования для проверки доступности платежей.
     * @param reviewerModeAvailabilityUseCase Сценарий использования для проверки режима рецензента.
     * @param featureToggle Переключатель для включения или отключения определенных функций.
     * @param statusUseCase Сценарий использования для отслеживания статусов.
     * @return Новый TournamentAvailability.
     */
    fun provideTournamentsAvailability(
        tournamentsAvailabilityConfig: FttAvailabilityChecker,
        paymentsAvailabilityUseCase: PaymentAvailability,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker,
        featureToggle: FeatureFlags,
        statusUseCase: StatusViewModel
    ): TournamentAvailability {
        // Arguments are passed by position, so their order must follow the TournamentAvailability
        // constructor. The five types all differ, so a swap fails to compile rather than wiring
        // the wrong dependency.
        return TournamentAvailability(
            tournamentsAvailabilityConfig,
            paymentsAvailabilityUseCase,
            reviewerModeAvailabilityUseCase,
            featureToggle,
            statusUseCase
        )
    }

    /**
     * Предоставляет новый TournamentParticipantSubscription.
     *
     * @param phoenixSocketConnection Соединение с сокетом Phoenix.
     * @return Новый TournamentParticipantSubscription.
     */
    fun provideTournamentUserPositionObserver(
        phoenixSocketConnection: PhoenixSocketConnection
    ): TournamentParticipantSubscription {
        // The module never opens a socket connection; it reuses whatever connection is passed in.
        // provideTournamentCountdownTimer takes the same type, so one connection can serve both
        // subscribers.
        return TournamentParticipantSubscription(phoenixSocketConnection)
    }

    /**
     * Предоставляет новый TournamentFetcher.
     *
     * @param tournamentStatusSeparator Разделитель статусов турниров.
     * @return Новый TournamentFetcher.
     */
    fun provideTournamentsAvailabilityConfig(
        tournamentStatusSeparator: TournamentStatusTracker
    ): TournamentFetcher {
        // The name mentions an availability config, but what is returned is a TournamentFetcher
        // built from the status tracker.
        return TournamentFetcher(tournamentStatusSeparator)
    }

    /**
     * Предоставляет новый RebuyButtonViewModel.
     *
     * @param tournamentRepository Репозиторий турниров.
     * @param currencyRepository Репозиторий валют.
     * @param accountTypeManager Менеджер типов счетов.
     * @param fullscreenController Контроллер полноэкранного режима.
     * @param tournamentsAnalytics Аналитика турниров.
     * @return Новый RebuyButtonViewModel.
     */
    fun provideTournamentViewModel(
        tournamentRepository: CurrentTournamentStore,
        currencyRepository: CurrencyManager,
        accountTypeManager: AccountManager,
        fullscreenController: NavigationController,
        tournamentsAnalytics: TournamentEvents
    ): RebuyButtonViewModel {
        // Each call gives a new view model; nothing is cached in this object. Sharing one instance
        // has to be arranged where the provider is called.
        return RebuyButtonViewModel(
            tournamentRepository,
            currencyRepository,
            accountTypeManager,
            fullscreenController,
            tournamentsAnalytics
        )
    }

    /**
     * Предоставляет новый TournamentTimeCalculator.
     *
     * @param serverTimeProvider Поставщик времени сервера.
     * @return Новый TournamentTimeCalculator.
     */
    fun provideTournamentTimelineStatusHelper(
        serverTimeProvider: ServerTimeProvider
    ): TournamentTimeCalculator {
        // All timing goes through the given ServerTimeProvider, so the calculator's results follow
        // whatever clock that provider reports.
        return TournamentTimeCalculator(serverTimeProvider)
    }

    /**
     * Предоставляет новый TournamentSyncController.
     *
     * @param scope Скоуп корутин для управления жизненным циклом корутин.
     * @param phoenixSocketConnection Соединение с сокетом Phoenix.
     * @param selectedTournamentRepository Репозиторий для хранения текущего выбранного турнира.
     * @param accountTypeManager Менеджер типов счетов.
     * @return Новый TournamentSyncController.
     */
    fun provideSelectedTournamentSocket(
        scope: CoroutineScope,
        phoenixSocketConnection: PhoenixSocketConnection,
        selectedTournamentRepository: TournamentSelector,
        accountTypeManager: AccountManager
    ): TournamentSyncController {
        // The coroutine scope is supplied by the caller; this module creates none. The caller's
        // choice of scope therefore sets how long this controller's work can live.
        return TournamentSyncController(
            scope,
            phoenixSocketConnection,
            selectedTournamentRepository,
            accountTypeManager
        )
    }

    /**
     * Предоставляет новый TournamentStatusProvider.
     *
     * @param tournamentParticipationMapper Маппер участия в турнире.
     * @param tournamentTimelineStatusHelper Помощник по статусу временной шкалы турнира.
     * @return Новый TournamentStatusProvider.
     */
    fun provideTournamentParticipation(
        tournamentParticipationMapper: TournamentParticipationMapper,
        tournamentTimelineStatusHelper: TournamentTimeCalculator
    ): TournamentStatusProvider {
        // Both arguments come from other providers in this module: TournamentParticipationMapper
        // from provideTournamentParticipationMapper and TournamentTimeCalculator from
        // provideTournamentTimelineStatusHelper. Those must be built first. Each call builds a new
        // status object, so two calls do not share state unless the same arguments are passed in.
        return TournamentStatusProvider(
            tournamentParticipationMapper,
            tournamentTimelineStatusHelper
        )
    }

    /**
     * Предоставляет новый TournamentPositionPresenter.
     *
     * @param accountTypeManager Менеджер типов счетов.
     * @param tournamentRepository Репозиторий турниров.
     * @param tournamentUserPositionObserver Наблюдатель за позицией пользователя.
     * @return Новый TournamentPositionPresenter.
     */
    fun provideTournamentPositionTracker(
        accountTypeManager: AccountManager,
        tournamentRepository: CurrentTournamentStore,
        tournamentUserPositionObserver: TournamentParticipantSubscription
    ): TournamentPositionPresenter {
        // The position observer here is the TournamentParticipantSubscription built by
        // provideTournamentUserPositionObserver, so that provider must run first. Passing the same
        // CurrentTournamentStore as provideTournamentViewModel gets keeps both consumers reading
        // one store.
        return TournamentPositionPresenter(
            accountTypeManager,
            tournamentRepository,
            tournamentUserPositionObserver
        )
    }

    /**
     * Предоставляет новый TournamentRegistrationMapper.
     *
     * @param context Контекст.
     * @param imageLoader Загрузчик изображений.
     * @param moneyFormatter Форматировщик денег.
     * @param currencyRepository Репозиторий валют.
     * @param tournamentCertificateUseCase Сценарий использования сертификата турнира.
     * @param accountTypeManager Менеджер типов счетов.
     * @return Новый TournamentRegistrationMapper.
     */
    fun provideTournamentListAdapter(
        context: Context,
        imageLoader: ImageLoader,
        moneyFormatter: MoneyFormatter,
        currencyRepository: CurrencyManager,
        tournamentCertificateUseCase: TournamentBenefitChecker,
        accountTypeManager: AccountManager
    ): TournamentRegistrationMapper {
        // Arguments follow the constructor's positional order. A Context passed here is held by
        // the new mapper for as long as the mapper itself is kept.
        return TournamentRegistrationMapper(
            context,
            imageLoader,
            moneyFormatter,
            currencyRepository,
            tournamentCertificateUseCase,
            accountTypeManager
        )
    }

    /**
     * Предоставляет новый TournamentParticipationMapper.
     *
     * @param context Контекст.
     * @param moneyFormatter Форматировщик денег.
     * @param timerFormatter Форматировщик таймера.
     * @param currencyRepository Репозиторий валют.
     * @return Новый TournamentParticipationMapper.
     */
    fun provideTournamentParticipationMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
        timerFormatter: CountdownFormatter,
        currencyRepository: CurrencyManager
    ): TournamentParticipationMapper {
        // The CountdownFormatter is the only formatter unique to this mapper; the money formatter
        // and currency manager are the same types other mappers here take.
        return TournamentParticipationMapper(
            context,
            moneyFormatter,
            timerFormatter,
            currencyRepository
        )
    }

    /**
     * Предоставляет новый TournamentChangesSubscriber.
     *
     * @param phoenixSocketConnection Соединение с сокетом Phoenix.
     * @return Новый TournamentChangesSubscriber.
     */
    fun provideTournamentCountdownTimer(
        phoenixSocketConnection: PhoenixSocketConnection
    ): TournamentChangesSubscriber {
        // The returned TournamentChangesSubscriber depends only on the socket connection given
        // here.
        return TournamentChangesSubscriber(phoenixSocketConnection)
    }

    /**
     * Предоставляет новый TournamentFinishMapper.
     *
     * @param context Контекст.
     * @param moneyFormatter Форматировщик денег.
     * @param currencyRepository Репозиторий валют.
     * @return Новый TournamentFinishMapper.
     */
    fun provideBalanceFormatter(
        context: Context,
        moneyFormatter: MoneyFormatter,
        currencyRepository: CurrencyManager
    ): TournamentFinishMapper {
        // The name mentions a balance formatter, but the result is a TournamentFinishMapper built
        // from the context, money formatter and currency manager.
        return TournamentFinishMapper(
            context,
            moneyFormatter,
            currencyRepository
        )
    }

    /**
     * Предоставляет новый RebuyBannerController.
     *
     * @param tournamentBalanceObserver Наблюдатель за балансом турниров.
     * @param bannerController Контроллер баннеров.
     * @return Новый RebuyBannerController.
     */
    fun provideTournamentBanner(
        tournamentBalanceObserver: TournamentBalanceController,
        bannerController: BannerQueue
    ): RebuyBannerController {
        // The banner queue is passed in, not created, so banners from this controller join
        // whichever queue the caller supplies.
        return RebuyBannerController(
            tournamentBalanceObserver,
            bannerController
        )
    }
}
