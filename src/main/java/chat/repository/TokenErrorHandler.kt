/*
 * Receives a token failure and a callback for supplying a replacement token.
 */
package chat.repository

interface TokenErrorHandler {

    fun onTokenError(error:Throwable?, updateToken:(String)->Unit)
}
