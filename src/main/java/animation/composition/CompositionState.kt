/*
 * Read-only observable state whose value is a composition or null.
 */
package animation.composition

import androidx.compose.runtime.State
import com.airbnb.lottie.LottieComposition

/**
 * State holding a composition.
 */
internal interface CompositionState : State<LottieComposition?> {
  override val value: LottieComposition?
}
