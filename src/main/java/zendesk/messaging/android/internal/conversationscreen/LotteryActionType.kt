package zendesk.messaging.android.internal.conversationscreen

import lorraRel.ActivityData

/** What the conversation screen's view model is asked to do. */
internal sealed class LotteryActionType {
    /** The person started or stopped typing in the conversation. */
    data class Typing(val activityData: ActivityData, val conversationId: String) : LotteryActionType()
}
