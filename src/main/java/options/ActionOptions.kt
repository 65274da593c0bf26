package options

import kotlinx.serialization.Serializable

/**
 * What the messaging screen does when it opens; carried as JSON in the opening Intent and in
 * the screen's saved state.
 */
@Serializable
sealed class ActionOptions {

    /** Opens the user's usual conversation. */
    @Serializable
    class Default : ActionOptions() {
        override fun equals(other: Any?): Boolean = other is Default

        override fun hashCode(): Int = javaClass.hashCode()
    }

    /** Starts a new conversation when the user may have another one. */
    @Serializable
    data object NewConversation : ActionOptions()
}
