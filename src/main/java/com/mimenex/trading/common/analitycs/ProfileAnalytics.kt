/*
 * Sends user-profile, edit-profile and email-confirmation-modal events to the tracker. Most events
 * go through buildParams, which adds the "from" screen and the profile's email_verified flag. Some
 * also add email emptiness, the editor's staleness flag or the birthday, all read from the profile
 * manager and editor when the event is sent. One mutable flag links the modal callbacks in order:
 * showing the modal sets it, tapping an action clears it, and closing is reported only while it is
 * still set.
 */
package com.mimenex.trading.common.analitycs

import app.profile.UserProfileManager
import app.profile2.ProfileEditor

class ProfileAnalytics(
    private val eventTracker: AnalyticsTracker2,
    private val profileRepository: UserProfileManager,
    private val profileEditingInteractor: ProfileEditor
) {

    // Closing the modal is only reported while none of its actions has been tapped.
    private var emailConfirmationModalShown = true

    fun onEmailConfirmationModalShown() {
        // Setting the flag again on every show means a tap during an earlier showing does not hide
        // the next close. Because it starts true, a close that comes before any show is also
        // reported.
        emailConfirmationModalShown = true
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.EMAIL_CONFIRMATION_MODAL_SHOWN)
    }

    fun onEmailConfirmationModalChangeEmailTapped() {
        // After this tap, onEmailConfirmationModalClosed sends nothing until the modal is shown
        // again.
        emailConfirmationModalShown = false
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.EMAIL_CONFIRMATION_MODAL_CHANGE_EMAIL_TAPPED)
    }

    fun onEmailConfirmationModalReceiveLinkTapped() {
        emailConfirmationModalShown = false
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.EMAIL_CONFIRMATION_MODAL_RECEIVE_LINK_TAPPED)
    }

    fun onEmailConfirmationModalClosed() {
        // Example: shown then closed sends CLOSED once; shown, receive link tapped, then closed
        // sends no CLOSED.
        if (emailConfirmationModalShown) {
            eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.EMAIL_CONFIRMATION_MODAL_CLOSED)
        }
    }

    /**
     * email_empty can take three values: null when there is no profile or email, true for an empty
     * email, false otherwise.
     */
    fun trackEditProfileShown(from: String?) {
        eventTracker.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.EDIT_PROFILE_SHOWN,
            params = buildParams(
                from = from,
                Pair("email_empty",
                    profileRepository.passportProfile?.email?.let { it.isEmpty() }),
                Pair("confirm_email_active", profileEditingInteractor.isProfileStale())
            )
        )
    }

    fun trackConfirmEmailClick(from: String?) {
        // Email and birthday come from one read of the profile, but buildParams reads
        // passportProfile again for email_verified.
        val profile = profileRepository.passportProfile
        eventTracker.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.EDIT_PROFILE_CONFIRM_EMAIL_CLICK,
            params = buildParams(
                from = from,
                Pair("mail", profile?.email),
                Pair("birth_date", profile?.birthday),
                Pair("confirm_email_active", profileEditingInteractor.isProfileStale()),
            )
        )
    }

    /**
     * Whether the email changed comes from the caller, since this class does not compare old and
     * new values.
     */
    fun trackEditProfileChangesSaveClick(from: String?, isEmailDifferent: Boolean) {
        val profile = profileRepository.passportProfile
        eventTracker.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.EDIT_PROFILE_CHANGES_SAVE_CLICK,
            params = buildParams(
                from = from,
                Pair("email_empty",
                    profile?.email?.let { it.isEmpty() }),
                Pair("confirm_email_active", profileEditingInteractor.isProfileStale()),
                Pair("email_changed", isEmailDifferent),
                Pair("birth_date", profile?.birthday),
            )
        )
    }

    fun trackProfileShown(from: String) {
        eventTracker.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.USER_PROFILE_SHOWN,
            params = buildParams(
                from = from,
                Pair("email_empty",
                    profileRepository.passportProfile?.email?.let { it.isEmpty() }),
                Pair("confirm_email_active", profileEditingInteractor.isProfileStale())
            )
        )

    }

    /**
     * These click events carry only "from" and email_verified.
     */
    fun trackAppearanceClick(from: String) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.USER_PROFILE_APPEARANCE_CLICK,
            params = buildParams(from)
        )
    }

    fun trackVerificationClick(from: String) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.USER_PROFILE_VERIFICATION_CLICK,
            params = buildParams(from)
        )
    }

    fun trackEditProfileClick(from: String) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.USER_PROFILE_EDIT_PROFILE_CLICK,
            params = buildParams(from)
        )
    }

    fun trackSettingsClick(from: String) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.USER_PROFILE_SETTINGS_CLICK,
            params = buildParams(from)
        )
    }

    fun trackNotificationClick(from: String) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.USER_PROFILE_NOTIFICATION_CLICK,
            params = buildParams(from)
        )
    }

    fun trackDeleteAccountClick(from: String) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.USER_PROFILE_DELETE_ACCOUNT_CLICK,
            params = buildParams(from)
        )
    }

    fun trackManage2faClick(from: String) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.USER_PROFILE_MANAGE_2FA_CLICK,
            params = buildParams(from)
        )
    }

    private fun buildParams(
        from: String?,
        vararg params: Pair<String, Any?>): Map<String, Any?> {
        // The extra pairs go in first, so "from" and "email_verified" overwrite any pair that uses
        // the same key.
        return buildMap {
            putAll(
                params
            )
            put("from", from)
            // The value is null when the profile manager has no passport profile.
            put("email_verified", profileRepository.passportProfile?.isEmailVerified)
        }
    }

    companion object
}
