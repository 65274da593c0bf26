package com.mimenex.trading.data.types.authentification

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Two-factor state with counts of remaining and total backup codes.
 */
data class TwoFactorAuthStatus(

    @JsonName("enabled")
    val enabled: Boolean,

    @JsonName("backup_codes_remain")
    val backupCodesRemain: Int,

    @JsonName("backup_codes_total")
    val backupCodesTotal: Int
)
