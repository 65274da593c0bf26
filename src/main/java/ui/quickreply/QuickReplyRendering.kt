/*
 * A read-only quick-reply rendering built with a builder. toBuilder seeds a builder with the
 * current click handler and state, chained setters change that builder, and build makes a new
 * rendering from it. The no-argument constructor gives a null handler and a default
 * QuickReplyState.
 */
package ui.quickreply

class QuickReplyRendering(builder: QuickReplyRenderingBuilder) {

    val onOptionClicked: ((QuickReplyOption) -> Unit)? = builder.getOnOptionClicked()
    val state: QuickReplyState = builder.getState()

    constructor() : this(QuickReplyRenderingBuilder())

    fun toBuilder(): QuickReplyRenderingBuilder = QuickReplyRenderingBuilder(this)

    class QuickReplyRenderingBuilder {
        private var onOptionClicked: ((QuickReplyOption) -> Unit)? = null
        private var state = QuickReplyState()

        internal constructor()

        internal constructor(rendering: QuickReplyRendering) {
            onOptionClicked = rendering.onOptionClicked
            state = rendering.state
        }

        fun getOnOptionClicked(): ((QuickReplyOption) -> Unit)? = onOptionClicked

        fun getState(): QuickReplyState = state

        fun updateState(
            stateUpdate: QuickReplyState.() -> QuickReplyState
        ) = apply {
            // The lambda gets the current state as its receiver and returns its replacement, for
            // example { copy(color = 1) }.
            state = stateUpdate(state)
        }

        fun setOnOptionClicked(
            onOptionClicked: ((QuickReplyOption) -> Unit)?
        ) = apply {
            this.onOptionClicked = onOptionClicked
        }

        fun build(): QuickReplyRendering = QuickReplyRendering(this)
    }
}
