/*
 * Turns each internal chat effect into a list of public ChatEvent values. The map method picks a
 * private mapper by effect subtype. Each mapper is a one-line wrapper that passes a block to
 * mapEvents, plus an Events method that gets the ListBuilder as this and adds zero or more events
 * in a fixed order. Most mappers check a Success or Failure result to decide which events to add,
 * and many finish with an optional ConversationUpdated. The class itself keeps no fields, so each
 * call to map depends only on the effect passed in.
 */
package app.chat.effects

import app.chat.effects.ChatEffectPrivate.Attachment
import app.chat.effects.ChatEffectPrivate.ConversationClosing
import app.chat.effects.ChatEffectPrivate.ConversationCreate
import app.chat.effects.ChatEffectPrivate.ConversationFeedback
import app.chat.effects.ChatEffectPrivate.ConversationFetch
import app.chat.effects.ChatEffectPrivate.ConversationKit
import app.chat.effects.ChatEffectPrivate.ConversationReplace
import app.chat.effects.ChatEffectPrivate.Conversations
import app.chat.effects.ChatEffectPrivate.CustomerUpdate
import app.chat.effects.ChatEffectPrivate.FlaggedConversation
import app.chat.effects.ChatEffectPrivate.FlaggedMessage
import app.chat.effects.ChatEffectPrivate.ListMessages
import app.chat.effects.ChatEffectPrivate.MessageStatus
import app.chat.effects.ChatEffectPrivate.Notification
import app.chat.effects.ChatEffectPrivate.Presence
import app.chat.effects.ChatEffectPrivate.ProcessMessage
import app.chat.effects.ChatEffectPrivate.Rating
import app.chat.effects.ChatEffectPrivate.ResultEffect
import app.chat.effects.ChatEffectPrivate.SendMessage
import app.chat.effects.ChatEffectPrivate.Survey
import app.chat.effects.ChatEffectPrivate.TextResult
import app.chat.effects.ChatEffectPrivate.UnseenWhatsNewPosts
import app.chat.effects.ChatEffectPrivate.UserResult
import app.chat.effects.ChatKit.ChatEvent
import app.chat.effects.ChatKit.Result.Failure
import app.chat.effects.ChatKit.Result.Success
import model.getTextPart

/**
 * Holds no state and has an empty companion object, so a single instance can map effects in any
 * order.
 */
internal class EffectMapper2 {

    /**
     * Returns the events for one effect, which may be none, one or several; an Attachment, for
     * example, can yield four. A subtype not matched by any branch falls through to the else
     * branch below.
     */
    fun map(effect: ChatEffectPrivate): List<ChatEvent> {
        return when (effect) {
            is ProcessMessage -> mapProcessMessage(effect)
            is UserResult -> mapUserResult(effect)
            is Presence -> mapPresence(effect)
            is ConversationCreate -> mapConversationCreate(effect)
            is Notification -> mapNotification(effect)
            is FlaggedMessage -> mapFlaggedMessage(effect)
            is Attachment -> mapAttachment(effect)
            is ListMessages -> mapListMessages(effect)
            is ConversationFetch -> mapConversationFetch(effect)
            is SendMessage -> mapSendMessage(effect)
            is Rating -> mapRating(effect)
            is Survey -> mapSurvey(effect)
            is UnseenWhatsNewPosts -> mapUnseenWhatsNewPosts(effect)
            is ConversationReplace -> mapConversationReplace(effect)
            is MessageStatus -> mapMessageStatus(effect)
            is ConversationFeedback -> mapConversationFeedback(effect)
            is Conversations -> mapConversations(effect)
            is ConversationKit -> mapConversationKit(effect)
            is ResultEffect -> mapResultEffect(effect)
            is TextResult -> mapTextResult(effect)
            is FlaggedConversation -> mapFlaggedConversation(effect)
            is ConversationClosing -> mapConversationClosing(effect)
            is CustomerUpdate -> mapCustomerUpdate(effect)
            else -> {
                // effects without a public event are logged and dropped
                zendesk.logger.Logger.d("EffectMapper", "Effect $effect has no public counterpart, skipping.")
                // An empty list rather than null, so callers can iterate the result for every
                // effect without a check.
                emptyList()
            }
        }
    }

