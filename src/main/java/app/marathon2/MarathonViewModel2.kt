/*
 * Catches failures of the view model's coroutines and links two state stores. The private
 * exception handler keeps a reference back to the view model so it can call launch on it.
 * stateCollector returns a suspend lambda that skips null values. For any other value it builds
 * the first store, reads that store's state once to seed the second store, and then reduces the
 * second store.
 */
package app.marathon2

import app.flow.reduce.LoadingState
import app.launch.LaunchHelper
import reporting.ErrorReporter
import app.marathon.MarathonState
import app.network.ApiException3
import app.network.ApiException4
import app.network.RequestException
import app.store.Store
import app.store.StoreConfig
import app.store.StoreDefinition
import app.util.ValueHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// ViewModel марафона: обработка ошибок запросов и связывание двух сторов состояний
class MarathonViewModel2 : LaunchHelper {

    /**
     * Built when the view model is constructed, with this passed in, so the handler keeps the view
     * model for as long as the handler lives.
     */
    private val exceptionHandler = ExceptionHandler(this)

    // Известные ошибки запросов логируются, после чего запускается корутина через launch;
    // остальные ошибки пробрасываются дальше
    private class ExceptionHandler(
        private val viewModel: MarathonViewModel2,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Matching goes by exception type, and the three request types share one branch, so
            // any type added there gets the same logging and launch.
            when (exception) {
                is ApiException4,
                is ApiException3,
                is RequestException -> {
                    ErrorReporter.log(exception)
                    viewModel.launch { }
                }

                else -> throw exception
            }
        }
    }

    companion object {
        // Для каждого непустого значения строит первый стор с этим значением,
        // второй — с текущим состоянием первого, и помечает данные второго как загруженные
        fun stateCollector(
            first: StoreDefinition<LoadingState.Success<MarathonState>>,
            second: StoreDefinition<LoadingState.Success<MarathonState>>,
        ): suspend (Any?) -> Unit = { value ->
            if (value != null) {
                val firstSpec = first.spec
                // The initial-state lambda returns the collected value, and each update goes
                // unchanged to the first spec's dispatch.
                val firstStore = Store(
                    StoreConfig(
                        firstSpec.scope,
                        firstSpec.effectHandler,
                        { value },
                        { update -> firstSpec.dispatch(update) },
                        firstSpec.settings,
                    )
                )
                val secondSpec = second.spec
                // Read once while the stores are built, so the second store starts from a snapshot
                // and later changes to the first store reach it only through its dispatch lambda.
                val initialState = firstStore.state
                // The update passed to dispatch is applied to the first store's state at the
                // moment of dispatch, not to the second store's own state.
                val secondStore = Store(
                    StoreConfig(
                        secondSpec.scope,
                        secondSpec.effectHandler,
                        { initialState },
                        { update -> secondSpec.dispatch { update(firstStore.state) } },
                        secondSpec.settings,
                    )
                )
                // Runs only after both stores exist, and changes only isLoaded in the copied data,
                // leaving every other field as it was.
                secondStore.reduce {
                    state.withData(ValueHolder(state.data).value.copy(isLoaded = true))
                }
            }
        }
    }
}
