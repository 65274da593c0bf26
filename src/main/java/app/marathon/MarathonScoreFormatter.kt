/*
 * Converts scores stored in hundredths into display text with a dot decimal separator and space
 * grouping.
 */
package app.marathon

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class MarathonScoreFormatter {
    private val format = DecimalFormat().apply {
        minimumFractionDigits = 0
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
            groupingSeparator = ' '
        }
    }

    // Scores are kept in hundredths
    fun formatScore(score: Long): String {
        // For example, 150 prints as 1.5 and 200 as 2.
        return format.format(score / 100.0)
    }
}
