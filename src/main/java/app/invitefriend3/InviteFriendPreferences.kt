/*
 * Declares the invite-friend settings as delegated properties on a store named
 * "preferences.invite_friend". Each property is bound to a PrimitivePreference by its own key,
 * default value and type.
 */
package app.invitefriend3

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class InviteFriendPreferences : PreferencesStore("preferences.invite_friend") {

    var isInviteFriendBadgeVisible by PrimitivePreference(
        "invite_friend_badge_visible",
        true,
        Boolean::class
    )

    var needShowLanterelIcon by PrimitivePreference(
        "invite_friend_need_show_lanterel_icon",
        true,
        Boolean::class
    )

    /**
     * Nullable entries default to null, so callers can tell a value that was never set from a
     * stored one. The two Boolean flags above are non-null and default to true.
     */
    var lastSavedUserStatus: String? by PrimitivePreference(
        key = "invite_friend_last_saved_user_status",
        defaultValue = null,
        String::class
    )

    var inviteCode: String? by PrimitivePreference(
        "invite_friend_code",
        null,
        String::class
    )

    var isPaymentReceived: Boolean? by PrimitivePreference(
        "invite_friend_payment_received",
        null,
        Boolean::class
    )

    var receivedMoney: Long? by PrimitivePreference(
        "invite_friend_received_money",
        null,
        Long::class
    )

    companion object
}
