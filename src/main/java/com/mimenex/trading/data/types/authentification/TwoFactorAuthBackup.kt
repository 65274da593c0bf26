/*
 * Gson body that carries one backup code under the JSON key backup_code.
 */
package com.mimenex.trading.data.types.authentification

import com.google.gson.annotations.SerializedName

data class TwoFactorAuthBackup(

    @SerializedName("backup_code")
    val backupCode: String
)
