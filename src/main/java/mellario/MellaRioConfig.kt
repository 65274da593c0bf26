package mellario

/**
 * minValue must not exceed maxValue, or coerceIn throws when clamping.
 */
data class MellaRioConfig<T: Number>(
    val minValue: T,
    val maxValue: T,
    val defaultValue: T = minValue,
    val step: T
)
