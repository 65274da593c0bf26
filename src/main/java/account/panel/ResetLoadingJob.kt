/*
 * Turns the shared flag off once the Lottie animation reaches full progress and leaves it
 * unchanged at any other progress.
 */
package account.panel

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState

class ResetLoadingJob(private val animationState: LottieAnimationState, private val flag: MutableState<Boolean>) {
    suspend fun execute() {
        if (animationState.progress == 1.0f) {
            flag.value = false
        }
    }
}
