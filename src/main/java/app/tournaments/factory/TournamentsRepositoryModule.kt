/*
 * Builds the tournament data-layer objects. provideTournamentsLoader must run before
 * provideTournamentListRepository, because the repository takes the loader. The restriction
 * checker stands apart and is built from remote config and FTT restriction settings.
 */
package app.tournaments.factory

import kotlinx.coroutines.CoroutineScope
import com.mimenex.trading.modules.tournaments.TournamentsStorage
import app.misarex.restriction.FttRestriction
import network.ApiServices
import NorraFen.RemoteConfig
import app.tournament4.FttAvailabilityChecker
import app.tournament4.TournamentRepository
import app.tournament4.TournamentsLoader

object TournamentsRepositoryModule {
    
        /**
         * Returns an FttAvailabilityChecker, which no other method in this module takes.
         */
        fun provideRestrictionRepository(remoteConfigLoader: RemoteConfig, fttRestrictionConfig: FttRestriction): FttAvailabilityChecker =
            FttAvailabilityChecker(remoteConfigLoader, fttRestrictionConfig)


        /**
         * Needs the loader from provideTournamentsLoader.
         */
        fun provideTournamentListRepository(
            scope: CoroutineScope,
            tournamentsStorage: TournamentsStorage,
            tournamentsLoader: TournamentsLoader
        ): TournamentRepository = TournamentRepository(scope, tournamentsStorage, tournamentsLoader)

        
        /**
         * One instance can also serve the presentation module's selector and status tracker.
         */
        fun provideTournamentsLoader(apiServiceProvider: ApiServices): TournamentsLoader =
            TournamentsLoader(apiServiceProvider)
}