    /**
     * Every wrapper below has this same shape: mapEvents runs the block with a ListBuilder as
     * this, and the matching Events method fills it.
     */
    private fun mapProcessMessage(effect: ProcessMessage) = mapEvents { mapProcessMessageEvents(effect, this) }

    private fun mapProcessMessageEvents(processMessage: ProcessMessage, mapEvents: ListBuilder) {
        // Always exactly one event, carrying only the message id.
        mapEvents.add { ChatEvent.MessageProcessed(processMessage.messageId) }
    }

    private fun mapUserResult(effect: UserResult) = mapEvents { mapUserResultEvents(effect, this) }

    private fun mapUserResultEvents(userResult: UserResult, mapEvents: ListBuilder) {
        // Only a Success emits; a Failure yields an empty list with no error event. The is-check
        // smart-casts value, so value.value reads the payload inside the result.
        if (userResult.value is Success) {
            mapEvents.add { ChatEvent.UserReceived(userResult.value.value) }
        }
    }

    private fun mapPresence(effect: Presence) = mapEvents { mapPresenceEvents(effect, this) }

    private fun mapPresenceEvents(presence: Presence, mapEvents: ListBuilder) {
        // As with the user result, a failed presence result is dropped without any event.
        if (presence.value is Success) {
            mapEvents.add { ChatEvent.ConversationUpdated(presence.value.value) }
        }
    }

    private fun mapConversationCreate(effect: ConversationCreate) = mapEvents { mapConversationCreateEvents(effect, this) }

    private fun mapConversationCreateEvents(conversationCreate: ConversationCreate, mapEvents: ListBuilder) {
        // A created conversation is reported as a ConversationUpdated, the same event a presence
        // or notification success produces.
        if (conversationCreate.value is Success) {
            mapEvents.add { ChatEvent.ConversationUpdated(conversationCreate.value.value) }
        }
    }

    private fun mapNotification(effect: Notification) = mapEvents { mapNotificationEvents(effect, this) }

    private fun mapNotificationEvents(notification: Notification, mapEvents: ListBuilder) {
        // A failed notification result emits nothing.
        if (notification.value is Success) {
            mapEvents.add { ChatEvent.ConversationUpdated(notification.value.value) }
        }
    }

    private fun mapFlaggedMessage(effect: FlaggedMessage) = mapEvents { mapFlaggedMessageEvents(effect, this) }

    private fun mapFlaggedMessageEvents(flaggedMessage: FlaggedMessage, mapEvents: ListBuilder) {
        // nothing is emitted unless the conversation was loaded
        if (flaggedMessage.value is Success) {
            // MessageReceived needs both the flag and a non-null message. With both, the result is
            // [MessageReceived, ConversationUpdated]; with the flag off it is only
            // [ConversationUpdated].
            if (flaggedMessage.flag && flaggedMessage.message != null) {
                mapEvents.add {
                    // The conversation id is read from the loaded conversation in the result, not
                    // from the message.
                    val conversationId = flaggedMessage.value.value.id
                    ChatEvent.MessageReceived(flaggedMessage.message, conversationId)
                }
            }
            mapEvents.add { ChatEvent.ConversationUpdated(flaggedMessage.value.value) }
        }
    }

    private fun mapAttachment(effect: Attachment) = mapEvents { mapAttachmentEvents(effect, this) }

    private fun mapAttachmentEvents(attachment: Attachment, mapEvents: ListBuilder) {
        // The order is an optional MessageReceived, then MessageUploaded every time, then the
        // conversation update, then the text content part. With the flag on, a conversation and a
        // text part, that makes four events.
        if (attachment.flag) {
            mapEvents.add { ChatEvent.MessageReceived(attachment.message, attachment.conversationId) }
        }
        mapEvents.add { ChatEvent.MessageUploaded(attachment.message, attachment.conversationId) }
        // The conversation is optional here and is handed to addIfNotNull rather than to add.
        mapEvents.addIfNotNull(attachment.conversation) { conversation -> ChatEvent.ConversationUpdated(conversation) }

        // When getTextPart returns null, the content event is skipped, but the upload event above
        // has already been added.
        getTextPart(attachment.message.content)?.let { contentPart ->
            mapEvents.add {
                ChatEvent.ContentPartReceived(contentPart.id, contentPart.text, attachment.conversationId, contentPart.metadata)
            }
        }
    }

