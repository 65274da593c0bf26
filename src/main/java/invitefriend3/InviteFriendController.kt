/*
 * Loads invite-friend data through a view model in parallel coroutines. Each helper is a
 * CoroutineScope extension, so its work runs as a child of the caller's scope, and that scope
 * waits for it. runFullSync starts the status fetch, then the rules load, invite code check and
 * referrer stat refresh, and finally feeds the fetched status into the referral stat update.
 */
package invitefriend3

import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus
import invitefriend2.InviteFriendAvailabilityUseCase
import invitefriend2.InviteFriendViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class InviteFriendController(
  private val inviteFriendRepository: InviteFriendViewModel,
  private val inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase
) {
  private fun CoroutineScope.fetchStatusAsync(): Deferred<InviteFriendStatus> {
    return async { inviteFriendRepository.loadStatus() }
  }

  private fun CoroutineScope.syncInviteData(): Job {
    return launch { inviteFriendRepository.loadRulesInfo() }
  }

  private fun CoroutineScope.scheduleEligibilityCheck(): Job {
    return launch { sendIfAvailable() }
  }

  private fun CoroutineScope.runReferralCheck(): Job {
    return launch {
      if (inviteFriendAvailabilityUseCase.isPaidUser()) inviteFriendRepository.loadReferrerStat()
      else inviteFriendRepository.clearReferrerStat()
    }
  }

  /**
   * Referral stats load only when the status has both flags true; any other combination clears
   * them.
   */
  private fun CoroutineScope.launchStatusUpdate(status: InviteFriendStatus): Job {
    return launch {
      if (status.isReferral && status.isReferralStatShown) inviteFriendRepository.loadReferralStat()
      else inviteFriendRepository.clearReferralStat()
    }
  }

  suspend fun sendIfAvailable() {
    if (inviteFriendAvailabilityUseCase.canInviteFriendNow()) inviteFriendRepository.loadInviteCode()
  }

  // Starts the status load first, runs the other tasks meanwhile and waits for all of them.
  suspend fun runFullSync() {
    coroutineScope {
      val statusAsync = fetchStatusAsync()
      joinAll(
        syncInviteData(),
        scheduleEligibilityCheck(),
        runReferralCheck(),
        launchStatusUpdate(statusAsync.await())
      )
    }
  }
}
