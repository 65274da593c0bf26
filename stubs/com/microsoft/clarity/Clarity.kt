// Stand-in for Microsoft Clarity's SDK (session recording; not served here). It keeps the
// configuration it was started with and the user id it was given, and records nothing.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    private var config: ClarityConfig? = null
    private var customUserId: String? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    /** Refused until [initialize] has run, as the SDK does. */
    @JvmStatic
    fun setCustomUserId(customUserId: String?): Boolean {
        if (config == null) return false
        this.customUserId = customUserId
        return true
    }
}
