/*
 * Holds the callbacks and the state that an action button renders, with a nested builder as the
 * only way to change them. Each rendering is fixed once built: to change one part, a caller takes
 * toBuilder(), sets the new callback or updates the state, and calls build() to get a new
 * rendering. If no callback is set, a URL or web view click only logs a warning and a postback
 * click does nothing. The state starts as a default ActionButtonState.
 */
package actionbutton

import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType
import zendesk.logger.Logger

/**
 * Rendering information for an action button.
 */
internal class ActionButtonRendering(builder: ActionButtonRenderingBuilder) {

    val onActionClicked: (String, String, MessageSourceType) -> Unit = builder.onActionClicked
    val onPostbackClicked: (String, String) -> Unit = builder.onPostbackClicked
    val onWebViewActionClicked: (String, MessageActionSize, String, MessageSourceType) -> Unit =
        builder.onWebViewActionClicked
    val state: ActionButtonState = builder.state

    /**
     * Builds a rendering with every default: the warning-only callbacks, the no-op postback and
     * the default state.
     */
    constructor() : this(ActionButtonRenderingBuilder())

    /**
     * Seeds a new builder with this rendering's three callbacks and state, so a caller can replace
     * only what changes and leave this rendering as it is.
     */
    fun toBuilder() = ActionButtonRenderingBuilder(this)

    /**
     * Builder for [ActionButtonRendering]
     */
    class ActionButtonRenderingBuilder {
        var onActionClicked: (String, String, MessageSourceType) -> Unit = { uri, urlSource, sourceType ->
            Logger.w(TAG, "ActionButtonRendering#onActionButtonClicked == null")
        }
            // The setters are private, so only the fluent methods below change values, and each of
            // them returns the builder through apply so calls can be chained.
            private set

        var onPostbackClicked: (String, String) -> Unit = { actionId, buttonText ->
            // no-op
        }
            private set

        var onWebViewActionClicked: (String, MessageActionSize, String, MessageSourceType) -> Unit =
            { uri, size, urlSource, sourceType ->
                Logger.w(TAG, "ActionButtonRendering#onWebViewActionButtonClicked == null")
            }
            private set

        var state: ActionButtonState = ActionButtonState()
            private set

        constructor()

        // Copies each field from an existing rendering; toBuilder uses this constructor.
        constructor(rendering: ActionButtonRendering) {
            onActionClicked = rendering.onActionClicked
            onPostbackClicked = rendering.onPostbackClicked
            onWebViewActionClicked = rendering.onWebViewActionClicked
            state = rendering.state
        }

        fun onActionClicked(onActionButtonClicked: (String, String, MessageSourceType) -> Unit) = apply {
            this.onActionClicked = onActionButtonClicked
        }

        fun onPostbackClicked(onPostbackButtonClicked: (String, String) -> Unit) = apply {
            this.onPostbackClicked = onPostbackButtonClicked
        }

        fun onWebViewActionClicked(
            onWebViewActionButtonClicked: (String, MessageActionSize, String, MessageSourceType) -> Unit
        ) = apply {
            this.onWebViewActionClicked = onWebViewActionButtonClicked
        }

        // The lambda runs with the current state as its receiver, and whatever it returns becomes
        // the new state, so chained updateState calls compose and each one sees the result of the
        // one before.
        fun updateState(stateUpdate: ActionButtonState.() -> ActionButtonState) = apply {
            state = state.stateUpdate()
        }

        fun build() = ActionButtonRendering(this)
    }

    private companion object {
        private const val TAG = "ActionButtonRendering"
    }
}
