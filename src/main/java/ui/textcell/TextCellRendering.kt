package ui.textcell

import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType
import zendesk.logger.Logger

/**
 * TextCellView rendering object.
 */
public class TextCellRendering(builder: Builder) {
    /**
     * Each property is read from the builder once, at construction, so changing the builder
     * afterwards does not affect a rendering that has already been built.
     */
    internal val onActionButtonClicked: (messageId: String, actionValue: String, actionType: MessageSourceType) -> Unit =
        builder.onActionButtonClicked
    internal val onCellClicked: (clickedMessage: String) -> Unit =
        builder.onCellClicked
    internal val onCellTextClicked: ((String) -> Unit)? =
        builder.onCellTextClicked
    internal val onPostbackButtonClicked: (messageId: String, actionValue: String) -> Unit =
        builder.onPostbackButtonClicked
    internal val onCopyTextMenuItemClicked: (copyText: String) -> Unit =
        builder.onCopyTextMenuItemClicked
    internal val onWebViewMenuItemClicked: (url: String, size: MessageActionSize, actionLabel: String, actionType: MessageSourceType) -> Unit =
        builder.onWebViewMenuItemClicked
    internal val state: TextCellState = builder.state

    /**
     * Produces a rendering with every Builder default: logging callbacks, a no-op postback
     * handler, a null text-click handler and a default TextCellState.
     */
    public constructor() : this(Builder())

    /**
     * A builder function to update the rendering.
     * @return a [Builder] for the text cell rendering.
     */
    public fun toBuilder(): Builder = Builder(this)

    /**
     * Builder used to build [TextCellRendering].
     */
    public class Builder {
        // Stays null unless setOnCellTextClicked is called, so a text click has no handler by
        // default.
        internal var onCellTextClicked: ((String) -> Unit)? = null
        internal var onCellClicked: (clickedMessage: String) -> Unit = {
            Logger.w("TextCellRendering", "TextCellRendering#onCellClicked == null")
        }
        internal var onActionButtonClicked: (messageId: String, actionValue: String, actionType: MessageSourceType) -> Unit =
            { _, _, _ ->
                Logger.w("TextCellRendering", "TextCellRendering#onActionButtonClicked == null")
            }
        // Unlike the other callback defaults, this one makes no logger call and simply ignores the
        // click.
        internal var onPostbackButtonClicked: (messageId: String, actionValue: String) -> Unit =
            { _, _ ->
                // No op
            }
        internal var onCopyTextMenuItemClicked: (copyText: String) -> Unit = {
            Logger.w("TextCellRendering", "TextCellRendering#onCopyTextMenuItemClicked == null")
        }
        internal var onWebViewMenuItemClicked: (
            url: String,
            size: MessageActionSize,
            actionLabel: String,
            actionType: MessageSourceType
        ) -> Unit = { _, _, _, _ ->
            Logger.w("TextCellRendering", "TextCellRendering#onWebViewActionButtonClicked == null")
        }
        internal var state: TextCellState = TextCellState()

        public constructor()

        // Every callback and the state are carried over from the rendering, so callers of
        // toBuilder() only need to set what they want to change.
        public constructor(rendering: TextCellRendering) : this() {
            onActionButtonClicked = rendering.onActionButtonClicked
            onCellClicked = rendering.onCellClicked
            onCellTextClicked = rendering.onCellTextClicked
            onPostbackButtonClicked = rendering.onPostbackButtonClicked
            onCopyTextMenuItemClicked = rendering.onCopyTextMenuItemClicked
            onWebViewMenuItemClicked = rendering.onWebViewMenuItemClicked
            state = rendering.state
        }

        /**
         * Function that tracks clicks on action buttons in a Text Cell.
         * @param onActionButtonClicked Function to be invoked when clicking on the action button in a Text Cell.
         * @return [Builder]
         */
        public fun setOnActionButtonClicked(onActionButtonClicked: (messageId: String, actionValue: String, actionType: MessageSourceType) -> Unit): Builder =
            apply {
                this.onActionButtonClicked = onActionButtonClicked

            }

        /**
         * Function that tracks clicks on web view menu items.
         * @param onWebViewMenuItemClicked Function to be invoked when clicking on the web view menu item in a Text Cell.
         * @return [Builder]
         */
        public fun setOnWebViewMenuItemClicked(onWebViewMenuItemClicked: (url: String, size: MessageActionSize, actionLabel: String, actionType: MessageSourceType) -> Unit): Builder =
            apply {
                this.onWebViewMenuItemClicked = onWebViewMenuItemClicked

            }

        internal fun setOnCopyTextMenuItemClicked(onCopyTextMenuItemClicked: (copyText: String) -> Unit): Builder =
            apply {
                this.onCopyTextMenuItemClicked = onCopyTextMenuItemClicked

            }

        internal fun setOnPostbackButtonClicked(onPostbackButtonClicked: (messageId: String, actionValue: String) -> Unit): Builder =
            apply {
                this.onPostbackButtonClicked = onPostbackButtonClicked
            }

        public fun setOnCellTextClicked(onCellTextClicked: (clickedMessage: String) -> Unit): Builder =
            apply {
                this.onCellTextClicked = onCellTextClicked
            }

        /**
         * Function that tracks clicks in a Text Cell.
         * @param onCellClicked Function to be invoked when clicking on the text in a Text Cell.
         * @return [Builder]
         */
        public fun setOnCellClicked(onCellClicked: (clickedMessage: String) -> Unit): Builder =
            apply {
                this.onCellClicked = onCellClicked
            }

        /**
         * Update the state of the TextCell.
         * @param stateUpdate A block of work that provides the current [TextCellState] and returns the updated state.
         * @return [Builder]
         */
        internal fun updateState(stateUpdate: TextCellState.() -> TextCellState): Builder {
            // The block runs with the current state as its receiver, and its result replaces that
            // state. Repeated calls therefore build on each other in order.
            this.state = this.state.stateUpdate()
            return this
        }

        /**
         * Builds the [TextCellRendering].
         * @return [TextCellRendering]
         */
        public fun build(): TextCellRendering = TextCellRendering(this)
    }

    private companion object
}
