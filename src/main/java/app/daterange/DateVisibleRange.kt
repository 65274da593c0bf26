package app.daterange

import app.json.JsonName
import java.util.Date

data class DateVisibleRange(
    @JsonName("min")
    val min: Date,
    @JsonName("max")
    val max: Date
)
