/*
 * Holds the callbacks and conversation state that the conversation screen renders from, as one
 * snapshot object assembled through a nested builder. A Builder starts from no-op lambdas, default
 * handlers from the rendering package and a freshly constructed ConversationState. Each chained
 * setter replaces one of those values, and build copies every value into a new rendering whose
 * properties cannot be reassigned from outside. toBuilder runs the other way: it loads every
 * property of an existing rendering into a new Builder, so a caller can change a few callbacks or
 * the state and build again while keeping the rest.
 */
package zendesk.messaging.android.internal.conversationscreen

import app.attachments.AttachmentListener
import app.attachments.NoOpImageUrlHandler
import app.attachments.NoOpAttachmentListener
import app.attachments.ImageUrlHandler
import carousel.CarouselCell
import chat.messages.ChatItem.FormMessageContainer
import lorraRel.ContentPart
import lorraRel.FormField
import lorraRel.Message
import rendering.defaultOnCarouselAction
import rendering.defaultOnCopyTextAction
import rendering.defaultOnFailedMessageClicked
import rendering.defaultOnFileAttachmentClicked
import rendering.defaultOnFormCompleted
import rendering.defaultOnReplyActionSelected
import rendering.defaultOnRetryConnectionClicked
import rendering.defaultOnSendPostbackMessage
import app.conversation.repository.ConversationState
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Instances are only created through the two constructors below, and both go through a Builder.
 * Two renderings built from the same builder share the same lambda and state references.
 */
internal class ConversationScreenRendering {
    /**
     * Creates a Builder preloaded with every property of this rendering through the internal copy
     * constructor. Changing the returned builder leaves this rendering untouched, because its
     * properties are read-only apart from onPrimaryAction, whose setter is private.
     */
    fun toBuilder(): Builder = Builder(this)

    val onFormFocusChanged: (isFocused: Boolean) -> Unit
    val onBackButtonClicked: () -> Unit
    val onAttachButtonClicked: (Int) -> Unit
    val onSendButtonClicked: (String) -> Unit
    val onReplyActionSelected: (ContentPart.Reply) -> Unit
    val onFailedMessageClicked: (Message) -> Unit
    val onRetryConnectionClicked: () -> Unit
    val uriHandler: AttachmentListener
    val webViewUriHandler: ImageUrlHandler
    val onCarouselAction: (CarouselCell) -> Unit
    val onSendPostbackMessage: (id: String, value: String) -> Unit
    val onFormCompleted: (List<FormField>, FormMessageContainer) -> Unit
    val onTyping: () -> Unit
    val onMessageComposerTextChanged: (String) -> Unit
    val onDeniedPermissionActionClicked: () -> Unit
    val onDeniedPermissionDismissed: () -> Unit
    val onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit
    val onLoadMoreMessages: (timestamp: Double) -> Unit
    val onRetryLoadMoreClicked: (timestamp: Double) -> Unit
    /**
     * Unlike its neighbours this is a var, but its setter is private and the constructor is the
     * only place that assigns it here, so it keeps the builder's value.
     */
    var onPrimaryAction: () -> Unit
        private set
    val onSeeLatestClicked: () -> Unit
    val onPostbackFailedDismissed: () -> Unit
    val onCopyTextAction: (textToCopy: String) -> Unit
    /**
     * Builder has no setter for this flag, so its value is either the builder default of false or
     * whatever a copied rendering carried over through toBuilder.
     */
    val isInputEnabled: Boolean
    val onFileAttachmentClicked: (message: Message) -> Unit
    /**
     * Conversation data the screen draws; a new value comes only through Builder.setState and a
     * new build, never by assignment on this property.
     */
    val state: ConversationState

    /**
     * Builds a rendering entirely from builder defaults: no-op callbacks, the default handlers,
     * input disabled and a freshly constructed ConversationState.
     */
    constructor() : this(Builder())

