package state

import androidx.annotation.StringRes

/** What the increased-profit info screen shows under its text: the offer's end time and the button label. */
data class IxdaRexUiModel(
    val endTime: Long,
    @StringRes val buttonTextRes: Int,
)
