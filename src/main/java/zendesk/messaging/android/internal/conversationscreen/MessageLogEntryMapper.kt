/*
 * Turns a conversation into the ordered list of chat items the message log shows, and refreshes
 * the loading flags of postback buttons in an already built list. buildMessageLogEntries drops
 * quoted form messages, resolves quotes and sorts by timestamp. It then passes the read and unread
 * runs to appendMessages, which for each message works out its neighbours, a group position and a
 * bubble shape, inserts any timestamp divider and hands the message to the cell mapper. Both runs
 * share one set of recorded day dividers, so the first-of-day branch fires only once per calendar
 * day. updatePostbacks works on its own on a built list, on the injected dispatcher.
 */
package zendesk.messaging.android.internal.conversationscreen

import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import chat.messages.Author
import chat.messages.ChatItem
import chat.messages.DividerType
import chat.messages.LoadState
import lorraRel.ContentPart
import lorraRel.ContentType
import lorraRel.ContentTypes
import lorraRel.Conversation
import lorraRel.Message
import lorraRel.MessageContent
import lorraRel.Participant
import model.hasMediaUrl
import app.conversation.repository.ActionStatusUpdater
import app.conversation.repository.MessageCellMapper
import app.conversation.repository.ResourceStringProvider
import app.conversation.repository.ImageLoadState
import app.conversation.repository.TimestampFormatter
import app.conversation.repository.resolveQuotedMessage
import usecase.AssetTabsUseCase
import zendesk.core.android.internal.toTimestamp
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessagePosition
import zendesk.core.ui.android.internal.model.MessageShape

/**
 * The clock and id source are injected; the clock decides which messages count as today when
 * dividers are chosen.
 */
