/*
 * Gson-mapped two-factor state: whether it is enabled, plus remaining and total backup codes.
 */
package com.mimenex.trading.data.types.authentification

import com.google.gson.annotations.SerializedName

data class TwoFactorAuthStatus(

    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("backup_codes_remain")
    val backupCodesRemain: Int,

    @SerializedName("backup_codes_total")
    val backupCodesTotal: Int
)