    private fun mapListMessages(effect: ListMessages) = mapEvents { mapListMessagesEvents(effect, this) }

    private fun mapListMessagesEvents(listMessages: ListMessages, mapEvents: ListBuilder) {
        // a failed load still reports an empty message list
        val messages = when (listMessages.messages) {
            is Success -> listMessages.messages.value
            is Failure -> emptyList()
        }
        // MessagesLoaded is added on both outcomes, so a Failure shows up as an empty list and its
        // cause is not passed on.
        mapEvents.add { ChatEvent.MessagesLoaded(messages, listMessages.conversationId) }
        mapEvents.addIfNotNull(listMessages.conversation) { conversation -> ChatEvent.ConversationUpdated(conversation) }
    }

    private fun mapConversationFetch(effect: ConversationFetch) = mapEvents { mapConversationFetchEvents(effect, this) }

    private fun mapConversationFetchEvents(conversationFetch: ConversationFetch, mapEvents: ListBuilder) {
        mapEvents.addIfNotNull(conversationFetch.conversation) { conversation -> ChatEvent.ConversationUpdated(conversation) }
    }

    private fun mapSendMessage(effect: SendMessage) = mapEvents { mapSendMessageEvents(effect, this) }

    private fun mapSendMessageEvents(sendMessage: SendMessage, mapEvents: ListBuilder) {
        // On Success this is the message from the result. On Failure it is the pending
        // sendMessage.message, which goes through addIfNotNull below.
        val sentMessage = when (sendMessage.messageResult) {
            is Success -> sendMessage.messageResult.value
            is Failure -> {
                // on failure report the error and fall back to the pending message
                mapEvents.add { ChatEvent.SendMessageFailed(sendMessage.messageResult.cause) }
                sendMessage.message
            }
        }
        // On Failure the order is SendMessageFailed, then MessageSent with the pending message,
        // then ConversationUpdated, so listeners see the error before the message.
        mapEvents.addIfNotNull(sentMessage) { message -> ChatEvent.MessageSent(message, sendMessage.conversationId) }
        mapEvents.addIfNotNull(sendMessage.conversation) { conversation -> ChatEvent.ConversationUpdated(conversation) }
    }

    private fun mapRating(effect: Rating) = mapEvents { mapRatingEvents(effect, this) }

    private fun mapRatingEvents(rating: Rating, mapEvents: ListBuilder) {
        // Always one event, with no result to check.
        mapEvents.add { ChatEvent.RatingEvent(rating.rating) }
    }

    private fun mapSurvey(effect: Survey) = mapEvents { mapSurveyEvents(effect, this) }

    private fun mapSurveyEvents(survey: Survey, mapEvents: ListBuilder) {
        // Both id and rating are passed through unchanged.
        mapEvents.add { ChatEvent.SurveyEvent(survey.id, survey.rating) }
    }

    private fun mapUnseenWhatsNewPosts(effect: UnseenWhatsNewPosts) = mapEvents { mapUnseenWhatsNewPostsEvents(effect, this) }

    private fun mapUnseenWhatsNewPostsEvents(unseenPosts: UnseenWhatsNewPosts, mapEvents: ListBuilder) {
        // The posts event is always added first; the conversation update, if any, follows it.
        mapEvents.add { ChatEvent.UnseenWhatsNewPostsEvent(unseenPosts.value) }
        mapEvents.addIfNotNull(unseenPosts.conversation) { conversation -> ChatEvent.ConversationUpdated(conversation) }
    }

    private fun mapConversationReplace(effect: ConversationReplace) = mapEvents { mapConversationReplaceEvents(effect, this) }

    private fun mapConversationReplaceEvents(conversationReplace: ConversationReplace, mapEvents: ListBuilder) {
        // The replacement value is forwarded as is, with no result check.
        mapEvents.add { ChatEvent.ConversationReplaced(conversationReplace.value) }
    }

    private fun mapMessageStatus(effect: MessageStatus) = mapEvents { mapMessageStatusEvents(effect, this) }

    private fun mapMessageStatusEvents(messageStatus: MessageStatus, mapEvents: ListBuilder) {
        // Only failures emit an event; a successful status change produces an empty list.
        if (messageStatus.value is Failure) {
            mapEvents.add { ChatEvent.MessageStatusFailed(messageStatus.value.cause) }
        }
    }

