// Stand-in for the Zendesk Support SDK's core (zendesk.core.Zendesk, not served here): holds the account
// settings and the identity that tickets are sent under.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    var zendeskUrl: String = ""
        private set
    var applicationId: String = ""
        private set
    var oauthClientId: String = ""
        private set
    var identity: AnonymousIdentity? = null
        private set

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = zendeskUrl
        this.applicationId = applicationId
        this.oauthClientId = oauthClientId
    }

    fun isInitialized(): Boolean = zendeskUrl.isNotBlank() && applicationId.isNotBlank() && oauthClientId.isNotBlank()

    fun setIdentity(identity: AnonymousIdentity) {
        this.identity = identity
    }
}
