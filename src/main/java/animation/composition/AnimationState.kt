package animation.composition

import androidx.compose.runtime.State
import com.airbnb.lottie.LottieComposition

/**
 * State of an animation.
 */
internal interface AnimationState : State<Float> {
  /** The composition of the animation. */
  val composition: LottieComposition?
  /** Whether the animation is playing or not */
  val isPlaying: Boolean
  /** Number of iterations. */
  val iterationCount: Int
  /** The progress of the animation. */
  val progress: Float

  /** Speed that the animation progresses at. */
  val speed: Float
  /** The mode of repeating */
  val repeatMode: Int
  /**
   * Nullable like composition; nothing here ties when either is null to isPlaying or progress.
   */
  val failure: Throwable?
}
