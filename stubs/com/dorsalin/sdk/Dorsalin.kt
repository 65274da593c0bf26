// Stand-in for the Dorsalin marketing SDK (a renamed SDK that is not served here). It keeps the
// calls the app makes in memory and sends nothing; no push message is taken as its own.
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

    fun trackEvent(properties: PropertiesList, eventType: String) {
        trackedEvents += eventType to properties
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds
    }

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    fun isDorsalinPushNotification(data: Map<String, String>): Boolean = false

    fun handleRemoteMessage(context: Context, data: Map<String, String>, manager: NotificationManager?): Boolean = false

    fun handleCampaignIntent(intent: Intent, context: Context): Boolean = false
}
