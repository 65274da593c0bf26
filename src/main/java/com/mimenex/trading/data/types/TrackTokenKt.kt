@file:JvmName("TrackTokenKt")

package com.mimenex.trading.data.types

/**
 * Checks if this TrackToken is still valid based on the provided current time.
 *
 * @param currentTimeMs The current time in milliseconds since epoch.
 * @return `true` if the current time is before the expiration time, indicating the token is still valid.
 */
fun TrackToken.isValid(currentTimeMs: Long): Boolean {
    // The comparison is strict, so at exactly expiredAt milliseconds the token already counts as
    // expired.
    return currentTimeMs < expiredAt.time
}
