/*
 * Turns a user's status, the invitation rules and referrer statistics into ready-to-show texts for
 * the invite-friend screen. mapReferrerStat is the single entry point; it fans out to private
 * builders that share one reward template, two colors resolved lazily from the context, and the
 * money formatter. The current reward line uses the payout of the user's own tier. The VIP line
 * always uses the VIP payout with the amount highlighted, and is flagged visible only up to gold.
 * Progress counters come out as "done/total" pairs.
 */
package app.invitefriend.ui

import android.content.Context
import app.contextutil.lazyColor
import app.contextutil.lazyString
import app.core2.colorSpans
import app.core2.colorText
import app.money.MoneyFormatter
import app.status.StatusResources
import com.mimenex.trading.R
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferrerStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendRulesInfo
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isGoldAtMost
import com.mimenex.trading.data.types.status.isVipAtLeast

class InviteFriendReferrerStatMapper(
    context: Context,
    private val statusMapper: StatusResources,
    private val moneyFormatter: MoneyFormatter
) {

    companion object {}

    /**
     * Formatted with the amount first and the status label second by both reward builders, so its
     * placeholders must keep that order.
     */
    private val rewardTextTemplate: String by context.lazyString(R.string.if_invitation_reward)
    private val accentColor: Int by context.lazyColor(R.color.textAccent)
    private val positiveColor: Int by context.lazyColor(R.color.textPositive)

    /**
     * The VIP teaser is flagged visible only for gold or lower, since users at VIP or above
     * already see the VIP payout in the current status line.
     */
    fun mapReferrerStat(
        userStatus: UserStatus,
        rulesInfo: InviteFriendRulesInfo,
        referrerStat: InviteFriendReferrerStat
    ): InviteFriendReferrerStatVO =
        InviteFriendReferrerStatVO(
            currentStatusRewardText = buildCurrentStatusRewardText(userStatus, rulesInfo),
            vipStatusRewardText = buildVipStatusRewardText(rulesInfo.vipPayoutsPerPerson),
            isVipStatusRewardVisible = userStatus.isGoldAtMost,
            rewardMoneyProgressText = buildRewardMoneyProgress(referrerStat),
            rewardCountProgressText = buildRewardCountProgress(referrerStat, rulesInfo.payoutsLimit),
            registrationsCountText = referrerStat.registrationsCount.toString(),
            firstDepositCountText = formatDepositProgress(referrerStat),
            turnoverCountText = formatTurnoverProgress(referrerStat)
        )

    private fun buildCurrentStatusRewardText(userStatus: UserStatus, rulesInfo: InviteFriendRulesInfo): String =
        rewardTextTemplate.format(
            moneyFormatter.formatAmount(rulesInfo.getPayoutsPerPerson(userStatus)),
            statusMapper.getStatusLabel(userStatus.name)
        )

    private fun buildVipStatusRewardText(vipPayoutsPerPerson: Long): CharSequence {
        val rewardAmount = moneyFormatter.formatAmount(vipPayoutsPerPerson)
        val vipStatusLabel = statusMapper.getStatusLabel(Status.Name.vip)
        val rewardText = rewardTextTemplate.format(rewardAmount, vipStatusLabel)
        // The highlighted fragment is "+" joined to the same formatted amount that went into the
        // template, so both must match exactly for the color to apply.
        return rewardText.colorSpans(accentColor, listOf("+$rewardAmount"))
    }

    private fun buildRewardMoneyProgress(referrerStat: InviteFriendReferrerStat): CharSequence {
        val moneyAmount = moneyFormatter.formatAmount(referrerStat.receivedMoney)
        return moneyAmount.colorText(positiveColor)
    }

    private fun buildRewardCountProgress(referrerStat: InviteFriendReferrerStat, payoutsLimit: Int): String {
        // Payouts used are the limit minus those still available; a limit of 10 with 3 available
        // gives "7/10".
        val rewardDoneCount = payoutsLimit - referrerStat.availablePayoutsCount
        return "%d/%d".format(rewardDoneCount, payoutsLimit)
    }

    /**
     * Each funnel stage is counted against the stage before it: deposits out of registrations
     * here, and turnover out of deposits below.
     */
    private fun formatDepositProgress(referrerStat: InviteFriendReferrerStat): String =
        "%d/%d".format(referrerStat.firstDepositCount, referrerStat.registrationsCount)

    private fun formatTurnoverProgress(referrerStat: InviteFriendReferrerStat): String =
        "%d/%d".format(referrerStat.turnoverCount, referrerStat.firstDepositCount)

    /**
     * VIP or higher gets the VIP payout; every other status falls back to the standard one.
     */
    private fun InviteFriendRulesInfo.getPayoutsPerPerson(userStatus: UserStatus): Long =
        when {
            userStatus.isVipAtLeast -> vipPayoutsPerPerson
            else -> standardPayoutsPerPerson
        }

}