    /**
     * Copies each builder value by reference at call time. Setter calls made on the builder
     * afterwards do not reach this rendering, so build must come after all setters.
     */
    constructor(builder: Builder) {
        onFormFocusChanged = builder.onFormFocusChanged
        onBackButtonClicked = builder.onBackButtonClicked
        onAttachButtonClicked = builder.onAttachButtonClicked
        onSendButtonClicked = builder.onSendButtonClicked
        onReplyActionSelected = builder.onReplyActionSelected
        onFailedMessageClicked = builder.onFailedMessageClicked
        onRetryConnectionClicked = builder.onRetryConnectionClicked
        uriHandler = builder.uriHandler
        webViewUriHandler = builder.webViewUriHandler
        onCarouselAction = builder.onCarouselAction
        onSendPostbackMessage = builder.onSendPostbackMessage
        onFormCompleted = builder.onFormCompleted
        onTyping = builder.onTyping
        onMessageComposerTextChanged = builder.onMessageComposerTextChanged
        onDeniedPermissionActionClicked = builder.onDeniedPermissionActionClicked
        onDeniedPermissionDismissed = builder.onDeniedPermissionDismissed
        onFormDisplayedFieldsChanged = builder.onFormDisplayedFieldsChanged
        onLoadMoreMessages = builder.onLoadMoreMessages
        onRetryLoadMoreClicked = builder.onRetryLoadMoreClicked
        onPrimaryAction = builder.onPrimaryAction
        onSeeLatestClicked = builder.onSeeLatestClicked
        onPostbackFailedDismissed = builder.onPostbackFailedDismissed
        onCopyTextAction = builder.onCopyTextAction
        isInputEnabled = builder.isInputEnabled
        onFileAttachmentClicked = builder.onFileAttachmentClicked
        state = builder.state
    }

    /**
     * Mutable accumulator for a rendering. Every field has a private setter, so values change only
     * through the chained set methods or the copy constructor. Each set method returns this
     * builder through apply, and calling a setter twice keeps only the last value.
     */
    class Builder {
        var onFormFocusChanged: (isFocused: Boolean) -> Unit = {}
            private set
        var onBackButtonClicked: () -> Unit = {}
            private set
        var onAttachButtonClicked: (Int) -> Unit = {}
            private set
        /**
         * The default accepts the composed text and discards it, so a screen built without
         * setOnSendButtonClicked does nothing on send.
         */
        var onSendButtonClicked: (String) -> Unit = { text ->
// do nothing
        }
            private set
        /**
         * Several defaults come from the rendering package's factory functions rather than empty
         * lambdas. Each factory runs whenever a Builder is constructed, including through the copy
         * constructor, where the copied value then overwrites the result.
         */
        var onReplyActionSelected: (ContentPart.Reply) -> Unit = defaultOnReplyActionSelected()
            private set
        var onFailedMessageClicked: (Message) -> Unit = defaultOnFailedMessageClicked()
            private set
        var onRetryConnectionClicked: () -> Unit = defaultOnRetryConnectionClicked()
            private set
        /**
         * These two are handler objects rather than lambdas; their defaults are the NoOp objects
         * from the attachments package.
         */
        var uriHandler: AttachmentListener = NoOpAttachmentListener
            private set
        var webViewUriHandler: ImageUrlHandler = NoOpImageUrlHandler
            private set
        var onCarouselAction: (CarouselCell) -> Unit = defaultOnCarouselAction()
            private set
        var onSendPostbackMessage: (id: String, value: String) -> Unit = defaultOnSendPostbackMessage()
            private set
        var onFormCompleted: (List<FormField>, FormMessageContainer) -> Unit = defaultOnFormCompleted()
            private set
        var onTyping: () -> Unit = {}
            private set
        var onMessageComposerTextChanged: (String) -> Unit = {}
            private set
        var onDeniedPermissionActionClicked: () -> Unit = {}
            private set
        var onDeniedPermissionDismissed: () -> Unit = {}
            private set
        var onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit = { _, _ -> }
            private set
        var onLoadMoreMessages: (timestamp: Double) -> Unit = {}
            private set
        var onRetryLoadMoreClicked: (timestamp: Double) -> Unit = {}
            private set
        var onPrimaryAction: () -> Unit = {}
            private set
        var onSeeLatestClicked: () -> Unit = {}
            private set
        var onPostbackFailedDismissed: () -> Unit = {}
            private set
        var onCopyTextAction: (textToCopy: String) -> Unit = defaultOnCopyTextAction()
            private set
        /**
         * Input starts disabled, and nothing in this builder changes it except copying from an
         * existing rendering.
         */
        var isInputEnabled: Boolean = false
            private set
        var onFileAttachmentClicked: (Message) -> Unit = defaultOnFileAttachmentClicked()
            private set
        /**
         * Starting value that setState transforms; every new Builder constructs its own
         * ConversationState here.
         */
        var state: ConversationState = ConversationState()
            private set

