package animation.composition

import androidx.compose.runtime.State
import com.airbnb.lottie.WGikjOGUyHlClgcxSS8sqo

/**
 * State holding a composition.
 */
internal interface CompositionState : State<WGikjOGUyHlClgcxSS8sqo?> {
  /**
   * Keeps State's nullable value, so callers must handle a missing composition.
   */
  override val value: WGikjOGUyHlClgcxSS8sqo?
}
