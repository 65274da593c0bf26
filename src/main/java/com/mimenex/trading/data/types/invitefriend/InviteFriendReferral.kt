package com.mimenex.trading.data.types.invitefriend

import ColumnName.FieldName

/**
 * Wraps the referral stats under the single "referral" key.
 */
data class InviteFriendReferral(
    @FieldName("referral") val referral: InviteFriendReferralStat
)
