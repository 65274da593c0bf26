/*
 * Turns each Effect into an EffectResult: it first asks the injected EffectMapper2 for the chat
 * events, then branches on the effect's subtype to choose the value, events and follow-up
 * ChatActions to return. Branches that see a successful user ask the ConnectionManager for an
 * UnseenWhatsNewPostsUseCase and usually queue SubscribeRealtime when that user has conversations.
 * Connection, realtime connection, request and link effects return Deferred results built around a
 * suspendAction; every other branch returns Complete. The language branch also compares the locale
 * from LocaleProvider with the user's stored locale.
 */
package app.chat.effects

import chat.repository.ChatEvent
import chat.repository.ConnectionStatus
import chat.repository.ErrorType
import chat.repository.Result2
import zendesk.core.ui.android.internal.local.LocaleProvider

/**
 * Maps Effect objects to domain EffectResults.
 *
 * Uses EffectMapper2 implementation for core effect processing,
 * then adds chat-specific access level and action mapping.
 */
class EffectMapper(
    private val effectMapper: EffectMapper2,
    private val accessLevelBuilder: ConnectionManager,
    private val localeProvider: LocaleProvider
) {

    /**
     * The events are computed before the when, so EffectMapper2 runs for every effect, including
     * branches such as Dismiss, FetchEffect, StateEffect and FetchJwtEffect whose results leave
     * those events out.
     */
    suspend fun mapEffect(effect: Effect): EffectResult {
        // Get events from EffectMapper2
        val events = effectMapper.mapEffect(effect)

        // Effect subtypes with no branch here reach the else and return only the events; Dismiss
        // never inspects the effect and always answers Failure(ErrorType.Access.Denied) with no
        // events.
        return when (effect) {
            // Access Effect
            Effect.Dismiss -> EffectResult.Complete(
                value = Result2.Failure(ErrorType.Access.Denied)
            )

            is Effect.DataEffect<*> -> mapDataEffect(effect, events)

            is Effect.EventsEffect -> mapWithEventsAsync(effect, events)

            // Fetch Effect
            is Effect.FetchEffect -> mapFetchEffect(effect)

            // State Effect
            is Effect.StateEffect -> mapStateEffect(effect)

            // Result Effect
            is Effect.ResultEffect<*, *> -> mapResultEffect(effect, events)

            // Empty effect - just pass through events
            is Effect.EmptyEffect -> EffectResult.Complete(events = events)

            // AccessEffect class
            is Effect.AccessEffect -> mapAccessEffect(effect)

            // LanguageEffect - handle language changes
            is Effect.LanguageEffect -> mapLanguageEffect(effect, events)

            // SingleItemEffect
            is Effect.SingleItemEffect -> mapSingleItemEffect(effect)

            // SelectionEffect
            is Effect.SelectionEffect -> mapSelectionEffect(effect, events)

            // RealtimeSubscribeEffect
            is Effect.RealtimeSubscribeEffect -> EffectResult.Complete(
                events = events,
                value = effect.result
            )

            // ConnectionEffect - deferred realtime subscription
            is Effect.ConnectionEffect -> mapConnectionEffect(effect, events)

            // RealtimeConnectionEffect - deferred realtime connected action
            is Effect.RealtimeConnectionEffect -> mapRealtimeConnectionEffect(effect, events)

            // RequestEffect - get suspend action
            is Effect.RequestEffect -> mapRequestEffect(effect, events)

            // NavigationEffect
            is Effect.NavigationEffect -> mapNavigationEffect(effect, events)

            // LinkEffect - deferred push token update
            is Effect.LinkEffect -> mapLinkEffect(effect, events)

            // NoopEffect
            is Effect.NoopEffect -> mapNoopEffect(events)

            // Simple value wrapper effects
            is Effect.WrapEffect<*> -> EffectResult.Complete(
                events = events,
                value = Result2.Success(effect.value)
            )

            // MessagesEffect
            is Effect.MessagesEffect -> EffectResult.Complete(
                events = events,
                value = effect.messages
            )

            is Effect.WrapListEffect<*> -> EffectResult.Complete(
                events = events,
                value = Result2.Success(effect.value)
            )

            is Effect.ProactiveEffect<*> -> EffectResult.Complete(
                events = events,
                value = effect.result
            )

            // ContentEffect - refresh action
            is Effect.ContentEffect -> mapContentEffect(effect, events)

            is Effect.FetchJwtEffect -> mapFetchJwtEffect(effect)

            is Effect.ConversationEffect -> EffectResult.Complete(events = events, value = effect.result)

            is Effect.StringEffect -> EffectResult.Complete(events = events, value = effect.result)

            // ConversationLookupEffect
            is Effect.ConversationLookupEffect -> EffectResult.Complete(
                events = events,
                value = effect.result
            )

            is Effect.PassthroughEffect<*> -> EffectResult.Complete(value = effect.result)

            is Effect.TextEffect -> EffectResult.Complete(
                events = events,
                value = effect.result
            )

            is Effect.RefreshConversationEffect -> EffectResult.Complete(
                events = events,
                actions = listOf(ChatAction.RefreshConversation(effect.conversationId))
            )

            is Effect.DetailsEffect -> EffectResult.Complete(
                events = events,
                value = effect.result
            )

            else -> EffectResult.Complete(events = events)
        }
    }

    private fun mapDataEffect(effect: Effect.DataEffect<*>, events: List<ChatEvent>): EffectResult {
        // DataEffect is generic, so its result is cast to Result2<Any?> without a runtime check on
        // the type argument; this is what lets it fit EffectResult.Complete's value.
        @Suppress("UNCHECKED_CAST")
        val result = effect.result as Result2<Any?>
        return EffectResult.Complete(
            value = result,
            events = events
        )
    }

    /**
     * On Success the use case is built from the user, and actions are added in a fixed order:
     * SubscribeRealtime first, then UpdatePushToken. On Failure the list stays empty and useCase
     * stays null, but the failed result and the events are still returned.
     */
    private suspend fun mapWithEventsAsync(effect: Effect.EventsEffect, events: List<ChatEvent>): EffectResult {
        val actions = mutableListOf<ChatAction>()
        var useCase: UnseenWhatsNewPostsUseCase? = null

        val result = effect.result

        if (result is Result2.Success) {
            val user = result.value
            useCase = accessLevelBuilder.buildUseCase(user)
            // For example, a user with two conversations and a non-null push token yields
            // [SubscribeRealtime, UpdatePushToken]; a user with no conversations and no token
            // yields an empty list.
            if (user.conversations.isNotEmpty()) {
                actions.add(ChatAction.SubscribeRealtime)
            }

            // Add push token update when present
            val pushToken = effect.pushToken
            if (pushToken != null) {
                actions.add(ChatAction.UpdatePushToken(pushToken))
            }
        }

        return EffectResult.Complete(
            value = result,
            events = events,
            actions = actions,
            useCase = useCase
        )
    }

    /**
     * On success, GetConversations(offset 0, fromCache false) is always appended after the
     * optional SubscribeRealtime, so it ends up last in the list. Neither branch passes the events
     * from EffectMapper2 along.
     */
    private suspend fun mapFetchEffect(effect: Effect.FetchEffect): EffectResult {
        // This when has no else yet is used as an expression, so the compiler accepts Success and
        // Failure as covering every Result2 here.
        return when (val result = effect.result) {
            is Result2.Success -> {
                val user = result.value
                val useCase = accessLevelBuilder.buildUseCase(user)
                val actions = mutableListOf<ChatAction>()

                if (user.conversations.isNotEmpty()) {
                    actions.add(ChatAction.SubscribeRealtime)
                }

                // After fetching user, request conversations from backend
                actions.add(ChatAction.GetConversations(offset = 0, fromCache = false))

                EffectResult.Complete(
                    value = result,
                    actions = actions,
                    useCase = useCase
                )
            }
            is Result2.Failure -> EffectResult.Complete(value = result)
        }
    }

    /**
     * Both outcomes return just the result, with no events, actions or use case.
     */
    private fun mapStateEffect(effect: Effect.StateEffect): EffectResult {
        return when (val result = effect.result) {
            is Result2.Success -> EffectResult.Complete(value = result)
            is Result2.Failure -> EffectResult.Complete(value = result)
        }
    }

    /**
     * Unlike the user-based branches, success reuses whatever getUseCase returns rather than
     * building a use case from a user; failure drops the events.
     */
    private fun mapResultEffect(effect: Effect.ResultEffect<*, *>, events: List<ChatEvent>): EffectResult {
        return when (val result = effect.result) {
            is Result2.Success -> EffectResult.Complete(
                value = result,
                events = events,
                useCase = accessLevelBuilder.getUseCase()
            )
            is Result2.Failure -> EffectResult.Complete(value = result)
        }
    }

    /**
     * Everything beyond passing effect.result through depends on a non-null user: the use case is
     * built and FetchUser is queued, then SubscribeRealtime is added when that user has
     * conversations.
     */
    private suspend fun mapAccessEffect(effect: Effect.AccessEffect): EffectResult {
        val actions = mutableListOf<ChatAction>()
        var useCase: UnseenWhatsNewPostsUseCase? = null

        if (effect.user != null) {
            useCase = accessLevelBuilder.buildUseCase(effect.user)
            actions.add(ChatAction.FetchUser(effect.user))

            if (effect.user.conversations.isNotEmpty()) {
                actions.add(ChatAction.SubscribeRealtime)
            }
        }

        return EffectResult.Complete(
            actions = actions,
            useCase = useCase,
            value = effect.result
        )
    }

    private fun mapLanguageEffect(effect: Effect.LanguageEffect, events: List<ChatEvent>): EffectResult {
        val actions = mutableListOf<ChatAction>()
        // The device locale is read and turned into a language tag before the result is checked,
        // so this lookup also happens for failed results.
        val locale = localeProvider.getLocale().toLanguageTag()

        if (effect.result is Result2.Success) {
            val user = effect.result.value
            val backendLocale = user.locale

            if (user.conversations.isNotEmpty()) {
                // When no conversation is marked default, or the default has no messages, the last
                // message below is null. In that case any non-empty effect.conversation differs
                // from it and triggers a refresh.
                val defaultConversation = user.conversations.find { it.isDefault }
                val lastMessageCount = defaultConversation?.messages?.lastOrNull()

                // The refresh is queued only when the effect carries a conversation with messages
                // and its last message is not equal (by !=) to the default conversation's last
                // message.
                effect.conversation?.let { conversation ->
                    if (conversation.messages.isNotEmpty() &&
                        lastMessageCount != conversation.messages.last()
                    ) {
                        // The refresh targets the default conversation found above, or the first
                        // conversation in the user's list when none is marked default.
                        actions.add(ChatAction.RefreshConversation((defaultConversation ?: user.conversations.first()).id))
                    }
                }
            }

            // Check if locale has changed
            if (backendLocale != locale) {
                // Any difference between the tag strings triggers this. For example, a stored "en"
                // against a device tag of "en-US" queues UpdateAppUserLocale("en-US").
                actions.add(ChatAction.UpdateAppUserLocale(locale))
            }
        }

        return EffectResult.Complete(
            events = events,
            actions = actions,
            value = effect.result
        )
    }

    private fun mapSingleItemEffect(effect: Effect.SingleItemEffect): EffectResult {
        val actions = mutableListOf<ChatAction>()

        // This requires exactly one conversation. A user with zero or two conversations gets no
        // SubscribeRealtime, even when the result succeeded.
        if (effect.user.conversations.size == 1 && effect.result is Result2.Success) {
            actions.add(ChatAction.SubscribeRealtime)
        }

        return EffectResult.Complete(
            value = effect.result,
            actions = actions
        )
    }

    private fun mapSelectionEffect(effect: Effect.SelectionEffect, events: List<ChatEvent>): EffectResult {
        val actions = mutableListOf<ChatAction>()

        // The refresh targets the id of the successful value, and only when the effect also asks
        // for it through refresh.
        if (effect.result is Result2.Success && effect.refresh) {
            actions.add(ChatAction.RefreshConversation(effect.result.value.id))
        }

        return EffectResult.Complete(
            value = effect.result,
            events = events,
            actions = actions
        )
    }

    private fun mapConnectionEffect(effect: Effect.ConnectionEffect, events: List<ChatEvent>): EffectResult {
        // Only CONNECTED defers SubscribeRealtime. Any other status, CONNECTED_REALTIME included,
        // just passes the events through.
        if (effect.status == ConnectionStatus.CONNECTED) {
            return EffectResult.Deferred(
                suspendAction = ChatAction.SubscribeRealtime,
                events = events
            )
        }
        return EffectResult.Complete(events = events)
    }

    private fun mapRealtimeConnectionEffect(effect: Effect.RealtimeConnectionEffect, events: List<ChatEvent>): EffectResult {
        // This mirrors mapConnectionEffect but matches CONNECTED_REALTIME alone. A plain CONNECTED
        // status here yields a Complete result with only the events.
        if (effect.status == ConnectionStatus.CONNECTED_REALTIME) {
            return EffectResult.Deferred(
                suspendAction = ChatAction.RealtimeConnected,
                events = events
            )
        }
        return EffectResult.Complete(events = events)
    }

    private fun mapRequestEffect(effect: Effect.RequestEffect, events: List<ChatEvent>): EffectResult {
        // For a new conversation, the metadata update becomes the suspendAction and SendMessage
        // travels in the actions list. Otherwise SendMessage itself is the suspendAction and no
        // extra actions are attached.
        if (effect.isNew) {
            return EffectResult.Deferred(
                suspendAction = ChatAction.UpdateConversationMetadata(effect.metadata, effect.conversationId),
                actions = listOf(ChatAction.SendMessage(effect.message, effect.conversationId)),
                events = events
            )
        }

        return EffectResult.Deferred(
            suspendAction = ChatAction.SendMessage(effect.message, effect.conversationId),
            events = events
        )
    }

    private fun mapNavigationEffect(effect: Effect.NavigationEffect, events: List<ChatEvent>): EffectResult {
        return EffectResult.Complete(
            value = effect.result,
            events = events
        )
    }

    /**
     * A LinkEffect always produces a Deferred push token update; nothing about its token is
     * checked first.
     */
    private fun mapLinkEffect(effect: Effect.LinkEffect, events: List<ChatEvent>): EffectResult {
        return EffectResult.Deferred(
            suspendAction = ChatAction.UpdatePushToken(effect.pushToken),
            events = events
        )
    }

    private fun mapNoopEffect(events: List<ChatEvent>): EffectResult {
        return EffectResult.Complete(
            events = events
        )
    }

    private fun mapContentEffect(effect: Effect.ContentEffect, events: List<ChatEvent>): EffectResult {
        val actions = mutableListOf<ChatAction>()

        // Only a successful result can add the refresh, keyed by the value's id. A failure still
        // returns its result and the events, but with no actions.
        when (val result = effect.result) {
            is Result2.Success -> {
                if (effect.refresh) {
                    actions.add(ChatAction.RefreshConversation(result.value.id))
                }
            }
            is Result2.Failure -> {
                // Failure case - no actions needed
            }
        }

        return EffectResult.Complete(
            value = effect.result,
            events = events,
            actions = actions
        )
    }

    /**
     * The result holds only the GetJwt action: no value and no events, even though EffectMapper2
     * already ran for this effect.
     */
    private fun mapFetchJwtEffect(effect: Effect.FetchJwtEffect): EffectResult {
        return EffectResult.Complete(
            actions = listOf(ChatAction.GetJwt(effect.jwt))
        )
    }
}
