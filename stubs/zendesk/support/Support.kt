// Stand-in for the Zendesk Support SDK (zendesk.support, not served here). The Support server is not rebuilt:
// a ticket is checked the way the server would (initialized SDK, identity, subject and description) and kept
// on the device in the order it was sent.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.util.Collections
import java.util.Date
import java.util.UUID
import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    private var zendesk: Zendesk? = null
    private val provider = ProviderStore()

    fun init(zendesk: Zendesk) {
        this.zendesk = zendesk
    }

    /** Null until [init] was called with an initialized Zendesk. */
    fun provider(): ProviderStore? = zendesk?.takeIf { it.isInitialized() }?.let { provider }
}

class ProviderStore internal constructor() {
    private val requestProvider = RequestProvider()

    fun requestProvider(): RequestProvider = requestProvider
}

class CreateRequest {
    var subject: String? = null
    var description: String? = null
    var metadata: Map<String, String>? = null
}

data class Request(
    val id: String,
    val subject: String,
    val description: String,
    val metadata: Map<String, String>,
    val requesterName: String?,
    val requesterEmail: String?,
    val createdAt: Date,
)

class RequestProvider internal constructor() {
    private val requests: MutableList<Request> = Collections.synchronizedList(mutableListOf())

    /** The requests sent so far, oldest first. */
    fun sentRequests(): List<Request> = requests.toList()

    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        val identity = Zendesk.INSTANCE.identity
        val subject = request.subject
        val description = request.description
        when {
            identity == null -> callback?.onError(ErrorResponse("No identity set"))
            description.isNullOrBlank() -> callback?.onError(ErrorResponse("Description is required"))
            else -> {
                val created = Request(
                    UUID.randomUUID().toString(),
                    subject.orEmpty(),
                    description,
                    request.metadata.orEmpty(),
                    identity.name,
                    identity.email,
                    Date(),
                )
                requests.add(created)
                callback?.onSuccess(created)
            }
        }
    }
}
