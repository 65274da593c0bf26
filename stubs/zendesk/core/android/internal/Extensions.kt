// Stand-in for the Zendesk SDK's small helpers in zendesk.core.android.internal (not served here):
// date formatting and parsing, MIME type lookup, null/empty checks and URL parsing, as the project calls them.
package zendesk.core.android.internal

import android.net.Uri
import android.webkit.MimeTypeMap
import java.net.URI
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private fun Date.format(pattern: String, locale: Locale): String =
    SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, pattern), locale).format(this)

/** "5 Mar" style: day and short month. */
fun Date.dayAndMonth(locale: Locale): String = format("dMMM", locale)

/** "March 5" style: day and full month. */
fun Date.fullMonthAndDay(locale: Locale): String = format("dMMMM", locale)

fun Date.fullMonthDayAndYear(locale: Locale): String = format("dMMMMyyyy", locale)

fun Date.monthDayAndYear(locale: Locale): String = format("dMMMyyyy", locale)

fun Date.timeOnly(locale: Locale, is24HourFormat: Boolean): String =
    SimpleDateFormat(if (is24HourFormat) "H:mm" else "h:mm a", locale).format(this)

/** Formats with [dateFormat], its digits written in [locale]'s own numerals. */
fun Date.formatToLocalisedNumbers(dateFormat: DateFormat, locale: Locale): String {
    val text = dateFormat.format(this)
    val zero = java.text.DecimalFormatSymbols.getInstance(locale).zeroDigit
    if (zero == '0') return text
    return buildString { text.forEach { append(if (it in '0'..'9') zero + (it - '0') else it) } }
}

fun Date.toTimestamp(): Long = time

/** Seconds since the epoch (as the messaging server sends them) to a date. */
fun Double?.toDate(): Date? = this?.let { Date((it * 1000).toLong()) }

/** An ISO-8601 UTC time ("2024-03-05T14:30:00.000Z") to a date; null when it does not parse. */
fun String?.toDate(): Date? = this?.let {
    runCatching { iso8601().parse(it) }.getOrNull()
}

fun currentIso8601UtcTimestamp(): String = iso8601().format(Date())

private fun iso8601() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun Uri.getMimeType(): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(toString())
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "application/octet-stream"
}

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

@Throws(java.net.URISyntaxException::class)
fun String.parseUrl(): URI = URI(this)