        /**
         * Used by the rendering's no-argument constructor and by callers starting from scratch.
         */
        constructor()

        /**
         * Copies all 26 rendering properties back into builder fields, the reverse of the
         * rendering constructor. A property left out here would silently revert to its default on
         * every toBuilder round trip.
         */
        internal constructor(rendering: ConversationScreenRendering) {
            onBackButtonClicked = rendering.onBackButtonClicked
            onSendButtonClicked = rendering.onSendButtonClicked
            onAttachButtonClicked = rendering.onAttachButtonClicked
            onReplyActionSelected = rendering.onReplyActionSelected
            onFailedMessageClicked = rendering.onFailedMessageClicked
            onRetryConnectionClicked = rendering.onRetryConnectionClicked
            uriHandler = rendering.uriHandler
            webViewUriHandler = rendering.webViewUriHandler
            onCarouselAction = rendering.onCarouselAction
            onSendPostbackMessage = rendering.onSendPostbackMessage
            onFormCompleted = rendering.onFormCompleted
            onFormFocusChanged = rendering.onFormFocusChanged
            onFormDisplayedFieldsChanged = rendering.onFormDisplayedFieldsChanged
            onTyping = rendering.onTyping
            onLoadMoreMessages = rendering.onLoadMoreMessages
            onMessageComposerTextChanged = rendering.onMessageComposerTextChanged
            onDeniedPermissionActionClicked = rendering.onDeniedPermissionActionClicked
            onDeniedPermissionDismissed = rendering.onDeniedPermissionDismissed
            onRetryLoadMoreClicked = rendering.onRetryLoadMoreClicked
            onPrimaryAction = rendering.onPrimaryAction
            onSeeLatestClicked = rendering.onSeeLatestClicked
            onPostbackFailedDismissed = rendering.onPostbackFailedDismissed
            onCopyTextAction = rendering.onCopyTextAction
            isInputEnabled = rendering.isInputEnabled
            onFileAttachmentClicked = rendering.onFileAttachmentClicked
            state = rendering.state
        }

        /**
         * The parameter type is non-null, so the listener can be replaced but never cleared to
         * null.
         */
        fun setUriHandler(uriHandler: AttachmentListener) = apply {
            this.uriHandler = uriHandler
        }

        fun setWebViewUriHandler(webViewUriHandler: ImageUrlHandler) = apply {
            this.webViewUriHandler = webViewUriHandler
        }

        fun setOnFormFocusChanged(onFormFocusChanged: (isFocused: Boolean) -> Unit) = apply {
            this.onFormFocusChanged = onFormFocusChanged
        }

        /**
         * Takes a transform instead of a value: it receives the builder's current state and stores
         * what it returns. Calls compose in order, so from state S, setState(f) followed by
         * setState(g) leaves g(f(S)). On a builder from toBuilder, S is the copied rendering's
         * state, not a fresh one.
         */
        fun setState(stateUpdate: (state: ConversationState) -> ConversationState) = apply {
            this.state = stateUpdate(this.state)
        }

        fun setOnBackButtonClicked(onBackButtonClicked: () -> Unit) = apply {
            this.onBackButtonClicked = onBackButtonClicked
        }

        fun setOnDeniedPermissionActionClicked(onDeniedPermissionActionClicked: () -> Unit) = apply {
            this.onDeniedPermissionActionClicked = onDeniedPermissionActionClicked
        }

        fun setOnPostbackFailedDismissed(onPostbackFailedDismissedListener: () -> Unit) = apply {
            this.onPostbackFailedDismissed = onPostbackFailedDismissedListener
        }

