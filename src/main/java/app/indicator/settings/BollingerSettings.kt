/*
 * Value object for a band indicator's period, deviation and three colors, implementing
 * IndicatorSettings. Two instances are equal only when all five integers match, and the hash folds
 * in every field.
 */
package app.indicator.settings

class BollingerSettings(val period: Int, val deviation: Int, val colorUp: Int, val colorMiddle: Int, val colorDown: Int): IndicatorSettings {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BollingerSettings) return false

        // Fields are checked in declaration order, and the first mismatch returns false without
        // reading the rest.
        if (this.period != other.period) return false

        if (this.deviation != other.deviation) return false

        if (this.colorUp != other.colorUp) return false

        if (this.colorMiddle != other.colorMiddle) return false

        if (this.colorDown != other.colorDown) return false

        return true
    }

    override fun hashCode(): Int {
        var result = period.hashCode()
        // Each field folds in as 31*result+field, so period 20 and deviation 2 already give 622
        // before any color is added.
        result = 31 * result + deviation.hashCode()
        result = 31 * result + colorUp.hashCode()
        result = 31 * result + colorMiddle.hashCode()
        result = 31 * result + colorDown.hashCode()
        return result
    }

    override fun toString(): String {
        return "BollingerSettingsVO(period=$period, deviation=$deviation, colorUp=$colorUp, colorMiddle=$colorMiddle, colorDown=$colorDown)"
    }


}
