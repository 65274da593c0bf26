/*
 * Converts a User into a ZendeskUser, copying id and externalId and deriving authenticationType
 * from contentWidth by mapping each ContentWidth case one-to-one.
 */
package app.auth3

import lorraRel.ContentWidth
import lorraRel.User

/**
 * Converts a [User] to a [ZendeskUser].
 */
internal fun User.toZendeskUser() = ZendeskUser(
    id = id,
    externalId = externalId,
    authenticationType = contentWidth.toAuthenticationType()
)

/**
 * Converts [ContentWidth] to an [AuthenticationType].
 */
internal fun ContentWidth.toAuthenticationType(): AuthenticationType = when (this) {
    is ContentWidth.Jwt -> AuthenticationType.Jwt
    is ContentWidth.SessionToken -> AuthenticationType.SessionToken
    // Matched by equality rather than a type check.
    ContentWidth.Unauthenticated -> AuthenticationType.Unauthenticated
}
