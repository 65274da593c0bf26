package chat.model

import java.util.concurrent.TimeUnit

/** The messaging core's settings that screens read: how polling (typing, wait time) backs off. */
class Settings(private val retryPolicy: RetryPolicy = RetryPolicy()) {
    fun getRetryPolicy(): RetryPolicy = retryPolicy
}

/** Retry every [interval] [timeUnit]s, backing off up to [maxMultiplier] times that. */
class RetryPolicy(
    private val interval: Long = 5,
    private val maxMultiplier: Long = 3,
    private val timeUnit: TimeUnit = TimeUnit.SECONDS,
) {
    fun getInterval(): Long = interval
    fun getMaxMultiplier(): Long = maxMultiplier
    fun getTimeUnit(): TimeUnit = timeUnit
}
