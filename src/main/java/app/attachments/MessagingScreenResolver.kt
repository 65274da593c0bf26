/*
 * Decides which messaging screen to open for a requested navigation target. determineScreen checks
 * that proactive messaging is enabled and that a user exists, then fetches the proactive message
 * and passes its conversations and the list-visibility and creation settings to
 * resolveScreenForState. That method dispatches on the requested MessagingScreen subtype to one
 * resolver per subtype, and several of these fall back to resolveConversationListOnlyScreen. Among
 * the resolvers, only resolveConversationScreen calls ConversationKit again; the others decide
 * from the conversation count, conversation status and the two flags.
 */
package app.attachments

import conversationkit.ConversationKit
import conversationkit.ConversationKitResult
import extensions.findConversationByStatus
import extensions.getLatestConversation
import lorraRel.Conversation
import lorraRel.ConversationStatus
import navigation.MessagingScreen
import messaging.notification.config.MessagingSettings
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenTarget

internal class MessagingScreenResolver(
    private val conversationKit: ConversationKit,
    private val messagingSettings: MessagingSettings
) {

    /**
     * Returns null for no path in the shown code: each branch yields an error, failure or resolved
     * target.
     */
    suspend fun determineScreen(messagingScreen: MessagingScreen): MessagingScreenTarget? {
        val currentUser = conversationKit.getCurrentUser()
        // Both a disabled setting and a missing user give the same result: the requested screen is
        // kept, but it is flagged as an error, and no conversations are fetched.
        if (!messagingSettings.isProactiveMessagingEnabled() || currentUser == null) {
            return MessagingScreenTarget.ConversationScreen(
                messagingScreenNavigation = messagingScreen,
                isError = true
            )
        }
        // The settings are read only on success, so a failure never consults the list or creation
        // flags.
        return when (val result = conversationKit.getProactiveMessage()) {
            is ConversationKitResult.Success -> resolveScreenForState(
                result.value.conversations,
                canUserSeeConversationList = messagingSettings.isConversationListEnabled(),
                canUserCreateMoreConversations = messagingSettings.isCreateConversationEnabled(),
                messagingScreen = messagingScreen
            )
            is ConversationKitResult.Failure -> {
                // The failure cause is passed through unchanged, so callers can tell a fetch
                // failure apart from the flagged error screen above.
                MessagingScreenTarget.Failure(result.cause)
            }
        }
    }

    companion object

    /**
     * Picks the screen to open from the requested screen, the user's conversations
     * and whether the user may see the conversation list or create more conversations.
     */
    private suspend fun resolveScreenForState(
        conversations: List<Conversation>,
        canUserSeeConversationList: Boolean,
        canUserCreateMoreConversations: Boolean,
        messagingScreen: MessagingScreen
    ): MessagingScreenTarget {
        // With no conversations, the requested screen is ignored and a bare ConversationScreen is
        // returned, with no id and no navigation.
        return if (conversations.isEmpty()) {
            MessagingScreenTarget.ConversationScreen()
        } else {
            // The when has no else branch, so adding a MessagingScreen subtype makes the compiler
            // require a new case here.
            when (messagingScreen) {
                is MessagingScreen.ConversationScreen -> {
                    resolveConversationScreen(
                        messagingScreen.conversationId,
                        messagingScreen,
                        conversations,
                        canUserSeeConversationList,
                        canUserCreateMoreConversations
                    )
                }
                is MessagingScreen.WithConversations -> {
                    resolveWithConversationsScreen(
                        messagingScreen,
                        conversations,
                        canUserSeeConversationList,
                        canUserCreateMoreConversations
                    )
                }
                is MessagingScreen.ConversationList -> {
                    resolveConversationListScreen(
                        conversations,
                        canUserSeeConversationList,
                        canUserCreateMoreConversations,
                        messagingScreen
                    )
                }
                is MessagingScreen.ConversationListOnly -> {
                    resolveConversationListOnlyScreen(conversations, canUserSeeConversationList, canUserCreateMoreConversations)
                }
            }
        }
    }

    /**
     * Only success or failure of the lookup matters, and the fetched conversation itself is
     * discarded. On failure the requested navigation is dropped and the list-only rules decide
     * instead.
     */
    private suspend fun resolveConversationScreen(
        conversationId: String,
        messagingScreenNavigation: MessagingScreen,
        conversations: List<Conversation>,
        canUserSeeConversationList: Boolean,
        canUserCreateMoreConversations: Boolean
    ): MessagingScreenTarget {
        return when (conversationKit.getConversation(conversationId)) {
            is ConversationKitResult.Success -> MessagingScreenTarget.ConversationScreen(
                conversationId,
                messagingScreenNavigation = messagingScreenNavigation
            )
            is ConversationKitResult.Failure -> {
                resolveConversationListOnlyScreen(conversations, canUserSeeConversationList, canUserCreateMoreConversations)
            }
        }
    }

    private fun resolveWithConversationsScreen(
        messagingScreenNavigation: MessagingScreen,
        conversations: List<Conversation>,
        canUserSeeConversationList: Boolean,
        canUserCreateMoreConversations: Boolean
    ): MessagingScreenTarget {
        return when {
            // The caller only gets here with a non-empty list, so the creation flag alone picks
            // the branch. When it is true, a ConversationScreen with no id is opened.
            conversations.size >= 1 && canUserCreateMoreConversations -> MessagingScreenTarget.ConversationScreen(
                messagingScreenNavigation = messagingScreenNavigation
            )
            conversations.size >= 1 && !canUserCreateMoreConversations -> resolveConversationListOnlyScreen(
                conversations,
                canUserSeeConversationList,
                canUserCreateMoreConversations
            )
            else -> MessagingScreenTarget.ConversationsListScreen
        }
    }

    private fun resolveConversationListScreen(
        conversations: List<Conversation>,
        canUserSeeConversationList: Boolean,
        canUserCreateMoreConversations: Boolean,
        messagingScreenNavigation: MessagingScreen.ConversationList
    ): MessagingScreenTarget {
        // The active conversation is looked up once before the branches. Because of the branch
        // order below, it is used only when the creation check above it does not match first.
        val activeConversation = conversations.findConversationByStatus(ConversationStatus.ACTIVE)
        return when {
            // Example: one conversation with creation disabled opens the latest conversation, even
            // if it is not active and the list is visible.
            conversations.size == 1 && !canUserCreateMoreConversations -> MessagingScreenTarget.ConversationScreen(
                conversations.getLatestConversation()?.id,
                messagingScreenNavigation = messagingScreenNavigation
            )
            conversations.size == 1 && activeConversation != null -> MessagingScreenTarget.ConversationScreen(
                activeConversation.id,
                messagingScreenNavigation = messagingScreenNavigation
            )
            // A hidden list with one non-active conversation opens the latest conversation instead
            // of ConversationsListScreen.
            conversations.size == 1 && !canUserSeeConversationList -> MessagingScreenTarget.ConversationScreen(
                conversations.getLatestConversation()?.id,
                messagingScreenNavigation = messagingScreenNavigation
            )
            // This is reached with one conversation that is not active, a visible list and
            // creation allowed.
            conversations.size == 1 -> MessagingScreenTarget.ConversationsListScreen
            // For more than one conversation, an active one wins even when the list is visible.
            // Example: three conversations, one ACTIVE, list visible, so that conversation's id
            // opens.
            conversations.size > 1 && activeConversation != null -> MessagingScreenTarget.ConversationScreen(
                activeConversation.id,
                messagingScreenNavigation = messagingScreenNavigation
            )
            // The id may be null when getLatestConversation returns null.
            conversations.size > 1 && !canUserSeeConversationList -> MessagingScreenTarget.ConversationScreen(
                conversations.getLatestConversation()?.id,
                messagingScreenNavigation = messagingScreenNavigation
            )
            // With several conversations, none active and a visible list, the user picks from the
            // list.
            conversations.size > 1 -> MessagingScreenTarget.ConversationsListScreen
            else -> MessagingScreenTarget.ConversationsListScreen
        }
    }

    /**
     * canUserCreateMoreConversations matters only with exactly one conversation. With a hidden
     * list, the latest conversation opens for any count. With a visible list, one conversation and
     * creation disabled also opens it, and everything else gives ConversationsListScreen.
     */
    private fun resolveConversationListOnlyScreen(
        conversations: List<Conversation>,
        canUserSeeConversationList: Boolean,
        canUserCreateMoreConversations: Boolean
    ): MessagingScreenTarget {
        // The branches split first on whether the count is exactly one or more than one. An empty
        // list reaches the else branch.
        return when {
            conversations.size == 1 && canUserSeeConversationList && canUserCreateMoreConversations ->
                MessagingScreenTarget.ConversationsListScreen
            // The ConversationScreen targets built here carry no messagingScreenNavigation, unlike
            // those built in resolveConversationListScreen.
            conversations.size == 1 && !canUserSeeConversationList -> MessagingScreenTarget.ConversationScreen(
                conversations.getLatestConversation()?.id
            )
            conversations.size == 1 && canUserSeeConversationList && !canUserCreateMoreConversations ->
                MessagingScreenTarget.ConversationScreen(
                    conversations.getLatestConversation()?.id
                )
            // Example: two conversations with the list hidden open the latest conversation,
            // whatever the creation flag says.
            conversations.size > 1 && !canUserSeeConversationList -> MessagingScreenTarget.ConversationScreen(
                conversations.getLatestConversation()?.id
            )
            conversations.size > 1 && canUserSeeConversationList -> MessagingScreenTarget.ConversationsListScreen
            else -> MessagingScreenTarget.ConversationsListScreen
        }
    }
}
