/*
 * Lists the calendar news kinds, each tied to a string resource title.
 */
package app.calendar

import androidx.annotation.StringRes
import com.mimenex.trading.R

enum class CalendarNewsType(@StringRes val titleRes: Int) {
  ECONOMIC(R.string.calendar_news_type_economic),
  CRYPTO(R.string.calendar_news_type_crypto)
}
