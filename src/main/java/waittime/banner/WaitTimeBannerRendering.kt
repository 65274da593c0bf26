/*
 * Holds a WaitTimeBannerState fixed at construction; to change it, call toBuilder to copy the
 * state, then updateState, then build a new rendering.
 */
package waittime.banner

import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerState

class WaitTimeBannerRendering(builder: Builder) {

    val state: WaitTimeBannerState = builder.state

    constructor() : this(
        builder = Builder()
    )

    fun toBuilder() = Builder(this)

    class Builder {

        var state: WaitTimeBannerState = WaitTimeBannerState()
            private set

        constructor()

        internal constructor(rendering: WaitTimeBannerRendering) : this() {
            state = rendering.state
        }

        fun build() = WaitTimeBannerRendering(this)

        // Runs the lambda on the current state and replaces the state with its result; returns the
        // builder so calls can be chained.
        fun updateState(stateUpdate: WaitTimeBannerState.() -> WaitTimeBannerState): Builder {
            state = state.stateUpdate()
            return this
        }
    }
}
