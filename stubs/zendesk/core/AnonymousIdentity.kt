// Stand-in for the Zendesk Support SDK's anonymous identity (not served here): a name and an email.
package zendesk.core

class AnonymousIdentity private constructor(val name: String?, val email: String?) {

    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String?) = apply { this.name = name }

        fun withEmailIdentifier(email: String?) = apply { this.email = email }

        fun build() = AnonymousIdentity(name, email)
    }
}
