/*
 * Runs a suspending request and renews the user's JWT when it has expired or the server rejects
 * it. authenticate runs the block directly unless the stored JWT is expired and retries remain; an
 * expired JWT or a 401 goes to retryRequest, and a 403 goes to refreshJwt. retryRequest loops,
 * calling retryDelegateFetch to get a new JWT from the settings delegate and then rerunning the
 * block. retryCount and authRetried are shared across calls, and the mutex allows one delegate
 * fetch at a time. failWith wraps a result as an Outcome and disconnects the connection manager.
 */
package auth.token

import ResponseMetrics.ConnectionManager
import app.chat.effects.Outcome
import app.conversation2.ConversationSyncService
import chat.errors.JwtExpiredException
import chat.repository.ChatRepository
import chat.repository.Result2
import chat.repository.TokenErrorHandler
import chat.repository.await
import expiry.isExpired
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import lorraRel.NetworkConfig
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import zendesk.logger.Logger

internal class AuthenticationErrorHandler(
    private val userActionProcessorRepository: ConversationSyncService,
    private val sunCoFayeClient: ConnectionManager,
    private val jwtDecoder: Jwt2.Parser = Jwt2.Parser(),
    private val restRetryPolicy: NetworkConfig,
) {
    /**
     * Counts delegate fetches and failed block retries across calls; only a successful retried
     * block resets it to 0.
     */
    private var retryCount = 0
    /**
     * Set once a retried block succeeds, which ends the retry loop.
     */
    private var authRetried = false
    private val mutex = Mutex()

    private fun isJwtExpired(jwt: String?): Boolean {
        // A null JWT counts as not expired, so the block runs unchanged.
        val parsedJwt = jwt?.let { jwtDecoder.parse(it).await() }
        return parsedJwt != null && parsedJwt.isExpired()
    }

    /**
     * When the repository already reports authenticated, the 403 comes back as a failure;
     * otherwise the session is force-refreshed and the new JWT is returned, or a failure if there
     * is none.
     */
    private suspend fun refreshJwt(e: HttpException): Outcome {
        if (userActionProcessorRepository.isAuthenticated())
            return failWith(e)

        userActionProcessorRepository.refreshSession(force = true)
        sunCoFayeClient.disconnect()

        val user = userActionProcessorRepository.getCurrentUser()
        return user.jwt?.let { Outcome.Value(it) } ?: failWith(e)
    }

    suspend fun authenticate(block: suspend () -> Outcome): Outcome = try {
        val user = userActionProcessorRepository.getCurrentUser()
        // Once the retry budget is spent, the block runs with the expired JWT, and a 401 from it
        // still reaches retryRequest.
        if (isJwtExpired(user.jwt) && retryCount < restRetryPolicy.maxRetries()) {
            authRetried = false
            retryRequest(JwtExpiredException(), block)
        } else {
            block()
        }
    } catch (de: HttpException) {
        when (de.code()) {
            401 -> retryRequest(de, block)
            403 -> refreshJwt(de)
            else -> throw de
        }
    }

    private suspend fun retryRequest(e: Exception, block: suspend () -> Outcome): Outcome {
        var retryResult: Outcome = Outcome.None
        // Without a settings delegate there is no source for a new token.
        val delegateObject = ChatRepository.getSettings() ?: return failWith(e)
        while (retryCount < restRetryPolicy.maxRetries() && !authRetried) {
            // retryDelegateFetch counts its own fetches, so a failed block adds one only when no
            // fetch ran; with maxRetries 3, a fetch takes the count from 0 to 1 and the block
            // failure leaves it at 1.
            val countBefore = retryCount
            retryDelegateFetch(delegateObject, e)
            try {
                retryResult = block()
                authRetried = true
                retryCount = 0
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (retryCount == countBefore) retryCount++
                if (retryCount >= restRetryPolicy.maxRetries()) {
                    Logger.e("AuthenticationErrorHandler", "Failed to fetch JWT from delegate.")
                    throw e
                }
            }
        }
        // This happens when the loop ends without a successful block, for example because the
        // budget ran out before any block ran.
        return if (!authRetried) failWith(e) else retryResult
    }

    private suspend fun retryDelegateFetch(delegateObject: TokenErrorHandler, e: Exception) {
        while (isJwtExpired(userActionProcessorRepository.getCurrentUser().jwt) &&
            retryCount < restRetryPolicy.maxRetries()
        ) {
            /*
             The mutex lets only one call ask the delegate for a JWT at a time.
             A call that finds it locked waits for the running fetch and then checks the JWT again.
            */
            if (!mutex.isLocked) {
                mutex.withLock {
                    try {
                        // A timeout of 30 in seconds gives 30000 ms. withTimeout signals expiry
                        // with a CancellationException, which is rethrown below rather than
                        // counted.
                        val timeoutMillis = restRetryPolicy.timeUnit().toMillis(restRetryPolicy.timeout())
                        val jwt =
                            withTimeout(timeoutMillis) {
                                fetchTokenFromDelegate(delegateObject, e)
                            }

                        userActionProcessorRepository.updateJwt(jwt)
                        Logger.d("AuthenticationErrorHandler", "Completed JWT fetch from Delegate. Retry: ${retryCount + 1}")
                        // Each fetch attempt, whether stored or failed, uses up one retry.
                        retryCount++
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        Logger.e("AuthenticationErrorHandler", "Failed to fetch JWT from delegate.")
                        retryCount++
                    }
                }
            } else {
                // The empty lock suspends until the running fetch releases it, and then the loop
                // checks the JWT again.
                mutex.withLock {}
            }
        }
    }

    /**
     * Turns the delegate callback into a suspending call that resumes with the JWT the delegate
     * passes; cancellation abandons the wait.
     */
    private suspend fun fetchTokenFromDelegate(
        delegateObject: TokenErrorHandler,
        e: Throwable
    ): String = suspendCancellableCoroutine { continuation ->
        delegateObject.onTokenError(e) { jwt -> continuation.resume(jwt) }
    }

    /**
     * A null throwable gives a wrapped success.
     */
    fun failWith(throwable: Throwable? = null) = when (throwable) {
        null -> Outcome.Wrapped(Result2.Success(Unit))
        else -> Outcome.Wrapped(Result2.Failure(throwable))
    }.also { sunCoFayeClient.disconnect() }

    companion object
}
