/*
 * Builds three objects that SupportFactory takes in but never creates itself: the notification
 * count repository, the chatbot token repository and the Zendesk ticket sender, one constructor
 * call per invocation.
 */
package app.di4

import android.content.Context
import app.profile.UserProfileRepository
import app.reset.ZendeskMessagingNotificationCountRepository
import app.support.zendesk.ZendeskConfig
import app.support.zendesk.ZendeskTicketSender
import chatbot.token.ChatbotTokenLoader
import chatbot.token.ChatbotTokenRepository

internal object SupportSecondaryFactory{

    /**
     * Takes no arguments, so each call yields a separate repository.
     */
    fun provideZendeskNotificationCountRepository() =
        ZendeskMessagingNotificationCountRepository()

    fun provideChatbotTokenLoaderUseCase(
        chatbotTokenLoader: ChatbotTokenLoader,
    ): ChatbotTokenRepository = ChatbotTokenRepository(
        chatbotTokenLoader = chatbotTokenLoader
    )

    fun provideZendeskTicketSender(
        context: Context,
        zendeskConfig: ZendeskConfig,
        profileRepository: UserProfileRepository
    ) =
        ZendeskTicketSender(
            context = context,
            zendeskConfig = zendeskConfig,
            profileRepository = profileRepository
        )
}
