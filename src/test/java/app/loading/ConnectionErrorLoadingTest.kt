/*
 * Drives CombinedLoadingState with two counting preloaders that throw a set number of times. It
 * reads the combined state after first loads and after retries. The preloaders' unconfined scope
 * runs each launched load at once in the calling thread, so the state can be read right after the
 * call.
 */
package app.loading

import app.loading.LoadingStateRepository.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The connection-error panel follows the combined state of the app's preloaders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectionErrorLoadingTest {

    /**
     * Each load throws while failuresLeft is still above zero, counting it down on the way. For
     * example, failuresLeft = 1 fails the first load and lets the second succeed.
     */
    private class Preloader(private var failuresLeft: Int) : LoadingStateRepository(CoroutineScope(Dispatchers.Unconfined)) {
        var loads = 0

        override fun doLoad() = launchLoading {
            loads++
            if (failuresLeft-- > 0) throw IllegalStateException("no connection")
        }
    }

    @Test
    fun oneFailedPreloadShowsThePanelAndRetryLoadsEverythingAgain() = runBlocking {
        val config = Preloader(failuresLeft = 0)
        val assets = Preloader(failuresLeft = 1)
        val combined = CombinedLoadingState(setOf(config, assets))

        config.doLoad()
        assets.doLoad()
        // One failed preloader is enough to make the combined state FAILURE.
        assertEquals(LoadingState.FAILURE, combined.state.first())

        // clearAll loads both preloaders again, including the one that had succeeded, so each ends
        // with two loads.
        combined.clearAll()
        assertEquals(LoadingState.SUCCESS, combined.state.first())
        assertEquals(2, config.loads)
        assertEquals(2, assets.loads)
    }

    @Test
    fun aPreloadNotYetStartedKeepsThePanelHiddenAndRetryReloadsOnlyUnfinishedOnes() = runBlocking {
        val done = Preloader(failuresLeft = 0)
        val notStarted = Preloader(failuresLeft = 0)
        val combined = CombinedLoadingState(setOf(done, notStarted))

        done.doLoad()
        // A preloader that has not started keeps the combined state INITIAL, even though the other
        // one succeeded.
        assertEquals(LoadingState.INITIAL, combined.state.first())

        // retry on the preloader that has not started makes it load for the first time.
        notStarted.retry()
        done.retry()
        assertEquals(LoadingState.SUCCESS, combined.state.first())
        // retry on a preloader that already succeeded does not load it again.
        assertEquals(1, done.loads)
    }
}
