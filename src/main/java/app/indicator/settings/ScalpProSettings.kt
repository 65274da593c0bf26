/*
 * Value object holding fast and slow periods plus a smoothness level as IndicatorSettings.
 * Equality and hashing use all three integers.
 */
package app.indicator.settings

class ScalpProSettings(val fastPeriod: Int, val slowPeriod: Int, val smoothness: Int): IndicatorSettings {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ScalpProSettings) return false

        if (this.fastPeriod != other.fastPeriod) return false

        if (this.slowPeriod != other.slowPeriod) return false

        if (this.smoothness != other.smoothness) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: fast 5, slow 13, smoothness 3 gives 31*5+13 = 168, then 31*168+3 = 5211.
        var result = fastPeriod.hashCode()
        result = 31 * result + slowPeriod.hashCode()
        result = 31 * result + smoothness.hashCode()
        return result
    }

    override fun toString(): String {
        // The text lists the same three fields that equals compares.
        return "ScalpProSettingsVO(fastPeriod=$fastPeriod, slowPeriod=$slowPeriod, smoothness=$smoothness)"
    }


}
