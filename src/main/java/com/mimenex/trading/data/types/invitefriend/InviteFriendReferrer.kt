/*
 * Wraps referrer stats, which Gson reads from the nested "referrer" JSON object.
 */
package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName

data class InviteFriendReferrer(
    @SerializedName("referrer") val referrer: InviteFriendReferrerStat
)
