/*
 * Groups option types for compatibility checks and maps each type to its API name.
 */
package DorlaTor

fun OptionType?.isCompatible(other: OptionType?): Boolean {
    if (this == null) return false
    if (this == other) return true
    // TURBO, BIN and FREE are all compatible with one another. RANGE matches only itself, and a
    // null receiver matches nothing.
    if ((this == OptionType.TURBO || this == OptionType.BIN || this == OptionType.FREE) &&
        (other == OptionType.TURBO || other == OptionType.BIN || other == OptionType.FREE)
    ) {
        return true
    }
    if (this == OptionType.BLITZ && other == OptionType.BLITZ) {
        return true
    }
    return false
}

fun OptionType.toApiName(): String {
    return when (this) {
        OptionType.BLITZ -> "blitz"
        // FREE shares TURBO's name, so the mapping cannot be reversed.
        OptionType.TURBO,
        OptionType.FREE -> "turbo"
        OptionType.BIN -> "binary"
        OptionType.RANGE -> "range"
    }
}
