/*
 * Sends support tickets to Zendesk and turns the SDK's callback API into a suspend call. On first
 * use, the request provider is built: the Zendesk and Support SDKs are initialized with
 * ZendeskConfig's current credentials, an anonymous identity is set from the passport profile, and
 * then the provider is fetched. createTicket fills a CreateRequest and suspends until the SDK
 * calls back. Success resumes the caller, and an SDK error resumes it with a
 * ZendeskTicketException.
 */
package app.support.zendesk

import android.content.Context
import app.profile.UserProfileManager
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support

class ZendeskTicketSender(
    private val context: Context,
    private val zendeskConfig: ZendeskConfig,
    private val profileRepository: UserProfileManager,
) {
    // The SDK is initialized on first access to the provider.
    private val requestProvider: RequestProvider by lazy {
        // initZendesk must run first, because it initializes Support, whose provider is read next;
        // if the provider is null, the lazy throws and the next access runs this block again.
        initZendesk()
        Support.INSTANCE.provider()?.requestProvider()
            ?: throw IllegalStateException("Zendesk Support RequestProvider is null")
    }

    /**
     * Credentials are read only when the provider is first built, so later config changes do not
     * reach an SDK that is already initialized.
     */
    suspend fun createTicket(subject: String, description: String, metaData: Map<String, String>) {
        CreateRequest().apply {
            this.subject = subject
            this.description = description
            this.metadata = metaData
        }.submitRequest()
    }

    private suspend fun CreateRequest.submitRequest() =
        suspendCancellableCoroutine<Unit> { continuation ->
            requestProvider.createRequest(
                this,
                object : ZendeskCallback<Request>() {
                    override fun onSuccess(request: Request) = continuation.resume(Unit)

                    // The SDK's error reason becomes part of the exception message.
                    override fun onError(error: ErrorResponse) =
                        continuation.resumeWithException(ZendeskTicketException(error.reason))
                }
            )
        }

    private fun initZendesk() {
        Zendesk.INSTANCE.init(
            context,
            zendeskConfig.zendeskUrl,
            zendeskConfig.zendeskAppId,
            zendeskConfig.zendeskClientId
        )
        // Support is built on the Zendesk instance that was just initialized, so this line must
        // follow Zendesk's init.
        Support.INSTANCE.init(Zendesk.INSTANCE)
        // The identity uses the profile id as the name identifier and the profile email as the
        // email identifier.
        Zendesk.INSTANCE.setIdentity(
            profileRepository.requirePassportProfile().let { profile ->
                AnonymousIdentity.Builder().withNameIdentifier(profile.id.toString())
                    .withEmailIdentifier(profile.email)
                    .build()
            }
        )
    }
}
