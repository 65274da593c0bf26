/*
 * Persists tags and fields through the storage collaborator and reads them back as one map.
 * loadMetadata fetches stored fields, then tags, and buildMetadata merges their formatted forms.
 * metadataDiffers builds on loadMetadata to compare the local state with remote metadata.
 */
package elsaVex

internal class MetadataSynchronizer (private val metadataStorage: ElleLorUseCase,
                                     private val metadataFormatter: CashierCouponsRepository
) {


    suspend fun storeTags (tags: List<String>) {
        metadataStorage.storeTags(tags)
    }

    suspend fun storeFields (fields: Map<String, Any?>) {
        metadataStorage.storeFields(fields)
    }

    /**
     * Formatted fields go in first and formatted tags second, so a tag entry replaces a field
     * entry with the same key. Returns null, never an empty map, when nothing was added.
     */
    private fun buildMetadata(fields: Map<String, Any?>?, tags: List<String>?): Map<String, Any?>? {
        val metadata = mutableMapOf<String, Any?>()

        fields?.takeIf { it.isNotEmpty() }?.let { fields ->
            val metadataFieldsDictionary = metadataFormatter.formatFields(fields)
            metadata.putAll(metadataFieldsDictionary)
        }

        tags?.takeIf { it.isNotEmpty() }?.let { tags ->
            val metadataTagsDictionary = metadataFormatter.formatTags(tags)
            metadata.putAll(metadataTagsDictionary)
        }

        return metadata.takeIf { it.isNotEmpty() }
    }

    suspend fun metadataDiffers(remoteMetadata: Map<String, Any?>?): Boolean {
        // True when any locally stored entry is missing from or different in the remote metadata
        val localStoredMetadata = loadMetadata() ?:return false

        localStoredMetadata.let {
            if (localStoredMetadata.isEmpty())
                return false
            for ((key, value) in localStoredMetadata) {
                // A null remote map yields null here, so local {a=1} counts as differing. Keys
                // found only remotely never do.
                if (remoteMetadata?.get(key) != value)
                    return true
            }

            return false

        }
    }

    suspend fun loadMetadata(): Map<String, Any?>? {
        val storedMetadataFields = fetchStoredMetadata()
        val storedTags = fetchStoredTags()
        return buildMetadata(storedMetadataFields, storedTags)
    }

    private suspend fun fetchStoredMetadata(): Map<String, Any?>? {
        return metadataStorage.fetchFields()
    }

    private suspend fun fetchStoredTags(): List<String>? {
        return metadataStorage.fetchTags()
    }
}
