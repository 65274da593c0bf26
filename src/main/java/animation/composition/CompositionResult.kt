/*
 * Holds the result of loading a composition as Compose snapshot state, along with a deferred.
 * Whichever of complete or fail runs first settles the result. Both lock on the instance and check
 * isComplete before writing, so any later call is ignored. Readers observe value, error and the
 * derived flags, which recompute from the two state holders.
 */
package animation.composition

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.LottieComposition
import kotlinx.coroutines.CompletableDeferred

internal class CompositionResult : CompositionState {
  private val compositionDeferred = CompletableDeferred<LottieComposition>()
  private val compositionState = mutableStateOf<LottieComposition?>(null)
  private val errorState = mutableStateOf<Throwable?>(null)
  private val isLoadingState = derivedStateOf { compositionState.value == null && errorState.value == null }
  /**
   * True once either holder is non-null. complete and fail rely on this so that only the first
   * outcome is kept.
   */
  private val isCompleteState = derivedStateOf { compositionState.value != null || errorState.value != null }
  private val hasErrorState = derivedStateOf { errorState.value != null }
  private val hasCompositionState = derivedStateOf { compositionState.value != null }

  override val value: LottieComposition?
    get() = compositionState.value

  val error: Throwable?
    get() = errorState.value

  val isComplete: Boolean
    get() = isCompleteState.value

  val hasComposition: Boolean
    get() = hasCompositionState.value

  private fun setComposition(composition: LottieComposition?) {
    compositionState.value = composition
  }

  private fun setError(error: Throwable?) {
    errorState.value = error
  }

  @Synchronized fun fail(error: Throwable) {
    if (this.isComplete) return
    setError(error)
    compositionDeferred.completeExceptionally(error)
  }

  @Synchronized fun complete(composition: LottieComposition) {
    // For example, complete after an earlier fail returns here, so value stays null and error
    // keeps the first failure.
    if (this.isComplete) return
    setComposition(composition)
    compositionDeferred.complete(composition)
  }
}
