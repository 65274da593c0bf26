package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Wraps the referral stats under the single "referral" key.
 */
data class InviteFriendReferral(
    @FieldName("referral") val referral: InviteFriendReferralStat
)
