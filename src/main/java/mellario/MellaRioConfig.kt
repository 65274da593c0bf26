package mellario

/**
 * minValue must not exceed maxValue, or coerceIn throws when clamping.
 */
data class MellaRioConfig<T: Number>(
    val minValue: T,
    val maxValue: T,
    val defaultValue: T = minValue,
    val step: T = unitStep(minValue),
)

/** A step of one in the number type of [sample] (1, 1L, 1f or 1.0). */
@Suppress("UNCHECKED_CAST")
private fun <T : Number> unitStep(sample: T): T = when (sample) {
    is Float -> 1f
    is Double -> 1.0
    is Long -> 1L
    else -> 1
} as T

