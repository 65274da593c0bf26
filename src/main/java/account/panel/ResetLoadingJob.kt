package account.panel

import androidx.compose.runtime.MutableState
import animation.composition.AnimationState

class ResetLoadingJob(private val animationState: AnimationState, private val flag: MutableState<Boolean>) {
    suspend fun execute() {
        // Clears the flag only at exactly 1.0f. Any other value leaves it unchanged.
        if (readFloat(animationState) == 1.0f) {
            setFlag(flag, false)
        }
    }
}