    private fun mapConversationFeedback(effect: ConversationFeedback) = mapEvents { mapConversationFeedbackEvents(effect, this) }

    private fun mapConversationFeedbackEvents(feedback: ConversationFeedback, mapEvents: ListBuilder) {
        // a success is reported without its value
        val result = when (feedback.value) {
            is Failure -> feedback.value
            is Success -> Success(Unit)
        }
        // A Failure is passed through as the same object, so listeners still get its original
        // cause. A Success(x) becomes Success(Unit).
        mapEvents.add { ChatEvent.ConversationFeedbackResult(result) }
    }

    private fun mapConversations(effect: Conversations) = mapEvents { mapConversationsEvents(effect, this) }

    private fun mapConversationsEvents(conversations: Conversations, mapEvents: ListBuilder) {
        // Exactly one event is added either way, so the list always has a single element.
        when (conversations.conversation) {
            is Success -> mapEvents.add { ChatEvent.ConversationLoaded(conversations.conversation.value) }
            is Failure -> mapEvents.add { ChatEvent.ConversationLoadFailed(conversations.conversation.cause) }
        }
    }

    private fun mapConversationKit(effect: ConversationKit) = mapEvents { mapConversationKitEvents(effect, this) }

    private fun mapConversationKitEvents(conversationKit: ConversationKit, mapEvents: ListBuilder) {
        when (conversationKit.value) {
            is Success -> mapEvents.add { ChatEvent.ConversationKitSucceeded(conversationKit.value.value) }
            is Failure -> mapEvents.add { ChatEvent.ConversationKitFailed(conversationKit.value.cause) }
        }
    }

    private fun mapResultEffect(effect: ResultEffect) = mapEvents { mapResultEffectEvents(effect, this) }

    private fun mapResultEffectEvents(resultEffect: ResultEffect, mapEvents: ListBuilder) {
        // Binding result inside the when smart-casts it once, so the branches can read
        // result.value and result.cause without repeating resultEffect.value.
        when (val result = resultEffect.value) {
            is Success -> mapEvents.add { ChatEvent.ConversationUpdated(result.value) }
            is Failure -> mapEvents.add { ChatEvent.ResultFailed(result.cause) }
        }
    }

    private fun mapTextResult(effect: TextResult) = mapEvents { mapTextResultEvents(effect, this) }

    private fun mapTextResultEvents(textResult: TextResult, mapEvents: ListBuilder) {
        // Like the result effect, this always yields one event, split by outcome.
        when (val result = textResult.value) {
            is Success -> mapEvents.add { ChatEvent.TextResultSucceeded(result.value) }
            is Failure -> mapEvents.add { ChatEvent.TextResultFailed(result.cause) }
        }
    }

    private fun mapFlaggedConversation(effect: FlaggedConversation) = mapEvents { mapFlaggedConversationEvents(effect, this) }

    private fun mapFlaggedConversationEvents(flaggedConversation: FlaggedConversation, mapEvents: ListBuilder) {
        if (flaggedConversation.value is Success) {
            val user = flaggedConversation.value.value
            // only a user with exactly one conversation gets it loaded directly
            if (user.conversations.size == 1) {
                // For example, a user with two conversations emits nothing, and so does a user
                // with none. first() cannot throw here because the size was checked above.
                mapEvents.add { ChatEvent.ConversationLoaded(user.conversations.first()) }
            }
        }
    }

    private fun mapConversationClosing(effect: ConversationClosing) = mapEvents { mapConversationClosingEvents(effect, this) }

    private fun mapConversationClosingEvents(conversationClosing: ConversationClosing, mapEvents: ListBuilder) {
        // Only the conversation is used; nothing else on the closing effect reaches an event.
        mapEvents.addIfNotNull(conversationClosing.conversation) { conversation -> ChatEvent.ConversationUpdated(conversation) }
    }

    private fun mapCustomerUpdate(effect: CustomerUpdate) = mapEvents { mapCustomerUpdateEvents(effect, this) }

    private fun mapCustomerUpdateEvents(customerUpdate: CustomerUpdate, mapEvents: ListBuilder) {
        // Always one event carrying the id and value together, with no result or null check.
        mapEvents.add { ChatEvent.CustomerUpdated(customerUpdate.id, customerUpdate.value) }
    }

    companion object
}
