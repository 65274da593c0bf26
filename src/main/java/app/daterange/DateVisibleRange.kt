package app.daterange

import com.google.gson.annotations.SerializedName as JsonName
import java.util.Date

data class DateVisibleRange(
    @JsonName("min")
    val min: Date,
    @JsonName("max")
    val max: Date
)
