package chatbot.token

internal class ChatbotTokenRepository(private val chatbotTokenLoader: ChatbotTokenLoader) {
    private var cachedToken: String? = null

    // Loads the token only once; later calls keep the cached value.
    suspend fun fetchTokenIfAbsent() {
        if (cachedToken == null) {
            // If loading throws, the cache stays null and the next call retries.
            cachedToken = chatbotTokenLoader.loadToken()
        }
    }

    fun getCachedToken() = cachedToken
}
