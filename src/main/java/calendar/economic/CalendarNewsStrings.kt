/*
 * Reads the titles and descriptions for the calendar news checkboxes from Android string resources
 * through the given context.
 */
package calendar.economic

import android.content.Context
import com.mimenex.trading.R

class CalendarNewsStrings(private val context: Context) {
	/**
	 * Each getter looks the string up on every access, so nothing is stored here.
	 */
	val showOnChartTitle: String
		get() = context.getString(R.string.calendar_news_checkbox_show_on_chart_title)
	val showOnChartDescription: String
		get() = context.getString(R.string.calendar_news_checkbox_show_on_chart_description)
	val importantOnlyTitle: String
		get() = context.getString(R.string.calendar_news_checkbox_important_only_title)
	val importantOnlyDescription: String
		get() = context.getString(R.string.calendar_news_checkbox_important_only_description)
}
