package app.di2

import android.content.Context
import app.conversation.AnalyticsSettings
import storage.Serializer as AnalyticsStorageSerializer
import storage.StorageFactory as AnalyticsKit
import storage.Storage as AnalyticsKitStorage
import storage.StorageType as AnalyticsStorageType

class AnalyticsStorage {

    /**
     * Settings sharing a writeKey yield the same key.
     */
    fun getSettingsKey(settings: AnalyticsSettings): String = settings.writeKey

    fun createStorage(
        settings: AnalyticsSettings,
        storageType: AnalyticsStorageType,
        context: Context
    ): AnalyticsKitStorage {
        // The storage name is a fixed literal, not getSettingsKey; only storageConfig varies with
        // settings.
        return AnalyticsKit.create(
            "zendesk.analyticskit",
            context,
            storageType,
            settings.storageConfig
        )
    }

    fun createStorageType(analyticsStorageSerializer: AnalyticsStorageSerializer): AnalyticsStorageType =
        AnalyticsStorageType.Serialized(analyticsStorageSerializer)

    companion object
}
