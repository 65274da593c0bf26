/*
 * Converts TimeIntervals to and from JSON as an array of pairs, where each inner array holds an
 * interval's start and end time as strings.
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import app.money.TimeInterval
import app.money.TimeIntervals

import java.lang.reflect.Type

internal class TimeIntervalsDeserializer : JsonSerializer<TimeIntervals>, JsonDeserializer<TimeIntervals> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimeIntervals {
        // Intervals are sorted by startLocalTime before being wrapped, so the result is ordered by
        // start whatever order the JSON listed them in.
        val parsedIntervals = json.asJsonArray.asSequence().map { it.asJsonArray }.map(::parseInterval).sortedBy { it.startLocalTime }.toList()
        return TimeIntervals(parsedIntervals)
    }

    /**
     * Writes intervals in the order the object holds them; a null source becomes JSON null rather
     * than an empty array.
     */
    override fun serialize(src: TimeIntervals?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        if (src != null) {
            return JsonArray().apply {
                src.intervals.forEach {
                    add(
                        JsonArray().apply {
                            add(it.startTime)
                            add(it.endTime)
                        }
                    )
                }
            }
        }

        return JsonNull.INSTANCE
    }

    /**
     * Reads only indexes 0 and 1, so extra elements are ignored, and an inner array shorter than
     * two makes JsonArray.get throw.
     */
    private fun parseInterval(element: JsonArray): TimeInterval {
        val startTime = element[0].asString
        val endTime = element[1].asString

        return TimeInterval(startTime, endTime)
    }
}
