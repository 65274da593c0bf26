/*
 * Holds one form's field values by integer key, serialized under a fixed name that doesn't depend
 * on this package.
 */
package messaging.persistence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields start as an empty insertion-ordered map and accept null values.
 */
@Serializable
@SerialName("zendesk.messaging.android.internal.conversationscreen.cache.StoredForm")
data class StoredForm(
    val formId: String,
    val fields: MutableMap<Int, String?> = LinkedHashMap()
)
