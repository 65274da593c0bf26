/*
 * Tracks whether the user may ask for a personal-manager callback, and sends that request as a
 * support ticket carrying the profile phone number. The state starts from the stored profile and
 * the last-sent time, and it is published as a StateFlow. requestCallback moves the state through
 * loading and then error or done, and records the send time on success.
 */
package app.quavevik

import app.quavevik.AvailabilityState
import delegates.asDelegate
import app.profile.UserProfileManager
import app.support.zendesk.ZendeskTicketException
import app.support.zendesk.ZendeskTicketSender
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class QuaveVik(

    private val profileRepository: UserProfileManager,
    private val quaveVikPrefs: QuaveVikPrefs,
    private val zendeskTicketSender: ZendeskTicketSender,
) {

    /**
     * buildInitialState runs during construction, so it reads the profile and prefs just once.
     */
    private val mutableState: MutableStateFlow<AvailabilityState> =
        MutableStateFlow(buildInitialState())

    val stateFlow: StateFlow<AvailabilityState> = mutableState

    var state by mutableState.asDelegate()

    private suspend fun sendCallbackRequest() {
        val customFields = mapOf("phone_number" to profileRepository.requirePassportProfile().phone.toString())
        zendeskTicketSender.createTicket("Request personal manager callback", "From Android VIP app", customFields)
    }

    /**
     * A missing phone gives Idle, a phone with the cooldown still running gives Unavailable, and
     * otherwise the state is RequestAvailable with loading and error off.
     */
    private fun buildInitialState(): AvailabilityState {
        val phone = profileRepository.passportProfile?.phone
        return if (phone != null) {
            if (isCooldownOver()) {
                AvailabilityState.RequestAvailable(phone, false, false)
            } else {
                AvailabilityState.Unavailable
            }
        } else {
            AvailabilityState.Idle
        }
    }

    // A new request is allowed once the cooldown since the last sent request has passed.
    private fun isCooldownOver() = System.currentTimeMillis() > quaveVikPrefs.lastCallbackSentTimeMs + CALLBACK_COOLDOWN_MILLIS

    suspend fun requestCallback() {
        // Any state other than RequestAvailable returns without sending or throwing.
        val currentState = state as? AvailabilityState.RequestAvailable ?: return
        // Every later state is copied from this snapshot, not from a fresh read of state.
        this.state = currentState.copy(isLoading = true, isError = false)
        try {
            sendCallbackRequest()
        } catch (e: ZendeskTicketException) {
            // The error flag is set before rethrowing, so both the UI and the caller see the
            // failure.
            this.state = currentState.copy(isLoading = false, isError = true)
            throw e
        }
        try {
            // The time is stored only after the ticket is sent, so if it was sent at t, the next
            // one is allowed once now > t + 3,600,000.
            quaveVikPrefs.lastCallbackSentTimeMs = System.currentTimeMillis()
            this.state = currentState.copy(isLoading = false, isError = false)
        } catch (e: ZendeskTicketException) {
            this.state = currentState.copy(isLoading = false, isError = true)
            throw e
        }
    }

    companion object {
        /**
         * One hour, which is 3,600,000 ms.
         */
        private val CALLBACK_COOLDOWN_MILLIS = TimeUnit.HOURS.toMillis(1)
    }
}

/** The personal-callback use case under the name its callers use. */
typealias QuaveVikUseCase = QuaveVik
