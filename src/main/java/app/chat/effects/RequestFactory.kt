/*
 * Turns fixed SDK identity, host app details and the current locale into a client payload; the
 * locale is read from its provider on every call.
 */
package app.chat.effects

import app.chat.dto.ClientInfo
import MelnoLia.Client
import zendesk.core.ui.android.internal.local.LocaleProvider

class RequestFactory(
    private val sdkVendor: String,
    private val sdkVersion: String,
    private val hostAppInfo: HostAppInfo,
    private val localeProvider: LocaleProvider
) {
    /**
     * Source is fixed to "android"; OS name and version join with one space, so "Android" and "14"
     * give "Android 14"; locale becomes a BCP 47 tag such as "en-US".
     */
    fun createRequest(
        integrationId: String,
        clientId: String,
        pushToken: String?
    ) = Client(
        clientId = clientId,
        integrationId = integrationId,
        source = "android",
        pushToken = pushToken,
        appVersion = hostAppInfo.appVersion,
        clientInfo = ClientInfo(
            appId = hostAppInfo.appId,
            appName = hostAppInfo.appName,
            sdkVendor = sdkVendor,
            sdkVersion = sdkVersion,
            deviceOperatingSystemVersion = "${hostAppInfo.osName} ${hostAppInfo.osVersion}",
            deviceModel = hostAppInfo.deviceModel,
            deviceName = hostAppInfo.deviceName,
            deviceManufacturer = hostAppInfo.manufacturer,
            packageName = hostAppInfo.packageName,
            locale = localeProvider.locale.toLanguageTag()
        )
    )
}
