package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import reporting.ErrorReporter

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateDeserializer(
        extendedPatterns: List<String> = emptyList()
) : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Built-in patterns come first, so extended patterns are tried only after all defaults fail.
     */
    private val datePatterns = DATE_FORMAT_PATTERNS + extendedPatterns

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        // A JSON null yields null without an error report.
        if (json.isJsonNull) {
            return null
        }

        // Patterns are tried in list order and the first successful parse wins.
        // SimpleDateFormat.parse can succeed on a prefix, so "yyyy-MM-dd" must stay last or it
        // would accept full timestamps and drop the time.
        datePatterns.asSequence().map(::createFormat).forEach { format ->
            try {
                // SimpleDateFormat's S counts milliseconds: six fraction digits (microseconds) are cut to three
                return format.parse(json.asString.replace(Regex("""(\.\d{3})\d+"""), "$1"))
            } catch (e: ParseException) {
                // Try the next pattern.
            }
        }

        // Unparseable input is reported and becomes null instead of failing the whole document.
        ErrorReporter.report(RuntimeException(ERROR_MESSAGE.format(json.asString)))
        return null
    }

    override fun serialize(date: Date, typeOfT: Type, context: JsonSerializationContext): JsonElement {
        // Output always uses the six-digit-fraction pattern with a literal "Z", in UTC.
        return JsonPrimitive(createFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'").format(date))
    }

    private fun createFormat(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(pattern, Locale.US).apply {
            // Patterns with a literal "Z" or no zone are read as UTC rather than in the device
            // zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    companion object {
        private const val ERROR_MESSAGE = "Date parsing failed: %s"
        private val DATE_FORMAT_PATTERNS = listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", // six fraction digits with literal "Z"

                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",    // milliseconds with literal "Z"
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",      // milliseconds with numeric zone offset
                "yyyy-MM-dd'T'HH:mm:ss.SS'Z'",      // two fraction digits with literal "Z"

                "yyyy-MM-dd'T'HH:mm:ssZ",          // numeric zone offset without fraction

                "yyyy-MM-dd'T'HH:mm:ss'Z'",        // literal "Z" without fraction

                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",    // six fraction digits without "Z"

                "yyyy-MM-dd", // date only
        )
    }
}
