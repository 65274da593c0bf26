/*
 * Wraps one MessagesDividerState. A change goes through toBuilder, updateState and build, and
 * produces a new MessagesDivider rather than altering this one.
 */
package app.messages.divider

class MessagesDivider(builder: Builder) {
    val state: MessagesDividerState = builder.state

    constructor() : this(Builder())

    fun toBuilder() = Builder(this)

    class Builder {
        var state = MessagesDividerState()

        constructor()

        constructor(rendering: MessagesDivider) : this() {
            state = rendering.state
        }

        fun build() = MessagesDivider(this)
        // Returns this Builder, so several updates can be chained before build.
        fun updateState(stateUpdate: (MessagesDividerState) -> MessagesDividerState): MessagesDivider.Builder = apply {
            state = stateUpdate(state)
        }
    }
}
