/*
 * Turns a nonce into a Play Integrity token inside a suspending call. Each request uses the
 * Firebase sender ID, parsed to a Long, as the cloud project number, then hands the task's success
 * and failure listeners to the coroutine. A null token and any task failure both reach the caller
 * as AttestationException. A missing sender ID throws IllegalStateException before any request is
 * sent.
 */
package app.integrity

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Obtains an integrity token from Play Integrity.
 * [senderId] is the Firebase sender ID, used as the cloud project number.
 */
class IntegrityTokenProvider(context: Context) : NonceTokenSource {

    private val integrityManager: IntegrityManager = IntegrityManagerFactory.create(context)

    /**
     * Read once, on the first request, so Firebase must be initialized by then, and the ID must
     * parse as a Long.
     */
    private val senderId: String? by lazy { FirebaseApp.getInstance().options.gcmSenderId }

    override suspend fun requestToken(nonce: String): AttestationResponse =
        suspendCancellableCoroutine { continuation ->
            val request = IntegrityTokenRequest.builder()
                .setCloudProjectNumber(senderId?.let(String::toLong)?:throw IllegalStateException("Error: Firebase GSM Sender ID is null."))
                .setNonce(nonce)
                .build()

            integrityManager.requestIntegrityToken(request)
                .addOnSuccessListener { response: IntegrityTokenResponse ->
                    if (response.token() != null)
                        continuation.resume(AttestationResponse(response.token()!!))
                    else
                        continuation.resumeWithException(AttestationException("JWS result is null."))
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(AttestationException(exception))
                }
        }
}
