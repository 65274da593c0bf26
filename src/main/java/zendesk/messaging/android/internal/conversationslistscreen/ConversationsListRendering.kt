/*
 * Holds the callbacks and list state that the conversations list screen is drawn from, assembled
 * through a fluent builder. Builder starts with no-op lambdas and a default
 * ConversationsListState. Each setter replaces one value and returns the same builder, and build
 * copies everything into a new rendering. toBuilder seeds a builder from an existing rendering, so
 * a caller can change one callback or the state and rebuild while keeping every other value.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import app.conversations2.ConversationsListState
import zendesk.core.ui.android.internal.model.ConversationEntry.ConversationItem
import zendesk.core.ui.android.internal.model.ConversationEntry.LoadMore

/**
 * Each field is read from the builder once, here; later setter calls on that builder do not change
 * this instance.
 */
internal class ConversationsListRendering(builder: Builder) {
    internal val onBackButtonClicked: () -> Unit = builder.onBackButtonClicked
    internal val onNewConversationClicked: () -> Unit = builder.onNewConversationClicked
    internal val onListItemClicked: (ConversationItem) -> Unit = builder.onListItemClicked
    internal val onPrimaryActionClicked: () -> Unit = builder.onPrimaryActionClicked
    internal val onLoadMoreClicked: (LoadMore) -> Unit = builder.onLoadMoreClicked
    internal val onEvent: () -> Unit = builder.onEvent
    internal val onStartPaging: () -> Unit = builder.onStartPaging
    internal val onDismissCreateConversationError: () -> Unit = builder.onDismissCreateConversationError
    internal val state: ConversationsListState = builder.state

    /**
     * Gives a rendering whose callbacks all do nothing and whose state is a default
     * ConversationsListState().
     */
    constructor() : this(Builder())

    internal class Builder() {
        // Setters are private, so these values change only through the fluent methods below or the
        // copy constructor.
        internal var onNewConversationClicked: () -> Unit = { }
            private set
        internal var onListItemClicked: (ConversationItem) -> Unit = { _ -> }
            private set
        internal var onPrimaryActionClicked: () -> Unit = { }
            private set
        internal var onLoadMoreClicked: (LoadMore) -> Unit = { _ -> }
            private set
        internal var onEvent: () -> Unit = { }
            private set
        internal var onStartPaging: () -> Unit = { }
            private set
        internal var onDismissCreateConversationError: () -> Unit = {}
            private set
        internal var onBackButtonClicked: () -> Unit = {}
            private set
        internal var state: ConversationsListState = ConversationsListState()
            private set

        // Every callback and the state are carried over from the rendering.
        constructor(rendering: ConversationsListRendering) : this() {
            onBackButtonClicked = rendering.onBackButtonClicked
            onNewConversationClicked = rendering.onNewConversationClicked
            onListItemClicked = rendering.onListItemClicked
            onPrimaryActionClicked = rendering.onPrimaryActionClicked
            onLoadMoreClicked = rendering.onLoadMoreClicked
            onEvent = rendering.onEvent
            onStartPaging = rendering.onStartPaging
            onDismissCreateConversationError = rendering.onDismissCreateConversationError
            state = rendering.state
        }

        internal fun onBackButtonClicked(onBackButtonClicked: () -> Unit) = apply {
            this.onBackButtonClicked = onBackButtonClicked
        }

        // Every fluent setter returns this builder through apply, so calls chain before build.
        internal fun onNewConversationClicked(onClickLambda: () -> Unit) = apply {
            onNewConversationClicked = onClickLambda
        }

        internal fun onListItemClicked(onListItemClickLambda: (ConversationItem) -> Unit) = apply {
            this.onListItemClicked = onListItemClickLambda
        }

        internal fun onPrimaryActionClicked(onClickLambda: () -> Unit) = apply {
            this.onPrimaryActionClicked = onClickLambda
        }

        internal fun onLoadMoreClicked(onClickLambda: (LoadMore) -> Unit) = apply {
            this.onLoadMoreClicked = onClickLambda
        }

        internal fun onEvent(onEventLambda: () -> Unit) = apply {
            this.onEvent = onEventLambda
        }

        internal fun onStartPaging(onStartPagingLambda: () -> Unit) = apply {
            this.onStartPaging = onStartPagingLambda
        }

        internal fun onDismissCreateConversationError(onDismissCreateConversationError: () -> Unit) = apply {
            this.onDismissCreateConversationError = onDismissCreateConversationError
        }

        // The lambda receives the current state and its result replaces it, so chained calls
        // compose: updateState(f).updateState(g) leaves g(f(state)).
        internal fun updateState(
            stateUpdate: (ConversationsListState) -> ConversationsListState
        ) = apply {
            state = stateUpdate(state)
        }

        // Passing this builder to the primary constructor is what copies the current values into
        // the new rendering.
        internal fun build() = ConversationsListRendering(this)
    }

    /**
     * The new builder holds the same lambda and state references as this rendering, so unchanged
     * values carry over to the next build.
     */
    internal fun toBuilder(): Builder = Builder(this)
}
