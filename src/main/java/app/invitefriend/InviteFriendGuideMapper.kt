/*
 * Maps invite-friend data and a required deposit amount to the guide screen's display state,
 * formatting the amount into a localized label.
 */
package app.invitefriend

import android.content.Context
import app.money.MoneyFormatter
import com.mimenex.trading.R
import invitefriend3.InviteFriendData

class InviteFriendGuideMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter
) {

    /**
     * The label is formatted even for zero or negative amounts and only the flag hides it; the
     * share link shows whenever a status is non-null.
     */
    fun toGuideScreenVO(data: InviteFriendData, requiredDepositAmount: Long): InviteFriendGuideScreenVO =
        InviteFriendGuideScreenVO(
            depositLabelText = context.getString(R.string.if_invitation_free_text, moneyFormatter.formatAmount(requiredDepositAmount)),
            isDepositVisible = requiredDepositAmount > 0,
            isShareLinkVisible = data.inviteFriendStatus != null
        )
}
