/*
 * Wires the marathon data layer: a repository assembled from loader, storage and last-seen prefs,
 * then a socket event provider and a pre-loader built on top of it. The object holds no state and
 * each call constructs a new instance, so any sharing of one repository between consumers is left
 * to the caller.
 */
package app.di5

import app.marathon2.MarathonViewModel
import app.phoenix.socket.PhoenixSocketConnection
import app.status.StatusViewModel
import com.mimenex.trading.modules.marathon.LastSeenMarathonPrefs
import com.mimenex.trading.modules.marathon.MarathonEventFlowProvider
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag
import com.mimenex.trading.modules.marathon.MarathonLoader
import com.mimenex.trading.modules.marathon.MarathonPreLoader
import com.mimenex.trading.modules.marathon.MarathonRepository
import com.mimenex.trading.modules.marathon.MarathonStorage

internal object MarathonDataFactory {



    fun provideMarathonRepository(
        marathonLoader: MarathonLoader,
        marathonStorage: MarathonStorage,
        marathonPrefs: LastSeenMarathonPrefs
    ): MarathonRepository {
        return MarathonRepository(marathonLoader, marathonStorage, marathonPrefs)
    }


    /**
     * Needs a MarathonViewModel, which MarathonUseCaseFactory builds from a MarathonRepository, so
     * the repository must exist before this pre-loader can be made.
     */
    fun provideMarathonPreLoader(
        statusUseCase: StatusViewModel,
        marathonAvailabilityConfig: MarathonFeatureFlag,
        marathonUseCase: MarathonViewModel
    ): MarathonPreLoader {
        return MarathonPreLoader(
            statusUseCase,
            marathonAvailabilityConfig,
            marathonUseCase
        )
    }


    /**
     * Takes the repository produced by provideMarathonRepository together with the Phoenix socket
     * connection.
     */
    fun provideMarathonSocketListener(
        phoenixSocketConnection: PhoenixSocketConnection,
        marathonRepository: MarathonRepository
    ): MarathonEventFlowProvider {
        return MarathonEventFlowProvider(phoenixSocketConnection, marathonRepository)
    }



}
