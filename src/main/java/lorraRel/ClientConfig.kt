package lorraRel

/** The messaging integration's identity. */
data class IdentityConfig(
    val appId: String,
    val appKey: String,
    val clientId: String,
    val featuresEnabled: Boolean,
)

/** How requests to the messaging server are retried. */
data class NetworkConfig(
    val initialDelay: Long,
    val maxDelay: Long,
    val factor: Double,
    val timeout: Long,
    val retries: Int = 3,
) {
    fun maxRetries(): Int = retries

    fun timeout(): Long = timeout

    fun timeUnit(): java.util.concurrent.TimeUnit = java.util.concurrent.TimeUnit.SECONDS
}
