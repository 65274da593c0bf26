/*
 * Holds install conversion data in a StateFlow whose starting value is parsed from JSON stored in
 * InstallPreferences. updateInstallConversionData replaces the current value first. It then posts
 * the same map, serialized with Gson, to be written back to preferences, so readers of the flow or
 * property see new data before it is stored.
 */
package com.mimenex.trading.helpers.campaign

import delegates.asDelegate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import TaskQueue.MainThreadDispatcher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.InstallConversionData
import app.install.InstallPreferences

class InstallConversionRepository(
    private val installPrefs: InstallPreferences,
    private val gson: Gson,
) {

    private val installConversionState = MutableStateFlow(getCachedInstallConversionData())
    private val installConversionFlow: StateFlow<InstallConversionData> = installConversionState
    var installConversionData: InstallConversionData by installConversionState.asDelegate()
        private set

    private fun getCachedInstallConversionData(): InstallConversionData {
        // With nothing stored, the state starts as an empty map, so the flow never holds null.
        val cachedJson = installPrefs.installData ?: return InstallConversionData(mapOf())
        // Gson reads untyped JSON numbers as Double, so a stored {"count":3} comes back with the
        // value 3.0.
        return InstallConversionData(
            gson.fromJson<Map<String, Any>>(cachedJson, object : TypeToken<Map<String, Any>>() {}.type)
        )
    }

    fun updateInstallConversionData(data: Map<String, Any>) {
        installConversionData = InstallConversionData(data)
        val json = gson.toJson(data)
        MainThreadDispatcher.post {
            installPrefs.installData = json
        }
    }

    fun getInstallConversionFlow(): StateFlow<InstallConversionData> {
        return installConversionFlow
    }

}
