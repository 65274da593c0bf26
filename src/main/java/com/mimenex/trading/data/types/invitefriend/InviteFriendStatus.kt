/*
 * Holds four Gson-mapped flags that gate the invite-friend feature, and its companion keeps a
 * preset in which every flag is false.
 */
package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName

data class InviteFriendStatus(
    @SerializedName("available") val isAvailable: Boolean,
    @SerializedName("is_referral") val isReferral: Boolean,
    @SerializedName("show_referral_stat") val isReferralStatShown: Boolean,
    @SerializedName("can_invite") val canInvite: Boolean
) {

    companion object {

        /**
         * One shared instance with all four flags false, so callers need not build one each time.
         */
        val DISABLED = InviteFriendStatus(
            isAvailable = false,
            isReferral = false,
            isReferralStatShown = false,
            canInvite = false
        )
    }
}
