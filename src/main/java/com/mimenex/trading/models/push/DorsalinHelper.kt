/*
 * Feeds the Dorsalin SDK: builds analytics parameters from the app context and identifies a
 * registered user by id.
 */
package com.mimenex.trading.models.push

import android.content.Context
import contextutil.AppInfo
import contextutil.getSystemLanguage
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList

object DorsalinHelper {
    @JvmStatic
    fun buildAnalyticsParams(context: Context): HashMap<String, Any> {
        // Bundle id and language come from the context; both support flags are always true.
        return hashMapOf(
            "bundle_id" to AppInfo.bundleId(context),
            "device_language" to getSystemLanguage(context),
            "web_in_app_supported" to true,
            "mobile_toast_supported" to true
        )
    }

    fun identifyRegisteredUser(userId: String) {
        val ids = CustomerIds().withId("registered", userId)
        // No customer properties are sent, only the id.
        val properties = PropertiesList(HashMap())
        Dorsalin.identifyCustomer(ids, properties)
    }
}
