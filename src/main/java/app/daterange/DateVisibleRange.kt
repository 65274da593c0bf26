/*
 * Holds a minimum and maximum date, serialized by Gson as "min" and "max".
 */
package app.daterange

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DateVisibleRange(
    @SerializedName("min")
    val min: Date,
    @SerializedName("max")
    val max: Date
)