internal class MessageLogEntryMapper(
    private val messageContainerFactory: MessageCellMapper,
    private val labelProvider: ResourceStringProvider,
    private val timestampFormatter: TimestampFormatter,
    private val currentTimeProvider: () -> Date,
    private val idProvider: () -> String,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Content types that may join a bubble group; a message of any other type, such as FORM, is
     * drawn standalone and also keeps its neighbours' shapes from grouping toward it.
     */
    private val groupableContentTypes = listOf(
        ContentType.TEXT,
        ContentType.FILE,
        ContentType.IMAGE,
        ContentType.UNSUPPORTED
    )

    /**
     * Orders by timestamp through compareValues; because sortedWith is stable, messages with equal
     * timestamps keep their order from conversation.messages.
     */
    private class TimestampComparator : Comparator<Message> {
        override fun compare(o1: Message, o2: Message) =
            compareValues(o1.timestamp, o2.timestamp)
    }

    /**
     * Returns an empty list when no message survives filtering, so an empty conversation shows
     * neither the load-more row nor the typing indicator. Otherwise the order is: optional
     * load-more row, read messages, optional new-messages divider, unread messages, optional
     * typing indicator.
     */
    fun buildMessageLogEntries(
        conversation: Conversation,
        newMessageDividerDate: Date?,
        typingUser: Author,
        loadMoreStatus: LoadState,
        authorizationToken: String?,
    ): List<ChatItem> {
        val chatItems = mutableListOf<ChatItem>()

        // Ids quoted by form responses; duplicates do no harm because only membership is checked.
        val formResponseIdsToHide = conversation.messages.mapNotNull {
            (it.content as? MessageContent.FormResponse)?.quotedMessageId
        }

        // FORM messages quoted by another message are not shown
        val actualMessagesList = conversation.messages.filterNot {
            // Only FORM messages are removed; a quoted message of any other type stays visible.
            it.content.type == ContentType.FORM && formResponseIdsToHide.contains(it.id)
        }
            .map { message ->
                message.resolveQuotedMessage { quotedMessageId ->
                    conversation.messages.firstOrNull { it.id == quotedMessageId }
                }
            }
            .sortedWith(TimestampComparator())

        if (actualMessagesList.isNotEmpty()) {
            // LoadState.NONE means there is nothing to load, so no row is added; any other state
            // is shown at the top of the log.
            if (loadMoreStatus != LoadState.NONE) {
                chatItems.add(ChatItem.LoadMore(status = loadMoreStatus))
            }

            val addedDayDividers = mutableSetOf<Date>()

            if (newMessageDividerDate != null) {
                // Messages received strictly before the divider date are read; one received
                // exactly at that date counts as unread. Both lists keep the sorted order.
                val (read, unread) = actualMessagesList.partition {
                    it.received < newMessageDividerDate
                }
                // latestMessage is the last message overall, so only that one message is flagged
                // as latest even though the list is split across two calls. When every message is
                // unread, read is empty and this call adds nothing.
                appendMessages(
                    messages = read,
                    currentUser = conversation.myself,
                    latestMessage = if (unread.isEmpty()) read.last() else unread.last(),
                    addedDayDividers = addedDayDividers,
                    destination = chatItems,
                    authorizationToken = authorizationToken,
                )

                if (unread.isNotEmpty()) {
                    if (!unread.first().isAuthoredBy(conversation.myself)) {
                        // The new messages divider should only be shown if the first unread message is not authored by the client user.
                        val divider = ChatItem.MessagesDivider(
                            id = newMessageDividerDate?.toString() ?: idProvider(),
                            text = labelProvider.retryText,
                            type = DividerType.NewMessagesDivider
                        )
                        chatItems.add(divider)
                    }
                    // lastReadMessage lets the first unread message measure its time gap from the
                    // last read one when choosing a divider. Neighbour grouping still starts fresh
                    // here, so no group spans the new-messages divider.
                    appendMessages(
                        messages = unread,
                        currentUser = conversation.myself,
                        lastReadMessage = read.lastOrNull(),
                        latestMessage = unread.last(),
                        addedDayDividers = addedDayDividers,
                        destination = chatItems,
                        authorizationToken = authorizationToken,
                    )
                }
            } else {
                // Without a divider date all messages form one run, and the last of them is the
                // latest.
                appendMessages(
                    messages = actualMessagesList,
                    currentUser = conversation.myself,
                    latestMessage = actualMessagesList.last(),
                    addedDayDividers = addedDayDividers,
                    destination = chatItems,
                    authorizationToken = authorizationToken,
                )
            }

            // Only an Author.User shows the indicator, and it always comes last, after every
            // message.
            if (typingUser is Author.User) {
                chatItems.add(ChatItem.TypingIndicatorContainer(TYPING_INDICATOR_ID, typingUser.avatarUrl))
            }
        }
        return chatItems
    }

    /**
     * Appends each message in list order. Neighbours come only from this list, so the first and
     * last entries have no neighbour on their open side.
     */
    private fun appendMessages(
        messages: List<Message>,
        currentUser: Participant?,
        lastReadMessage: Message? = null,
        latestMessage: Message,
        addedDayDividers: MutableSet<Date>,
        destination: MutableList<ChatItem>,
        authorizationToken: String?,
    ) {
        messages.forEachIndexed { index, currentMessage ->
            val previousMessage = messages.getOrNull(index - 1)
            val currentPreviousNeighbour = computePreviousNeighbour(currentMessage, previousMessage)
            val currentNextNeighbour = computeNextNeighbour(currentMessage, messages.getOrNull(index + 1))
            val messageAlignment = if (currentMessage.isAuthoredBy(currentUser)) {
                MessageDirection.OUTBOUND
            } else {
                MessageDirection.INBOUND
            }
            val currentMessagePosition = computePosition(currentPreviousNeighbour, currentNextNeighbour)
            val currentMessageShape = computeMessageShape(
                currentMessage = currentMessage,
                currentMessagePosition = currentMessagePosition,
                previousNeighbour = currentPreviousNeighbour,
                nextNeighbour = currentNextNeighbour,
            )
            // The divider goes before the message's own cells. For the first entry of a run
            // previousMessage is null, and lastReadMessage, if any, is used for the time gap check
            // instead.
            addTimestampDivider(destination, currentMessage, previousMessage ?: lastReadMessage, addedDayDividers)

            // mapMessage returns a collection, and all of it is appended in order.
            destination.addAll(
                messageContainerFactory.mapMessage(
                    message = currentMessage,
                    direction = messageAlignment,
                    position = currentMessagePosition,
                    shape = currentMessageShape,
                    isLatestMessage = latestMessage == currentMessage,
                    authorizationToken = AssetTabsUseCase.resolveAvatarUrl(
                        authorizationToken,
                        hasMediaUrl(currentMessage.content),
                    )
                )
            )
        }
    }

    /**
     * Position comes from author, status and time; the shape also weighs content types. The checks
     * run in the order standalone, top, bottom, middle, and the first true one wins. Example: a
     * TEXT at GROUP_TOP whose next message is a FORM becomes STANDALONE, and a TEXT at
     * GROUP_MIDDLE whose previous message is a FORM becomes GROUP_TOP.
     */
    private fun computeMessageShape(
        currentMessage: Message,
        currentMessagePosition: MessagePosition,
        previousNeighbour: MessageNeighbour,
        nextNeighbour: MessageNeighbour,
    ): MessageShape {
        val shouldDisplayAsStandalone = currentMessagePosition == MessagePosition.STANDALONE ||
            !groupableContentTypes.contains(currentMessage.content.type) ||
            (currentMessagePosition == MessagePosition.GROUP_TOP && !nextNeighbour.allowsShapeGrouping) ||
            (currentMessagePosition == MessagePosition.GROUP_BOTTOM && !previousNeighbour.allowsShapeGrouping)

        val shouldDisplayAsGroupTop = (currentMessagePosition == MessagePosition.GROUP_TOP && nextNeighbour.allowsShapeGrouping) ||
            (currentMessagePosition == MessagePosition.GROUP_MIDDLE && !previousNeighbour.allowsShapeGrouping)

        val shouldDisplayAsGroupBottom = (currentMessagePosition == MessagePosition.GROUP_BOTTOM && previousNeighbour.allowsShapeGrouping) ||
            (currentMessagePosition == MessagePosition.GROUP_MIDDLE && !nextNeighbour.allowsShapeGrouping)

        return when {
            shouldDisplayAsStandalone -> MessageShape.STANDALONE
            shouldDisplayAsGroupTop -> MessageShape.GROUP_TOP
            shouldDisplayAsGroupBottom -> MessageShape.GROUP_BOTTOM
            else -> MessageShape.GROUP_MIDDLE
        }
    }

    /**
     * A missing neighbour is never groupable, because comparing an author with null gives false.
     * So the first and last message of a run can never be GROUP_MIDDLE.
     */
    private fun computePosition(
        previousNeighbour: MessageNeighbour,
        nextNeighbour: MessageNeighbour
    ): MessagePosition = when {
        !previousNeighbour.isGroupable && !nextNeighbour.isGroupable -> MessagePosition.STANDALONE
        !previousNeighbour.isGroupable && nextNeighbour.isGroupable -> MessagePosition.GROUP_TOP
        previousNeighbour.isGroupable && !nextNeighbour.isGroupable -> MessagePosition.GROUP_BOTTOM
        else -> MessagePosition.GROUP_MIDDLE
    }

    /**
     * When either message is Sending, only author ids are compared; otherwise whole Author values
     * are compared. A null previous message gives false for every flag. The time flag is true when
     * the current message arrived less than DATE_DIFF_THRESHOLD after the previous one: 10 minutes
     * apart gives true, 20 gives false.
     */
    private fun computePreviousNeighbour(currentMessage: Message, previousMessage: Message?): MessageNeighbour {
        // While either message is still sending, authors are compared by id only
        val equalsAuthor = if (currentMessage.status is ContentTypes.Sending || previousMessage?.status is ContentTypes.Sending) {
            currentMessage.author.id == previousMessage?.author?.id
        } else {
            currentMessage.author == previousMessage?.author
        }
        val sameStatus = previousMessage != null &&
            (currentMessage.status is ContentTypes.Sending || currentMessage.status is ContentTypes.Failed) &&
            (previousMessage.status is ContentTypes.Sending || previousMessage.status is ContentTypes.Failed)
        // True when the gap is under the threshold, that is when time allows grouping; a negative
        // gap also counts as under.
        val dateTooWidelySeparated = previousMessage != null &&
            currentMessage.received.toTimestamp() - previousMessage.received.toTimestamp() < DATE_DIFF_THRESHOLD
        val notTypeNoGrouping = groupableContentTypes.contains(previousMessage?.content?.type)

        return MessageNeighbour(
            sameAuthor = equalsAuthor,
            statusAllowGrouping = sameStatus,
            dateAllowsGrouping = dateTooWidelySeparated,
            allowsShapeGrouping = notTypeNoGrouping
        )
    }

    /**
     * Mirrors computePreviousNeighbour from the other side. The gap is next minus current, so both
     * calls on a pair of adjacent messages reach the same author, status and time results.
     */
    private fun computeNextNeighbour(currentMessage: Message, nextMessage: Message?): MessageNeighbour {
        // While either message is still sending, authors are compared by id only
        val equalsAuthor = if (currentMessage.status is ContentTypes.Sending || nextMessage?.status is ContentTypes.Sending) {
            currentMessage.author.id == nextMessage?.author?.id
        } else {
            currentMessage.author == nextMessage?.author
        }
        val sameStatus = nextMessage != null &&
            (currentMessage.status is ContentTypes.Sending || currentMessage.status is ContentTypes.Failed) &&
            (nextMessage.status is ContentTypes.Sending || nextMessage.status is ContentTypes.Failed)
        val dateTooWidelySeparated = nextMessage != null &&
            nextMessage.received.toTimestamp() - currentMessage.received.toTimestamp() < DATE_DIFF_THRESHOLD
        val notTypeNoGrouping = groupableContentTypes.contains(nextMessage?.content?.type)

        return MessageNeighbour(
            sameAuthor = equalsAuthor,
            statusAllowGrouping = sameStatus,
            dateAllowsGrouping = dateTooWidelySeparated,
            allowsShapeGrouping = notTypeNoGrouping
        )
    }

    /**
     * Adds at most one divider per message, with the id prefix_messageId. The checks run in order.
     * A message not from today whose calendar day has no divider yet gets a date divider, and its
     * day is recorded. A message not from today gets another date divider when at least
     * DATE_DIFF_THRESHOLD has passed since the previous message. A message from today gets a time
     * divider under the same gap rule. With no previous message the gap rule always passes.
     */
    private fun addTimestampDivider(
        chatItems: MutableList<ChatItem>,
        message: Message,
        previousMessage: Message?,
        addedDayDividers: MutableSet<Date>
    ) {
        val messageDate = message.received
        val messageDateDivider = "${MESSAGE_DIVIDER_ID_PREFIX}_${message.id}"
        // Calendar.getInstance uses the default time zone, so "today" and day boundaries follow
        // the device's zone.
        val currentTimeStamp = Calendar.getInstance().apply {
            time = currentTimeProvider()
        }

        val receivedTimestamp = Calendar.getInstance().apply {
            time = message.received
        }
        // Compares against the clock, not against the previous message: yesterday 23:50 and today
        // 00:05 are both checked against today, so only the first counts as a different day.
        val isDifferentDay =
            currentTimeStamp.get(Calendar.YEAR) != receivedTimestamp.get(Calendar.YEAR) ||
                currentTimeStamp.get(Calendar.DAY_OF_YEAR) != receivedTimestamp.get(Calendar.DAY_OF_YEAR)

        // addedDayDividers holds whole Date values, so each one is matched by year and day of
        // year.
        val hasDividerDate = addedDayDividers.any {
            val calendarDate = Calendar.getInstance().apply { time = it }
            calendarDate.get(Calendar.YEAR) == receivedTimestamp.get(Calendar.YEAR) &&
                calendarDate.get(Calendar.DAY_OF_YEAR) == receivedTimestamp.get(Calendar.DAY_OF_YEAR)
        }

        val isTooCloseInTime = previousMessage != null &&
            message.received.toTimestamp() - previousMessage.received.toTimestamp() < DATE_DIFF_THRESHOLD

        // the message is not from today and no divider was added for its day before
        if (isDifferentDay && !hasDividerDate) {
            // The received Date is stored; any later date on the same day matches it.
            addedDayDividers.add(message.received)
            val date = timestampFormatter.formatDate(messageDate)
            chatItems.add(ChatItem.MessagesDivider(messageDateDivider, date, DividerType.TimeStampDivider))
        } else if (isDifferentDay && !isTooCloseInTime) {
            val date = timestampFormatter.formatDate(messageDate)
            chatItems.add(ChatItem.MessagesDivider(messageDateDivider, date, DividerType.TimeStampDivider))
        } else if (!isTooCloseInTime) {
            val formattedDate = timestampFormatter.formatTime(messageDate)
            chatItems.add(ChatItem.MessagesDivider(messageDateDivider, formattedDate, DividerType.TimeStampDivider))
        }
    }

    /**
     * Runs on defaultDispatcher. Only text-message containers whose Text or Image content carries
     * actions are rebuilt; every other entry is returned as the same instance, and the list keeps
     * its size and order.
     */
    suspend fun updatePostbacks(
        mapOfPostbackStatuses: Map<String, ImageLoadState>,
        messageLogEntryList: List<ChatItem>,
        conversationScreenPostbackStatus: ImageLoadState,
        actionId: String?
    ): MessageLogEntryUpdatedPostback {
        return withContext(defaultDispatcher) {
            // toMutableMap hands the updater a new map, so the caller's map is not changed by it.
            // The statuses it returns set the loading flags below and are also handed back.
            val (updatedPostbackStatuses, showBanner) = ActionStatusUpdater.applyStatusUpdate(
                mapOfPostbackStatuses.toMutableMap(),
                actionId,
                conversationScreenPostbackStatus
            )
            val updatedMessageLogList =
                messageLogEntryList.map { logEntries ->
                    if (logEntries is ChatItem.TextMessageContainer) {
                        when (val content = logEntries.message.content) {
                            is MessageContent.Text -> {
                                val actions = content.actions
                                if (actions.isNullOrEmpty()) {
                                    logEntries
                                } else {
                                    val newMessageActions = mutableListOf<ContentPart>()
                                    applyPostbackStatuses(actions, updatedPostbackStatuses, newMessageActions)
                                    logEntries.copy(
                                        message = logEntries.message.copy(
                                            content = content.copy(actions = newMessageActions)
                                        )
                                    )
                                }
                            }
                            is MessageContent.Image -> {
                                val actions = content.actions
                                if (actions.isNullOrEmpty()) {
                                    logEntries
                                } else {
                                    val newMessageActions = mutableListOf<ContentPart>()
                                    applyPostbackStatuses(actions, updatedPostbackStatuses, newMessageActions)
                                    logEntries.copy(
                                        message = logEntries.message.copy(
                                            content = content.copy(actions = newMessageActions)
                                        )
                                    )
                                }
                            }
                            else -> logEntries
                        }
                    } else {
                        logEntries
                    }
                }

            MessageLogEntryUpdatedPostback(
                messageLogEntryList = updatedMessageLogList,
                showBanner = showBanner,
                updatedPostbackStatuses = updatedPostbackStatuses
            )
        }
    }

    /**
     * Rebuilds the action list in order into newMessageActions. Each postback is copied with
     * isLoading taken from the map, so a postback whose id is missing or not LOADING gets false,
     * clearing any earlier flag. Other parts are added unchanged.
     */
    private fun applyPostbackStatuses(
        messageActions: List<ContentPart>,
        mapOfPostbackStatuses: Map<String, ImageLoadState>,
        newMessageActions: MutableList<ContentPart>
    ) {
        messageActions.forEach { action ->
            if (action is ContentPart.Postback) {
                val isLoading = action.id.let { id ->
                    mapOfPostbackStatuses[id] != null && mapOfPostbackStatuses[id] == ImageLoadState.LOADING
                }
                newMessageActions += action.copy(isLoading = isLoading)
            } else {
                newMessageActions += action
            }
        }
    }

    /**
     * Result of updatePostbacks: the new list, the banner flag from the updater, and the statuses
     * the caller keeps for the next update.
     */
    data class MessageLogEntryUpdatedPostback(
        val messageLogEntryList: List<ChatItem>,
        val showBanner: Boolean,
        val updatedPostbackStatuses: Map<String, ImageLoadState>,
    )

    /**
     * Grouping facts about one side of a message. isGroupable needs the same author, both statuses
     * in Sending or Failed, and a short time gap. allowsShapeGrouping looks only at the
     * neighbour's content type and is used for the shape, not the position.
     */
    private data class MessageNeighbour(
        val sameAuthor: Boolean,
        val statusAllowGrouping: Boolean,
        val dateAllowsGrouping: Boolean,
        val allowsShapeGrouping: Boolean,
    ) {
        val isGroupable = sameAuthor && statusAllowGrouping && dateAllowsGrouping
    }

    companion object {
        /**
         * A fixed id, so the typing indicator keeps the same id each time the list is rebuilt.
         */
        internal const val TYPING_INDICATOR_ID = "CONSTANT_TYPING_INDICATOR_ID"
        /**
         * Divider ids are this prefix, an underscore and the message id.
         */
        internal const val MESSAGE_DIVIDER_ID_PREFIX = "CONSTANT_MESSAGE_DIVIDER_ID"
        /**
         * The value is 900000; gaps strictly below it count as close in time.
         */
        private const val DATE_DIFF_THRESHOLD = 1000 * 60 * 15 // 15 minutes
    }
}

// The divider label under the name this mapper reads it by.
private val ResourceStringProvider.retryText get() = getRetryText()
