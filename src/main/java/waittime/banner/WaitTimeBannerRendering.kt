package waittime.banner

import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerState as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Changes go through toBuilder, which starts a new builder from this state.
 */
class WaitTimeBannerRendering(builder: Builder) {

    val state: ysK3yrfLhzipylgT64PGjTOB829z9 = builder.state

    constructor() : this(
        builder = Builder()
    )

    fun toBuilder() = Builder(this)

    class Builder {

        // Each new builder starts from its own freshly built default state.
        var state: ysK3yrfLhzipylgT64PGjTOB829z9 = ysK3yrfLhzipylgT64PGjTOB829z9()
            private set

        constructor()

        internal constructor(rendering: WaitTimeBannerRendering) : this() {
            state = rendering.state
        }

        fun build() = WaitTimeBannerRendering(this)

        // Returns this builder so calls chain; built renderings keep the state they were given.
        fun updateState(stateUpdate: ysK3yrfLhzipylgT64PGjTOB829z9.() -> ysK3yrfLhzipylgT64PGjTOB829z9): Builder {
            state = state.stateUpdate()
            return this
        }
    }
}
