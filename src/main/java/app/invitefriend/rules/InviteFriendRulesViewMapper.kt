/*
 * Turns an invite-friend status and optional referral stats into a header string resource plus
 * rows for the referral list adapter. createViewData picks either a single expired-error row or
 * one row per rule step, and each row's icon, colors, text, trailing icon and action come from the
 * same four per-step predicates: completed, in progress, locked and fraud-flagged. Steps run
 * deposit, then turnover, then security check, and a later step counts as locked while the one
 * before it is not completed. Strings and colors are read from the Context lazily, on first use.
 */
package app.invitefriend.rules

import android.content.Context
import androidx.annotation.DrawableRes
import contextutil.lazyColor
import contextutil.lazyString
import app.core2.colorSpans
import app.core2.underlineSpans
import com.mimenex.trading.R
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferralStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus
import raldevia.InviteFriendReferralListAdapterItem

class InviteFriendRulesViewMapper(
    context: Context
) {

    /**
     * Step 1 is a format template that receives depositText, so the inserted word can be found
     * again and highlighted in getStateText.
     */
    private val ruleStep1Text by context.lazyString(R.string.if_invitation_rules_step1)
    private val depositText by context.lazyString(R.string.if_deposit)
    private val ruleStep2Text by context.lazyString(R.string.if_invitation_rules_step2)
    private val ruleStep3Text by context.lazyString(R.string.if_invitation_rules_step3)
    private val taskErrorText1 by context.lazyString(R.string.if_tasks_error_1)
    private val taskErrorText2 by context.lazyString(R.string.if_tasks_error_2)

    /**
     * Each state uses an icon and text color pair: positive for completed, active and primary for
     * in progress, secondary for locked, negative for fraud or errors.
     */
    private val activeIconColor by context.lazyColor(R.color.iconPrimaryActive)
    private val primaryTextColor by context.lazyColor(R.color.textPrimary)
    private val secondaryIconColor by context.lazyColor(R.color.iconSecondaryActive)
    private val secondaryTextColor by context.lazyColor(R.color.textSecondary)
    private val positiveIconColor by context.lazyColor(R.color.iconPositive)
    private val positiveTextColor by context.lazyColor(R.color.textPositive)
    private val negativeIconColor by context.lazyColor(R.color.iconNegative)
    private val negativeTextColor by context.lazyColor(R.color.textNegative)
    private val accentTextColor by context.lazyColor(R.color.textAccent)

    fun createViewData(
        status: InviteFriendStatus,
        referralStat: InviteFriendReferralStat?
    ): ReferralStatVo {
        // The expired check runs first, so a referral whose stats are not shown gets the error row
        // even when referralStat is non-null. If neither case matches, for example when
        // referralStat is null, error() throws IllegalStateException.
        return when {
            status.isReferral && !status.isReferralStatShown -> {
                buildExpiredError()
            }
            referralStat != null -> {
                buildReferralStats(referralStat)
            }
            else -> error("Unsupported state: $status")
        }
    }

    private fun buildExpiredError(): ReferralStatVo {
        // A single non-clickable row with fixed id "EXPIRED_ERROR" and no trailing icon, under the
        // error title instead of the rules header.
        return ReferralStatVo(
            textRes = R.string.if_tasks_error_title,
            adapterItems = listOf(
                InviteFriendReferralListAdapterItem(
                    id = "EXPIRED_ERROR",
                    iconRes = R.drawable.ic_clear,
                    iconColor = negativeIconColor,
                    textColor = negativeTextColor,
                    text = taskErrorText2,
                    endIconRes = null,
                    action = InviteFriendReferralListAdapterItem.Action.NONE,
                    isClickable = false
                )
            )
        )
    }

    private fun buildReferralStats(referralStat: InviteFriendReferralStat): ReferralStatVo {
        // RuleStep.entries follows declaration order, so rows always appear as deposit, turnover,
        // security check, with the enum names as their ids.
        val listItems = RuleStep.entries.map { listItemType ->
            buildListItem(listItemType, referralStat)
        }
        return ReferralStatVo(
            textRes = R.string.if_invitation_rules_header,
            adapterItems = listItems
        )
    }

    private fun buildListItem(
        listItemType: RuleStep,
        referralStat: InviteFriendReferralStat
    ): InviteFriendReferralListAdapterItem {
        val (stateIconTintColor, textColor) = getColorPair(listItemType, referralStat)
        val stateText = getStateText(listItemType, referralStat)
        val action = getItemState(listItemType, referralStat)
        // A row is clickable exactly when getItemState gives it an action other than NONE.
        return InviteFriendReferralListAdapterItem(
            id = listItemType.name,
            iconRes = getStateIcon(listItemType, referralStat),
            iconColor = stateIconTintColor,
            textColor = textColor,
            text = stateText,
            endIconRes = getHelpIcon(listItemType),
            action = action,
            isClickable = action != InviteFriendReferralListAdapterItem.Action.NONE
        )
    }

    private fun getItemState(
        listItemType: RuleStep,
        referralStat: InviteFriendReferralStat
    ): InviteFriendReferralListAdapterItem.Action {
        // The deposit row offers DEPOSIT only until the first deposit is made. The security row
        // always has an action, the error one when flagged and otherwise info, even while locked.
        // The turnover row never has an action.
        return when {
            listItemType == RuleStep.FIRST_DEPOSIT &&
                isInProgress(listItemType, referralStat) -> {
                InviteFriendReferralListAdapterItem.Action.DEPOSIT
            }
            listItemType == RuleStep.SECURITY_CHECK &&
                isFraudFlagged(listItemType, referralStat) -> {
                InviteFriendReferralListAdapterItem.Action.SECURITY_CHECK_ERROR
            }
            listItemType == RuleStep.SECURITY_CHECK -> {
                InviteFriendReferralListAdapterItem.Action.SECURITY_CHECK_INFO
            }
            else -> InviteFriendReferralListAdapterItem.Action.NONE
        }
    }

    @DrawableRes
    private fun getStateIcon(listItemType: RuleStep, referralStat: InviteFriendReferralStat): Int {
        // Completed is tested first. For all three steps, every flag combination matches one
        // branch. Example for security check: turnover not reached gives locked and an empty
        // circle; reached without fraud gives in progress and an empty circle; reached with fraud
        // gives ic_clear.
        return when {
            isCompleted(listItemType, referralStat) -> {
                R.drawable.ic_check_circle
            }
            isInProgress(listItemType, referralStat) || isLocked(listItemType, referralStat) -> {
                R.drawable.ic_circle_empty
            }
            isFraudFlagged(listItemType, referralStat) -> {
                R.drawable.ic_clear
            }
            else -> error("Unsupported state: $listItemType, $referralStat")
        }
    }

    private fun getStateText(listItemType: RuleStep, referralStat: InviteFriendReferralStat): CharSequence {
        return when (listItemType) {
            RuleStep.FIRST_DEPOSIT -> {
                // The same depositText goes into both span helpers, so the accent color and
                // underline fall on the word that was inserted. This happens only while no first
                // deposit is made.
                val text = String.format(ruleStep1Text, depositText)
                if (isInProgress(listItemType, referralStat)) {
                    text
                        .colorSpans(accentTextColor, listOf(depositText))
                        .underlineSpans(listOf(depositText))
                } else {
                    text
                }
            }
            RuleStep.TURNOVER -> ruleStep2Text
            RuleStep.SECURITY_CHECK -> {
                // When flagged, the error text replaces the security step's rule text entirely.
                if (isFraudFlagged(listItemType, referralStat)) {
                    taskErrorText1
                } else {
                    ruleStep3Text
                }
            }
        }
    }

    @DrawableRes
    private fun getHelpIcon(listItemType: RuleStep): Int? {
        return when (listItemType) {
            RuleStep.SECURITY_CHECK -> {
                R.drawable.ic_help_circle_filled
            }
            else -> null
        }
    }

    private fun getColorPair(listItemType: RuleStep, referralStat: InviteFriendReferralStat): Pair<Int, Int> {
        // The predicates are checked in the same order as getStateIcon. Example: deposit made and
        // turnover not reached gives deposit positive, turnover active and security check
        // secondary.
        return when {
            isCompleted(listItemType, referralStat) -> {
                positiveIconColor to positiveTextColor
            }
            isInProgress(listItemType, referralStat) -> {
                activeIconColor to primaryTextColor
            }
            isLocked(listItemType, referralStat) -> {
                secondaryIconColor to secondaryTextColor
            }
            isFraudFlagged(listItemType, referralStat) -> {
                negativeIconColor to negativeTextColor
            }
            else -> error("Unsupported state: $listItemType, $referralStat")
        }
    }

    /**
     * The security check never counts as completed here, so its row never shows the check icon or
     * positive colors. Turnover can be completed even without a first deposit.
     */
    private fun isCompleted(listItemType: RuleStep, referralStat: InviteFriendReferralStat): Boolean {
        return when (listItemType) {
            RuleStep.FIRST_DEPOSIT -> referralStat.isFirstDepositMade
            RuleStep.TURNOVER -> referralStat.isTurnoverReached
            RuleStep.SECURITY_CHECK -> false
        }
    }

    private fun isInProgress(listItemType: RuleStep, referralStat: InviteFriendReferralStat): Boolean {
        return when (listItemType) {
            RuleStep.FIRST_DEPOSIT -> isPending(RuleStep.FIRST_DEPOSIT, referralStat)
            RuleStep.TURNOVER -> referralStat.isFirstDepositMade && !referralStat.isTurnoverReached
            // Security check becomes in progress once turnover is reached without fraud, whatever
            // the deposit flag says.
            RuleStep.SECURITY_CHECK -> referralStat.isTurnoverReached && !referralStat.isFraudDetected
        }
    }

    private fun isLocked(listItemType: RuleStep, referralStat: InviteFriendReferralStat): Boolean {
        return when (listItemType) {
            RuleStep.FIRST_DEPOSIT -> false
            RuleStep.TURNOVER -> isPending(RuleStep.FIRST_DEPOSIT, referralStat)
            RuleStep.SECURITY_CHECK -> isPending(RuleStep.TURNOVER, referralStat)
        }
    }

    /**
     * Fraud only counts after turnover is reached. Before that the row is treated as locked, even
     * if isFraudDetected is true.
     */
    private fun isFraudFlagged(listItemType: RuleStep, referralStat: InviteFriendReferralStat): Boolean {
        return when (listItemType) {
            RuleStep.FIRST_DEPOSIT -> false
            RuleStep.TURNOVER -> false
            RuleStep.SECURITY_CHECK -> referralStat.isTurnoverReached && referralStat.isFraudDetected
        }
    }

    /**
     * Pending is just not completed, so locked and in-progress checks stay in step with
     * isCompleted.
     */
    private fun isPending(listItemType: RuleStep, referralStat: InviteFriendReferralStat): Boolean {
        return !isCompleted(listItemType, referralStat)
    }

    /**
     * Declaration order sets the row order. A new entry makes each exhaustive when above fail to
     * compile until it is handled.
     */
    private enum class RuleStep {
        FIRST_DEPOSIT,
        TURNOVER,
        SECURITY_CHECK
    }

    companion object
}
