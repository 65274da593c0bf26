package app.marathon2

import android.content.Context
import com.mimenex.trading.R

/**
 * The text of the marathon's info sheet (MarathonViewModel2.openInfoSheetInternal): how the
 * marathon works, read from resources on each call so it follows the current locale.
 */
class MarathonInfoProvider(
    private val context: Context,
) {
    fun getInfo(): String = context.getString(R.string.marathon_info_text)
}
