package app.conversation.repository

/** What the conversation screen hears from its repository about the user's visit. */
internal sealed class ProactiveReferralEvent {

    /** The user's conversations were refreshed after a user was created for this visit. */
    data object Visit : ProactiveReferralEvent()

    /** The visit came from a proactive message referral. */
    data object Referral : ProactiveReferralEvent()
}
