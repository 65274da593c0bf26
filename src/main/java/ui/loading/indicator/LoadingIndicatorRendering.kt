/*
 * Holds a loading-indicator state and changes it through a builder. toBuilder copies the current
 * state, updateState applies a transform to it, and build yields a new rendering while the old one
 * stays unchanged.
 */
package ui.loading.indicator

class LoadingIndicatorRendering(builder: Builder) {

    val state = builder.state

    constructor() : this(Builder())

    fun toBuilder() = Builder(this)

    class Builder() {
        var state = LoadingIndicatorState()
            private set

        constructor(rendering: LoadingIndicatorRendering) : this() {
            state = rendering.state
        }

        fun updateState(stateUpdate: LoadingIndicatorState.() -> LoadingIndicatorState) = apply {
            state = state.stateUpdate()
        }

        fun build() = LoadingIndicatorRendering(this)
    }
}
