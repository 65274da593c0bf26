/*
 * Adds a fixed set of device, user-status and push-permission fields to an event's parameter map.
 * Each call to withDefaults builds these fields again from the three providers, so they show the
 * providers' current values.
 */
package com.mimenex.trading.common.analitycs

import app.browser.tabs.DeviceInfo

class DefaultEventParams(
    private val deviceInfoProvider: DeviceInfo,
    private val userStatusAnalyticsProvider: UserStatusProvider,
    private val pushPermissionAnalyticsProvider: PermissionState
) {

    fun withDefaults(eventParams: Map<String, Any?>): Map<String, Any?> {
        // Map plus lets right-hand entries win on duplicate keys, so a caller key such as "locale"
        // is replaced by the device value.
        return eventParams + buildDeviceParams()
    }

    private fun buildDeviceParams(): Map<String, Any?> {
        // Keys whose provider returns null are still put, with a null value.
        return buildMap {
            put("app_id", deviceInfoProvider.packageName)
            put("version", deviceInfoProvider.appVersion)
            put("device_brand", deviceInfoProvider.brand)
            put("device_model", deviceInfoProvider.model)
            put("locale", deviceInfoProvider.locale)
            put("os_name", deviceInfoProvider.platform)
            put("os_version", deviceInfoProvider.osVersion)
            put("project", deviceInfoProvider.deviceId)
            put("screen_orientation", deviceInfoProvider.screenLayout)
            put("user_status", userStatusAnalyticsProvider.statusName)
            put("push_permission", pushPermissionAnalyticsProvider.permissionState)
        }
    }

    companion object
}
