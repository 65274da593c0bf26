/*
 * Returns the repository's cached chatbot token, loading it first if absent, or an empty string.
 */
package chatbot.token

internal class ChatbotTokenProvider(
    private val chatbotTokenRepository: ChatbotTokenRepository
) {
    suspend fun getTokenOrEmpty(): String {
        chatbotTokenRepository.fetchTokenIfAbsent()
        return chatbotTokenRepository.getCachedToken().orEmpty()
    }

    companion object
}
