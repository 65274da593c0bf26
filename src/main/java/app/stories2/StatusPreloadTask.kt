/*
 * Ties story preloading to the lifecycle: resume loads tabs, then preloads stories on each
 * distinct user status, and stop cancels the shared scope.
 */
package app.stories2

import app.status.StatusViewModel
import app.trading.lifecycle.TradingLifecycleObserver
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StatusPreloadTask(
    private val coroutineScope: CoroutineScope,
    private val storiesPreLoader: StoriesPreLoader,
    private val statusUseCase: StatusViewModel,
) : TradingLifecycleObserver {
    override fun onStop() {
        // Cancels the scope's whole job, which ends the collection started in onResume and any
        // other work in that scope.
        coroutineScope.coroutineContext.cancel()
    }

    override fun onResume() {
        coroutineScope.launch {
            storiesPreLoader.loadTabs()
            // loadTabs finishes before collection starts, and collect suspends until cancelled.
            statusUseCase
                .getDistinctUserStatusFlow()
                .collect(StatusCollector())
        }
    }

    // Preloads the stories again on every user status change.
    inner class StatusCollector : FlowCollector<UserStatus> {
        /**
         * The status value is ignored, so each change only triggers a preload.
         */
        override suspend fun emit(value: UserStatus) {
            storiesPreLoader.preloadStories()
        }
    }
}
