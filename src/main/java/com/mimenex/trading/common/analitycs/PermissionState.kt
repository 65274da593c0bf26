/*
 * Reports whether notifications are enabled for the given context, as the text "granted" or
 * "not_granted".
 */
package com.mimenex.trading.common.analitycs

import android.content.Context
import contextutil.areNotificationsEnabled

class PermissionState(private val context: Context) {

    /**
     * Computed again on each read, so it reflects any change the user makes in settings.
     */
    val permissionState: String
        get() = computePermissionState()

    private fun computePermissionState(): String =
        if (context.areNotificationsEnabled()) "granted" else "not_granted"

    companion object
}
