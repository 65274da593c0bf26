/*
 * Mutable holder for two optional integers, both null until set.
 */
package app.conversation.repository

data class ProactiveParams(
    var proactiveNotificationId: Int? = null,
    var hasSendReferralInfo: Int? = null
)
