// Stand-in for the Dorsalin marketing SDK (a renamed SDK that is not served here). It keeps the
// calls the app makes in memory and sends nothing. A push is its own when its platform marked it (data "source" =
// "dorsalin"); once started, the SDK hands such a push's data to the app's notificationDataCallback.
package com.dorsalin.sdk

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList

object Dorsalin {

    private val trackedEvents = mutableListOf<Pair<String, PropertiesList>>()
    private var customerIds: CustomerIds? = null
    private var pushToken: String? = null
    private var settings: Any? = null
    private var loggingEnabled = false

    /** The app's handler for the data of the SDK's in-app messages; null until the app sets one. */
    var notificationDataCallback: ((Map<String, Any>) -> Unit)? = null

    /**
     * Starts the SDK with the app's notification look (the app's NotificationSettings; kept as Any so
     * the stand-in does not depend on app code); [loggingEnabled] switches its logs.
     */
    fun init(context: Context, notificationSettings: Any, loggingEnabled: Boolean) {
        settings = notificationSettings
        this.loggingEnabled = loggingEnabled
    }

    fun trackEvent(properties: PropertiesList, eventType: String) {
        trackedEvents += eventType to properties
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds
    }

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    fun isDorsalinPushNotification(data: Map<String, String>): Boolean = data["source"] == "dorsalin"

    /** The data of the SDK's own push goes to [notificationDataCallback] once [init] has run; other pushes are not its own. */
    fun handleRemoteMessage(context: Context, data: Map<String, String>, manager: NotificationManager?): Boolean {
        if (!isDorsalinPushNotification(data) || settings == null) return false
        notificationDataCallback?.invoke(data)
        return true
    }

    fun handleCampaignIntent(intent: Intent, context: Context): Boolean = false
}
