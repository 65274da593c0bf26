/*
 * Turns InviteFriendData and the user's status into an InviteFriendScreenVO that sets which
 * invite-friend sections show and what they contain. createInviteFriendState first derives three
 * flags from the data. It then passes the same data to the referrer and referral mappers. The
 * referrer view object is built only when referrer stats exist, and the referral one only when its
 * flag is true. The deposit label embeds the formatted required deposit amount.
 */
package invitefriend3

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.invitefriend.isNoAvailablePayouts
import com.mimenex.trading.data.types.invitefriend.isPaymentNotReceived
import com.mimenex.trading.data.types.status.UserStatus
import app.money.MoneyFormatter
import app.invitefriend.rules.InviteFriendRulesViewMapper
import app.invitefriend.rules.ReferralStatVo
import app.invitefriend.ui.InviteFriendReferrerStatMapper
import app.invitefriend.ui.InviteFriendReferrerStatVO

class InviteFriendStateBuilder(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val inviteFriendReferrerMapper: InviteFriendReferrerStatMapper,
    private val inviteFriendReferralMapper: InviteFriendRulesViewMapper,
) {

    private fun InviteFriendData.getHasNoAvailablePayouts(): Boolean {
        // Missing referrer stats count as false, so without them the header shows and the finish
        // block stays hidden.
        return inviteFriendReferrerStat?.isNoAvailablePayouts() == true
    }

    private fun createInviteFriendReferrerStatItem(userStatus: UserStatus, data: InviteFriendData): InviteFriendReferrerStatVO? {
        return data.inviteFriendReferrerStat?.let { inviteFriendReferrerMapper.mapReferrerStat(userStatus, data.inviteFriendRulesInfo, it) }
    }

    private fun InviteFriendData.isInviteFriendReferralVisible(): Boolean {
        val isPaymentNotReceived = inviteFriendReferralStat?.isPaymentNotReceived() ?: false
        // Referrals see this section until their stats are marked shown, and still afterwards
        // while payment is not received. For example, isReferral true, isReferralStatShown true
        // and payment not received gives true.
        return inviteFriendStatus.isReferral
                && (!inviteFriendStatus.isReferralStatShown || isPaymentNotReceived)
    }

    private fun createInviteFriendReferralStatItem(isReferralStatVisible: Boolean, data: InviteFriendData): ReferralStatVo? {
        return if (isReferralStatVisible) {
            // The referral stat may be null here and is passed to the mapper as it is.
            return inviteFriendReferralMapper.createViewData(data.inviteFriendStatus, data.inviteFriendReferralStat)
        } else null
    }

    private fun InviteFriendData.getHasInviteFriendReferrerStat(): Boolean {
        return inviteFriendReferrerStat != null
    }

    fun createInviteFriendState(
        userStatus: UserStatus,
        data: InviteFriendData,
        requiredDepositAmount: Long,
    ): InviteFriendScreenVO {
        with(data) {
            val hasNoAvailablePayouts = getHasNoAvailablePayouts()
            val hasReferrerStat = getHasInviteFriendReferrerStat()
            val isReferralStatSectionVisible = isInviteFriendReferralVisible()
            val freeInvitationText = context.getString(
                R.string.if_invitation_free_text,
                moneyFormatter.formatAmount(requiredDepositAmount)
            )
            // The header and finish block never show together, nor do the referrer stats and the
            // deposit prompt, since each pair uses one flag and its negation.
            return InviteFriendScreenVO(
                isHeaderVisible = !hasNoAvailablePayouts,
                isShareLinkVisible = (inviteFriendCode != null),
                isReferrerFinishVisible = hasNoAvailablePayouts,
                isReferrerStatVisible = hasReferrerStat,
                inviteFriendReferrerStatVO = createInviteFriendReferrerStatItem(
                    userStatus = userStatus,
                    data = data
                ),
                isReferralStatVisible = isReferralStatSectionVisible,
                inviteFriendReferralStatVO = createInviteFriendReferralStatItem(
                    isReferralStatVisible = isReferralStatSectionVisible,
                    data = data
                ),
                isDepositVisible = !hasReferrerStat,
                depositLabelText = freeInvitationText
            )
        }
    }
}
