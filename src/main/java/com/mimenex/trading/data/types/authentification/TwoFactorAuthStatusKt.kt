/*
 * Adds a derived low-backup-code warning to TwoFactorAuthStatus.
 */
@file:JvmName("TwoFactorAuthStatusKt")

package com.mimenex.trading.data.types.authentification

private const val CRITICAL_REMAIN_CODES_COUNT = 3

/**
 * True only when enabled and at most 3 codes remain, so 3 gives true, 4 false.
 */
val TwoFactorAuthStatus.isCriticalRemainCodesCount: Boolean
    get() = enabled && backupCodesRemain <= CRITICAL_REMAIN_CODES_COUNT
