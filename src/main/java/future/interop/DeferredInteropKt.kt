package future.interop

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Converts a [Deferred] to a [ListenableFuture].
 *
 * [tag] is returned from the resolver and serves as the future's debug tag.
 */
public fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture",
): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { throwable ->
            if (throwable != null) {
                // Coroutine cancellation surfaces as a CancellationException, so it cancels the
                // future instead of failing it.
                if (throwable is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(throwable)
                }
            } else {
                // getCompleted cannot throw here because the handler runs only after completion,
                // and a null throwable means success.
                completer.set(getCompleted())
            }
        }
        tag
    }
}
