/*
 * Persists two millisecond timestamps in the preferences.profile store, each read and written
 * through a property delegate.
 */
package app.profile2

import app.prefs2.PrimitivePreference
import app.prefs.PreferencesStore

class ProfilePreferences : PreferencesStore("preferences.profile") {

    /**
     * Both timestamps read as 0 until first written.
     */
    var lastEmailConfirmationTimeMs by PrimitivePreference(key = "last_email_confirmation_time_ms", defaultValue = 0L, Long::class)
    var lastLowBalanceDepositProposalShowTimeMs by PrimitivePreference(key = "last_low_balance_dep_proposal_show_time", defaultValue = 0L, Long::class)

    companion object {

        const val VERSION = 8
    }
}
