/*
 * Builds the tournament presentation objects. Each factory method passes its arguments to one
 * constructor and returns a new instance without caching it. The present chain runs in order:
 * provideTournamentPresentLoader wraps ApiServices, provideTournamentPresentRepository wraps that
 * loader, and provideTournamentPresentUseCase pairs the repository with the item factory from
 * provideTournamentPresentMapper. TournamentRepository feeds the timer view model, join checker
 * and status tracker, while TournamentsLoader feeds the selector and status tracker. These objects
 * share state only when the caller passes the same instance to each, and
 * TournamentsRepositoryModule builds both of those types.
 */
package app.tournaments.factory

import kotlinx.coroutines.CoroutineScope
import RenbeTo.AccountManager
import android.content.Context
import com.mimenex.trading.modules.tournaments.TournamentChangesSubscriber
import com.mimenex.trading.modules.tournaments.TournamentFetcher
import com.mimenex.trading.modules.tournaments.TournamentJoinChecker
import com.mimenex.trading.modules.tournaments.TournamentStatusTracker
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import com.mimenex.trading.modules.tournaments.TournamentTimerViewModel
import app.datetime.CountdownFormatter
import app.deals2.PendingDealsTracker
import deals.DealsManager
import app.money.MoneyFormatter
import network.ApiServices
import app.phoenix.socket.PhoenixRequestSender
import app.phoenix.socket.PhoenixSocketConnection
import app.tournament.balance.TournamentBalanceController
import app.tournament4.TournamentRepository
import app.tournament4.TournamentPresentLoader
import app.tournament4.TournamentPresentRepository
import app.tournament4.CurrentTournamentStore
import app.tournament4.TournamentLeaderboardFeed
import app.tournament4.TournamentAvailability
import app.tournament4.TournamentsLoader
import app.bonus3.TournamentPresentItemFactory
import app.tournament.presents.TournamentPresentsViewModel
import app.tournament.TournamentSelector

/**
 * As a Kotlin object it declares no fields, so each call's result depends only on the arguments
 * given.
 */
object TournamentsPresentationModule {
    
        /**
         * Returns a TournamentBalanceController, not a use case. The arguments are passed by name,
         * so this parameter order can differ from the constructor's without changing which value
         * goes where.
         */
        fun provideDealsTournamentsUseCase(
            scope: CoroutineScope,
            dealsManager: DealsManager,
            accountTypeManager: AccountManager,
            tournamentRepository: CurrentTournamentStore,
            dealsInitializeController: PendingDealsTracker
        ): TournamentBalanceController = TournamentBalanceController(
            scope = scope,
            dealsManager = dealsManager,
            accountTypeManager = accountTypeManager,
            tournamentRepository = tournamentRepository,
            dealsInitializeController = dealsInitializeController,
        )


        /**
         * The Context and MoneyFormatter are passed by position. The resulting item factory is the
         * second argument provideTournamentPresentUseCase expects.
         */
        fun provideTournamentPresentMapper(
            context: Context,
            moneyFormatter: MoneyFormatter
        ): TournamentPresentItemFactory = TournamentPresentItemFactory(context, moneyFormatter)

        
        /**
         * Needs the repository from provideTournamentPresentRepository and the factory from
         * provideTournamentPresentMapper, so both must be built before this is called.
         */
        fun provideTournamentPresentUseCase(
            tournamentPresentRepository: TournamentPresentRepository,
            tournamentPresentMapper: TournamentPresentItemFactory,
        ): TournamentPresentsViewModel = TournamentPresentsViewModel(tournamentPresentRepository, tournamentPresentMapper)

        
        /**
         * The arguments go to TournamentTimerViewModel by position in their declared order, so
         * reordering the parameters also means changing the call below. Its
         * TournamentTimeCalculator is the same type the join checker takes.
         */
        fun provideTournamentListPresenter(
            scope: CoroutineScope,
            timerFormatter: CountdownFormatter,
            accountTypeManager: AccountManager,
            tournamentListRepository: TournamentRepository,
            tournamentStatusUseCase: TournamentFetcher,
            tournamentTimelineStatusHelper: TournamentTimeCalculator
        ): TournamentTimerViewModel = TournamentTimerViewModel(
            scope,
            timerFormatter,
            accountTypeManager,
            tournamentListRepository,
            tournamentStatusUseCase,
            tournamentTimelineStatusHelper
        )


        /**
         * This is the first step of the present chain, and no other method here takes ApiServices.
         */
        fun provideTournamentPresentLoader(
            apiServiceProvider: ApiServices
        ): TournamentPresentLoader = TournamentPresentLoader(apiServiceProvider)

        
        /**
         * Takes a TournamentsLoader from TournamentsRepositoryModule. Passing the same instance to
         * the status tracker keeps both on one loader.
         */
        fun provideTournamentsLoadingState(tournamentsLoader: TournamentsLoader): TournamentSelector = TournamentSelector(tournamentsLoader)

        
        /**
         * Takes the same TournamentRepository type as the timer view model and status tracker.
         * Passing one instance to all three keeps them on a single repository.
         */
        fun provideTournamentAvailabilityViewModel(
            scope: CoroutineScope,
            accountTypeManager: AccountManager,
            tournamentsAvailabilityUseCase: TournamentAvailability,
            tournamentListRepository: TournamentRepository,
            tournamentTimelineStatusHelper: TournamentTimeCalculator
        ): TournamentJoinChecker = TournamentJoinChecker(
            scope,
            accountTypeManager,
            tournamentsAvailabilityUseCase,
            tournamentListRepository,
            tournamentTimelineStatusHelper
        )

        
        /**
         * This is the middle step of the present chain, wrapping the loader from
         * provideTournamentPresentLoader.
         */
        fun provideTournamentPresentRepository(
            tournamentPresentLoader: TournamentPresentLoader
        ): TournamentPresentRepository = TournamentPresentRepository(tournamentPresentLoader)

        
        /**
         * Combines a request sender with a socket connection. It is the only method here that
         * takes the Phoenix socket types.
         */
        fun provideTournamentSocketRepository(
            phoenixService: PhoenixRequestSender,
            phoenixSocketConnection: PhoenixSocketConnection
        ): TournamentLeaderboardFeed = TournamentLeaderboardFeed(phoenixService, phoenixSocketConnection)

        
        /**
         * Takes both a TournamentsLoader and a TournamentRepository. The repository module already
         * gives that loader to the repository, so passing the same instance keeps the tracker and
         * the repository on one loader.
         */
        fun provideTournamentStatusTracker(
            scope: CoroutineScope,
            tournamentsLoader: TournamentsLoader,
            tournamentListRepository: TournamentRepository,
            tournamentStatusObserver: TournamentChangesSubscriber
        ): TournamentStatusTracker =
            TournamentStatusTracker(scope, tournamentsLoader, tournamentListRepository, tournamentStatusObserver)
}
