/*
 * Formats money amounts with a copy of the default locale's currency format, using a currency
 * symbol that callers can replace. The constructor sets the symbol and the fraction-digit rules
 * once, and every public method then formats through that one shared formatter. formatCompact
 * sends amounts below the threshold to plain formatting and larger ones to formatWithSuffix.
 * formatWithSuffix scales the amount down by powers of 1000 and adds a magnitude letter.
 */
package app.core2

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import kotlin.math.log10
import kotlin.math.pow

class CompactCurrencyFormatter(
    initialCurrencySymbol: String,
    format: FractionFormat = FractionFormat.WithFraction(),
    private val maxValueWithoutSuffixCents: Long = 1000L, // больше этого значения в центах мы форматируем с суффиксом
) {
    /**
     * Cloned so that changing the symbol or the digit settings here leaves the shared currency
     * instance alone.
     */
    private val formatter: DecimalFormat = NumberFormat.getCurrencyInstance().clone() as DecimalFormat

    companion object {
        private val SUFFIXES = charArrayOf('K', 'M', 'G', 'T', 'P', 'E')
    }

    sealed class FractionFormat {
        data object NoFraction : FractionFormat()
        data class WithFraction(
            val min: Int = 2,
            val max: Int = Int.MAX_VALUE,
        ) : FractionFormat()
    }

    init {
        setCurrencySymbol(initialCurrencySymbol)
        when (format) {
            is FractionFormat.WithFraction -> {
                formatter.minimumFractionDigits = format.min
                formatter.maximumFractionDigits = format.max
            }
            is FractionFormat.NoFraction -> {
                // Only the maximum is set; DecimalFormat lowers the minimum to match, so no
                // fraction digits are shown.
                formatter.maximumFractionDigits = 0
            }
        }
    }

    fun formatCompact(value: Double): String {
        // The threshold is compared with the raw value. With the default of 1000, 999.5 is
        // formatted plain and 1000 gets a suffix.
        return if (value < maxValueWithoutSuffixCents) {
            formatPlain(value)
        } else {
            formatWithSuffix(value)
        }
    }

    fun formatSigned(value: Double): String {
        // Negative amounts already carry the formatter's minus sign, and zero gets no sign.
        return if (value > 0) {
            "+${formatter.format(value)}"
        } else {
            formatter.format(value)
        }
    }

    fun formatPlain(value: Double): String {
        return formatter.format(value)
    }

    /** A whole amount (no fraction digits unless the format asks for them): 12 gives "$12". */
    fun formatWhole(value: Long): String = formatPlain(value.toDouble())

    /** Other names callers use for the fraction formats: `Options.FractionFormat.NoFraction`. */
    object Options {
        object FractionFormat {
            val NoFraction: app.core2.CompactCurrencyFormatter.FractionFormat =
                app.core2.CompactCurrencyFormatter.FractionFormat.NoFraction
        }
    }

    /** `FractionMode.NoFraction` is [FractionFormat.NoFraction]. */
    object FractionMode {
        val NoFraction: FractionFormat = FractionFormat.NoFraction
    }

    private fun formatWithSuffix(value: Double): String {
        // For example, 2500 gives log10 ≈ 3.4, and 3.4 / 3 = 1.13, so level is 1 and the suffix is
        // 'K'. The value becomes 2.5, which formats as "$2.50" and then "$2.50K". The level is
        // capped at 6, which maps to 'E'.
        val level = (log10(value) / 3).toInt().coerceAtMost(SUFFIXES.size)
        val suffix = SUFFIXES[level - 1]
        val value = value / 1000.0.pow(level)

        val str = StringBuilder(formatPlain(value))
        // Suffix goes right after the last digit, before any trailing currency symbol
        var suffixPos = str.indexOfLast { it.toString().toIntOrNull() != null }.coerceAtLeast(0) + 1
        str.insert(suffixPos, suffix)

        return str.toString()
    }

    fun setCurrencySymbol(currencySymbol: String) {
        // This is a fresh default-locale symbol set, so the separators come from the default
        // locale again and only the currency symbol is replaced.
        formatter.decimalFormatSymbols = DecimalFormatSymbols().apply {
            this.currencySymbol = currencySymbol
        }
    }
}
