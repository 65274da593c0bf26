package invitefriend2

import reporting.ErrorReporter
import app.network.ApiException
import app.network.RequestException
import retry.FixedBackoff

class InviteSender(
  private val inviteFriendRepository: InviteFriendViewModel,
  private val inviteFriendAvailabilityConfig: InviteFriendAvailabilityConfig,
) {
  /**
   * Ignores any stored status, unlike inviteWhenEligible.
   */
  suspend fun tryInvite() {
    if (isInviteAvailable()) {
      sendInvites()
    } else {
      inviteFriendRepository.disableStatus()
    }
  }

  suspend fun inviteWhenEligible() {
    // Sends only while no status is stored (a stored one, of the process's earlier room, stays); an
    // unavailable feature disables the status instead.
    if (isInviteAvailable() && inviteFriendRepository.inviteFriendStatus == null) {
      sendInvites()
    } else if (!isInviteAvailable()) {
      inviteFriendRepository.disableStatus()
    }
  }

  private fun isInviteAvailable(): Boolean {
    return inviteFriendAvailabilityConfig.isAvailable
  }

  private suspend fun sendInvites() {
    val backoff = FixedBackoff()
    // a request: the stored status is not the answer (tryInvite ignores it)
    inviteFriendRepository.clearStatus()
    // Request failures are reported and retried after a backoff; an API error gives up at once.
    for (i in 1..MAX_ATTEMPTS) {
      try {
        inviteFriendRepository.loadStatus()
        return
      } catch (e: RequestException) {
        ErrorReporter.report(WrappedException(e))
        backoff.awaitRetry()
      } catch (e: ApiException) {
        break
      }
    }
    // Reached after three request failures or on the first API error; success returns earlier.
    inviteFriendRepository.disableStatus()
  }

  companion object {
    private const val MAX_ATTEMPTS = 3
  }

  class WrappedException(cause: Throwable) : Throwable(cause)
}
