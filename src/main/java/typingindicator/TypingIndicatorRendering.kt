/*
 * Immutable holder of a TypingIndicatorCellState that is changed only through its Builder.
 * `toBuilder` copies the current state, `updateState` maps it with a function, and `build` creates
 * a new rendering while the old one stays as it was.
 */
package typingindicator

class TypingIndicatorRendering(
    builder: Builder
) {
    val state: TypingIndicatorCellState = builder.state

    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    class Builder {
        var state: TypingIndicatorCellState = TypingIndicatorCellState()
            // The private setter means the state can change only through `updateState` or the
            // copying constructor.
            private set

        constructor()
        constructor(rendering: TypingIndicatorRendering) : this() {
            this.state = rendering.state
        }

        fun build(): TypingIndicatorRendering = TypingIndicatorRendering(this)

        fun updateState(stateUpdate: (TypingIndicatorCellState) -> TypingIndicatorCellState): Builder =
            apply { state = stateUpdate.invoke(state) }
    }
}
