package com.mimenex.trading.data.types.authentification

import ColumnName.JsonName

/**
 * Request body for one backup code, sent under the JSON key "backup_code".
 */
data class TwoFactorAuthBackup(

    @JsonName("backup_code")
    val backupCode: String
)
