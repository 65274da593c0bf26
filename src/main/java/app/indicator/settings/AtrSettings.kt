/*
 * Value object for an indicator's period and color, compared and hashed field by field as an
 * IndicatorSettings.
 */
package app.indicator.settings

class AtrSettings(val period: Int,  val color: Int): IndicatorSettings {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AtrSettings) return false

        if (this.period != other.period) return false

        if (this.color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = period.hashCode()
        // Field order matters: period 14 and color 2 give 31*14+2 = 436, while the swapped pair
        // gives 76.
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "AtrSettingsVO(period=$period, color=$color)"
    }


}
