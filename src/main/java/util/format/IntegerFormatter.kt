/*
 * Formats integers as locale-aware strings and reuses one NumberFormat for each combination of
 * digit limits, grouping and locale through a weakly keyed cache.
 */
package util.format

import java.text.NumberFormat
import java.util.Locale
import java.util.WeakHashMap

private val formatCache = WeakHashMap<String, NumberFormat>()

fun Int.formatInteger(
    minDigits: Int = 1,
    maxDigits: Int = 40,
    isGroupingUsed: Boolean = false,
    locale: Locale? = null,
): String {
    // A null locale falls back to the default locale on each call.
    val safeLocale = locale ?: Locale.getDefault()
    return getFormat(minDigits, maxDigits, isGroupingUsed, safeLocale).format(this)
}

// Returns a cached integer format for the given settings and locale.
private fun getFormat(minDigits: Int, maxDigits: Int, isGroupingUsed: Boolean, locale: Locale): NumberFormat {
    // For example, 2, 40, false and en-US give "2.40.false.en-US".
    val key = "$minDigits.$maxDigits.$isGroupingUsed.${locale.toLanguageTag()}"

    return formatCache.getOrPut(key) {
        NumberFormat.getIntegerInstance(locale).apply {
            this.isGroupingUsed = isGroupingUsed
            minimumIntegerDigits = minDigits
            maximumIntegerDigits = maxDigits
        }
    }
}
