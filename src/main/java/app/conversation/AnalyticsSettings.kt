package app.conversation

/**
 * Where and how messaging analytics events go: the key that names the app's stream, the key the
 * events are posted with, how many events make a batch, and the storage the pending events are
 * kept in (null for the default one).
 */
data class AnalyticsSettings(
    val writeKey: String,
    val apiKey: String,
    val batchSize: Int,
    val storageConfig: String? = null,
)
