/*
 * Requests a chatbot token from the authorized API service and returns the token field of the
 * response data.
 */
package chatbot.token

import app.cookies.awaitResponse
import app.network.ApiServices

internal class ChatbotTokenLoader(private val apiServiceProvider: ApiServices) {
    suspend fun loadToken(): String = with(apiServiceProvider) {
        authorizedApiService
            .generateChatbotToken()
            .awaitResponse()
            .data
            .token
    }
}
