/*
 * Builds storage for analytics settings: a serializer is wrapped into a serialized storage type,
 * and createStorage hands it to the storage factory with the settings' storage config.
 */
package app.di2

import android.content.Context
import app.conversation.AnalyticsSettings
import storage.Serializer
import storage.StorageFactory
import storage.Storage
import storage.StorageType

class AnalyticsStorage {

    /**
     * The key is the settings' write key.
     */
    fun getSettingsKey(settings: AnalyticsSettings): String = settings.writeKey

    fun createStorage(
        settings: AnalyticsSettings,
        storageType: StorageType,
        context: Context
    ): Storage {
        // The store name is fixed, so only storage type and config vary between calls.
        return StorageFactory.create(
            "zendesk.analyticskit",
            context,
            storageType,
            settings.storageConfig
        )
    }

    fun createStorageType(analyticsStorageSerializer: Serializer): StorageType =
        StorageType.Serialized(analyticsStorageSerializer)

    companion object
}
