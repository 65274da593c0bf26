package ui.units

/**
 * Convenience interface for dealing with pixel densities.
 */
interface Density {
    /**
     * Returns the pixel value for the given Scale Independent Pixels for the [Density]
     */
    fun spToPixels(sp: Float): Float

    /**
     * Returns the pixel value for the given Density Independent Pixels for the [Density]
     */
    fun dpToPixels(dp: Float): Float
}
