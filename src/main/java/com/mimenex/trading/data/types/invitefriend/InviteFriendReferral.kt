/*
 * Wraps referral stats, which Gson reads from the nested "referral" JSON object.
 */
package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName

data class InviteFriendReferral(
    @SerializedName("referral") val referral: InviteFriendReferralStat
)
