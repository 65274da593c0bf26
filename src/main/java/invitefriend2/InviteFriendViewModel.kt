/*
 * Holds invite-a-friend data for the screen: the status, rules, invite code and referrer and
 * referral stats loaded from the repository, each published through its own flow. Status, rules
 * and code are fetched only when no value is cached yet. The two stats are fetched again on every
 * load call. The invite code starts from the preferences and is written back to them when it
 * changes.
 */
package invitefriend2

import com.mimenex.trading.data.types.invitefriend.InviteFriendCode
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferralStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferrerStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendRulesInfo
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus
import flowutils.asReadWriteProperty
import delegates.asDelegate
import kotlinx.coroutines.flow.filterNotNull
import flowutils.replayedSharedFlow
import invitefriend3.InviteFriendData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.invitefriend3.InviteFriendPreferences

class InviteFriendViewModel(
    inviteFriendLoader: InviteFriendRepository,
    inviteFriendPrefs: InviteFriendPreferences
) {

    private val loader: InviteFriendRepository

    private val prefs: InviteFriendPreferences

    init {
        loader = inviteFriendLoader
        prefs = inviteFriendPrefs
    }

    private val mutableStatus = replayedSharedFlow<InviteFriendStatus?>()
    /**
     * Nulls are filtered out, so clearStatus sends collectors nothing and they keep the last real
     * status.
     */
    val statusFlow: Flow<InviteFriendStatus> = mutableStatus.filterNotNull()
    var inviteFriendStatus: InviteFriendStatus? by mutableStatus.asReadWriteProperty(null)
        private set

    private val mutableRules = replayedSharedFlow<InviteFriendRulesInfo?>()
    private var inviteFriendRulesInfo: InviteFriendRulesInfo? by mutableRules.asReadWriteProperty(null)

    // Starts from the code stored in the preferences; every change is written back to them.
    private val codeFlow = MutableStateFlow<InviteFriendCode?>(readInviteCode())
    var inviteFriendCode: InviteFriendCode? by codeFlow.asDelegate {
        prefs.inviteCode = it?.inviteCode
    }
        private set

    private val mutableReferrerStat = replayedSharedFlow<InviteFriendReferrerStat?>()
    val referrerStatFlow: Flow<InviteFriendReferrerStat?> = mutableReferrerStat
    private var referrerStat: InviteFriendReferrerStat? by mutableReferrerStat.asReadWriteProperty(null)

    private val mutableReferralStat = replayedSharedFlow<InviteFriendReferralStat?>()
    val referralStatFlow: Flow<InviteFriendReferralStat?> = mutableReferralStat
    private var referralStat: InviteFriendReferralStat? by mutableReferralStat.asReadWriteProperty(null)

    /**
     * combine emits only after every source has emitted once, and nulls are filtered from status
     * and rules, so state waits until both are loaded. distinctUntilChanged drops repeats such as
     * rules that loadRulesInfo sets again unchanged.
     */
    val state = combine(
        statusFlow.distinctUntilChanged(),
        mutableRules.filterNotNull().distinctUntilChanged(),
        codeFlow,
        referralStatFlow,
        referrerStatFlow,
        ::InviteFriendData
    )

    private fun readInviteCode(): InviteFriendCode? {
        return prefs.inviteCode?.let { InviteFriendCode(it) }
    }

    fun disableStatus() {
        inviteFriendStatus = InviteFriendStatus.DISABLED
    }

    fun clearStatus() {
        inviteFriendStatus = null
    }

    /**
     * A cached status is returned without a repository call. After disableStatus, later calls
     * return DISABLED until clearStatus forces a fetch.
     */
    suspend fun loadStatus(): InviteFriendStatus {
        val currentStatus = inviteFriendStatus
        return currentStatus ?: loader.getStatus2().also {
            inviteFriendStatus = it
        }
    }

    // Re-emits the cached rules, or loads them when none are cached yet.
    suspend fun loadRulesInfo() {
        val currentRulesInfo = inviteFriendRulesInfo
        if (currentRulesInfo != null) {
            inviteFriendRulesInfo = currentRulesInfo
        } else {
            inviteFriendRulesInfo = loader.getRules()
        }
    }

    suspend fun loadInviteCode() {
        val currentCode = inviteFriendCode
        if (currentCode != null) {
            // The code flow is a MutableStateFlow, so setting the same code again does not emit,
            // unlike the rules flow.
            inviteFriendCode = currentCode
        } else {
            inviteFriendCode = loader.getCode()
        }
    }

    /**
     * The stat is not cached. Each call fetches it again and replaces the previous value.
     */
    suspend fun loadReferrerStat() {
        referrerStat = loader.getReferrer2()
    }

    suspend fun loadReferralStat() {
        referralStat = loader.getReferral2()
    }

    /**
     * The null is passed into state as it is, because the stat flows are not filtered.
     */
    fun clearReferrerStat() {
        referrerStat = null
    }

    fun clearReferralStat() {
        referralStat = null
    }
}
