/*
 * Reads the first referrer and referral stats from the repository flows, compares each with the
 * value kept in preferences, and opens the reward sheet when a stored value exists and differs.
 * loadStats runs both checks at the same time in child coroutines and returns once both have
 * finished. Each check then writes the new value back, so the next load compares against it. On
 * the first load nothing is shown and only a baseline is stored.
 */
package invitefriend.reward

import app.sheet.SheetController
import kotlinx.coroutines.flow.firstOrNull
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferralStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferrerStat
import app.invitefriend3.InviteFriendPreferences
import app.invitefriend3.InviteFriendRewardFragmentFactory
import invitefriend2.InviteFriendViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class InviteFriendRewardPresenter2(
    private val sheetController: SheetController,
    private val inviteFriendPrefs: InviteFriendPreferences,
    private val inviteFriendRepository: InviteFriendViewModel,
    private val inviteFriendRewardMapper: InviteFriendRewardMapper,
) {
    companion object {}

    /**
     * Suspends until both launched jobs complete; a failure in either cancels the other and is
     * rethrown to the caller.
     */
    suspend fun loadStats() {
        coroutineScope {
            launch {
                // An empty flow gives null, so this check is skipped and the stored value stays as
                // it was.
                val referrerStat = inviteFriendRepository.referrerStatFlow.firstOrNull()
                referrerStat?.run {
                    processReferrerStat(referrerStat)
                }
            }
            launch {
                val referralStat = inviteFriendRepository.referralStatFlow.firstOrNull()
                referralStat?.run {
                    processReferralStat(referralStat)
                }
            }
        }
    }

    // Shows the reward sheet only when a previously stored value exists and has changed.
    private fun processReferrerStat(referrerStat: InviteFriendReferrerStat) {
        val previousReceivedMoney = inviteFriendPrefs.receivedMoney
        if (previousReceivedMoney != null && referrerStat.receivedMoney != previousReceivedMoney) {
            val receivedMoneyText = inviteFriendRewardMapper.formatAmount(referrerStat.receivedMoney)
            sheetController.showScreen(InviteFriendRewardFragmentFactory(receivedMoneyText))
        }
        // Written every time. With nothing stored and 500 received, no sheet shows and 500 is
        // kept; a later 700 shows the sheet.
        inviteFriendPrefs.receivedMoney = referrerStat.receivedMoney
    }

    private fun processReferralStat(referralStat: InviteFriendReferralStat) {
        val previousIsPaymentReceived = inviteFriendPrefs.isPaymentReceived
        // Any flip shows the sheet, including true changing to false.
        if (previousIsPaymentReceived != null && referralStat.isPaymentReceived != previousIsPaymentReceived) {
            sheetController.showScreen(InviteFriendRewardFragmentFactory("$10"))
        }
        inviteFriendPrefs.isPaymentReceived = referralStat.isPaymentReceived
    }
}
