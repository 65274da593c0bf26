/*
 * List entry for the rate-app widget, with a fixed default id.
 */
package rateapp.widget

import compose.ext.Identifiable

data class RateAppWidgetListItem(
    override val id: String = "RateAppWidget",
) : Identifiable