        /**
         * Snapshots the current builder values into a new rendering. The builder stays usable, and
         * further setters followed by another build produce a separate rendering.
         */
        fun build(): ConversationScreenRendering {
            return ConversationScreenRendering(this)
        }

        fun setOnSendButtonClicked(onSendButtonClicked: (String) -> Unit) = apply {
            this.onSendButtonClicked = onSendButtonClicked
        }

        fun setOnRetryConnectionClicked(onRetryConnectionClickedListener: () -> Unit) = apply {
            this.onRetryConnectionClicked = onRetryConnectionClickedListener
        }

        /**
         * Internal setter and the only way to change onPrimaryAction, whose rendering property has
         * a private setter.
         */
        internal fun setOnPrimaryAction(lambda: () -> Unit) = apply {
            this.onPrimaryAction = lambda
        }

        fun setOnFailedMessageClicked(onFailedMessageClicked: (Message) -> Unit) = apply {
            this.onFailedMessageClicked = onFailedMessageClicked
        }

        fun setOnSeeLatestClicked(onSeeLatestClickedListener: () -> Unit) = apply {
            this.onSeeLatestClicked = onSeeLatestClickedListener
        }

        /**
         * The Int argument reaches the stored callback unchanged; this builder attaches no meaning
         * to it.
         */
        fun setOnAttachButtonClicked(onAttachButtonClicked: (Int) -> Unit) = apply {
            this.onAttachButtonClicked = onAttachButtonClicked
        }

        internal fun setOnReplyActionSelected(onReplyActionSelected: (ContentPart.Reply) -> Unit) = apply {
            this.onReplyActionSelected = onReplyActionSelected
        }

        fun setOnMessageComposerTextChanged(onMessageComposerTextChanged: (String) -> Unit) = apply {
            this.onMessageComposerTextChanged = onMessageComposerTextChanged
        }

        fun setOnFormCompleted(onFormCompleted: (List<FormField>, FormMessageContainer) -> Unit) = apply {
            this.onFormCompleted = onFormCompleted
        }

        fun setOnCarouselAction(onCarouselAction: (CarouselCell) -> Unit) = apply {
            this.onCarouselAction = onCarouselAction
        }

        fun setOnTyping(onTyping: () -> Unit) = apply {
            this.onTyping = onTyping
        }

        fun setOnCopyTextAction(onCopyTextAction: (textToCopy: String) -> Unit) = apply {
            this.onCopyTextAction = onCopyTextAction
        }

        /**
         * The Double timestamp goes to the callback as given; nothing here checks or converts it.
         */
        fun setOnLoadMoreMessages(onLoadMoreMessages: (timestamp: Double) -> Unit) = apply {
            this.onLoadMoreMessages = onLoadMoreMessages
        }

        internal fun setOnSendPostbackMessage(onSendPostbackMessage: (id: String, value: String) -> Unit) = apply {
            this.onSendPostbackMessage = onSendPostbackMessage
        }

        fun setOnFileAttachmentClicked(onFileAttachmentClicked: (message: Message) -> Unit) = apply {
            this.onFileAttachmentClicked = onFileAttachmentClicked
        }

        /**
         * Shares the timestamp signature with setOnLoadMoreMessages but is stored separately, so
         * setting one leaves the other at its default.
         */
        fun setOnRetryLoadMoreClicked(onRetryLoadMoreClickedListener: (timestamp: Double) -> Unit) = apply {
            this.onRetryLoadMoreClicked = onRetryLoadMoreClickedListener
        }

        /**
         * The parameter names field and enteredText do not change the function type, so this
         * lambda fits the stored property whose type names no parameters.
         */
        fun setOnFormDisplayedFieldsChanged(onFormDisplayedFieldsChanged: (field: DisplayedField, enteredText: String) -> Unit) = apply {
            this.onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged
        }

        /**
         * Setters may be called in any order relative to each other, since only build fixes the
         * values into a rendering.
         */
        fun setOnDeniedPermissionDismissed(onDeniedPermissionDismissed: () -> Unit) = apply {
            this.onDeniedPermissionDismissed = onDeniedPermissionDismissed
        }
    }
}
