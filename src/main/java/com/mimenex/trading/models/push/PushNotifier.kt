/*
 * Contract to show a notification with an id and its raw payload.
 */
package com.mimenex.trading.models.push

interface PushNotifier {
    fun show(title: String, body: String, id: Int, remoteData: Map<String, String>)
}
