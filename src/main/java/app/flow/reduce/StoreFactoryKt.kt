/*
 * Builds Orbit MVI containers whose state is wrapped in Result2, and turns flow emissions into
 * reducer updates. createStore hands the initial state, settings and onCreate block to the aliased
 * buildStore on the ViewModel. By default it starts in Loading and installs a handler that turns
 * request failures into a Failure state on the same host.
 */
package app.flow.reduce

import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import reporting.ErrorReporter
import org.orbitmvi.orbit.syntax.Syntax
import app.store.Result2
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.SettingsBuilder
import kotlinx.coroutines.flow.Flow
import appicon.store.createStore as buildStore
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The default handler captures this host but only calls intent on it when an exception arrives,
 * not while the container is being built.
 */
fun <STATE, SIDE_EFFECT : Any> ContainerHost<Result2<STATE>, SIDE_EFFECT>.createStore(
    viewModel: ViewModel,
    coroutineExceptionHandler: CoroutineExceptionHandler = createExceptionHandler(scopeOwner = this),
    initialState: Result2<STATE> = Result2.Loading(),
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<Result2<STATE>, SIDE_EFFECT>.() -> Unit)? = null
): Container<Result2<STATE>, SIDE_EFFECT> =
    viewModel.buildStore(initialState, {
        exceptionHandler = coroutineExceptionHandler
        // This runs after the handler is assigned, so any exceptionHandler set inside
        // buildSettings overrides the default.
        buildSettings()
    }, onCreate)


// Wraps every collected value in a Success state.
suspend fun <S : Any, SE : Any> Flow<S>.collectStates(reducer: Syntax<Result2<S>, SE>) {
    // collect suspends until the flow completes, so the calling intent stays active and each
    // emission becomes its own reduce.
    collect {
        reducer.reduce {
            Result2.Success(it)
        }
    }
}

// Replaces the state with every collected value.
suspend fun <S : Any, SE : Any> Flow<S>.updateState(reducer: Syntax<S, SE>) {
    collect {
        reducer.reduce {
            it
        }
    }
}

// Reports known request failures and switches to Failure, keeping the current data; rethrows anything else.
private fun <STATE, SIDE_EFFECT : Any> createExceptionHandler(
    scopeOwner: ContainerHost<Result2<STATE>, SIDE_EFFECT>
): CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is ApiException2, is ApiException3, is RequestException -> {
                    ErrorReporter.log(exception)
                    // handleException is not a suspend function, so the state change is started as
                    // a new intent instead of reducing directly.
                    scopeOwner.intent {
                        reduce {
                            // state is read when this reduce runs, so a Success holding x becomes
                            // a Failure holding x.
                            Result2.Failure(state.data)
                        }
                    }
                }

                else -> throw exception
            }
        }
    }
